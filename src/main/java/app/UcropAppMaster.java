/*
 * Keeps one process-wide instance that hands context lookups to whichever IApp was registered
 * through setApp. It also stores the current language string. getAppContext returns null until
 * setApp has given it a non-null app.
 */
package app;

import android.content.Context;

/**
 * 管理所有Application的入口
 */

public class UcropAppMaster implements IApp {

    private static UcropAppMaster mInstance;

    private IApp app;

    private String currentLanguage;

    private UcropAppMaster() {
    }

    /**
     * Creates the instance lazily on first use; the second null check inside the class lock stops
     * two threads that both saw null from each building an instance.
     */
    public static UcropAppMaster getInstance() {
        if (mInstance == null) {
            synchronized (UcropAppMaster.class) {
                if (mInstance == null) {
                    mInstance = new UcropAppMaster();
                }
            }
        }
        return mInstance;
    }

    public IApp getApp() {
        return app;
    }

    @Override
    public Context getAppContext() {
        return app == null ? null : app.getAppContext();
    }

    public String getCurrentLanguage() {
        return currentLanguage;
    }

    /**
     * 设置Application
     *
     * @param app IApp
     */
    public void setApp(IApp app) {
        this.app = app;
    }

    public void setCurrentLanguage(String currentLanguage) {
        this.currentLanguage = currentLanguage;
    }
}
