/*
 * Reads the input and output Uris, aspect ratio, size limit and drawing options from the intent,
 * decodes a subsampled bitmap, and hands it to UCropView with the same ratio. On confirm it
 * recomputes the frame with UCropView.cropBounds on the decoded bitmap, so the saved area matches
 * the drawn frame. It then scales the area down to the limit, writes it as JPEG to the output Uri
 * and finishes.
 */
package com.yalantis.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.coolring.R;
import com.yalantis.ucrop.view.UCropView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crop screen started by UCrop: shows the image with its crop frame; the confirm button writes the
 * framed area to the output Uri and returns RESULT_OK with that Uri. Back returns RESULT_CANCELED.
 */
public class UCropActivity extends AppCompatActivity {
    public static final int NONE = 0;
    public static final int ALL = 3;

    private Uri mOutputUri;
    private Bitmap mBitmap;
    private float mAspectRatio;
    private int mMaxBitmapSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ucrop_activity_photobox);
        Intent intent = getIntent();
        mOutputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // 0, the default when no limit was set, turns off both the subsampling in loadBitmap and
        // the scaling in cropAndSaveImage.
        mMaxBitmapSize = intent.getIntExtra(UCrop.EXTRA_MAX_BITMAP_SIZE, 0);
        float x = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float y = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        // A missing or non-positive side gives 0, which cropBounds treats as keeping the whole
        // image; 4:3 gives about 1.333.
        mAspectRatio = x > 0 && y > 0 ? x / y : 0;
        try {
            mBitmap = loadBitmap(intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        // An image that can't be read closes the screen with nothing cropped.
        if (mBitmap == null || mOutputUri == null) {
            finish();
            return;
        }
        UCropView cropView = findViewById(R.id.ucrop);
        cropView.setImageBitmap(mBitmap);
        cropView.setTargetAspectRatio(mAspectRatio);
        cropView.setDimmedLayer(intent.getIntExtra(UCrop.EXTRA_DIMMED_LAYER_COLOR, 0x8C000000),
                intent.getBooleanExtra(UCrop.EXTRA_CIRCLE_DIMMED_LAYER, false));
        cropView.setCropFrame(intent.getIntExtra(UCrop.EXTRA_CROP_FRAME_COLOR, Color.WHITE),
                intent.getIntExtra(UCrop.EXTRA_CROP_FRAME_STROKE_WIDTH, 2));
        findViewById(R.id.bt_confirm).setOnClickListener(v -> cropAndSaveImage());
    }

    /**
     * Decodes the image, halving it while its longer side stays at least the max bitmap size, so a
     * large photo is not held at full size.
     */
    private Bitmap loadBitmap(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions. The stream it consumed is then closed and a
        // new one is opened for the real decode.
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int longSide = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // Doubles the sample size, as BitmapFactory expects powers of two. With long side 4000 and
        // limit 1000 it goes from 1 to 2 (2000 ≥ 1000), then to 4 (1000 ≥ 1000), then stops at
        // 500, so the decoded long side is about 1000.
        while (mMaxBitmapSize > 0 && longSide / (options.inSampleSize * 2) >= mMaxBitmapSize) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private void cropAndSaveImage() {
        Rect crop = UCropView.cropBounds(mBitmap.getWidth(), mBitmap.getHeight(), mAspectRatio);
        Matrix matrix = new Matrix();
        int longSide = Math.max(crop.width(), crop.height());
        // Subsampling can leave the long side up to just under twice the limit, so the crop may
        // still exceed it. For example, a 1500x1500 crop with limit 1000 is drawn at scale 0.667.
        if (mMaxBitmapSize > 0 && longSide > mMaxBitmapSize) {
            float scale = (float) mMaxBitmapSize / longSide;
            matrix.setScale(scale, scale);
        }
        // Filtering smooths the downscale; with an identity matrix the result is a plain copy of
        // the region.
        Bitmap cropped = Bitmap.createBitmap(mBitmap, crop.left, crop.top, crop.width(), crop.height(), matrix, true);
        try (OutputStream out = getContentResolver().openOutputStream(mOutputUri)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            // The result is set only after compress returns. On an IOException the activity
            // finishes without it, and the caller gets RESULT_CANCELED.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, mOutputUri));
        } catch (IOException e) {
            e.printStackTrace();
        }
        finish();
    }
}
