package com.nortaro.coolring.bean;

import java.io.Serializable;
import java.util.Locale;

/**
 * A captured media file. The url is the file path; a video file also sets videoUrl, which makes
 * the gallery show the play icon.
 */
public class ImageViewInfo implements Serializable {
    private final String url;
    private String videoUrl;

    public ImageViewInfo(String url) {
        this.url = url;
        if (url != null) {
            String lower = url.toLowerCase(Locale.ROOT);
            if (lower.endsWith(".mp4") || lower.endsWith(".3gp") || lower.endsWith(".mkv") || lower.endsWith(".webm")) {
                videoUrl = url;
            }
        }
    }

    public String getUrl() {
        return url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
