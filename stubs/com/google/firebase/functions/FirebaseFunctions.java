// Stands for Firebase's com.google.firebase.functions.FirebaseFunctions (firebase-functions, not
// served): calls HTTPS callable functions. The endpoint's base address is a setting that points at
// this machine: the system property "firebase.functions.url", by default http://127.0.0.1:5001.
package com.google.firebase.functions;

import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseFunctions {
    public static final String URL_PROPERTY = "firebase.functions.url";
    public static final String DEFAULT_URL = "http://127.0.0.1:5001";

    private static FirebaseFunctions instance;
    final Executor executor = Executors.newCachedThreadPool();

    public static synchronized FirebaseFunctions getInstance() {
        if (instance == null) {
            instance = new FirebaseFunctions();
        }
        return instance;
    }

    private static final Map<String, FirebaseFunctions> byRegion = new HashMap<>();

    /** One instance per app and region; every region posts to the same local endpoint. */
    public static synchronized FirebaseFunctions getInstance(FirebaseApp app, String region) {
        String key = app.getName() + "/" + region;
        FirebaseFunctions functions = byRegion.get(key);
        if (functions == null) {
            functions = new FirebaseFunctions();
            byRegion.put(key, functions);
        }
        return functions;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(this, name);
    }

    /** The address a function is posted to: the base address and the function's name. */
    String urlFor(String name) {
        String base = System.getProperty(URL_PROPERTY, DEFAULT_URL);
        return base.endsWith("/") ? base + name : base + "/" + name;
    }
}
