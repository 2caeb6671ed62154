package com.galdatec.hatch.myzumiezstore.ui.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.storelocator.ScreenViewModel

/** The choose-my-store screen's pages: the nearby stores, then the list of all stores. */
class StorePagesAdapter(fragment: ChooseMyStoreFragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == ScreenViewModel.NEARBY_PAGE) FindNearbyStoresFragment() else StoreListPageFragment()
}
