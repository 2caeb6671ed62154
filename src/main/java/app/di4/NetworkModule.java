package app.di4;

public final class NetworkModule {
    public static final Ze.a_2 module;

    static {
        NetworkDefinitions definitions = new NetworkDefinitions();
        Ze.a_2 moduleDefinition = new Ze.a_2(0);
        // Definitions are added to the module before it is published to the static field.
        definitions.invoke(moduleDefinition);
        module = moduleDefinition;
    }
}
