package app.view3

/** The session recorder's store of gesture content; ServiceLocator creates and holds it, nothing calls a member. */
class GestureContentRepository
