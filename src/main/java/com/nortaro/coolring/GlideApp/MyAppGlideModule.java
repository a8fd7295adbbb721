package com.nortaro.coolring.GlideApp;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's one Glide module. Glide's annotation processor generates GlideApp (with the options
 * of MyGlideExtension) in this package from it. Manifest parsing is off, as the app declares no
 * Glide modules there.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
