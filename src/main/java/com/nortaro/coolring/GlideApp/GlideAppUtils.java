package com.nortaro.coolring.GlideApp;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;

import io.reactivex.ObservableEmitter;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * Static helpers that start GlideApp loads into an ImageView. roundedImage() and circleImage()
 * come from MyGlideExtension, which also sets a default placeholder and error image.
 */
public class GlideAppUtils {

    /**
     * Rounded display, no cache
     *
     * @param context
     * @param url
     * @param imgview
     */
    public static void loadRoundedImage(Context context, String url, ImageView imgview) {
        GlideApp.with(context).load(url).roundedImage().diskCacheStrategy(DiskCacheStrategy.NONE).into(imgview);
    }

    /**
     * Uses RoundedCorners with the given radius instead of roundedImage(). It sets no placeholder
     * or error image and leaves Glide's default disk cache strategy in place.
     */
    public static void loadRoundedImage(Context context, String url, ImageView imgview, int radius) {
        GlideApp.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                .into(imgview);
    }

    /**
     * Round display, cache strategy
     *
     * @param context
     * @param url
     * @param imgview
     * @param strategy
     */
    public static void loadRoundedImage(Context context, String url, ImageView imgview, DiskCacheStrategy strategy) {
        GlideApp.with(context).load(url).roundedImage().diskCacheStrategy(strategy).into(imgview);
    }

    /**
     * Rounded corners with custom radius, placeholder and error image
     *
     * @param context
     * @param url
     * @param imgview
     * @param placeholderId
     * @param errorId
     * @param radius
     */
    public static void loadRoundedImage(Context context, String url, ImageView imgview, int placeholderId, int errorId, int radius) {
        // Nothing from MyGlideExtension is applied here, so only the given placeholder, error
        // image and radius are used.
        GlideApp.with(context)
                .load(url)
                .placeholder(placeholderId)
                .error(errorId)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                .into(imgview);
    }

    /**
     * Rounded image display, no cache, custom placeholder and error image
     *
     * @param ctx
     * @param url
     * @param placeholder
     * @param error
     * @param imgview
     */
    public static void loadRoundedImage(Context ctx, String url, int placeholder, int error, ImageView imgview) {
        // placeholder() and error() come after roundedImage(), so they replace the defaults it
        // sets. The later call wins.
        GlideApp.with(ctx).load(url).roundedImage().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(placeholder).error(error).into(imgview);
    }

    /**
     * Rounded image display, custom cache strategy, placeholder and error image
     *
     * @param ctx
     * @param url
     * @param placeholder
     * @param error
     * @param imgview
     * @param strategy
     */
    public static void loadRoundedImage(Context ctx, String url, int placeholder, int error, ImageView imgview, DiskCacheStrategy strategy) {
        // As in the overload above, the caller's placeholder and error image override
        // roundedImage()'s defaults because they are applied afterwards.
        GlideApp.with(ctx).load(url).roundedImage().diskCacheStrategy(strategy).placeholder(placeholder).error(error).into(imgview);
    }

    /**
     * Round display locally
     *
     * @param ctx
     * @param id
     * @param imgview
     */
    public static void loadRoundedImage(Context ctx, int id, ImageView imgview) {
        // The int is boxed so the request loads it as a resource id.
        GlideApp.with(ctx).load(Integer.valueOf(id)).roundedImage().diskCacheStrategy(DiskCacheStrategy.NONE).into(imgview);
    }

    /**
     * circular image display
     *
     * @param context
     * @param url
     * @param imgview
     */
    public static void loadCircleImage(Context context, Integer url, ImageView imgview) {
        GlideApp.with(context).load(url).circleImage().diskCacheStrategy(DiskCacheStrategy.NONE).into(imgview);
    }

    /**
     * Circle image display, no cache
     *
     * @param context
     * @param url
     * @param imgview
     */
    public static void loadCircleImage(Context context, String url, ImageView imgview) {
        GlideApp.with(context).load(url).circleImage().diskCacheStrategy(DiskCacheStrategy.NONE).into(imgview);
    }


    /**
     * Plain load with no transform, placeholder or error image. Only the cache strategy is chosen
     * by the caller.
     */
    public static void loadImage(Context context, String path, ImageView imageView, DiskCacheStrategy strategy) {
        GlideApp.with(context).load(path).diskCacheStrategy(strategy).into(imageView);

    }

    /**
     * Display image with placeholder and error image, no cache
     *
     * @param context
     * @param path
     * @param imageView
     */
    public static void loadImage(Context context, String path, ImageView imageView, int placeholderId,int errorId) {
        GlideApp.with(context).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(placeholderId).error(errorId).into(imageView);
    }

    public static void loadCircleImage(Context context, String path, ImageView imageView, DiskCacheStrategy strategy) {
        GlideApp.with(context).load(path).circleImage().diskCacheStrategy(strategy).into(imageView);

    }

    /**
     * Circular image with error image, no cache
     */
    public static void loadCircleImage(Context context, String path, ImageView imageView, int error) {
        // The error image given here replaces circleImage()'s default, but the default placeholder
        // stays.
        GlideApp.with(context).load(path).circleImage().error(error).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);

    }

    public static void loadCircleImage(Context context, String path, ImageView imageView, int placeholder, int error) {
        // Both the default placeholder and the default error image from circleImage() are replaced
        // by the caller's values.
        GlideApp.with(context).load(path).circleImage().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(placeholder).error(error).into(imageView);

    }


    /**
     * submit() starts the load without a target view. The bitmap is set on the view later, from
     * the listener's onNext.
     */
    public static void loadRoundedLocalBitmap(Context context, String path, ImageView imageView){
        File file = new File(path);
        FutureTarget<Bitmap> futureTarget = GlideApp.with(context).asBitmap().load(Uri.fromFile(file)).roundedImage().diskCacheStrategy(DiskCacheStrategy.NONE).submit();
        RXJavaUtils.backProcessor(context, new OnRxJavaBackProcessorListenter<Bitmap>() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) {
                Bitmap bitmap = null;
                try {
                    // get() blocks until the load finishes, so it runs inside subscribe rather
                    // than in the enclosing method.
                    bitmap = futureTarget.get();
                    emitter.onNext(bitmap);
                } catch (ExecutionException e) {
                    // On failure nothing is emitted, so onNext never runs and the view keeps
                    // whatever it showed before.
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNext(Bitmap bitmap) {
                imageView.setImageBitmap(bitmap);
            }
        });
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        // ALL caches both the original data and the decoded result, so repeat loads of the same
        // url can skip the network.
        GlideApp.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void loadImage(Context context, Integer path, ImageView imageView) {
        // No cache strategy is given, so Glide's default applies.
        GlideApp.with(context).load(path).into(imageView);
    }


}
