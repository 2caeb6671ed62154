package com.galdatec.hatch.myzumiezstore.ui.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.flow.StoreUpdatedInsetsListener
import androidx.navigation.fragment.findNavController
import app.stores.formatStoreHours
import app.stores.formatStoreName
import app.stores.model.StoreModel
import com.galdatec.hatch.R

/**
 * Shown once a store is saved as the user's store (FavoriteUpdateHandler): the store's name,
 * address, today's hours and its week's hours. Its arguments are those of
 * StoreDetailsDestination.
 */
class FavoriteStoreUpdatedFragment : Fragment(R.layout.fragment_favorite_store_updated) {

    lateinit var binding: ViewBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ViewBinding { view }
        // The done button stays above the navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(view, StoreUpdatedInsetsListener(this))
        val args = requireArguments()
        @Suppress("DEPRECATION")
        val store = args.getParcelable<StoreModel>("storeModelTag")!!
        view.findViewById<TextView>(R.id.store_name)!!.text = formatStoreName(store, requireContext())
        view.findViewById<TextView>(R.id.store_address)!!.text = args.getString("address")
        view.findViewById<TextView>(R.id.store_status)!!.text = formatStoreHours(store, requireContext())
        view.findViewById<TextView>(R.id.store_hours)!!.text = args.getStringArrayList("workingHours").orEmpty().joinToString("\n")
        view.findViewById<View>(R.id.done_button)!!.setOnClickListener { findNavController().popBackStack() }
    }
}
