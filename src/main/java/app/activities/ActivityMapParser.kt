/*
 * Acts as both a supplier and a component factory, and offers a static helper that copies a JSON
 * object's top-level entries into a string map.
 */
package app.activities

import app.stash.Logger2
import com.google.android.gms.internal.measurement.zzrf
import com.google.common.base.Supplier
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import org.json.JSONException
import org.json.JSONObject

class ActivityMapParser : Supplier<Any>, ComponentFactory<Any> {
    override fun create(container: ComponentContainer): Any {
        // Each create call builds a new ML Kit thread pool, so nothing is shared between
        // containers.
        return com.google.mlkit.common.sdkinternal.MlKitThreadPool()
    }

    override fun get(): Any {
        return zzrf.zzc().toInt()
    }

    companion object {

        /**
         * Non-String input and text that is blank return an empty map. Malformed JSON is
         * logged and returns the same value instead of throwing.
         */
        @JvmStatic
        fun parseJsonToMap(json: Any?): Map<String, String> {
            if (json !is String || json.isBlank()) {
                return emptyMap()
            }

            return try {
                // A HashMap keeps no key order, so the order of keys in the JSON is lost.
                val map = HashMap<String, String>()
                val jsonObject = JSONObject(json)
                val iterator = jsonObject.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next() as String
                    // A JSONException from any single value goes to the catch, which drops the
                    // entries already copied and returns an empty map.
                    map[key] = jsonObject.getString(key)
                }
                map
            } catch (e: JSONException) {
                Logger2.logDebug("GetActivitesByCampaignTask", "mapping JSON failed")
                emptyMap()
            }
        }
    }
}
