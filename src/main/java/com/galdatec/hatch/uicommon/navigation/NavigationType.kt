package com.galdatec.hatch.uicommon.navigation

import android.net.Uri

/**
 * Screens that a view model sends the user to by kind (NavigationTarget.NavigateWithOptions).
 */
enum class NavigationType(val uri: Uri) {
    /** After the review form saved the profile: back to the main screen. */
    PROFILE_SAVED(NavigationUris.defaultSourceUri)
}
