package com.galdatec.hatch.uicommon.navigation

import android.net.Uri

/**
 * Builds the app's deep links to its detail screens. A link carries the item's id, whether the
 * screen shows its back button, the link of the screen to return to on close, and whether the id
 * names an item group.
 */
object NavigationUris {

    /** The onboarding screen, where a link waits until the user has signed in. */
    @JvmField
    val ONBOARDING_SCREEN: Uri = Uri.parse("galdatec://onboarding")

    /** The screen that a detail screen returns to when its caller named none: the main screen. */
    @JvmField
    val defaultSourceUri: Uri = Uri.parse(MainScreenLink.Default.toString())

    /**
     * [baseUri] with the query parameters of a detail screen: "id" ([sid], when given),
     * "showBackButton" ([appendBranchParams]), "onCloseDestination" ([sourceScreenLinkUrl], when
     * given) and "isGroupId" ([itemKey], when given).
     */
    fun buildUri(
        baseUri: Uri,
        sid: String?,
        appendBranchParams: Boolean,
        sourceScreenLinkUrl: Uri? = null,
        itemKey: Boolean? = null
    ): Uri.Builder = baseUri.buildUpon(sid, appendBranchParams, sourceScreenLinkUrl, itemKey)

    /** The same link as [buildUri]. */
    fun buildLink(baseUri: Uri, sid: String?, appendBranchParams: Boolean, sourceScreenLinkUrl: Uri?, itemKey: Boolean?): Uri.Builder =
        buildUri(baseUri, sid, appendBranchParams, sourceScreenLinkUrl, itemKey)

    /** This link with the query parameters that [buildUri] describes. */
    fun Uri.buildUpon(id: String?, isGroupId: Boolean, sourceScreenLinkUrl: Uri?, itemKey: Boolean?): Uri.Builder {
        val builder = buildUpon()
        if (id != null) builder.appendQueryParameter("id", id)
        builder.appendQueryParameter("showBackButton", isGroupId.toString())
        if (sourceScreenLinkUrl != null) builder.appendQueryParameter("onCloseDestination", sourceScreenLinkUrl.toString())
        if (itemKey != null) builder.appendQueryParameter("isGroupId", itemKey.toString())
        return builder
    }
}

/** The deep-link parser's and resolver's name for [NavigationUris]. */
typealias NavigationLinks = NavigationUris

/** The onboarding launcher's name for [NavigationUris]. */
typealias NavigationRoutes = NavigationUris

/** [NavigationUris.ONBOARDING_SCREEN]. */
val ONBOARDING_SCREEN: Uri get() = NavigationUris.ONBOARDING_SCREEN
