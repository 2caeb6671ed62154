package com.galdatec.hatch.feed.presentation.view.rewards

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.databinding2.ProfileEditBinding
import app.flow.ArgumentSupplier
import app.host.PlaceLookup
import app.rewards.EditorViewModel
import app.rewards.listeners.EditRewardInsetsListener
import com.galdatec.hatch.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The shipping address of a redeem (rewardDetailsDestination, which EditorViewModel.applyItem opens
 * with the address copied into its fields): ProfileEditBinding on the redeem screen's
 * EditorViewModel. Typing a street asks the place lookup for predictions; choosing one fills the
 * address. Save keeps the address for the redeem and goes back.
 */
class EditRewardRedeemShippingFragment : Fragment(R.layout.fragment_edit_redeem_reward_shipping) {

    val viewModelLazy: Lazy<EditorViewModel> = activityViewModel()

    val placeLookupLazy: Lazy<PlaceLookup> = lazy { ArgumentSupplier(this, 1)() as PlaceLookup }

    lateinit var binding: ProfileEditBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ProfileEditBinding(DataBindingUtil.getDefaultComponent(), view)
        binding.setModel(viewModelLazy.value)
        setUpRedeemView(binding, EditRewardInsetsListener(this), null)
        binding.editProfileAddress.doAfterTextChanged { placeLookupLazy.value.channel.trySend(it.toString()) }
        viewLifecycleOwner.lifecycleScope.launch {
            placeLookupLazy.value.predictions.collect(AddressListCollector(this@EditRewardRedeemShippingFragment))
        }
    }

    /** Fills the address fields with the details of the chosen [prediction]. */
    suspend fun getAddressDetails(prediction: PlaceLookup.PlacePrediction) = loadAddress(this, listOf(prediction), 0)
}
