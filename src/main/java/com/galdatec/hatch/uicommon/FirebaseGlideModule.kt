package com.galdatec.hatch.uicommon

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.google.firebase.storage.g_2
import imageloading.ImageLoadingModule
import storageimages.StorageImageLoader
import java.io.InputStream

class FirebaseGlideModule : ImageLoadingModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Registers StorageImageLoader.Factory so Glide can load g_2 models as InputStream data.
        registry.c(
            g_2::class.java,
            InputStream::class.java,
            StorageImageLoader.Factory(),
        )
    }
}
