// Stand-in for FlowCamera's FlowCameraListener (library not served): the outcome of taking a photo or recording a video.
package com.hbzhou.open.flowcamera.listener;

import java.io.File;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface FlowCameraListener {
    void captureSuccess(@NonNull File file);

    void recordSuccess(@NonNull File file);

    void onError(int videoCaptureError, @NonNull String message, @Nullable Throwable cause);
}
