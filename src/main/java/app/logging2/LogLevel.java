package app.logging2;

/**
 * The levels of TaggedLogger's messages, lowest first: a message is logged when its level's
 * ordinal is at least the logger's minimum level's.
 */
public enum LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR
}
