/*
 * Downloads fixed files from Firebase Storage and returns them as text or as objects parsed with
 * Moshi. Typed loads go through the generic getFile, which fetches the text with the size-capped
 * getFile and then parses it, while the FAQ HTML is returned as raw text. getFileDownloadUrl2 only
 * turns a gs: URL into a StorageReference and downloads nothing.
 */
package app.backend

import app.stash.Logger2
import app.stash.simpleName
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.squareup.moshi.Moshi
import com.galdatec.hatch.firebase.model.EventLocationsDTO
import com.galdatec.hatch.network.dto.StoresDTO
import kotlinx.coroutines.tasks.await

class StaticContentLoader(
    private val storage: FirebaseStorage,
) {
    suspend fun loadEventLocations(): EventLocationsDTO? =
        getFile(
            firebasePath = "events/event_locations.json",
            clazz = EventLocationsDTO::class.java,
        )

    suspend fun loadStores(): StoresDTO? =
        getFile(
            firebasePath = "stores/galdatec_stores.json",
            clazz = StoresDTO::class.java,
        )

    /**
     * Long.MAX_VALUE lifts the 5 MiB default cap so the whole FAQ page is fetched.
     */
    suspend fun loadFaqHtml(): String =
        getFile(firebasePath = "Help/faq.html", maxDownloadSizeBytes = Long.MAX_VALUE)

    /**
     * getBytes fails its task when the file exceeds maxDownloadSizeBytes, and await rethrows that;
     * the bytes are decoded as UTF-8.
     */
    private suspend fun getFile(
        firebasePath: String,
        maxDownloadSizeBytes: Long = 5L * 1024 * 1024,
    ): String {
        val remoteConfigsFolderRef = storage.reference.child(firebasePath)
        val rawContent = remoteConfigsFolderRef.getBytes(maxDownloadSizeBytes).await()
        return String(rawContent)
    }

    private suspend fun <T> getFile(
        firebasePath: String,
        clazz: Class<T>,
    ): T? {
        val json = getFile(firebasePath = firebasePath)
        return parseJson(json = json, clazz = clazz)
    }

    private fun <T> parseJson(
        json: String?,
        clazz: Class<T>,
    ): T? {
        // A new Moshi instance is built for each parse, with no custom adapters added.
        val moshi = Moshi.Builder().build()
        return moshi.adapter(clazz).fromJson(json)
    }

    fun getFileDownloadUrl2(storageUrl: String): StorageReference? =
        try {
            // Only non-blank strings starting with "gs:" are resolved; any other input is logged
            // and yields null, as does any exception thrown while resolving the reference.
            if (!storageUrl.isBlank() && storageUrl.startsWith("gs:")) {
                storage.getReferenceFromUrl(storageUrl)
            } else {
                Logger2.logError(this.simpleName(), "getFileDownloadUrl($storageUrl) -> param is invalid", null)
                null
            }
        } catch (e: Exception) {
            Logger2.logError(this.simpleName(), "getFileDownloadUrl failed", e)
            null
        }
}
