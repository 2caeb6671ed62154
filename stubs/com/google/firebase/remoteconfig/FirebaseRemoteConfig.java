// Stands for Firebase's com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config,
// not served): values come from the defaults the app sets and from a settings file, a JSON object
// of keys and values named by the system property "firebase.remoteconfig.file"; fetch reads the
// file and activate makes what was fetched the active values, both done locally.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import org.json.JSONObject;

public class FirebaseRemoteConfig {
    public static final String FILE_PROPERTY = "firebase.remoteconfig.file";
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0D;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static FirebaseRemoteConfig instance;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched;
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.call(executor, () -> {
            synchronized (this) {
                this.settings = settings;
            }
            return null;
        });
    }

    public synchronized FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        return Tasks.call(executor, () -> {
            synchronized (this) {
                for (Map.Entry<String, Object> e : defaults.entrySet()) {
                    this.defaults.put(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            return null;
        });
    }

    /** Reads the settings file; without one there is nothing new to fetch. */
    public Task<Void> fetch() {
        return Tasks.call(executor, () -> {
            readSettingsFile();
            return null;
        });
    }

    /** True when fetched values were made active. */
    public Task<Boolean> activate() {
        return Tasks.call(executor, this::activateFetched);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, () -> {
            readSettingsFile();
            return activateFetched();
        });
    }

    private void readSettingsFile() throws Exception {
        Map<String, String> values = new HashMap<>();
        String name = System.getProperty(FILE_PROPERTY);
        if (name != null && new File(name).isFile()) {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(new File(name).toPath()),
                    StandardCharsets.UTF_8));
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, json.get(key).toString());
            }
        }
        synchronized (this) {
            fetched = values;
        }
    }

    private synchronized boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active.clear();
        active.putAll(fetched);
        fetched = null;
        return true;
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        if (active.containsKey(key)) {
            return new FirebaseRemoteConfigValue(active.get(key), VALUE_SOURCE_REMOTE);
        }
        if (defaults.containsKey(key)) {
            return new FirebaseRemoteConfigValue(defaults.get(key), VALUE_SOURCE_DEFAULT);
        }
        return new FirebaseRemoteConfigValue(DEFAULT_VALUE_FOR_STRING, VALUE_SOURCE_STATIC);
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public long getLong(String key) {
        return getValue(key).asLong();
    }

    public double getDouble(String key) {
        return getValue(key).asDouble();
    }

    public boolean getBoolean(String key) {
        return getValue(key).asBoolean();
    }
}
