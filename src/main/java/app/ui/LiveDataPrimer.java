package app.ui;

/**
 * Holds no state; its only work is in the constructor.
 */
public final class LiveDataPrimer {

    public LiveDataPrimer() {
        // The instance is created and not kept.
        new androidx.lifecycle.MutableLiveData<>();
    }
}
