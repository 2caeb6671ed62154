/*
 * Lets Glide load images directly from Firebase Storage references by adding a model loader when
 * Glide sets up its registry.
 */
package com.galdatec.hatch.uicommon

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.google.firebase.storage.StorageReference
import com.bumptech.glide.module.AppGlideModule
import com.firebase.ui.storage.images.FirebaseImageLoader
import java.io.InputStream

class FirebaseGlideModule : AppGlideModule() {
    /**
     * append places the loader after Glide's built-in ones, so it adds StorageReference support
     * without overriding any existing loader.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Registers FirebaseImageLoader.Factory so Glide can load StorageReference models as InputStream data.
        registry.append(
            StorageReference::class.java,
            InputStream::class.java,
            FirebaseImageLoader.Factory(),
        )
    }
}
