// Stand-in for FlowCamera's ClickListener (library not served): a tap on one of the capture bar's side buttons.
package com.hbzhou.open.flowcamera.listener;

public interface ClickListener {
    void onClick();
}
