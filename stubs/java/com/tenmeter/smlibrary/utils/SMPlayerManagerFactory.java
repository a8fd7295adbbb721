// Stand-in for the motion-game SDK's SMPlayerManagerFactory (SDK not served): one set of video players per screen key, one ExoPlayer per video address.
package com.tenmeter.smlibrary.utils;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SMPlayerManagerFactory {
    private static final Map<String, SMPlayerManagerFactory> FACTORIES = new HashMap<>();

    private final Context context;
    private final Map<String, ExoPlayer> players = new LinkedHashMap<>();

    private SMPlayerManagerFactory(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The player set kept under key (created on first use). */
    public static synchronized SMPlayerManagerFactory factory(Context context, String key) {
        SMPlayerManagerFactory factory = FACTORIES.get(key);
        if (factory == null) {
            if (context == null) throw new IllegalStateException("SMPlayerManagerFactory needs a context the first time");
            factory = new SMPlayerManagerFactory(context);
            FACTORIES.put(key, factory);
        }
        return factory;
    }

    public ExoPlayer getPlayer(String url) {
        return getPlayer(url, false);
    }

    /** The player of this video, made and prepared if there is none; autoPlay starts a new one as soon as it can. */
    public ExoPlayer getPlayer(String url, boolean autoPlay) {
        ExoPlayer player = players.get(url);
        if (player == null) {
            player = new ExoPlayer.Builder(context).build();
            player.setMediaItem(MediaItem.fromUri(url));
            player.setPlayWhenReady(autoPlay);
            player.prepare();
            players.put(url, player);
        }
        return player;
    }

    public void pauseAll() {
        for (ExoPlayer player : players.values()) player.pause();
    }

    public void release(String url) {
        ExoPlayer player = players.get(url);
        if (player != null) player.release();
    }

    /** Forgets the player of this video (release it first). */
    public void removePlay(String url) {
        players.remove(url);
    }
}
