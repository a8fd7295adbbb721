// Stand-in for the motion-game SDK's SMRoundPlayerView (SDK not served): shows a video player's picture in a rounded frame.
package com.tenmeter.smlibrary.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.media3.common.Player;

public class SMRoundPlayerView extends FrameLayout {
    private final TextureView textureView;
    private Player player;

    public SMRoundPlayerView(Context context) {
        this(context, null);
    }

    public SMRoundPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SMRoundPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        float radius = 8 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    public Player getPlayer() {
        return player;
    }

    /** Moves the picture of the old player (if any) off this view and shows the new one's. */
    public void setPlayer(Player player) {
        if (this.player == player) return;
        if (this.player != null) this.player.clearVideoTextureView(textureView);
        this.player = player;
        if (player != null) player.setVideoTextureView(textureView);
    }
}
