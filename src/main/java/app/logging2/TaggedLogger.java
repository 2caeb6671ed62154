/*
 * Writes tagged log lines through New Relic's LogInstrumentation wrappers, picking the debug,
 * info, warn or error call from the level. Messages whose level ordinal is below minLevel's are
 * dropped. A non-null allowedTags set would also restrict ordinal-0 messages to the listed tags.
 * The constructor leaves allowedTags null and minLevel is fixed at INFO.
 */
package app.logging2;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.HashSet;

@Instrumented
public final class TaggedLogger {

    public final LogLevel minLevel = LogLevel.INFO;

    public final HashSet allowedTags;

    public TaggedLogger() {

        this.allowedTags = null;
    }

    public final void log(LogLevel level, String tag, String message) {

        // Comparison is by enum ordinal, so the declaration order of LogLevel defines which levels
        // pass.
        if (level.ordinal() >= this.minLevel.ordinal()) {
            HashSet hashSet = this.allowedTags;

            // Only ordinal-0 messages are filtered by tag; higher levels pass for any tag. With
            // allowedTags null, as set by the constructor, nothing is filtered here.
            if (hashSet != null && level.ordinal() <= 0 && !hashSet.contains(tag)) {
                return;
            }

            switch (level) {
                case DEBUG:
                    LogInstrumentation.d(tag, message);
                    break;
                case INFO:
                    LogInstrumentation.i(tag, message);
                    break;
                case WARN:
                    LogInstrumentation.w(tag, message);
                    break;
                case ERROR:
                    LogInstrumentation.e(tag, message);
                    break;
                default:
                    // Reached only by a LogLevel constant not listed in the cases above.
                    throw new RuntimeException("Should not reach here!");
            }
        }
    }

}
