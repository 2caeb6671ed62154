package com.galdatec.hatch.feed.presentation.view.rewards

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import app.databinding2.ItemDetailBinding
import app.rewards.EditorViewModel
import app.rewards.listeners.RedeemRewardInsetsListener
import app.ui.OneShotEvent
import app.ui.dialog.DialogType
import com.galdatec.hatch.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The redeem of a reward (the cart that the reward detail's CartSource leads to): the reward that
 * RewardRedeemTracker holds, its quantity and points, the shipping address and the redeem button
 * (ItemDetailBinding on EditorViewModel, which the shipping address screen shares). A redeem that
 * went through goes on to the success screen; a failed one shows the error dialog.
 */
class RedeemRewardFragment : Fragment(R.layout.fragment_redeem_reward) {

    val viewModel: EditorViewModel by activityViewModel()

    lateinit var binding: ItemDetailBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model outlives this screen: it takes the reward that is pending now.
        viewModel.loadInitial()
        binding = ItemDetailBinding(DataBindingUtil.getDefaultComponent(), view)
        binding.setViewModel(viewModel)
        setUpRedeemView(binding, RedeemRewardInsetsListener(this), viewModel.messageEvent)
    }
}

/**
 * The view setup of the redeem and review screens: [binding] lives as long as the screen's view,
 * the window insets go to [insets], and a failed redeem ([dialogEvent]) shows the error dialog
 * (the shipping address screen, which redeems nothing, shares the rest).
 */
internal fun Fragment.setUpRedeemView(
    binding: ViewDataBinding,
    insets: OnApplyWindowInsetsListener,
    dialogEvent: LiveData<OneShotEvent<DialogType>>?,
) {
    binding.lifecycleOwner = viewLifecycleOwner
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) binding.unbind()
    })
    ViewCompat.setOnApplyWindowInsetsListener(binding.root, insets)
    dialogEvent?.observe(viewLifecycleOwner, LiveDataObserverAdapter { event -> showErrorDialog(this, event) })
}

/** Shows the error dialog of a failed redeem once. */
internal fun showErrorDialog(fragment: Fragment, event: OneShotEvent<DialogType>) {
    if (event.getContentIfNotHandled() == DialogType.ERROR) {
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.general_error)
            .setMessage(R.string.redeem_reward_error)
            .setPositiveButton(R.string.error_logout_ok, null)
            .show()
    }
}
