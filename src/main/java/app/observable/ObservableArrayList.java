/*
 * ArrayList that reports each structural change to registered item listeners. Every mutator first
 * changes the list, then dispatches a pooled ChangeInfo through ChangeInfoList with type 2 for
 * insertions, 4 for removals and 1 for set. The listener list is transient, so after Java
 * deserialization it is null; each notify path checks for null, and addListener creates it again.
 */
package app.observable;

import java.util.ArrayList;
import java.util.Collection;

public final class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    public transient ChangeInfoList changes = new ChangeInfoList();

    @Override
    public final boolean add(T t) {
        super.add(t);
        // After adding to a list of 4 elements, the insert is reported at index 4.
        notifyRangeInserted(size() - 1, 1);
        return true;
    }

    @Override
    public final boolean addAll(Collection<? extends T> collection) {
        int size = size();
        boolean addAll = super.addAll(collection);
        if (addAll) {
            // Size is read before adding so the start is the old end: appending 2 to 3 elements
            // reports start 3 and count 2. An empty collection makes addAll return false, and
            // nothing is sent.
            notifyRangeInserted(size, size() - size);
        }
        return addAll;
    }

    @Override
    public final void addListener(ObservableList.ItemListener itemListener) {
        if (this.changes == null) {
            this.changes = new ChangeInfoList();
        }
        // addUnique keeps one live registration per listener, so adding the same one twice does
        // not double its calls.
        this.changes.addUnique(itemListener);
    }

    @Override
    public final void clear() {
        int size = size();
        super.clear();
        // Clearing an empty list sends nothing; otherwise one removal starting at 0 covers the old
        // size.
        if (size != 0) {
            ChangeInfoList changeInfoList = this.changes;
            if (changeInfoList != null) {
                changeInfoList.dispatchChange(this, 4, ChangeInfoList.obtain(0, size));
            }
        }
    }

    public final void notifyRangeInserted(int startIndex, int count) {
        ChangeInfoList changeInfoList = this.changes;
        if (changeInfoList != null) {
            changeInfoList.dispatchChange(this, 2, ChangeInfoList.obtain(startIndex, count));
        }
    }

    @Override
    public final T remove(int i) {
        T t = super.remove(i);
        ChangeInfoList changeInfoList = this.changes;
        if (changeInfoList != null) {
            changeInfoList.dispatchChange(this, 4, ChangeInfoList.obtain(i, 1));
        }
        return t;
    }

    @Override
    public final T set(int i, T t) {
        T t2 = super.set(i, t);
        ChangeInfoList changeInfoList = this.changes;
        if (changeInfoList != null) {
            changeInfoList.dispatchChange(this, 1, ChangeInfoList.obtain(i, 1));
        }
        return t2;
    }

    @Override
    public final void add(int i, T t) {
        super.add(i, t);
        notifyRangeInserted(i, 1);
    }

    @Override
    public final boolean addAll(int i, Collection<? extends T> collection) {
        boolean addAll = super.addAll(i, collection);
        if (addAll) {
            notifyRangeInserted(i, collection.size());
        }
        return addAll;
    }

    @Override
    public final boolean remove(Object obj) {
        int indexOf = indexOf(obj);
        if (indexOf < 0) {
            return false;
        }
        // Goes through remove(int) so the removal is reported; an absent object returns false with
        // no event.
        remove(indexOf);
        return true;
    }

    @Override
    public final void removeListener(ObservableList.ItemListener itemListener) {
        ObserverList itemListenerObserverList = this.changes;
        if (itemListenerObserverList != null) {
            itemListenerObserverList.removeItem(itemListener);
        }
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
        // Removal covers fromIndex up to but not including toIndex, e.g. 2 to 5 removes 3 items
        // starting at 2.
        int i = toIndex - fromIndex;
        ChangeInfoList changeInfoList = this.changes;
        if (changeInfoList != null) {
            changeInfoList.dispatchChange(this, 4, ChangeInfoList.obtain(fromIndex, i));
        }
    }
}
