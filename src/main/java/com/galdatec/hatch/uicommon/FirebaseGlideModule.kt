package com.galdatec.hatch.uicommon

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.google.firebase.storage.StorageReference
import imageloading.ImageLoadingModule
import storageimages.StorageImageLoader
import java.io.InputStream

class FirebaseGlideModule : ImageLoadingModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Registers StorageImageLoader.Factory so Glide can load StorageReference models as InputStream data.
        registry.append(
            StorageReference::class.java,
            InputStream::class.java,
            StorageImageLoader.Factory(),
        )
    }
}
