package com.bumptech.glide;

import android.content.Context;

import com.galdatec.hatch.uicommon.FirebaseGlideModule;

/**
 * The class that Glide's annotation processor writes for the app's AppGlideModule, and that Glide
 * loads by this name as it starts: it hands the registry to FirebaseGlideModule, so that a
 * StorageReference (a promo's image) loads through FirebaseImageLoader.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final FirebaseGlideModule appGlideModule = new FirebaseGlideModule();

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }
}
