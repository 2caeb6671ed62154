package app.mapper

/**
 * One single of di.dataModule; no caller reads a member of it yet.
 */
class SessionMapper
