/*
 * No-op IGSState whose lifecycle and action methods do nothing and whose hasSport always reports
 * false, so subclasses such as GSenserAction override only the calls they need.
 */
package com.nortaro.coolring.utils.GpsSportHelper;

public class EmptyAction implements IGSState {
    @Override
    public void onCreate() {

    }
    @Override
    public void onDestroy() {

    }
    @Override
    public void start() {

    }
    @Override
    public void pause() {

    }
    @Override
    public void stop() {

    }
    @Override
    public void restart() {

    }
    @Override
    public void addAction(String mode) {

    }
    @Override
    public void removeAction(String mode) {

    }
    @Override
    public boolean hasSport(String mode) {
        return false;
    }
}
