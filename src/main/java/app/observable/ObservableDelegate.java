/*
 * Base for observable objects that keeps observers in a PropertyObserverList made on the first
 * addObserver. Each notify method hands that list an event id, this as sender and no data, and
 * data binding callbacks are wrapped so they join the same list. The list field is read or created
 * under this object's lock, and the list is then used after the lock is released.
 */
package app.observable;

public class ObservableDelegate implements ObservableSource, androidx.databinding.Observable {
    /**
     * Transient, so a serialized copy comes back with no observers.
     */
    public transient PropertyObserverList observers;

    @Override 
    public final void addObserver(ObservableSource.Observer2 observer2) {
        synchronized (this) {
            if (this.observers == null) {
                this.observers = new PropertyObserverList(PropertyObserverList.DISPATCHER);
            }
        }
        this.observers.addUnique(observer2);
    }

    @Override 
    public final void removeObserver(ObservableSource.Observer2 viewBindingListener) {
        ObserverList observerList;
        synchronized (this) {
            observerList = this.observers;
            if (observerList == null) {
                return;
            }
        }
        observerList.removeItem(viewBindingListener);
    }

    public final void notifyChanged() {
        ObserverList observerList;
        synchronized (this) {
            observerList = this.observers;
            if (observerList == null) {
                return;
            }
        }
        // notifyChanged sends event id 0, while notifyRangeChanged sends the id it is given. With
        // no observer yet, both return without doing anything.
        observerList.dispatch(0, this, null);
    }

    public final void notifyRangeChanged(int start) {
        ObserverList observerList;
        synchronized (this) {
            observerList = this.observers;
            if (observerList == null) {
                return;
            }
        }
        observerList.dispatch(start, this, null);
    }

    /**
     * Data binding's own callbacks (ViewDataBinding.updateRegistration) observe this as any other
     * observer does.
     */
    @Override
    public final void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        addObserver(new CallbackObserver(callback));
    }

    @Override
    public final void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        removeObserver(new CallbackObserver(callback));
    }

    /** Hands each change to a data binding callback; equal for one callback, so that it is removed. */
    private static final class CallbackObserver implements ObservableSource.Observer2 {
        private final OnPropertyChangedCallback callback;

        CallbackObserver(OnPropertyChangedCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onChanged(ObservableSource sender, int propertyId) {
            // The cast relies on the sender being the androidx Observable that this class also is.
            callback.onPropertyChanged((androidx.databinding.Observable) sender, propertyId);
        }

        @Override
        public boolean equals(Object other) {
            // The identity of the callback, not its equals, decides a match, and hashCode uses
            // identityHashCode to agree with it.
            return other instanceof CallbackObserver && ((CallbackObserver) other).callback == callback;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(callback);
        }
    }
}
