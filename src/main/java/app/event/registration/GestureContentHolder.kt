package app.event.registration

import app.view3.GestureContentRepository

/** The session recorder's gesture content, with the repository that ServiceLocator attaches. */
class GestureContentHolder {
    var repository: GestureContentRepository? = null
}
