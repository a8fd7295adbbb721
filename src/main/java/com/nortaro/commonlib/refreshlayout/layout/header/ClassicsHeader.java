/*
 * Pull-to-refresh header that a refresh layout drives by passing STATE_* values to onStateChanged.
 * The constructor inflates srl_classics_header into this LinearLayout. It then takes texts,
 * colours, title size and arrow drawable from attributes, keeping the built-in defaults for any
 * that are absent. It ends by showing the pulling look. Each state sets the title text and the
 * arrow and progress views, and STATE_FINISH can also stamp the time of the refresh.
 */
package com.nortaro.commonlib.refreshlayout.layout.header;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaro.commonlib.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Header of SmartRefreshLayout (srl_classics_header): an arrow that turns when a release would
 * refresh, a progress while refreshing, the state text and the time of the last refresh. The
 * texts come from the srlText* attributes.
 */
public class ClassicsHeader extends LinearLayout {

    /**
     * These are the values onStateChanged understands; STATE_NONE and STATE_PULLING give the same
     * look, and any other value changes nothing.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_PULLING = 1;
    public static final int STATE_RELEASE = 2;
    public static final int STATE_REFRESHING = 3;
    public static final int STATE_FINISH = 4;

    protected TextView titleText;
    protected TextView lastUpdateText;
    protected ImageView arrowView;
    protected View progressView;
    /**
     * These defaults apply unless the matching srlText* attribute is set in XML.
     */
    private String textPulling = "Pull down to refresh";
    private String textRelease = "Release to refresh";
    private String textRefreshing = "Refreshing...";
    private String textFinish = "Refresh completed";
    private String textUpdate = "Last update: %s";
    private boolean enableLastTime = true;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // attachToRoot is true, so the inflated views become children of this header and the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.srl_classics_header, this, true);
        titleText = findViewById(R.id.srl_classics_title);
        lastUpdateText = findViewById(R.id.srl_classics_update);
        arrowView = findViewById(R.id.srl_classics_arrow);
        progressView = findViewById(R.id.srl_classics_progress);

        // Every attribute is read before recycle() further down; the TypedArray must not be used
        // after that.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader);
        textPulling = text(a, R.styleable.ClassicsHeader_srlTextPulling, textPulling);
        textRelease = text(a, R.styleable.ClassicsHeader_srlTextRelease, textRelease);
        textRefreshing = text(a, R.styleable.ClassicsHeader_srlTextRefreshing, textRefreshing);
        textFinish = text(a, R.styleable.ClassicsHeader_srlTextFinish, textFinish);
        textUpdate = text(a, R.styleable.ClassicsHeader_srlTextUpdate, textUpdate);
        enableLastTime = a.getBoolean(R.styleable.ClassicsHeader_srlEnableLastTime, enableLastTime);
        // Each hasValue check leaves the layout's own colour or size alone when the attribute is
        // absent, so the fallback 0 is never applied.
        if (a.hasValue(R.styleable.ClassicsHeader_srlAccentColor)) {
            int accent = a.getColor(R.styleable.ClassicsHeader_srlAccentColor, 0);
            titleText.setTextColor(accent);
            lastUpdateText.setTextColor(accent);
        }
        if (a.hasValue(R.styleable.ClassicsHeader_srlPrimaryColor)) {
            setBackgroundColor(a.getColor(R.styleable.ClassicsHeader_srlPrimaryColor, 0));
        }
        if (a.hasValue(R.styleable.ClassicsHeader_srlTextSizeTitle)) {
            // getDimension already returns pixels, so the unit is PX; the plain setTextSize(float)
            // would treat the number as sp and scale it a second time.
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.ClassicsHeader_srlTextSizeTitle, 0));
        }
        if (a.hasValue(R.styleable.ClassicsHeader_srlDrawableArrow)) {
            arrowView.setImageDrawable(a.getDrawable(R.styleable.ClassicsHeader_srlDrawableArrow));
        } else {
            arrowView.setImageResource(R.mipmap.ic_pull_down_refresh);
        }
        a.recycle();
        // The last-update line stays hidden until the first STATE_FINISH, and for good when
        // enableLastTime is false.
        lastUpdateText.setVisibility(GONE);
        onStateChanged(STATE_NONE);
    }

    /**
     * getString returns null for an attribute that is not set, which selects def.
     */
    private static String text(TypedArray a, int index, String def) {
        String s = a.getString(index);
        return s == null ? def : s;
    }

    /**
     * Shows the given STATE_* of the layout.
     */
    public void onStateChanged(int state) {
        switch (state) {
            case STATE_NONE:
            case STATE_PULLING:
                titleText.setText(textPulling);
                arrowView.setVisibility(VISIBLE);
                // Rotating back to 0 undoes the 180 that STATE_RELEASE applied; this branch is
                // also what makes the arrow visible again after a refresh.
                arrowView.animate().rotation(0).setDuration(150);
                progressView.setVisibility(GONE);
                break;
            case STATE_RELEASE:
                titleText.setText(textRelease);
                // Only the rotation changes here, so the arrow keeps the visibility the previous
                // state left it with.
                arrowView.animate().rotation(180).setDuration(150);
                break;
            case STATE_REFRESHING:
                titleText.setText(textRefreshing);
                arrowView.setVisibility(GONE);
                progressView.setVisibility(VISIBLE);
                break;
            case STATE_FINISH:
                titleText.setText(textFinish);
                // The arrow stays hidden until a later STATE_NONE or STATE_PULLING shows it again.
                progressView.setVisibility(GONE);
                if (enableLastTime) {
                    // The time is formatted as month-day hour:minute in the default locale.
                    String time = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date());
                    // With the default text the %s is replaced, giving "Last update: " followed by
                    // the time; a text without %s has the time appended to its end.
                    lastUpdateText.setText(textUpdate.contains("%s") ? String.format(textUpdate, time) : textUpdate + time);
                    lastUpdateText.setVisibility(VISIBLE);
                }
                break;
        }
    }
}
