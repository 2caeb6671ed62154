/*
 * Backs the store check-in activity screen by loading the activity by id, exposing screen state
 * through LiveData and observable fields, and tracking distance to store geofences. Construction
 * starts the detail fetch and registers a listener that, on backgrounding, removes store geofences
 * and clears the geofencing-active preference. Handler classes such as ActivityDetailsHandler,
 * GeofenceResultHandler and GeofenceRemover write into its public fields, so those fields are
 * shared state. onLocationChanged reads geofenceLocations, which GeofenceResultHandler fills, and
 * starts a check-in status load inside the dwell radius.
 */
package app.commerce

import android.app.Application
import android.location.Location
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.activities.GetActivityByIdUseCase
import app.backend.FetchConfigTag
import app.binding.Banner
import app.binding.FormattedMessage
import app.binding.InfoDialogParam
import app.catalog.ActivityDetailItem
import app.conversations.CheckinEligibilityChecker
import app.conversations.CreateGeofencesUseCase
import app.conversations.GeofenceStore
import app.conversations.GeofenceStoreLoader
import app.conversations.UnreadCountUpdater
import app.feed4.CarouselsItem
import app.observable.ObservableValue
import app.observable.ParcelableFlag
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import chatmessages.CheckinStatus
import com.google.android.gms.location.GeofencingRequest
import com.galdatec.hatch.AppEvents
import com.galdatec.hatch.uicommon.navigation.NavigationUris
import app.preferences.PreferencesStore
import app.stores.StoreModel
import feed.navigation.FeedItemClickHandler
import feed.navigation.HomeFeedSwitchObserver
import kotlinx.coroutines.launch

class StoreCheckinViewModel internal constructor(
        val params: ActivityDetailParams,
        appEvents: AppEvents,
        val repository: GetActivityByIdUseCase,
        val preferences: PreferencesStore,
        val activityUseCase: CreateGeofencesUseCase,
        val geofenceUseCase: GeofenceStoreLoader,
        val favoriteUseCase: UnreadCountUpdater,
        val tracker: FetchConfigTag,
        val itemsUseCase: CheckinEligibilityChecker,
        val geofenceRegistry: GeofenceStore,
        val application: Application,
) : ViewModel() {

    /**
     * Equality and hashing cover all seven fields, so two params with equal fields behave as the
     * same key.
     */
    class ActivityDetailParams(
            val activityId: String,
            val itemImageUrl: String?,
            val sourceScreenLinkUri: String?,
            val isEnterTransitionUsed: Boolean,
            val showBackButton: Boolean,
            @JvmField val onCloseDestinationUri: Uri?,
            val isFromDeepLink: Boolean = false,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActivityDetailParams) return false
            val b_ = other
            return activityId == b_.activityId &&
                    itemImageUrl == b_.itemImageUrl &&
                    sourceScreenLinkUri == b_.sourceScreenLinkUri &&
                    isEnterTransitionUsed == b_.isEnterTransitionUsed &&
                    showBackButton == b_.showBackButton &&
                    onCloseDestinationUri == b_.onCloseDestinationUri &&
                    isFromDeepLink == b_.isFromDeepLink
        }

        /**
         * Folds each field as 31 * result + hash in the same order equals checks, with 0 for
         * nulls, so equal params always hash equally.
         */
        override fun hashCode(): Int {
            var result = activityId.hashCode()
            result = 31 * result + (itemImageUrl?.hashCode() ?: 0)
            result = 31 * result + (sourceScreenLinkUri?.hashCode() ?: 0)
            result = 31 * result + isEnterTransitionUsed.hashCode()
            result = 31 * result + showBackButton.hashCode()
            result = 31 * result + (onCloseDestinationUri?.hashCode() ?: 0)
            result = 31 * result + isFromDeepLink.hashCode()
            return result
        }

        override fun toString(): String = buildString {
            append("Params(id=")
            append(activityId)
            append(", itemImageUrl=")
            append(itemImageUrl)
            append(", sourceScreenLinkUri=")
            append(sourceScreenLinkUri)
            append(", isEnterTransitionUsed=")
            append(isEnterTransitionUsed)
            append(", showBackButton=")
            append(showBackButton)
            append(", onCloseDestinationUri=")
            append(onCloseDestinationUri)
            append(", isFromDeepLink=")
            append(isFromDeepLink)
            append(')')
        }
    }

    val activityLiveData = MutableLiveData<ActivityDetailItem>()
    /**
     * Starts with the image URL passed in params and is replaced by the item's first image link
     * once details load.
     */
    val titleLiveData = MutableLiveData<String?>(params.itemImageUrl)
    @JvmField val checkinLiveData = MutableLiveData<OneShotEvent<NavigationTarget>>()
    /**
     * Starts false; init enables it only when no enter transition is used, and
     * ActivityDetailsHandler clears it.
     */
    val isLoading = ParcelableFlag(false)
    val errorLiveData = MutableLiveData<OneShotEvent<Banner>>()
    val favoriteLiveData = MutableLiveData<OneShotEvent<InfoDialogParam>>()
    val detailsLiveData = MutableLiveData<OneShotEvent<FormattedMessage>>()
    val pointsLiveData = MutableLiveData<OneShotEvent<ResourceIdHolder>>()
    val navigationLiveData = MutableLiveData<OneShotEvent<Unit>>()
    val dismissLiveData = MutableLiveData<OneShotEvent<Unit>>()
    val redeemLiveData = MutableLiveData<OneShotEvent<GeofencingRequest>>()
    val geofenceResultLiveData = MutableLiveData<OneShotEvent<Boolean>>()
    /**
     * Keyed by store; each location update scans every entry.
     */
    val geofenceLocations = mutableMapOf<StoreModel, Location>()
    val itemNamesLiveData = MutableLiveData<OneShotEvent<List<String>>>()
    /**
     * The last store whose enter radius contained the user, cleared once the user is outside that
     * store's radius.
     */
    var nearestGeofence: StoreModel? = null
    /**
     * lazy runs each radius provider once, on first use in onLocationChanged, and reuses the value
     * afterwards.
     */
    val enterRadius = lazy(NearbyGeofenceRadiusProvider(this))
    val dwellRadius = lazy(StoreGeofenceRadiusProvider(this))
    val eventLiveData = ObservableValue(CarouselsItem())
    val webLinkHandler = FeedItemClickHandler(
        resultLiveData = checkinLiveData,
        // With a back button the given close destination is used, otherwise one is built from the source screen.
        sourceUri = if (params.showBackButton) {
            params.onCloseDestinationUri
        } else {
            val rawSource = params.sourceScreenLinkUri?.let(Uri::parse)
            NavigationUris.buildUri(
                Uri.parse("brandapp://activity"), params.activityId, params.showBackButton, rawSource, null
            ).build()
        },
        screenName = "earn_detail",
    )
    val storeRequirement = ObservableValue(CheckinStatus.MUST_BE_IN_STORE)

    /**
     * Runs after every property initializer above, so the handlers created here can touch any
     * field.
     */
    init {
        val id = params.activityId
        if (!params.isEnterTransitionUsed) isLoading.setEnabled(true)
        repository.execute(id, HomeFeedSwitchObserver(this, 1))
        appEvents.addListener(object : AppEvents.AppStateListener {
            override fun onForeground() {}
            override fun onBackground() {
                // On success, GeofenceRemover removes the geofences of the loaded stores plus the
                // active store one.
                geofenceUseCase.execute(Unit, GeofenceRemover(this@StoreCheckinViewModel))
                // Cleared regardless of how the store load turns out.
                this@StoreCheckinViewModel.setGeofencingActive(false)
            }
            override fun onDestroy() {}
        })
    }

    /**
     * Checks every stored location: inside enterRadius, that store becomes nearestGeofence, and
     * inside dwellRadius as well, a check-in status load is launched for its id. With several
     * stores in range, the last one iterated wins. E.g. with enterRadius 200, dwellRadius 50 and
     * distance 120, nearest is set but nothing loads.
     */
    fun onLocationChanged(location: Location) {
        for (entry in geofenceLocations.entries) {
            val storeLoc_ = entry.value
            val dist_ = location.distanceTo(storeLoc_)
            if (dist_ <= enterRadius.value) {
                nearestGeofence = entry.key
                // The dwell check runs only inside the enter radius, so a dwellRadius larger than
                // enterRadius acts like enterRadius.
                val dwellDist_ = location.distanceTo(storeLoc_)
                if (dwellDist_ <= dwellRadius.value) {
                    val storeId_ = entry.key.id()
                    // Each qualifying update launches a new coroutine, so repeated fixes inside
                    // the dwell radius start repeated loads; viewModelScope cancels them when the
                    // view model is cleared.
                    this@StoreCheckinViewModel.viewModelScope.launch(
                        block = CheckInStatusLoader(this@StoreCheckinViewModel, storeId_)
                    )
                }
            } else if (nearestGeofence == entry.key) {
                // User has moved out of the nearest geofence
                nearestGeofence = null
            }
        }
    }

    /**
     * apply writes to memory at once and to disk asynchronously, so a read through the same
     * preferences sees the new value immediately.
     */
    fun setGeofencingActive(active: Boolean) {
        this@StoreCheckinViewModel.preferences.sharedPreferences.edit()
            .putBoolean("is_store_checkin_geofencing_active", active).apply()
    }
}
