/*
 * Thin wrappers over Glide that each start one load from a URL into an ImageView. They differ only
 * in the RequestOptions they apply: none, a center crop with 8dp or 12dp rounded corners, a circle
 * crop with a placeholder, or a blur. Glide.with(context) ties each request to that context's
 * lifecycle.
 */
package com.nortaro.commonlib.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 图片加载（Glide）
 */
public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 居中裁剪 + 8dp 圆角
     */
    public static void loadRoundedImage(Context context, String url, ImageView imageView) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bitmap. The
        // radius uses the system screen density; for example, 8dp at density 3 gives 24px.
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(MeasureUtils.dp2px(8))))
                .into(imageView);
    }

    /**
     * 音乐封面：居中裁剪 + 12dp 圆角
     */
    public static void loadRoundedImage2(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(MeasureUtils.dp2px(12))))
                .into(imageView);
    }

    /**
     * 圆形图片，加载中与失败时显示 placeholder
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView, int placeholder) {
        // The same resource fills both slots, so a null or failing URL leaves the placeholder
        // visible.
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * 高斯模糊背景
     */
    public static void loadImageBlurTrans(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                .into(imageView);
    }
}
