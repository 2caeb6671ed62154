/*
 * A recognizer handle that is both Closeable and a lifecycle observer, so close runs when an
 * observed lifecycle reaches ON_DESTROY as well as when called directly.
 */
package text.recognition;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

public interface TextRecognizer extends Closeable, LifecycleObserver, com.google.android.gms.common.api.OptionalModuleApi {
    /**
     * Redeclaring close without throws IOException lets callers close it without catching a
     * checked exception.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
