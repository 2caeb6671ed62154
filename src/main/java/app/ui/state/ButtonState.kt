package app.ui.state

import address.regions.UserProfile

/**
 * What a screen's header shows and does: the available points of [profile], the scan button
 * when [visible], and back and scan clicks carried out by [navigator] for the screen [source].
 */
class ButtonState(
    @JvmField val source: Kind,
    @JvmField val profile: UserProfile?,
    @JvmField val navigator: AppNavigator,
    @JvmField val visible: Boolean
) {

    /** The screen that a scan click hands to [listener]: the same as [source]. */
    @JvmField
    val item: Kind = source

    /** Carries out the header's scan click. */
    @JvmField
    val listener = AppNavigator.ScanClickListener(navigator)

    /** The screens that show a header. */
    enum class Kind {
        STASH,
        MORE,
        COMMERCE,
        FAVORITES
    }
}
