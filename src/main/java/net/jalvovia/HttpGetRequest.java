/*
 * Performs a blocking HTTPS GET and returns the status code and body text. Callers build it with a
 * URL and a query map, may add headers with addHeader, and then call execute. execute builds the
 * full URL through buildUrl, applies the headers, reads the whole response as UTF-8, and closes
 * the stream and connection.
 */
package net.jalvovia;

import dispatch.PathQueryBuilder;

import text.TextJoiner;

import threading.BlockingThreadMessage;
import threading.LocationChecker;
import threading.StoreService;

import android.util.Log;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

@Instrumented
public final class HttpGetRequest {

    /**
     * Filled by addHeader and copied onto the connection in execute, so headers must be added
     * before execute is called.
     */
    public final HashMap headers;

    public final HashMap queryParams;

    public final String url;

    public HttpGetRequest(String url, HashMap queryParams) {
        this.headers = new HashMap();
        this.url = url;
        this.queryParams = queryParams;
    }

    /** Appends the URL-encoded query parameters to the given URL. */
    public static String buildUrl(String url, HashMap queryParams) throws UnsupportedEncodingException {
        // Joins entries as key=value with "&" between them, encoding only the values, so {q: "b
        // c"} gives "q=b+c" and a null value gives "q=". The order follows HashMap iteration. The
        // first entry is read before any hasNext check, so the map needs at least one entry. If
        // the URL already has "?", the query is appended after "&" unless the URL already ends
        // with "&"; otherwise "?" separates the URL from the query.
        StringBuilder sb = new StringBuilder();
        Iterator it = queryParams.entrySet().iterator();
        Map.Entry entry = (Map.Entry) it.next();
        sb.append((String) entry.getKey());
        sb.append("=");
        sb.append(entry.getValue() != null ? URLEncoder.encode((String) entry.getValue(), "UTF-8") : "");
        while (it.hasNext()) {
            Map.Entry nextEntry = (Map.Entry) it.next();
            sb.append("&");
            sb.append((String) nextEntry.getKey());
            sb.append("=");
            sb.append(nextEntry.getValue() != null ? URLEncoder.encode((String) nextEntry.getValue(), "UTF-8") : "");
        }
        String query = sb.toString();
        return query.isEmpty() ? url : url.contains("?") ? PathQueryBuilder.concat(url, !url.endsWith("&") ? "&".concat(query) : query) : TextJoiner.join(url, "?", query);
    }

    public final GetResponse execute() throws IOException {
        LocationChecker.Companion companion = LocationChecker.Companion;
        // Runs LocationChecker's thread check before any network work starts.
        LocationChecker.Companion.checkThread(new StoreService(0, companion, LocationChecker.Companion.class, "isBlockingThread", "isBlockingThread()Z", 0), BlockingThreadMessage.INSTANCE);
        String body = null;
        InputStream stream = null;
        HttpsURLConnection connection = null;
        int responseCode;
        read: {
            try {
                String requestUrl = buildUrl(this.url, this.queryParams);
                String message = "GET Request URL: " + requestUrl;
                // 2 is Log.VERBOSE, so the URL is logged only when verbose logging is enabled for
                // that tag.
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    LogInstrumentation.v("FirebaseCrashlytics", message, null);
                }
                connection = (HttpsURLConnection) URLConnectionInstrumentation.openConnection(new URL(requestUrl)
                        .openConnection());
                // Connecting and reading each time out after 10000 ms.
                connection.setReadTimeout(10000);
                connection.setConnectTimeout(10000);
                connection.setRequestMethod("GET");
                for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
                    connection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
                }
                connection.connect();
                responseCode = connection.getResponseCode();
                stream = connection.getInputStream();
                // Reads in 8192-char chunks until read returns -1, then leaves the labelled block
                // with body set. If stream is null, body stays null in the response.
                if (stream != null) {
                    Reader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
                    char[] buffer = new char[8192];
                    StringBuilder builder = new StringBuilder();
                    while (true) {
                        int read = reader.read(buffer);
                        if (read != -1) {
                            builder.append(buffer, 0, read);
                            continue;
                        }
                        body = builder.toString();
                        break read;
                    }
                }
            } catch (Throwable e) {
                // On any failure, closes whatever was opened and rethrows, so no connection is
                // left open.
                if (stream != null) {
                    stream.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
                throw e;
            }
        }
        if (stream != null) {
            stream.close();
        }
        // This is reached only after the try block finished normally, so connection is non-null
        // here.
        connection.disconnect();
        return new GetResponse(responseCode, body);
    }

    public final void addHeader(String name, String value) {
        this.headers.put(name, value);
    }
}
