package app.observable;

/**
 * The observer list is created lazily on the first addObserver. Until then remove and notify do
 * nothing.
 */
public class ObservableDelegate implements ObservableSource {
    public transient PropertyObserverList observers;

    @Override 
    public final void addObserver(ObservableSource.Observer2 observer2) {
        synchronized (this) {
            if (this.observers == null) {
                this.observers = new PropertyObserverList(PropertyObserverList.DISPATCHER);
            }
        }
        // Runs outside this lock; addUnique locks on the list itself.
        this.observers.addUnique(observer2);
    }

    @Override 
    public final void removeObserver(ObservableSource.Observer2 viewBindingListener) {
        ObserverList observerList;
        synchronized (this) {
            // The list is read under this lock and then used outside it. Dispatch and removal lock
            // on the list.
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
        // notifyChanged always dispatches property id 0. notifyRangeChanged passes its own value
        // instead.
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
}
