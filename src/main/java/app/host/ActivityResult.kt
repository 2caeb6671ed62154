/*
 * Holds a request code, a result code and an optional Intent as a value, with equality, hashing
 * and text built from all three fields.
 */
package app.host

import android.content.Intent

class ActivityResult(
    @JvmField val requestCode: Int,
    @JvmField val resultCode: Int,
    val data: Intent?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActivityResult) {
            return false
        }
        if (data != other.data) {
            return false
        }
        if (requestCode != other.requestCode) {
            return false
        }
        return resultCode == other.resultCode
    }

    override fun hashCode(): Int {
        // Hashing multiplies by 31 at each step, and a null data counts as 0: null, 1, 2 gives (0
        // + 1) * 31 + 2 = 33.
        var result = (data?.hashCode() ?: 0) * 31
        result = (result + requestCode.hashCode()) * 31
        return resultCode.hashCode() + result
    }

    override fun toString(): String =
        "ActivityResult(data=$data, requestCode=$requestCode, resultCode=$resultCode)"
}
