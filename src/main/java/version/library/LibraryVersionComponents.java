package version.library;

import G6.a_2;
import G6.b_2;
import G6.p_2;

import android.content.Context;

public final class LibraryVersionComponents {
    /**
     * The value is built at once, so a null version throws here rather than later.
     */
    public static b_2<?> createLibraryVersion(String libraryName, String version) {
        final LibraryVersionValue value = new LibraryVersionValue(libraryName, version);
        b_2.a_2 builder = b_2.b(LibraryVersion.class);
        builder.e = 1;
        builder.f = new a_2(value);
        return builder.b();
    }

    /**
     * The version is not known yet; ContextVersionRegistrar computes it from a Context when the
     * component is created.
     */
    public static b_2<?> createContextualLibraryVersion(String libraryName, ContextVersionSupplier<Context> supplier) {
        b_2.a_2 builder = b_2.b(LibraryVersion.class);
        builder.e = 1;
        builder.a(p_2.d(Context.class));
        builder.f = new ContextVersionRegistrar(libraryName, supplier);
        return builder.b();
    }

    public interface ContextVersionSupplier<T> {
        String supply(Context context);
    }
}
