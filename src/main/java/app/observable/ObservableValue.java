package app.observable;

import java.io.Serializable;

/**
 * Observable holder of one value. Setting a different value notifies the observers; setting the
 * same instance again is silent.
 */
public class ObservableValue<T> extends ObservableEntity implements Serializable {
    private T value;

    public ObservableValue() {
    }

    public ObservableValue(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public T getValue() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChanged();
        }
    }

    public void setValue(T value) {
        set(value);
    }
}
