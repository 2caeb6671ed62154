// Stands for Firebase's com.google.firebase.storage.FirebaseStorage (firebase-storage, not served):
// file storage, kept here in memory for the life of the process. A file not written in this
// process is read from the folder named by the system property "firebase.storage.dir", when set.
package com.google.firebase.storage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    public static final String DIR_PROPERTY = "firebase.storage.dir";
    private static FirebaseStorage instance;
    private final Map<String, byte[]> files = new HashMap<>();
    final String bucket = "local";

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReference(String location) {
        return getReference().child(location);
    }

    /** Takes a "gs://bucket/path" address; the bucket is not kept apart in this replacement. */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        if (fullUrl == null || !fullUrl.startsWith("gs://")) {
            throw new IllegalArgumentException("The storage Uri could not be parsed.");
        }
        String rest = fullUrl.substring("gs://".length());
        int slash = rest.indexOf('/');
        return getReference().child(slash < 0 ? "" : rest.substring(slash + 1));
    }

    synchronized void write(String path, byte[] bytes) {
        files.put(path, bytes.clone());
    }

    synchronized boolean delete(String path) {
        return files.remove(path) != null;
    }

    synchronized byte[] read(String path) throws IOException {
        byte[] bytes = files.get(path);
        if (bytes != null) {
            return bytes.clone();
        }
        String dir = System.getProperty(DIR_PROPERTY);
        if (dir != null) {
            File file = new File(dir, path);
            if (file.isFile()) {
                return Files.readAllBytes(file.toPath());
            }
        }
        return null;
    }
}
