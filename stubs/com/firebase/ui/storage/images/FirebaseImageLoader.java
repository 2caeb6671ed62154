// Stands for FirebaseUI's com.firebase.ui.storage.images.FirebaseImageLoader (firebase-ui-storage,
// not served): the Glide ModelLoader that loads a StorageReference's bytes as an InputStream, here
// from the firebase-storage replacement.
package com.firebase.ui.storage.images;

import androidx.annotation.NonNull;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.StorageReference;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class FirebaseImageLoader implements ModelLoader<StorageReference, InputStream> {

    public static class Factory implements ModelLoaderFactory<StorageReference, InputStream> {
        @NonNull
        @Override
        public ModelLoader<StorageReference, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
            return new FirebaseImageLoader();
        }

        @Override
        public void teardown() {
        }
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull StorageReference reference, int width, int height,
                                               @NonNull Options options) {
        return new LoadData<>(new StorageKey(reference), new StorageFetcher(reference));
    }

    @Override
    public boolean handles(@NonNull StorageReference reference) {
        return true;
    }

    private static class StorageKey implements Key {
        private final StorageReference reference;

        StorageKey(StorageReference reference) {
            this.reference = reference;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest digest) {
            digest.update(reference.getPath().getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof StorageKey && ((StorageKey) o).reference.equals(reference);
        }

        @Override
        public int hashCode() {
            return reference.hashCode();
        }
    }

    private static class StorageFetcher implements DataFetcher<InputStream> {
        private final StorageReference reference;

        StorageFetcher(StorageReference reference) {
            this.reference = reference;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            try {
                // Blocks until the whole file is read into memory, whereas FirebaseUI's fetcher
                // streams the download and reports it from a listener.
                byte[] bytes = Tasks.await(reference.getBytes(Long.MAX_VALUE));
                callback.onDataReady(new ByteArrayInputStream(bytes));
            } catch (Exception e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
        }

        /**
         * Empty here, unlike FirebaseUI's fetcher, which cancels its running download task; a load
         * in this stub runs to the end.
         */
        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
