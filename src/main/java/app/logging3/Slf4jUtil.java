/*
 * Holds a static accessor for the caller stack and an initialized flag; report writes "SLF4J:
 * "-prefixed messages to stderr.
 */
package app.logging3;

public final class Slf4jUtil {
    public static CallerStackAccessor callerStackAccessor;
    public static boolean initialized;

    /**
     * Makes SecurityManager's protected getClassContext public so callers can read the classes on
     * the current call stack.
     */
    public static final class CallerStackAccessor extends SecurityManager {
        @Override
        public final Class<?>[] getClassContext() {
            return super.getClassContext();
        }
    }

    public static final void report(String str) {
        System.err.println("SLF4J: " + str);
    }
}
