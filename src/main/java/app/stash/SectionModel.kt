package app.stash

/**
 * The section of a list that a row binding (app.binding3.BaseBinding) shows its item in; its
 * callers read no member of it.
 */
interface SectionModel
