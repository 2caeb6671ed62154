package app.chat2

import androidx.activity.result.ActivityResultCallback

/**
 * [ActivityResultCallback] that receives a [Boolean] result and ignores it.
 */
class BooleanResultHandler : ActivityResultCallback<Boolean> {
    /**
     * The result is discarded; this only fills a required callback.
     */
    override fun onActivityResult(value: Boolean) {
    }
}
