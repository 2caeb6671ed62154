// Stands for Firebase's com.google.firebase.storage.StorageReference (firebase-storage, not
// served): a path in the storage of this replacement, with reads and writes of its bytes.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;

public class StorageReference implements Comparable<StorageReference> {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "").replaceAll("/+", "/");
        return new StorageReference(storage, path.isEmpty() ? child : child.isEmpty() ? path : path + "/" + child);
    }

    public StorageReference getParent() {
        if (path.isEmpty()) {
            return null;
        }
        int slash = path.lastIndexOf('/');
        return new StorageReference(storage, slash < 0 ? "" : path.substring(0, slash));
    }

    public StorageReference getRoot() {
        return new StorageReference(storage, "");
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getBucket() {
        // Always "local" in this stub. The library gives the Cloud Storage bucket the reference
        // points into.
        return storage.bucket;
    }

    public FirebaseStorage getStorage() {
        return storage;
    }

    /** The file's bytes; fails when there is none or when it is larger than maxDownloadSizeBytes. */
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        try {
            byte[] bytes = storage.read(path);
            if (bytes == null) {
                return Tasks.forException(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND,
                        "Object does not exist at location."));
            }
            if (bytes.length > maxDownloadSizeBytes) {
                return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN,
                        "the maximum allowed buffer size was exceeded."));
            }
            return Tasks.forResult(bytes);
        } catch (IOException e) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, e.getMessage()));
        }
    }

    public Task<Void> putBytes(byte[] bytes) {
        // Stored at once, returning a finished Task<Void>. The library returns an UploadTask that
        // runs in the background and reports progress and metadata.
        storage.write(path, bytes);
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        if (!storage.delete(path)) {
            return Tasks.forException(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND,
                    "Object does not exist at location."));
        }
        return Tasks.forResult(null);
    }

    @Override
    public int compareTo(StorageReference other) {
        return toString().compareTo(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && other.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return "gs://" + storage.bucket + "/" + path;
    }
}
