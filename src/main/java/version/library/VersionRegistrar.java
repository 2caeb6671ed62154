package version.library;

import G6.f_2;
import G6.y_2;
import G6.z_2;

import java.util.Set;

/**
 * Builds one VersionComponent from every LibraryVersion in the container, plus a provider shared
 * by all calls.
 */
public final class VersionRegistrar implements f_2 {
    @Override
    public final Object a(z_2 componentContainer) {
        Set versions = componentContainer.g(y_2.a(LibraryVersion.class));
        // shared provider, created once
        VersionSetProvider provider = VersionSetProvider.instance;
        if (provider == null) {
            synchronized (VersionSetProvider.class) {
                // This second read under the lock means two threads that both saw null still
                // create only one provider.
                provider = VersionSetProvider.instance;
                if (provider == null) {
                    provider = new VersionSetProvider();
                    VersionSetProvider.instance = provider;
                }
            }
        }
        return new VersionComponent(versions, provider);
    }
}
