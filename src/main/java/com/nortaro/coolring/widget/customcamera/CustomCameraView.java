package com.nortaro.coolring.widget.customcamera;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.hbzhou.open.flowcamera.CaptureLayout;
import com.hbzhou.open.flowcamera.listener.CaptureListener;
import com.hbzhou.open.flowcamera.listener.ClickListener;
import com.hbzhou.open.flowcamera.listener.FlowCameraListener;
import com.nortaro.coolring.databinding.CustomTakehotoViewBinding;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.WhiteBalance;

import java.io.File;

/**
 * Camera screen body of the remote shutter: the preview, a capture bar, and facing / flash
 * buttons. A photo (from takePhoto or the capture button) is saved at once as a JPEG in the app's
 * media folder, where the photo gallery reads it, and announced to the media store; the listener
 * then gets the file.
 */
public class CustomCameraView extends FrameLayout {
    /** Capture modes, as CaptureLayout's button features. */
    public static final int BUTTON_STATE_ONLY_CAPTURE = CaptureLayout.BUTTON_STATE_ONLY_CAPTURE;
    public static final int BUTTON_STATE_ONLY_RECORDER = CaptureLayout.BUTTON_STATE_ONLY_RECORDER;
    public static final int BUTTON_STATE_BOTH = CaptureLayout.BUTTON_STATE_BOTH;

    private final CustomTakehotoViewBinding binding;
    private FlowCameraListener flowCameraListener;
    private int captureMode = BUTTON_STATE_ONLY_CAPTURE;
    // Set when a recording was released too early; its file is dropped once the camera closes it.
    private boolean discardVideo;

    public CustomCameraView(Context context) {
        this(context, null);
    }

    public CustomCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CustomTakehotoViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.imagePhoto.setVisibility(GONE);
        binding.mVideo.setVisibility(GONE);
        binding.videoPreview.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                File file = newMediaFile(".jpg");
                result.toFile(file, saved -> {
                    if (saved == null) {
                        onError(CameraException.REASON_PICTURE_FAILED, "picture not saved", null);
                        return;
                    }
                    scan(saved);
                    if (flowCameraListener != null) flowCameraListener.captureSuccess(saved);
                });
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                File file = result.getFile();
                if (discardVideo) {
                    discardVideo = false;
                    file.delete();
                    return;
                }
                scan(file);
                if (flowCameraListener != null) flowCameraListener.recordSuccess(file);
            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
                onError(exception.getReason(), String.valueOf(exception.getMessage()), exception);
            }
        });
        binding.captureLayout.setButtonFeatures(captureMode);
        binding.captureLayout.setCaptureLisenter(new CaptureListener() {
            @Override
            public void takePictures() {
                takePhoto();
            }

            @Override
            public void recordStart() {
                startRecord();
            }

            @Override
            public void recordShort(long time) {
                // Too short to keep.
                discardVideo = true;
                binding.videoPreview.stopVideo();
            }

            @Override
            public void recordEnd(long time) {
                binding.videoPreview.stopVideo();
            }
        });
        binding.imageSwitch.setOnClickListener(v -> toggleFacing());
        binding.imageFlash.setOnClickListener(v -> binding.videoPreview.setFlash(
                binding.videoPreview.getFlash() == Flash.OFF ? Flash.ON : Flash.OFF));
    }

    /**
     * Opens the camera when the owner starts and closes it when it stops.
     */
    public void setBindToLifecycle(LifecycleOwner owner) {
        binding.videoPreview.setLifecycleOwner(owner);
    }

    public void setWhiteBalance(WhiteBalance whiteBalance) {
        binding.videoPreview.setWhiteBalance(whiteBalance);
    }

    public void setHdrEnable(Hdr hdr) {
        binding.videoPreview.setHdr(hdr);
    }

    /**
     * One of the BUTTON_STATE_* values; recording only switches the camera to video mode.
     */
    public void setCaptureMode(int mode) {
        captureMode = mode;
        binding.captureLayout.setButtonFeatures(mode);
        binding.videoPreview.setMode(mode == BUTTON_STATE_ONLY_RECORDER ? Mode.VIDEO : Mode.PICTURE);
    }

    public void setFlowCameraListener(FlowCameraListener listener) {
        this.flowCameraListener = listener;
    }

    /**
     * The left button of the capture bar.
     */
    public void setLeftClickListener(ClickListener listener) {
        binding.captureLayout.setLeftClickListener(listener);
    }

    /**
     * Takes a full-quality picture. Ignored while the previous one is still being taken or the
     * camera is in video mode.
     */
    public void takePhoto() {
        if (captureMode == BUTTON_STATE_ONLY_RECORDER || binding.videoPreview.isTakingPicture()) {
            return;
        }
        binding.videoPreview.takePicture();
    }

    public void toggleFacing() {
        binding.videoPreview.toggleFacing();
    }

    private void startRecord() {
        if (captureMode == BUTTON_STATE_ONLY_CAPTURE) return;
        File videoFile = newMediaFile(".mp4");
        try {
            // In picture mode a video can only be taken from the preview stream.
            if (captureMode == BUTTON_STATE_ONLY_RECORDER) {
                binding.videoPreview.takeVideo(videoFile);
            } else {
                binding.videoPreview.takeVideoSnapshot(videoFile);
            }
        } catch (Exception e) {
            onError(CameraException.REASON_VIDEO_FAILED, String.valueOf(e.getMessage()), e);
        }
    }

    private void onError(int reason, String message, Throwable cause) {
        if (flowCameraListener != null) flowCameraListener.onError(reason, message, cause);
    }

    /**
     * A new file named by the time in the first external media folder (the gallery's folder),
     * or in the app's pictures folder when there is none.
     */
    private File newMediaFile(String suffix) {
        File dir = null;
        File[] mediaDirs = getContext().getExternalMediaDirs();
        if (mediaDirs != null && mediaDirs.length > 0) dir = mediaDirs[0];
        if (dir == null) dir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = getContext().getFilesDir();
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + suffix);
    }

    private void scan(File file) {
        MediaScannerConnection.scanFile(getContext(), new String[]{file.getAbsolutePath()}, null, null);
    }
}
