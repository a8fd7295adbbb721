package com.nortaro.coolring.widget.customcamera;

import android.content.Context;
import android.util.AttributeSet;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.Preview;

/**
 * The camera preview of CustomCameraView: drawn on a TextureView, in picture mode, without the
 * library's own shutter sound (the app plays its own through SportAudio).
 */
public class MyCameraView extends CameraView {

    public MyCameraView(Context context) {
        this(context, null);
    }

    public MyCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPreview(Preview.TEXTURE);
        setMode(Mode.PICTURE);
        setPlaySounds(false);
    }
}
