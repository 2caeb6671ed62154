/*
 * Registers and unregisters Observer2 callbacks, each of which is told the sender and a property
 * id on a change.
 */
package app.observable;

public interface ObservableSource {
    void addObserver(ObservableSource.Observer2 observer);

    void removeObserver(ObservableSource.Observer2 observer);

    interface Observer2 {
        void onChanged(ObservableSource sender, int propertyId);
    }
}
