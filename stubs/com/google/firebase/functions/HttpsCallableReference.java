// Stands for Firebase's com.google.firebase.functions.HttpsCallableReference (firebase-functions,
// not served): one callable function. call posts {"data": ...} as JSON and reads {"result": ...}
// or {"error": {"status", "message", "details"}} back, as the callable protocol does.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpsCallableReference {
    private final FirebaseFunctions functions;
    private final String name;

    HttpsCallableReference(FirebaseFunctions functions, String name) {
        this.functions = functions;
        this.name = name;
    }

    public Task<HttpsCallableResult> call() {
        return call(null);
    }

    public Task<HttpsCallableResult> call(Object data) {
        TaskCompletionSource<HttpsCallableResult> source = new TaskCompletionSource<>();
        functions.executor.execute(() -> {
            try {
                source.setResult(post(data));
            } catch (FirebaseFunctionsException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    private HttpsCallableResult post(Object data) throws FirebaseFunctionsException {
        HttpURLConnection connection = null;
        try {
            JSONObject body = new JSONObject();
            body.put("data", data == null ? JSONObject.NULL : JsonValues.encode(data));
            // No timeout is set, so a call can wait without end. The library gives up after 70
            // seconds by default with DEADLINE_EXCEEDED, and it sends auth and App Check tokens as
            // headers, which this stub leaves out.
            connection = (HttpURLConnection) new URL(functions.urlFor(name)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = in == null ? "" : read(in);
            JSONObject json = null;
            try {
                json = text.isEmpty() ? null : new JSONObject(text);
            } catch (JSONException ignored) {
                // not JSON: only the HTTP status tells what happened
            }
            FirebaseFunctionsException error = FirebaseFunctionsException.fromResponse(status, json);
            if (error != null) {
                throw error;
            }
            if (json == null || (!json.has("result") && !json.has("data"))) {
                throw new FirebaseFunctionsException("Response is missing data field.",
                        FirebaseFunctionsException.Code.INTERNAL, null);
            }
            Object result = json.has("result") ? json.get("result") : json.get("data");
            return new HttpsCallableResult(JsonValues.decode(result));
        } catch (IOException | JSONException e) {
            throw new FirebaseFunctionsException(FirebaseFunctionsException.Code.INTERNAL.name(),
                    FirebaseFunctionsException.Code.INTERNAL, null, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = input.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return buffer.toString("UTF-8");
        }
    }
}
