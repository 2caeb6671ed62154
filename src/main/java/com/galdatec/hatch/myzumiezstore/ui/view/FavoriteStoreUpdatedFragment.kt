package com.galdatec.hatch.myzumiezstore.ui.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.galdatec.hatch.R
import feed.navigation.ActionToStoreDetail
import app.stores.model.StoreModel

/**
 * Shown once a store is saved as the user's store (FavoriteUpdateHandler): the store's name,
 * address and opening state, with its details a tap away. Its arguments are those of
 * StoreDetailsDestination.
 */
class FavoriteStoreUpdatedFragment : Fragment(R.layout.fragment_favorite_store_updated) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        view.findViewById<TextView>(R.id.store_name)!!.text = args.getString("name")
        view.findViewById<TextView>(R.id.store_address)!!.text = args.getString("address")
        view.findViewById<TextView>(R.id.store_status)!!.text =
            listOfNotNull(args.getString("storeStatus"), args.getString("closesAtStatus")).joinToString(" ")
        view.findViewById<View>(R.id.store_details_button)!!.setOnClickListener {
            @Suppress("DEPRECATION")
            val store = args.getParcelable<StoreModel>("storeModelTag")!!
            findNavController().navigate(ActionToStoreDetail(
                args.getInt("storeId"),
                name = args.getString("name").orEmpty(),
                address = args.getString("address").orEmpty(),
                closesAt = args.getString("closesAtStatus").orEmpty(),
                storeStatus = args.getString("storeStatus"),
                latitude = args.getDouble("latitude"),
                longitude = args.getDouble("longitude"),
                workingHours = args.getStringArrayList("workingHours"),
                customerServicePhoneNumber = args.getString("customerServicePhoneNumber").orEmpty(),
                isMyFavoriteStore = args.getBoolean("isMyFavoriteStore"),
                isStoreOpen = args.getBoolean("isStoreOpen"),
                storeModel = store
            ))
        }
        view.findViewById<View>(R.id.done_button)!!.setOnClickListener { findNavController().popBackStack() }
    }
}
