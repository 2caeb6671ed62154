/*
 * Logger that forwards each call to a delegate once one is set. Until then it returns the NOP
 * logger if useNop is true, and otherwise an EventLogger that records into the queue shared by the
 * factory's loggers. Equality and the hash depend only on the name.
 */
package app.logging3;

import events.EventLogger;
import events.LogEvent;

import java.lang.reflect.Method;
import java.util.concurrent.LinkedBlockingQueue;

import log.Logger;

public final class QueueingLogger implements Logger {
    public final LinkedBlockingQueue eventQueue;
    /**
     * Null means not yet checked; after the first check it caches TRUE or FALSE, and logMethod is
     * set only when it is TRUE.
     */
    public Boolean delegateAvailable;
    public EventLogger eventLogger;
    public Method logMethod;
    /**
     * Volatile, so a delegate set on another thread is seen by getDelegate without locking.
     */
    public volatile Logger delegate;
    public final String name;
    public final boolean useNop;

    public QueueingLogger(String name, LinkedBlockingQueue eventQueue, boolean useNop) {
        this.name = name;
        this.eventQueue = eventQueue;
        this.useNop = useNop;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void trace() {
        getDelegate().trace();
    }

    @Override
    public final void debug(String str) {
        getDelegate().debug(str);
    }

    // Until a delegate is set, calls are recorded into the shared event queue.
    public final Logger getDelegate() {
        // A set delegate takes precedence over the useNop flag.
        if (this.delegate != null) {
            return this.delegate;
        }
        if (this.useNop) {
            return NopLogger.INSTANCE;
        }
        // The recorder is created on first need and reused afterwards; it holds this logger, its
        // name and the shared queue.
        if (this.eventLogger == null) {
            EventLogger recorder = new EventLogger();
            recorder.logger = this;
            recorder.name = this.name;
            recorder.eventQueue = this.eventQueue;
            this.eventLogger = recorder;
        }
        return this.eventLogger;
    }

    // Checks once whether the delegate offers a log(LogEvent) method.
    public final boolean hasLogMethod() {
        if (this.delegateAvailable != null) {
            return this.delegateAvailable;
        }
        try {
            // Requires a non-null delegate; the lookup uses the delegate's runtime class, and the
            // cached answer reflects the delegate present at the first call.
            this.logMethod = this.delegate.getClass().getMethod("log", new Class[]{LogEvent.class});
            this.delegateAvailable = Boolean.TRUE;
        } catch (NoSuchMethodException unused) {
            this.delegateAvailable = Boolean.FALSE;
        }
        return this.delegateAvailable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Compares the exact class and the name only; the queue and the delegate are ignored,
            // which matches hashCode.
            return obj != null && getClass() == obj.getClass() && this.name.equals(((QueueingLogger) obj).name);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }
}
