package address.regions;

import app.coroutines.recursive.Lazy2;

import kotlin.LazyKt__LazyJVMKt;

public final class RegionsHolder {

    /**
     * StatesSupplier builds the value on first access; later reads reuse that same instance.
     */
    public static final Lazy2 STATES = LazyKt__LazyJVMKt.lazy(new StatesSupplier());
}
