/*
 * Observer list for ObservableList item listeners that sends each change with a ChangeInfo from a
 * shared pool of up to 10 and returns it to the pool after dispatch. The dispatcher turns the
 * change type into a listener call: 1 changed, 2 inserted, 3 moved, 4 removed, and anything else
 * onChanged.
 */
package app.observable;

import androidx.core.util.Pools;

public final class ChangeInfoList extends ObserverList<ObservableList.ItemListener, ObservableList, ChangeInfoList.ChangeInfo> {
    public static final Pools.SynchronizedPool<ChangeInfo> pool = new Pools.SynchronizedPool<>(10);
    public static final Callback2<ObservableList.ItemListener, ObservableList, ChangeInfo> dispatcher = new Callback2<ObservableList.ItemListener, ObservableList, ChangeInfo>() {
        @Override
        public final void onEvent(Object c, Object source, int changeType, ChangeInfo changeInfo) {
            ObservableList.ItemListener item = (ObservableList.ItemListener) c;
            ObservableList sender = (ObservableList) source;
            switch (changeType) {
                case 1: {
                    int startIndex = changeInfo.startIndex;
                    item.onItemRangeChanged(sender);
                    break;
                }
                case 2: {
                    int startIndex = changeInfo.startIndex;
                    item.onItemRangeInserted(sender);
                    break;
                }
                case 3: {
                    int startIndex = changeInfo.startIndex;
                    item.onItemRangeMoved(sender);
                    break;
                }
                case 4: {
                    int startIndex = changeInfo.startIndex;
                    item.onItemRangeRemoved(sender);
                    break;
                }
                default:
                    item.onChanged(sender);
                    break;
            }
        }
    };


    public static final class ChangeInfo {
        public int startIndex;
    }

    public ChangeInfoList() {
        super(dispatcher);
    }

    /**
     * Reuses a pooled ChangeInfo when the pool has one, otherwise allocates a new one. startIndex
     * is overwritten because a reused object carries its last value.
     */
    public static ChangeInfo obtain(int startIndex, int count) {
        ChangeInfo changeInfo = pool.acquire();
        if (changeInfo == null) {
            changeInfo = new ChangeInfo();
        }
        changeInfo.startIndex = startIndex;
        return changeInfo;
    }

    // Changes must go through dispatchChange so the pooled change info is released.
    @Override
    public final void dispatch(int i, Object thisObservable, Object data) {
        throw null;
    }

    public final synchronized void dispatchChange(ObservableArrayList sender, int changeType, ChangeInfo changeInfo) {
        // Calls the parent dispatch directly, skipping the override above. Once release runs, the
        // object may be handed out again, so listeners must not keep it after their call.
        super.dispatch(changeType, sender, changeInfo);
        pool.release(changeInfo);
    }
}
