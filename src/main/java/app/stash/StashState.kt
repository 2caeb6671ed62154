package app.stash

/**
 * The Stash state factory of app.di5.HatchDefinitions (each injection gets its own); no caller
 * reads anything from it yet.
 */
class StashState
