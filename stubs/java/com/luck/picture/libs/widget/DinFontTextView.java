// Stand-in for the picture-selector fork's DinFontTextView (library not served): a text view that switches to the Uyghur/Kazakh script font
// (asset UKIJEs.ttf) when the app language is "kk", like the app's other DinFontTextView classes.
package com.luck.picture.libs.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.luck.picture.libs.app.PictureAppMaster;

@SuppressLint("AppCompatCustomView")
public class DinFontTextView extends TextView {
    public DinFontTextView(Context context) {
        super(context);
        applyFont(context);
    }

    public DinFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public DinFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }

    private void applyFont(Context context) {
        if (!"kk".equals(PictureAppMaster.getInstance().getCurrentLanguage())) return;
        try {
            setTypeface(Typeface.createFromAsset(context.getAssets(), "UKIJEs.ttf"));
        } catch (RuntimeException missingAsset) {
            // Without the font asset the default typeface stays.
        }
    }
}
