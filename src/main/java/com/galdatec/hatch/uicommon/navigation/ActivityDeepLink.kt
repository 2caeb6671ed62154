package com.galdatec.hatch.uicommon.navigation

import android.net.Uri

/**
 * The deep link to an activity's detail screen: [baseUri] with the query parameters that
 * [NavigationUris.buildUri] adds ("id", "showBackButton", "onCloseDestination", "isGroupId").
 */
object ActivityDeepLink {
    fun builder(
        baseUri: Uri,
        activityId: String?,
        showBackButton: Boolean,
        onCloseDestination: Uri?,
        isGroupId: Boolean?
    ): Uri.Builder = NavigationUris.buildUri(baseUri, activityId, showBackButton, onCloseDestination, isGroupId)
}
