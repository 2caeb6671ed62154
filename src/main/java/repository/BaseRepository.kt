package repository

/**
 * The base of the app's content repositories (ContentLoader); it adds nothing of its own.
 */
abstract class BaseRepository
