/*
 * Closed float range whose start and end are both 0, so it holds exactly one point. Every instance
 * equals every other and shares one hash.
 */
package app.range;

import kotlin.ranges.ClosedFloatingPointRange;

public final class ZeroFloatRange implements ClosedFloatingPointRange {
    public ZeroFloatRange() {
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ZeroFloatRange)) {
            return false;
        }
        return true;
    }

    @Override
    public final Comparable getStart() {
        return Float.valueOf(0.0f);
    }

    @Override
    public final Comparable getEndInclusive() {
        return Float.valueOf(0.0f);
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(0.0f);
        return (result * 31) + Float.hashCode(0.0f);
    }

    @Override
    public final boolean contains(Comparable value) {
        // The interface's own check, as Kotlin hands it to an implementing class.
        return ClosedFloatingPointRange.DefaultImpls.contains(this, value);
    }

    @Override
    public final boolean isEmpty() {
        // The range is not empty because 0 is less than or equal to 0.
        return false;
    }

    @Override
    public final boolean lessThanOrEquals(Comparable comparable, Comparable comparable2) {
        // Both bounds are compared as floats through Number, so a value that is not a Number fails
        // the cast.
        return ((Number) comparable).floatValue() <= ((Number) comparable2).floatValue();
    }

    @Override
    public final String toString() {
        return "0.0..0.0";
    }

    public ZeroFloatRange(int i) {
    }
}
