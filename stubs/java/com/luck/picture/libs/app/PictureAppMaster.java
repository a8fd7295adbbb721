// Stand-in for the picture-selector fork's PictureAppMaster (library not served): holds the app language the picker's widgets read.
package com.luck.picture.libs.app;

public final class PictureAppMaster {
    private static volatile PictureAppMaster instance;
    private String currentLanguage;

    private PictureAppMaster() {
    }

    public static PictureAppMaster getInstance() {
        if (instance == null) {
            synchronized (PictureAppMaster.class) {
                if (instance == null) instance = new PictureAppMaster();
            }
        }
        return instance;
    }

    public String getCurrentLanguage() {
        return currentLanguage;
    }

    public void setCurrentLanguage(String currentLanguage) {
        this.currentLanguage = currentLanguage;
    }
}
