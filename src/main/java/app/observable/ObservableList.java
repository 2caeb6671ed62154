package app.observable;

import java.util.List;

/**
 * A list that tells its listeners after each change.
 */
public interface ObservableList<T> extends List<T> {

    void addListener(ObservableList.ItemListener listener);

    void removeListener(ObservableList.ItemListener listener);

    /**
     * Told of a change to the list: a range changed, inserted, moved or removed, or a general
     * change.
     */
    interface ItemListener {
        void onChanged(ObservableList sender);

        void onItemRangeChanged(ObservableList sender);

        void onItemRangeInserted(ObservableList sender);

        void onItemRangeMoved(ObservableList sender);

        void onItemRangeRemoved(ObservableList sender);
    }
}
