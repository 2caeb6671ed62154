/*
 * Builds a JSON object from a throwable: its class name, its message or an empty string when the
 * message is null, and its stack frames as strings, cut off after 100.
 */
package app.tracking

import org.json.JSONArray
import org.json.JSONObject

/**
 * Хранилище данных об ошибке, способен конвертировать в [JSONObject].
 *
 * @param throwable Ошибка
 */
class ThrowableReport(
    val throwable: Throwable
){
    fun toJson(): JSONObject{
        val exceptionName = this.throwable.javaClass.name
        val reason = this.throwable.message ?: ""
        val stacktrace: List<String> =
            this.throwable.stackTrace.map {
                it.toString()
            }

        return JSONObject().apply {
            put(
                "UnhandledExceptionName",
                exceptionName
            )

            put(
                "UnhandledExceptionReason",
                reason
            )

            put(
                "UnhandledExceptionCallStack",
                JSONArray().also {
                    // The labelled run block lets return@loop stop forEachIndexed early instead of
                    // returning from toJson.
                    run loop@{
                        stacktrace.forEachIndexed {
                                i, el ->

                            it.put(el)

                            // Не более 100 записей стека
                            if (i >= 99){
                                // With 150 frames, indices 0 to 99 are put and then this marker,
                                // giving 101 entries; exactly 100 frames also gets the marker.
                                it.put("---BACKTRACE STOPPED AT 100 ENTRIES---")
                                return@loop
                            }
                        }
                    }
                }
            )
        }
    }
}
