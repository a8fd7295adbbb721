// Stand-in for FlowCamera's TypeListener (library not served): keep or discard what was just captured.
package com.hbzhou.open.flowcamera.listener;

public interface TypeListener {
    void cancel();

    void confirm();
}
