/*
 * Compresses one image file into a new JPEG in the app cache's compress folder, through a builder
 * called as get, load, an optional putGear, then launch. launch decodes a downsampled bitmap whose
 * long side is at most 1280 and turns it upright from its EXIF orientation. It then encodes the
 * bitmap at a gear-dependent quality, writes the bytes and returns the new file. When the source
 * is missing or can't be decoded, or an IOException occurs, it returns the source file.
 */
package com.nortaro.commonlib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：get(context).load(file).putGear(gear).launch()
 * <p>
 * 档位 1：长边不超过 1280，质量 60；档位 3：长边不超过 1280，并逐步降低质量使文件不超过 200KB。
 * 压缩失败时返回原文件。
 */
public class ImageCompressionUtil {

    public static final int FIRST_GEAR = 1;
    public static final int THIRD_GEAR = 3;

    private static final int MAX_SIDE = 1280;
    private static final int THIRD_GEAR_MAX_BYTES = 200 * 1024;

    private final Context context;
    private File source;
    /**
     * Any value other than FIRST_GEAR, not only THIRD_GEAR, goes through the size-limited quality
     * loop in compress.
     */
    private int gear = THIRD_GEAR;

    private ImageCompressionUtil(Context context) {
        // Keeps the application context when there is one, so the builder does not hold on to an
        // Activity; only getCacheDir is used later.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ImageCompressionUtil get(Context context) {
        return new ImageCompressionUtil(context);
    }

    public ImageCompressionUtil load(File file) {
        this.source = file;
        return this;
    }

    public ImageCompressionUtil putGear(int gear) {
        this.gear = gear;
        return this;
    }

    public File launch() {
        // A null source is returned as null, so callers must handle that case.
        if (source == null || !source.exists()) {
            return source;
        }
        try {
            Bitmap bitmap = decodeScaled(source.getAbsolutePath());
            if (bitmap == null) {
                return source;
            }
            bitmap = rotateByExif(bitmap, source.getAbsolutePath());
            byte[] data = compress(bitmap);
            bitmap.recycle();
            File dir = new File(context.getCacheDir(), "compress");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The name combines the current milliseconds with a random number from 0 to 999. The
            // extension is always .jpg because compress always encodes JPEG.
            File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(out)) {
                fos.write(data);
            }
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            return source;
        }
    }

    private byte[] compress(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int quality = gear == FIRST_GEAR ? 60 : 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        // Steps down by 10 while the output is over 200KB, trying 80, 70, 60, 50, 40 and finally
        // 30. At 30 the loop stops even if the file is still larger.
        while (gear != FIRST_GEAR && bos.size() > THIRD_GEAR_MAX_BYTES && quality > 30) {
            quality -= 10;
            bos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        }
        return bos.toByteArray();
    }

    private static Bitmap decodeScaled(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // Picks the largest power-of-two sample that keeps the long side at or above 1280. A
        // 4000px side gives sample 2 (2000px), and a 2560px side gives sample 2 (exactly 1280px,
        // so no further scaling).
        while (longSide / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // inSampleSize can only halve, so an exact resize finishes the job; 2000px from the
        // example above scales by 0.64 to 1280.
        if (side > MAX_SIDE) {
            float scale = MAX_SIDE / (float) side;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // Recycles only when a new bitmap was made, since the returned one must stay usable.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            return scaled;
        }
        return bitmap;
    }

    private static Bitmap rotateByExif(Bitmap bitmap, String path) {
        int degree = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only pure rotations are handled. Mirrored orientations and any other value leave
            // degree at 0 and the bitmap untouched.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degree = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degree = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degree = 270;
            }
        } catch (IOException e) {
            return bitmap;
        }
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
