package com.galdatec.hatch.myzumiezstore.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.StoreItemBinding
import app.flow.FragmentAddressArgsSupplier
import app.flow.StoreUpdatedInsetsListener
import app.storelocator.StoreDetailViewModel
import com.galdatec.hatch.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shown once a store is saved as the user's store (FavoriteUpdateHandler): the store mapper's
 * StoreItemBinding on StoreDetailViewModel (its parameters from the arguments of
 * StoreDetailsDestination, FragmentAddressArgsSupplier): the store's row, whose tap opens its
 * details, "See all stores" and the button back; the fragment adds the address and week's hours.
 */
class FavoriteStoreUpdatedFragment : Fragment() {

    lateinit var binding: StoreItemBinding

    private val viewModel: StoreDetailViewModel by viewModel { FragmentAddressArgsSupplier(this)() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_store_updated, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The done button stays above the navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(view, StoreUpdatedInsetsListener(this))
        val args = requireArguments()
        view.findViewById<TextView>(R.id.store_address)!!.text = args.getString("address")
        view.findViewById<TextView>(R.id.store_hours)!!.text = args.getStringArrayList("workingHours").orEmpty().joinToString("\n")
    }
}
