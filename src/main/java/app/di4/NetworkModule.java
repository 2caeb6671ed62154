/*
 * Exposes one Koin module, filled by NetworkDefinitions when this class is initialized.
 */
package app.di4;

import org.koin.core.module.Module;

public final class NetworkModule {
    public static final Module module;

    static {
        NetworkDefinitions definitions = new NetworkDefinitions();
        Module moduleDefinition = new Module();
        definitions.invoke(moduleDefinition);
        module = moduleDefinition;
    }
}
