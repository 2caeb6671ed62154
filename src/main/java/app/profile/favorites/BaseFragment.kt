package app.profile.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.analytics.Analytics
import app.feed.refresh.ProductDetailViewModel
import com.galdatec.hatch.R

/**
 * A page of the favourites screen (FavoriteRewardsFragment): fragment_favorites_page bound to the
 * page's [viewModel], which it has load its content; [title] names the page to analytics each time
 * it is shown.
 */
abstract class BaseFragment : Fragment() {

    abstract val title: String

    abstract val viewModel: ProductDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page loads its content once, when its view model has none yet.
        if (viewModel.colorState.get() == null) viewModel.fetchProduct(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_favorites_page, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // 16 is the page binding's (CardCarouselBinding's) view model variable.
        binding.setVariable(16, viewModel)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen(title)
    }
}
