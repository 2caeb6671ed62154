package com.galdatec.hatch.profile.presentation.favorite

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.profile.favorites.FavoriteRewardsFragment
import app.profile.favorites.ProductFavoritesFragment

/**
 * The favourites screen's two pages, in the order of [Page]: the liked products, then the
 * favourite rewards (the tab titles of FavoritesTabConfigurator and the indexes of
 * FavoritesViewModel follow the same order).
 */
class FavoritesPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    enum class Page {
        PRODUCTS,
        REWARDS
    }

    override fun createFragment(position: Int): Fragment = when (Page.values()[position]) {
        Page.PRODUCTS -> ProductFavoritesFragment()
        Page.REWARDS -> FavoriteRewardsFragment()
    }

    override fun getItemCount(): Int = Page.values().size
}
