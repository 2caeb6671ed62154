package app.analytics

/**
 * An analytics event: its name and its parameters, as the tracker sends them.
 */
open class AnalyticsEvent(val name: String, val params: Map<String, Any?> = emptyMap()) {
    /** A store check-in geofence event for the store with [storeId], tracked when the geofence fires. */
    sealed class ScreenEvent(name: String, storeId: String) : AnalyticsEvent(name, mapOf("store_id" to storeId)) {
        /** The device entered the check-in geofence of the store. */
        class CheckinScreen(storeId: String) : ScreenEvent("store_checkin_geofence_checkin", storeId)

        /** The device entered the nearby geofence of the store. */
        class NearbyScreen(storeId: String) : ScreenEvent("store_checkin_geofence_nearby", storeId)
    }

    /** An event named and filled in by the caller. */
    class Custom(name: String, params: Map<String, Any?>) : AnalyticsEvent(name, params)

    /** Content shared from a detail screen ("product_share", "reward_share"), with what was shared. */
    class ShareEvent(name: String, params: Map<String, Any?>) : AnalyticsEvent(name, params)

    /** A toggle flipped on a detail screen, such as "reward_favorite", with the item it is about. */
    class ToggleEvent(name: String, params: Map<String, Any?>) : AnalyticsEvent(name, params)

    /** An event named and filled in by the caller, as [Custom] (the product list's "view_item"). */
    class CustomEvent(name: String, params: Map<String, Any?>) : AnalyticsEvent(name, params)

    /** The kind of feed card a content event is about: its creative name and its click type. */
    enum class FeedCardType(val creativeName: String, val clickType: String) {
        COMMERCE("commerce_card", "product"),
        REWARD("reward_card", "rewards"),
        EARN("earn_card", "points"),
        SURVEY("survey_card", "survey"),
        STASH_WELCOME("stash_welcome_card", "stash_welcome");

        /** A list's view tracking names the card type as the click tracking does. */
        val impressionType: String get() = clickType
    }

    /** What a viewed card shows, as the item view event names it. */
    enum class ViewEventType(val eventName: String) {
        PRODUCT("view_product"),
        REWARD("view_reward"),
        ACTIVITY("view_activity"),
        STASH_WELCOME("view_stash_welcome")
    }

    /** The campaign a card came from. */
    data class CardData(val categoryName: String, val categoryId: Int, val categoryTypeStr: String) {
        fun toParams(): Map<String, Any?> = mapOf(
            "category_name" to categoryName,
            "category_id" to categoryId,
            "category_type" to categoryTypeStr
        )
    }

    /** One product of a commerce event, in the parameters the tracker sends for an item. */
    data class CommerceProduct(
        val productId: String,
        val productName: String,
        val category: String?,
        val variant: String?,
        val brand: String?,
        val value: Double?,
        val index: Long
    ) {
        fun toParams(): Map<String, Any?> = mapOf(
            "item_id" to productId,
            "item_name" to productName,
            "item_category" to category,
            "item_variant" to variant,
            "item_brand" to brand,
            "price" to value,
            "index" to index
        )
    }

    /** A product whose detail page was viewed; [toItems] gives it as the one item of its view_item event. */
    data class ProductViewed(
        val itemId: String,
        val productName: String?,
        val categoryPath: String?,
        val colorName: String?,
        val brand: String?,
        val price: Double?
    ) {
        fun toItems(): Map<String, Any?> = mapOf(
            "item_id" to itemId,
            "item_name" to productName,
            "item_category" to categoryPath,
            "item_variant" to colorName,
            "item_brand" to brand,
            "price" to price
        )
    }

    /** A product card picked from a feed. */
    class SelectContentCommerce(name: String, params: Map<String, Any?>) : AnalyticsEvent(name, params)

    /** An earn (points) card picked from a feed. */
    class SelectContentPoints(name: String, params: Map<String, Any?>) : AnalyticsEvent(name, params)

    /** A reward card picked from a feed. */
    class SelectContentReward(name: String, params: Map<String, Any?>) : AnalyticsEvent(name, params)

    /** Any other card picked from a feed. */
    class SelectContentItem(name: String, params: Map<String, Any?>) : AnalyticsEvent(name, params)

    /** A card of kind [viewEventType] with [itemId] was viewed, with the campaign it came from. */
    class ItemViewEvent(viewEventType: ViewEventType, itemId: String, cardData: CardData?) : AnalyticsEvent(
        viewEventType.eventName,
        mapOf("item_id" to itemId) + (cardData?.toParams() ?: emptyMap())
    )

    /** A reward was redeemed (RewardRedeemTracker): its id and the points it took. */
    class RewardsRedeemSuccess(name: String, params: Map<String, Any?>) : AnalyticsEvent(name, params)

    /** The result of the root detection at start, with each check's outcome as a parameter. */
    class RootDetection(eventValue: String, params: Map<String, Any?>) : AnalyticsEvent(eventValue, params)

    /** A form field lost focus and was checked; [field] names it. */
    class ValidationEvent(field: String) : AnalyticsEvent("form_field_validation", mapOf("field" to field))

    /** A form was sent (the sign-up form's submit succeeded). */
    object Form {
        object Submitted : AnalyticsEvent("form_submitted")
    }

    /** The about screen's links (app.binding4.FeedBinding): the page or action each opens. */
    object ActionClick : AnalyticsEvent("about_home")
    object SecondAction : AnalyticsEvent("about_privacy")
    object ThirdAction : AnalyticsEvent("about_terms")
    object FourthAction : AnalyticsEvent("about_contact")
    object FifthAction : AnalyticsEvent("about_jobs")
    object SixthAction : AnalyticsEvent("about_account_help")
    object SeventhAction : AnalyticsEvent("about_store_locator")
    object ResourceClick : AnalyticsEvent("about_resources")
    object SoonToast : AnalyticsEvent("about_soon")

    /** A form field gained the focus (FormTextUtils.attachFocusLabel). */
    class FormFocus(field: String) : AnalyticsEvent("form_field_focus", mapOf("field" to field))

    /** The edit-profile screen showed the dialog that follows a save. */
    object StoreDetail {
        /** A store card's detail screen has loaded its card. */
        class Viewed(name: String, id: String) : AnalyticsEvent("store_detail_viewed", mapOf("name" to name, "id" to id))
    }

    /** A promo card's detail screen: the card shown (its template and event name), a button picked. */
    sealed class CardEvent(name: String, params: Map<String, Any?>) : AnalyticsEvent(name, params) {
        class Shown(location: String, cardName: String) : CardEvent("card_shown", mapOf("location" to location, "card_name" to cardName))
        class ItemSelected(detailId: String, itemId: String) : CardEvent("card_item_selected", mapOf("detail_id" to detailId, "item_id" to itemId))
    }

    object CheckIn {
        /** A store check-in gave its points (CheckInResultHandler). */
        class Success(storeName: String) : AnalyticsEvent("store_checkin_success", mapOf("store_name" to storeName))
    }

    object LogoutDialogShown : AnalyticsEvent("profile_saved_dialog_shown")

    /** Account events of the profile screens. */
    sealed class AccountEvent(name: String) : AnalyticsEvent(name) {
        object DeleteSuccess : AccountEvent("account_deleted")
    }

    /** The delete-account screen's two buttons. */
    object DeleteAccount {
        object Confirm : AnalyticsEvent("delete_account_confirm")
        object Dismiss : AnalyticsEvent("delete_account_dismiss")
    }

    /** Events of the profile page. */
    object Profile {
        object ProfileRefreshFailed : AnalyticsEvent("profile_refresh_failed")
        object LogoutClicked : AnalyticsEvent("profile_logout")
        object SettingsClicked : AnalyticsEvent("profile_settings")
        object SupportClicked : AnalyticsEvent("profile_support")
    }

    /** The favorites screen showed its products page. */
    object FavoritesProducts : AnalyticsEvent("favorites_products")

    /** The favorites screen showed its rewards page. */
    object FavoritesRewards : AnalyticsEvent("favorites_rewards")

    /** The receipt capture screen switched to online receipts. */
    object OnlineModeSelected : AnalyticsEvent("receipt_scan_online_selected")

    /** The receipt capture screen switched to in-store receipts. */
    object InStoreModeSelected : AnalyticsEvent("receipt_scan_in_store_selected")

    /** The receipt capture screen's values were submitted by hand. */
    object ManualReceiptSubmitted : AnalyticsEvent("receipt_scan_manual_submit")

    /** The stash pager's tabs were selected (StashViewModel): the first and the second page. */
    object StashFirstTab { @JvmField val event = AnalyticsEvent("stash_first_tab") }
    object StashSecondTab { @JvmField val event = AnalyticsEvent("stash_second_tab") }

    /** A survey answer was submitted (the survey screens). */
    class SurveyAnswered(surveyId: String) : AnalyticsEvent("survey_answered", mapOf("surveyId" to surveyId))

    /** A checkbox of a form was checked or unchecked; [checkbox] names it ("terms and conditions"). */
    class CheckboxToggled(checkbox: String) : AnalyticsEvent("checkbox_toggled", mapOf("checkbox" to checkbox))

    /** Events of the sign-in state check at start. */
    object Authorization {
        /** The splash screen received the user's sign-in state. */
        @JvmField
        val STATE_RECEIVED = AnalyticsEvent("authorization_state_received")
    }

    /** One product shown in a list, at its position. */
    data class ProductImpression(val productId: String, val productName: String?, val productSubCategory: String?, val productColor: String?,
                                 val productBrand: String?, val productPrice: Double?, val productPosition: Long)

    /** The products a screen showed in one list. */
    class ProductImpressions(screenName: String, list: List<ProductImpression>) :
        AnalyticsEvent("view_item_list", mapOf("screenName" to screenName, "items" to list))

    override fun toString(): String = "AnalyticsEvent(name=$name, params=$params)"
}
