/*
 * Adds each key and value it is called with as a request header on the wrapped connection, keeping
 * any earlier values for the same key.
 */
package http

import java.net.HttpURLConnection

private class HeaderAdder(private val connection: HttpURLConnection) : (String, String) -> Unit {
    override fun invoke(key: String, value: String) {
        connection.addRequestProperty(key, value)
    }
}
