/*
 * Describes banner content as a sealed hierarchy in which the shown banners all extend BaseBanner.
 * BaseBanner carries a layout resource id, message, title, an ErrorBanner action and a closable
 * flag, and the banner binding adapter reads these to inflate and fill the view. The subclasses
 * differ only in which layout id and defaults they fix. The companion keeps three prebuilt
 * instances.
 */
package app.binding

import androidx.annotation.LayoutRes

sealed class Banner {

    /**
     * Holds every field bindBanner reads. The adapter renders only values that are BaseBanner
     * instances, so a Banner outside this branch is consumed without changing any view.
     */
    sealed class BaseBanner constructor(
        @LayoutRes val layoutRes: Int,
        val message: String,
        val title: String,
        val action: ErrorBanner,
        val closable: Boolean
    ) : Banner()

    /**
     * The caller chooses the layout id, and all five values pass through unchanged.
     */
    class PlainBanner constructor(
        @LayoutRes layoutRes: Int,
        message: String,
        title: String,
        action: ErrorBanner,
        closable: Boolean
    ) : BaseBanner(layoutRes, message, title, action, closable)

    /**
     * Fixes the layout id and defaults to blank text, a non-closable banner and
     * ErrorBanner(2132017441). The four-argument constructor maps actionTitle to title and
     * hasAction to closable, so ActionBanner(m, t, e, true) equals ActionBanner(m, e, t, true).
     */
    class ActionBanner constructor(
        message: String = "",
        action: ErrorBanner = ErrorBanner(2132017441),
        title: String = "",
        closable: Boolean = false,
    ) : BaseBanner(
        2131558549,
        message,
        title,
        action,
        closable
    ) {
        /** The same banner with the argument names that the review form's save passes. */
        constructor(message: String, actionTitle: String, errorBanner: ErrorBanner, hasAction: Boolean) :
            this(message, errorBanner, actionTitle, hasAction)

        /** The same banner with only its action, under the name the check-in screen passes. */
        constructor(errorBannerData: ErrorBanner) : this(action = errorBannerData)
    }

    /**
     * The layout id, empty message and title, and non-closable flag are all fixed, so only the
     * action can vary.
     */
    class PlaceholderBanner constructor(
        action: ErrorBanner = ErrorBanner(2132017441)
    ) : BaseBanner(
        2131558550,
        "",
        "",
        action,
        false
    )

    companion object {
        /**
         * Because bindBanner sets text only when it is non-blank, the blank title and message
         * leave the layout's own text in place.
         */
        val defaultBanner: PlainBanner = PlainBanner(
            2131558548,
            "",
            "",
            ErrorBanner(2132017441),
            false
        )

        val blankBanner: ActionBanner = ActionBanner()

        val placeholderBanner: PlaceholderBanner = PlaceholderBanner()
    }
}
