/*
 * Formats a message with optional printf-style arguments and an optional prefix, appends a stack
 * trace when one is given, and hands the text to a TaggedLogger under this instance's tag. debug
 * checks isDebugEnabled before doing any formatting work. warn and error always format and leave
 * level filtering to TaggedLogger.log.
 */
package app.logging2;

import strings.TextJoiner;

import builders.StringBuilders;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class TagLogger {

    public final String tag;

    public final TaggedLogger logger;

    public final String prefix;


    public TagLogger(TaggedLogger logger, String tag, String prefix) {

        this.logger = logger;

        this.tag = tag;
        this.prefix = prefix;
    }

    public final boolean isDebugEnabled() {

        // True only when the logger's minimum level is the first LogLevel constant (ordinal 0).
        // TaggedLogger fixes minLevel at INFO.
        return this.logger.minLevel.ordinal() <= 0;

    }

    public final void debug(String message, Throwable throwable, Object... args) {

        // The check comes first so that String.format and the stack-trace printing are skipped
        // when debug output is off.
        if (isDebugEnabled()) {
            String formatMessage = formatMessage(message, args);

            // A null throwable is allowed here and simply logs the formatted message without a
            // trace.
            if (throwable != null) {
                StringBuilder builder = StringBuilders.of(formatMessage, "\n");
                StringWriter stringWriter = new StringWriter();
                // Prints the full trace into the in-memory writer so it can be appended after a
                // newline under the message.
                throwable.printStackTrace(new PrintWriter(stringWriter));

                formatMessage = builder.append(stringWriter.toString()).toString();
            }

            System.currentTimeMillis();
            this.logger.log(LogLevel.DEBUG, this.tag, formatMessage);

        }
    }

    public final void warn(String message) {

        String formatted = formatMessage(message);
        System.currentTimeMillis();
        this.logger.log(LogLevel.WARN, this.tag, formatted);

    }

    public final void error(String message, Throwable throwable) {

        StringBuilder builder = new StringBuilder();
        builder.append(formatMessage(message));
        builder.append("\n");

        StringWriter stringWriter = new StringWriter();
        // Requires a non-null throwable: unlike debug, this method has no null branch before
        // dereferencing it.
        throwable.printStackTrace(new PrintWriter(stringWriter));

        builder.append(stringWriter.toString());

        String text = builder.toString();
        System.currentTimeMillis();
        this.logger.log(LogLevel.ERROR, this.tag, text);

    }

    public final String formatMessage(String message, Object... args) {

        // Arguments are applied only when present, so a message holding a literal '%' and no args
        // is passed through untouched rather than parsed as a format.
        if (args.length > 0) {
            message = String.format(message, args);
        }

        String currentPrefix = this.prefix;

        // A null prefix returns the message alone. Otherwise the prefix, the " - " separator and
        // the message are passed to TextJoiner.join.
        return currentPrefix == null ? message : TextJoiner.join(currentPrefix, " - ", message);
    }
}
