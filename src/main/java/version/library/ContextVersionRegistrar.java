/*
 * Firebase component factory that produces a LibraryVersionValue whose version is computed from
 * the app Context when the component is created. It pairs the supplier's result with the stored
 * library name.
 */
package version.library;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import android.content.Context;

public final class ContextVersionRegistrar implements ComponentFactory {
    public final String libraryName;
    public final LibraryVersionComponents.ContextVersionSupplier<Context> versionProvider;

    public ContextVersionRegistrar(String libraryName, LibraryVersionComponents.ContextVersionSupplier<Context> versionProvider) {
        this.libraryName = libraryName;
        this.versionProvider = versionProvider;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // The container must provide Context, which createContextualLibraryVersion declares as a
        // required dependency.
        Context context = componentContainer.get(Context.class);

        // A null result makes the LibraryVersionValue constructor throw NullPointerException.
        String versionValue = this.versionProvider.supply(context);

        return new LibraryVersionValue(this.libraryName, versionValue);
    }
}
