/*
 * SLF4J logger factory that hands out one QueueingLogger per name. Each logger is cached in a map,
 * and all of them share a single event queue.
 */
package app.logging3;

import events.QueuedEvent;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

import log.Logger;

import org.slf4j.ILoggerFactory;

public final class LoggerFactory implements ILoggerFactory {
    public final HashMap loggers = new HashMap();
    public final LinkedBlockingQueue<QueuedEvent> eventQueue = new LinkedBlockingQueue<>();
    /**
     * Read only when a logger is first created, so changing it later does not affect loggers
     * already cached.
     */
    public boolean useNopLoggers = false;

    @Override
    public final synchronized Logger getLogger(String str) {
        QueueingLogger queueingLogger;
        queueingLogger = (QueueingLogger) this.loggers.get(str);
        if (queueingLogger == null) {
            queueingLogger = new QueueingLogger(str, this.eventQueue, this.useNopLoggers);
            this.loggers.put(str, queueingLogger);
        }
        return queueingLogger;
    }
}
