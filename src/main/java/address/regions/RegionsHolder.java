/*
 * Kotlin's lazy runs StatesSupplier once, on first access to STATES, and returns that cached
 * result afterwards.
 */
package address.regions;

import kotlin.Lazy;

import kotlin.LazyKt;

public final class RegionsHolder {

    public static final Lazy STATES = LazyKt.lazy(new StatesSupplier());
}
