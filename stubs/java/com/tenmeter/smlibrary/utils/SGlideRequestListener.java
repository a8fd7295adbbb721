// Stand-in for the motion-game SDK's SGlideRequestListener (SDK not served): shows a failed image (the placeholder) with one scale type and a loaded one with another.
package com.tenmeter.smlibrary.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class SGlideRequestListener implements RequestListener<Drawable> {
    private final ImageView imageView;
    private final ImageView.ScaleType failedScaleType;
    private final ImageView.ScaleType loadedScaleType;

    public SGlideRequestListener(ImageView imageView, ImageView.ScaleType failedScaleType, ImageView.ScaleType loadedScaleType) {
        this.imageView = imageView;
        this.failedScaleType = failedScaleType;
        this.loadedScaleType = loadedScaleType;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
        imageView.setScaleType(failedScaleType);
        return false;
    }

    @Override
    public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target,
                                   @NonNull DataSource dataSource, boolean isFirstResource) {
        imageView.setScaleType(loadedScaleType);
        return false;
    }
}
