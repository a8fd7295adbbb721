/*
 * Lifecycle hooks, named-action add, remove and lookup, and start, pause, restart and stop for a
 * sport session.
 */
package com.nortaro.coolring.utils.GpsSportHelper;

public interface IGSState {

    void onCreate();

    void onDestroy();

    void addAction(String name);

    void removeAction(String name);

    boolean hasSport(String name);

    void start();

    void pause();

    void restart();

    void stop();

}
