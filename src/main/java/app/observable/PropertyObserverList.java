package app.observable;

/**
 * Observer list for property observers: each dispatch tells every observer which observable
 * changed and the property id.
 */
public final class PropertyObserverList
        extends ObserverList<ObservableSource.Observer2, ObservableSource, Void> {

    public static final Callback2<ObservableSource.Observer2, ObservableSource, Void> DISPATCHER =
            new Callback2<ObservableSource.Observer2, ObservableSource, Void>() {
                @Override
                public final void onEvent(Object c, Object source, int propertyId,
                        ChangeInfoList.ChangeInfo arg) {
                    ((ObservableSource.Observer2) c).onChanged((ObservableSource) source, propertyId);
                }
            };

    public PropertyObserverList(Callback2<ObservableSource.Observer2, ObservableSource, Void> callback) {
        super(callback);
    }
}
