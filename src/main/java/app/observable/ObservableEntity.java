/*
 * Abstract observable base; the int constructor ignores its argument, and both behave the same.
 */
package app.observable;

public abstract class ObservableEntity extends ObservableDelegate {
    public ObservableEntity() {
    }

    public ObservableEntity(int i) {
    }
}
