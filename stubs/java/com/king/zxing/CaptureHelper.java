// Stand-in for zxing-lite's v1 CaptureHelper (not in the served 3.x library): runs the camera preview on the given SurfaceView, decodes frames
// with the served ZXing core and, unless scanning continuously, returns the first code's text as the activity's result ("SCAN_RESULT").
package com.king.zxing;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

@SuppressWarnings("deprecation")
public class CaptureHelper implements SurfaceHolder.Callback {
    /** Intent extra holding the scanned text. */
    public static final String SCAN_RESULT = "SCAN_RESULT";

    private final Activity activity;
    private final SurfaceView surfaceView;
    private final ViewfinderView viewfinderView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();

    private boolean vibrate;
    private boolean fullScreenScan;
    private boolean supportVerticalCode;
    private boolean continuousScan;

    private Camera camera;
    private ExecutorService decoder;
    private boolean hasSurface;
    private boolean resumed;
    private float lastSpacing;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        reader.setHints(hints);
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    /** true: decode the whole camera frame; false: only the part behind the viewfinder's frame. */
    public CaptureHelper fullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
        return this;
    }

    /** true: also try each frame turned a quarter, for bar codes held upright. */
    public CaptureHelper supportVerticalCode(boolean supportVerticalCode) {
        this.supportVerticalCode = supportVerticalCode;
        return this;
    }

    /** true: keep scanning after a code is found instead of returning it. */
    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    public void onCreate() {
        surfaceView.getHolder().addCallback(this);
    }

    public void onResume() {
        resumed = true;
        decoder = Executors.newSingleThreadExecutor();
        if (hasSurface) openCamera(surfaceView.getHolder());
    }

    public void onPause() {
        resumed = false;
        closeCamera();
        if (decoder != null) {
            decoder.shutdownNow();
            decoder = null;
        }
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        onPause();
        surfaceView.getHolder().removeCallback(this);
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        hasSurface = true;
        if (resumed) openCamera(holder);
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        hasSurface = false;
        closeCamera();
    }

    private void openCamera(SurfaceHolder holder) {
        if (camera != null) return;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return;
        try {
            camera = Camera.open();
            if (camera == null) return;
            // The display orientation is fixed at 90 degrees and the preview size is left at the
            // camera's default, whereas the library's camera setup picks a preview size to suit
            // the screen.
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            requestFrame();
        } catch (Exception e) {
            closeCamera();
        }
    }

    private void closeCamera() {
        if (camera == null) return;
        try {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
        } catch (RuntimeException ignored) {
            // The camera may already be gone.
        }
        camera.release();
        camera = null;
    }

    private void requestFrame() {
        if (camera != null && resumed) camera.setOneShotPreviewCallback(this::onPreviewFrame);
    }

    private void onPreviewFrame(byte[] data, Camera cam) {
        if (data == null || cam == null || decoder == null) {
            mainHandler.post(this::requestFrame);
            return;
        }
        Camera.Size size;
        try {
            size = cam.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            return;
        }
        int width = size.width, height = size.height;
        try {
            decoder.execute(() -> {
                Result result = decode(data, width, height);
                mainHandler.post(() -> {
                    if (result != null) handleResult(result);
                    else requestFrame();
                });
            });
        } catch (RejectedExecutionException stopped) {
            // Paused meanwhile.
        }
    }

    /** Decodes one NV21 frame; null when it holds no readable code. */
    private Result decode(byte[] data, int width, int height) {
        if (data.length < width * height) return null;
        Result result = decodeLuminance(data, width, height);
        if (result == null && supportVerticalCode) {
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + height - y - 1] = data[y * width + x];
                }
            }
            result = decodeLuminance(rotated, height, width);
        }
        return result;
    }

    private Result decodeLuminance(byte[] luminance, int width, int height) {
        Rect crop = new Rect(0, 0, width, height);
        if (!fullScreenScan) {
            // The viewfinder's frame is a centred square; take the same share of the frame's shorter side.
            float ratio = 0.625f;
            int viewMin = Math.min(viewfinderView.getWidth(), viewfinderView.getHeight());
            if (viewMin > 0) ratio = viewfinderView.getFrameRect().width() / (float) viewMin;
            int side = (int) (Math.min(width, height) * ratio);
            crop.set((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(luminance, width, height,
                crop.left, crop.top, crop.width(), crop.height(), false);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException notFound) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private void handleResult(Result result) {
        // Only vibration is given in this stub, while the library's helper can also play a beep
        // sound on a scan.
        if (vibrate) {
            try {
                Vibrator vibrator = activity.getSystemService(Vibrator.class);
                if (vibrator != null) vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
            } catch (SecurityException noPermission) {
                // Without the VIBRATE permission the scan still counts.
            }
        }
        if (continuousScan) {
            mainHandler.postDelayed(this::requestFrame, 1000);
            return;
        }
        // Here the text always goes back as the activity result and the activity finishes, while
        // the library's helper first offers it to a capture callback that can keep the activity
        // open.
        Intent intent = new Intent();
        intent.putExtra(SCAN_RESULT, result.getText());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /** Two-finger pinch zooms the camera; returns true when the touch was used. */
    public boolean onTouchEvent(MotionEvent event) {
        if (camera == null || event.getPointerCount() < 2) return false;
        float dx = event.getX(0) - event.getX(1), dy = event.getY(0) - event.getY(1);
        float spacing = (float) Math.sqrt(dx * dx + dy * dy);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpacing = spacing;
                return true;
            case MotionEvent.ACTION_MOVE:
                try {
                    Camera.Parameters parameters = camera.getParameters();
                    if (parameters.isZoomSupported()) {
                        int zoom = parameters.getZoom();
                        if (spacing > lastSpacing + 6 && zoom < parameters.getMaxZoom()) zoom++;
                        else if (spacing < lastSpacing - 6 && zoom > 0) zoom--;
                        parameters.setZoom(zoom);
                        camera.setParameters(parameters);
                    }
                } catch (RuntimeException ignored) {
                    // Zoom is best effort.
                }
                lastSpacing = spacing;
                return true;
            default:
                return false;
        }
    }
}
