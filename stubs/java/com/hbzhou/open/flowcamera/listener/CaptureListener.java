// Stand-in for FlowCamera's CaptureListener (library not served): what the capture button asks for (a photo on tap, a recording while held).
package com.hbzhou.open.flowcamera.listener;

public interface CaptureListener {
    void takePictures();

    void recordStart();

    /** Released before the shortest useful recording. */
    void recordShort(long time);

    void recordEnd(long time);
}
