/*
 * Firebase component factory that gathers the LibraryVersion entries registered in the container.
 * It wraps that set, together with one shared VersionSetProvider, in a new VersionComponent.
 */
package version.library;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

import java.util.Set;

public final class VersionRegistrar implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer componentContainer) {
        // The unqualified lookup collects the entries added through Component.intoSetBuilder for
        // LibraryVersion.
        Set versions = componentContainer.setOf(Qualified.unqualified(LibraryVersion.class));
        // shared provider, created once
        VersionSetProvider provider = VersionSetProvider.instance;
        if (provider == null) {
            synchronized (VersionSetProvider.class) {
                // Re-reading under the class lock stops two threads that both saw null from
                // creating two providers.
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
