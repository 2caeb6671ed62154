/*
 * Adapts SwitchOrNameComparator to java.util.Comparator: compare passes both arguments to its
 * invoke and turns the returned Number into an int.
 */
package app.rewards;

import app.di6.SwitchOrNameComparator;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {
    public final SwitchOrNameComparator comparator;

    public ComparatorAdapter(final SwitchOrNameComparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public int compare(final Object k, final Object v) {
        return ((Number) this.comparator.invoke(k, v)).intValue();
    }
}
