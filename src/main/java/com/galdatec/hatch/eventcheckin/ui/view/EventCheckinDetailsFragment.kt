package com.galdatec.hatch.eventcheckin.ui.view

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.binding.ErrorBanner
import app.binding.InfoDialogParam
import app.binding.bindInfoDialog
import app.checkin.ButtonLabelType
import app.checkin.CheckinRequestCoroutine
import app.checkin.CheckinViewModel
import app.eventcheckin.CheckinSuccessObserver
import app.eventcheckin.LaunchDetailsCoroutineAction
import app.location.permission.FeatureFlag2
import app.location.permission.PermissionChecker
import app.location.permission.PermissionResultContract
import app.observable.ObservableSource
import app.ui.OneShotEvent
import com.galdatec.hatch.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.coroutines.Continuation

/**
 * The event check-in screen: the event's activity and a button that follows the check-in state of
 * [CheckinViewModel.buttonState]. The check-in permissions come first (PermissionActivity through
 * [requestPermissionLauncher]); then the location settings are checked and the state is observed;
 * at the event location the button checks in ([CheckinRequestCoroutine]).
 */
class EventCheckinDetailsFragment : Fragment(R.layout.fragment_event_checkin_details) {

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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = view.findViewById<TextView>(R.id.event_checkin_title)!!
        val description = view.findViewById<TextView>(R.id.event_checkin_description)!!
        val button = view.findViewById<Button>(R.id.event_checkin_button)!!
        val dialog = view.findViewById<ViewGroup>(R.id.event_checkin_dialog)!!
        viewModel.activityDetailsLiveData.observe(viewLifecycleOwner) {
            title.text = it.title.ifBlank { it.name }
            description.text = it.description
        }
        viewModel.snackbarLiveData.observe(viewLifecycleOwner) { dialog.bindInfoDialog(it) }
        viewModel.checkedInLiveData.observe(viewLifecycleOwner) { CheckinSuccessObserver(this).invoke(it) }
        val showState = {
            val state = viewModel.buttonState.getValue()
            button.text = state?.customMessage ?: getString(
                when (state?.state) {
                    ButtonLabelType.PERMISSION_NEEDED -> R.string.event_checkin_allow_location
                    ButtonLabelType.LOCATION_OFF -> R.string.event_checkin_location_off
                    ButtonLabelType.NEARBY -> R.string.event_checkin_nearby
                    ButtonLabelType.CHECK_IN -> R.string.event_checkin_check_in
                    ButtonLabelType.CHECK_IN_SUCCESS -> R.string.event_checkin_checked_in
                    else -> R.string.event_checkin_get_closer
                },
            )
            button.isEnabled = state?.state != ButtonLabelType.CHECK_IN_SUCCESS && state?.state != ButtonLabelType.WAITING_USER &&
                state?.state != ButtonLabelType.NEARBY
        }
        viewModel.buttonState.addObserver(object : ObservableSource.Observer2 {
            override fun onChanged(sender: ObservableSource?, propertyId: Int) {
                view.post { showState() }
            }
        })
        showState()
        button.setOnClickListener {
            when (viewModel.buttonState.getValue()?.state) {
                ButtonLabelType.CHECK_IN -> {
                    viewModel.loadingState.setEnabled(true)
                    lifecycleScope.launch { CheckinRequestCoroutine(viewModel).invoke() }
                }
                else -> requestPermissionLauncher.launch(FeatureFlag2.EVENT_CHECKIN)
            }
        }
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
