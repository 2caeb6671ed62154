package version.library;

import G6.f_2;
import G6.z_2;

import android.content.Context;

/**
 * Asks the supplier for a version only when the component is created, using the container's
 * Context.
 */
public final class ContextVersionRegistrar implements f_2 {
    public final String libraryName;
    public final LibraryVersionComponents.ContextVersionSupplier<Context> versionProvider;

    public ContextVersionRegistrar(String libraryName, LibraryVersionComponents.ContextVersionSupplier<Context> versionProvider) {
        this.libraryName = libraryName;
        this.versionProvider = versionProvider;
    }

    @Override
    public final Object a(z_2 componentContainer) {
        Context context = componentContainer.a(Context.class);

        // A null result throws NullPointerException in the LibraryVersionValue constructor.
        String versionValue = this.versionProvider.supply(context);

        return new LibraryVersionValue(this.libraryName, versionValue);
    }
}
