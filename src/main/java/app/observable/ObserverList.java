/*
 * Listener list that can be changed during dispatch: removals then only mark the item's index,
 * dispatch skips marked items, and the outermost dispatch deletes them at its end. lowBits marks
 * indices 0 to 63, and word k of extraBits marks indices (k+1)*64 to (k+1)*64+63. iterationDepth
 * counts nested dispatches.
 */
package app.observable;

import java.util.ArrayList;

public class ObserverList<C, T, A> implements Cloneable {
    public final Callback2<C, T, A> callback;
    public ArrayList items;
    public long[] extraBits;
    public long lowBits = 0;
    public int iterationDepth;

    public ObserverList(Callback2<C, T, A> callback2) {
        this.callback = callback2;
        this.items = new ArrayList();
    }

    public final synchronized void addUnique(C item) {
        int lastIndexOf = this.items.lastIndexOf(item);
        // A new copy is added when the item is absent or its last copy is only marked, so
        // re-adding during dispatch keeps it registered.
        if (lastIndexOf < 0 || isMarked(lastIndexOf)) {
            this.items.add(item);
        }
    }

    public final boolean isMarked(int i) {
        if (i < 64) {
            return (this.lowBits & (1L << i)) != 0;
        }
        long[] jArr = this.extraBits;
        if (jArr == null) {
            return false;
        }
        // Example: index 130 uses extraBits word 1 and bit 2; a word beyond the array counts as
        // unmarked.
        int i2 = (i / 64) - 1;
        if (i2 >= jArr.length) {
            return false;
        }
        return (jArr[i2] & (1L << (i % 64))) != 0;
    }

    public synchronized void dispatch(int i, Object thisObservable, Object data) {
        this.iterationDepth++;
        int size = this.items.size();
        long[] jArr = this.extraBits;
        // length is the last extraBits word, or -1 without extraBits. The unmarked tail then
        // starts at (length+2)*64, which is 64 when extraBits is null.
        int length = jArr == null ? -1 : jArr.length - 1;
        dispatchSegment(thisObservable, i, (ChangeInfoList.ChangeInfo) data, length);
        dispatchRange(thisObservable, i, (ChangeInfoList.ChangeInfo) data, (length + 2) * 64, size, 0L);
        int i2 = this.iterationDepth - 1;
        this.iterationDepth = i2;
        // Only the outermost dispatch purges marks. Words go from highest to lowest and lowBits
        // last, so each removal leaves the indices of pending ones unchanged.
        if (i2 == 0) {
            if (this.extraBits != null) {
                for (int length2 = this.extraBits.length - 1; length2 >= 0; length2--) {
                    long j = this.extraBits[length2];
                    if (j != 0) {
                        removeMarked((length2 + 1) * 64, j);
                        this.extraBits[length2] = 0;
                    }
                }
            }
            long j2 = this.lowBits;
            if (j2 != 0) {
                removeMarked(0, j2);
                this.lowBits = 0L;
            }
        }
    }

    @Override // java.lang.Object
    public final Object clone() throws CloneNotSupportedException {
        ObserverList result;
        synchronized (this) {
            try {
                ObserverList observerList = (ObserverList) super.clone();
                observerList.lowBits = 0L;
                observerList.extraBits = null;
                observerList.iterationDepth = 0;
                observerList.items = new ArrayList();
                int size = this.items.size();
                for (int i = 0; i < size; i++) {
                    // The copy leaves out marked items and starts with no marks and depth 0.
                    if (!isMarked(i)) {
                        observerList.items.add(this.items.get(i));
                    }
                }
                result = observerList;
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    public final void dispatchRange(Object obj, int i, ChangeInfoList.ChangeInfo changeInfo, int i2, int i3, long j) {
        long j2 = 1;
        while (i2 < i3) {
            // Bit k of the mask matches the k-th index visited, so a set bit skips that item; the
            // tail call passes 0 and skips none.
            if ((j & j2) == 0) {
                this.callback.onEvent(this.items.get(i2), obj, i, changeInfo);
            }
            j2 <<= 1;
            i2++;
        }
    }

    public final void dispatchSegment(Object obj, int i, ChangeInfoList.ChangeInfo changeInfo, int i2) {
        if (i2 < 0) {
            dispatchRange(obj, i, changeInfo, 0, Math.min(64, this.items.size()), this.lowBits);
            return;
        }
        long j = this.extraBits[i2];
        int i3 = (i2 + 1) * 64;
        int min = Math.min(this.items.size(), i3 + 64);
        // Recursing first makes lower words dispatch before higher ones, keeping list order.
        // Example: with two extraBits words, items 0–63 are masked by lowBits, then 64–127 and
        // 128–191 by words 0 and 1.
        dispatchSegment(obj, i, changeInfo, i2 - 1);
        dispatchRange(obj, i, changeInfo, i3, min, j);
    }

    public final synchronized void removeItem(C c) {
        // Outside dispatch, the first equal item is removed at once. During dispatch, the last
        // equal item is only marked, so indices stay valid for the running loop.
        if (this.iterationDepth == 0) {
            this.items.remove(c);
        } else {
            int lastIndexOf = this.items.lastIndexOf(c);
            if (lastIndexOf >= 0) {
                mark(lastIndexOf);
            }
        }
    }

    public final void removeMarked(int i, long j) {
        int i2 = i + 63;
        long j2 = Long.MIN_VALUE;
        // Walks the 64-index block from the top down with the mask starting at bit 63, removing
        // higher indices first. Example: bits 2 and 5 at base 0 remove index 5, then 2.
        while (i2 >= i) {
            if ((j2 & j) != 0) {
                this.items.remove(i2);
            }
            j2 >>>= 1;
            i2--;
        }
    }

    public final void mark(int i) {
        if (i < 64) {
            this.lowBits = (1L << i) | this.lowBits;
            return;
        }
        int i2 = (i / 64) - 1;
        long[] jArr = this.extraBits;
        if (jArr == null) {
            // Since i is below items.size(), (i/64)-1 is below items.size()/64, so the allocated
            // or grown array always holds word i2.
            this.extraBits = new long[this.items.size() / 64];
        } else if (jArr.length <= i2) {
            long[] jArr2 = new long[this.items.size() / 64];
            long[] jArr3 = this.extraBits;
            System.arraycopy(jArr3, 0, jArr2, 0, jArr3.length);
            this.extraBits = jArr2;
        }
        long j = 1L << (i % 64);
        long[] jArr4 = this.extraBits;
        jArr4[i2] = jArr4[i2] | j;
    }

    public abstract static class Callback2<C, T, A> {
        public abstract void onEvent(Object c, Object source, int eventType, ChangeInfoList.ChangeInfo arg);
    }
}
