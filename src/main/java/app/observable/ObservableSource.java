package app.observable;

/**
 * Source that observers can be added to and removed from.
 */
public interface ObservableSource {
    void addObserver(ObservableSource.Observer2 observer);

    void removeObserver(ViewDataBinding.ViewBindingListener viewBindingListener);

    abstract class Observer2 {
        public abstract void onChanged(ObservableSource sender, int propertyId);
    }
}
