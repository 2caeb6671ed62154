/*
 * Pair of colors stored as longs: a selection handle color and a selection background color.
 * Equality and toString delegate to StashApiTokenRefAdapter for each field.
 */
package app.playback;

import graphics.StashApiTokenRefAdapter;

import kotlin.ULong;

public final class SelectionColors {
    public final long selectionHandleColor;
    public final long selectionBackgroundColor;

    public SelectionColors(long selectionHandleColor, long selectionBackgroundColor) {
        this.selectionHandleColor = selectionHandleColor;
        this.selectionBackgroundColor = selectionBackgroundColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionColors)) {
            return false;
        }
        // Each field is compared through sameColor instead of ==, the handle color first and then
        // the background color.
        return StashApiTokenRefAdapter.sameColor(this.selectionHandleColor, ((SelectionColors) obj).selectionHandleColor) && StashApiTokenRefAdapter.sameColor(this.selectionBackgroundColor, ((SelectionColors) obj).selectionBackgroundColor);
    }

    @Override
    public final int hashCode() {
        int hashCode = StashApiTokenRefAdapter.HASH_SEED;
        ULong.Companion companion = ULong.Companion;
        int handleHash = Long.hashCode(this.selectionHandleColor) * 31;
        // Gives 31 * hash(handle) + hash(background); Long.hashCode XORs the high and low 32 bits
        // of each long.
        return Long.hashCode(this.selectionBackgroundColor) + handleHash;
    }

    @Override
    public final String toString() {
        // Prints each color through toHexString, not as a decimal long.
        return "SelectionColors(selectionHandleColor=" + StashApiTokenRefAdapter.toHexString(this.selectionHandleColor) + ", selectionBackgroundColor=" + StashApiTokenRefAdapter.toHexString(this.selectionBackgroundColor) + ")";
    }
}
