package app.checkin

import strings.StringUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.app.Application
import android.net.Uri
import app.activities.GetActivityByIdUseCase
import app.binding.Banner
import app.binding.FormattedMessage
import app.binding.InfoDialogParam
import app.catalog.ActivityDetailItem
import app.commerce.ResourceIdHolder
import app.di2.NearbyChecker
import app.di2.PerformCheckinUseCase
import app.observable.ObservableValue
import app.observable.ParcelableFlag
import app.ui.OneShotEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import address.regions.Either
import app.ui.NavigationTarget

class CheckinViewModel(
    val params: Params,
    private val eventRepository: GetActivityByIdUseCase,
    val checkinRepository: NearbyChecker,
    val checkinUseCase: PerformCheckinUseCase,
    val application: Application,
) : ViewModel() {

    data class Params(
        val activityId: String,
        val itemImageUrl: String?,
        val sourceScreenLinkUri: String?,
        val isEnterTransitionUsed: Boolean,
        val showBackButton: Boolean,
        val onCloseDestinationUri: Uri?,
        val isFromDeepLink: Boolean = false,
    )

    val activityDetailsLiveData: MutableLiveData<ActivityDetailItem> = MutableLiveData()
    val itemImageUrlLiveData: MutableLiveData<String?> = MutableLiveData(params.itemImageUrl)
    val uriStateLiveData: MutableLiveData<OneShotEvent<NavigationTarget>> = MutableLiveData()
    val loadingState = ParcelableFlag(false)
    val dialogLiveData: MutableLiveData<OneShotEvent<Banner>> = MutableLiveData()
    val snackbarLiveData: MutableLiveData<OneShotEvent<InfoDialogParam>> = MutableLiveData()
    val bottomSheetLiveData: MutableLiveData<OneShotEvent<FormattedMessage?>> = MutableLiveData()
    val messageLiveData: MutableLiveData<OneShotEvent<ResourceIdHolder>> = MutableLiveData()
    var ticketId: String? = null

    val checkinEnabledLiveData: MutableLiveData<OneShotEvent<Boolean>> =
        MutableLiveData(OneShotEvent(false))

    val checkedInLiveData: MutableLiveData<OneShotEvent<Boolean>> =
        MutableLiveData(OneShotEvent(false))
    @JvmField val buttonState = ObservableValue(EventCheckinButton(state = ButtonLabelType.WAITING_USER))

    init {
        val activityId = params.activityId
        if (StringUtils.isBlank(activityId)) {
            emitItemImage()
        } else {
            if (!params.isEnterTransitionUsed) {
                loadingState.setEnabled(true)
            }
            eventRepository.execute(activityId, CheckinEventHandler(this, 0))
        }
    }

    /** Loads the activity again, as the failure banner's retry does. */
    fun reload() {
        loadingState.setEnabled(true)
        eventRepository.execute(params.activityId, CheckinEventHandler(this, 0))
    }

    fun emitItemImage() {
        val destinationUri = params.onCloseDestinationUri

        val target = if (destinationUri != null) {
            NavigationTarget.NavigateWithOptions(
                destinationUri,
                CheckinPopUpToRootNavFunction.instance,
            )
        } else {
            NavigationTarget.EmptyMediaItem
        }

        uriStateLiveData.setValue(OneShotEvent(target))
    }

    fun observeCheckinState() {
        viewModelScope.launch {
            checkinRepository.observeStatus(params.activityId).collect {
                if (it is Either.Right) {
                    with(it.value as NearbyChecker.Result) {
                        this@CheckinViewModel.ticketId = ticketId

                        when (status) {
                            UserStatus.COULD_BE_NEARBY -> {
                                buttonState.set(EventCheckinButton(state = ButtonLabelType.WAITING_USER))
                            }
                            UserStatus.NEARBY -> {
                                buttonState.set(EventCheckinButton(state = ButtonLabelType.NEARBY, customMessage = customMessage))
                            }
                            UserStatus.CHECKED_IN_BY_QR -> {
                                buttonState.set(EventCheckinButton(state = ButtonLabelType.CHECK_IN_SUCCESS))
                            }
                            UserStatus.PENDING_CHECKIN -> {
                                buttonState.set(EventCheckinButton(state = ButtonLabelType.CHECK_IN, customMessage = customMessage))
                            }
                        }
                    }
                }
            }
        }
    }
}
