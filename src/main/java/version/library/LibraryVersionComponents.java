/*
 * Builds Firebase components that add a LibraryVersion to the set collected for that type. One
 * builder takes a fixed name and version; the other takes a name and a Context-based supplier that
 * runs when the component is created.
 */
package version.library;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import android.content.Context;

public final class LibraryVersionComponents {
    public static Component<?> createLibraryVersion(String libraryName, String version) {
        // The value is built up front, so a null version fails here and the same instance is
        // returned on every resolution.
        final LibraryVersionValue value = new LibraryVersionValue(libraryName, version);
        Component.Builder<LibraryVersion> builder = Component.intoSetBuilder(LibraryVersion.class);
        builder.factory(container -> value);
        return builder.build();
    }

    public static Component<?> createContextualLibraryVersion(String libraryName, ContextVersionSupplier<Context> supplier) {
        Component.Builder<LibraryVersion> builder = Component.intoSetBuilder(LibraryVersion.class);
        // Declared as required so the container hands a Context to ContextVersionRegistrar.
        builder.add(Dependency.required(Context.class));
        builder.factory(new ContextVersionRegistrar(libraryName, supplier));
        return builder.build();
    }

    public interface ContextVersionSupplier<T> {
        String supply(Context context);
    }
}
