/*
 * Builds the favourites screen in two steps. onCreateView inflates fragment_favorites through data
 * binding and gives it the view model as presenter. onViewCreated then adds the insets listener,
 * fills the pager with FavoritesPagerAdapter and joins the pager to the tabs. The view model and
 * the screen link are both lazy and are resolved only on first read.
 */
package com.galdatec.hatch.profile.presentation.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding3.FavoriteTabBinding
import app.feed.refresh.FavoritesViewModel
import app.profile.favorites.FavoriteScreenLinkProvider
import app.profile.favorites.FavoritesFeedProvider
import app.profile.favorites.FavoritesInsetsListener
import app.profile.favorites.FavoritesTabConfigurator
import com.galdatec.hatch.R
import com.galdatec.hatch.uicommon.navigation.MainScreenLink
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The favourites screen: a pager of the liked products and the favourite rewards under their
 * tabs. The "screenLink" argument (a MainScreenLink.Home.Favorites) picks the page shown first.
 */
class FavoritesFragment : Fragment() {

    /**
     * FavoriteScreenLinkProvider computes this once, on first read, and it may be null.
     */
    @JvmField
    val screenLink: Lazy<MainScreenLink.Home.Favorites?> = lazy(FavoriteScreenLinkProvider(this) as () -> MainScreenLink.Home.Favorites?)

    val viewModel: FavoritesViewModel by viewModel(parameters = FavoritesFeedProvider(this) as () -> org.koin.core.parameter.ParametersHolder)

    lateinit var binding: FavoriteTabBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorites, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setPresenter(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, FavoritesInsetsListener(this))
        binding.pager.adapter = FavoritesPagerAdapter(this)
        // attach needs the pager's adapter already set, which is why the adapter is assigned
        // first. The mediator then creates one tab per page, and FavoritesTabConfigurator fills
        // each tab.
        TabLayoutMediator(view.requireViewById<TabLayout>(R.id.tabs_favorites), binding.pager, FavoritesTabConfigurator()).attach()
        // Applies the presenter's bound values now rather than on the next frame.
        binding.executePendingBindings()
    }
}
