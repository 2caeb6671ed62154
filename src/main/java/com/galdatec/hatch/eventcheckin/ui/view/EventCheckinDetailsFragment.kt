package com.galdatec.hatch.eventcheckin.ui.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.ErrorBanner
import app.binding.InfoDialogParam
import app.checkin.ButtonLabelType
import app.checkin.CheckinViewModel
import app.eventcheckin.CheckinInsetsListener
import app.eventcheckin.CheckinStateObserver
import app.eventcheckin.CheckinSuccessObserver
import app.eventcheckin.LaunchDetailsCoroutineAction
import app.location.permission.FeatureFlag2
import app.location.permission.PermissionChecker
import app.location.permission.PermissionResultContract
import app.ui.OneShotEvent
import app.ui.binding.ListItemHolder
import com.galdatec.hatch.R
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.coroutines.Continuation

/**
 * The event check-in screen, bound through its binding (app.ui.binding.EventCheckinBinding, which
 * the event check-in's binding mapper gives): the event's activity and a button that follows the
 * check-in state of [CheckinViewModel.buttonState]. The check-in permissions come first (the
 * location dialog of [CheckinStateObserver], then PermissionActivity through
 * [requestPermissionLauncher]); then the location settings are checked and the state is observed;
 * at the event location the button checks in (app.checkin.CheckinRequestCoroutine).
 */
class EventCheckinDetailsFragment : Fragment() {

    val viewModel: CheckinViewModel by viewModel {
        val args = requireArguments()
        parametersOf(
            CheckinViewModel.Params(
                args.getString("itemId") ?: "",
                args.getString("itemImageUrl"),
                args.getString("sourceScreen"),
                args.getBoolean("useEnterTransition"),
                args.getBoolean("showBackButton"),
                args.getString("onCloseDestination")?.let(Uri::parse),
            ),
        )
    }

    val requestPermissionLauncher: ActivityResultLauncher<FeatureFlag2> =
        registerForActivityResult(PermissionResultContract(), PermissionResultCallback(this))

    fun checkinViewModel(): CheckinViewModel = viewModel

    /** The screen's binding (fragment_event_checkin_details), set as the view is created. */
    lateinit var binding: ListItemHolder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_event_checkin_details, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        ViewCompat.setOnApplyWindowInsetsListener(view, CheckinInsetsListener(this))
        viewModel.checkinEnabledLiveData.observe(viewLifecycleOwner) { CheckinStateObserver(this).invoke(it) }
        viewModel.checkedInLiveData.observe(viewLifecycleOwner) { CheckinSuccessObserver(this).invoke(it) }
        if (PermissionChecker.hasAllPermissions(requireContext(), FeatureFlag2.EVENT_CHECKIN)) {
            LaunchDetailsCoroutineAction(this).invoke()
        } else {
            viewModel.buttonState.set(app.checkin.CheckinButtonState(ButtonLabelType.PERMISSION_NEEDED))
        }
    }

    fun onCheckinSuccess() {
        viewModel.buttonState.set(app.checkin.CheckinButtonState(ButtonLabelType.CHECK_IN_SUCCESS))
    }

    fun showLocationPermissionError() {
        viewModel.snackbarLiveData.value = OneShotEvent(
            InfoDialogParam(
                getString(R.string.event_checkin_location_title),
                getString(R.string.event_checkin_location_message),
                ErrorBanner(R.string.ok),
                null,
            ),
        )
    }

    /** The location check that LaunchDetailsCoroutineAction starts in the fragment's lifecycle scope. */
    class LocationStateCheckCoroutine(
        private val fragment: EventCheckinDetailsFragment,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = checkLocationState(fragment)
    }
}
