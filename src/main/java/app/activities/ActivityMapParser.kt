package app.activities

import app.stash.Logger2
import com.google.android.gms.internal.measurement.zzph
import org.json.JSONException
import org.json.JSONObject

class ActivityMapParser : c5.p1_2, G6.f_2 {
    override fun a(container: G6.z_2): Any {
        return o8.j_2()
    }

    override fun zza(): Any {
        return zzph.zzc().toInt()
    }

    companion object {

        /**
         * Non-String input and text failing the ae.t_2.A check return Md.s_2.a. Malformed JSON is
         * logged and returns the same value instead of throwing.
         */
        @JvmStatic
        fun parseJsonToMap(json: Any?): Map<String, String> {
            if (json !is String || ae.t_2.A(json)) {
                return Md.s_2.a
            }

            return try {
                val map = HashMap<String, String>()
                val jsonObject = JSONObject(json)
                val iterator = jsonObject.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next() as String
                    map[key] = jsonObject.getString(key)
                }
                map
            } catch (e: JSONException) {
                Logger2.logDebug("GetActivitesByCampaignTask", "mapping JSON failed")
                Md.s_2.a
            }
        }
    }
}
