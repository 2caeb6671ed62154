package app.map

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.commerce.DetailResultHandler
import app.storelocator.FeedViewModel
import com.galdatec.hatch.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import storebinding.FragmentAllStoresPageBinding

/**
 * The map page of the store list: the loading view shows while FeedViewModel loads the stores, then
 * the content (DetailResultHandler). The map in the content is Google's renderer, a device here, so
 * its place stays empty.
 */
class AllStoresPageFragment : Fragment(R.layout.fragment_all_stores_page) {

    private val viewModel: FeedViewModel by viewModel { parametersOf(false) }

    lateinit var binding: FragmentAllStoresPageBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentAllStoresPageBinding.bind(view)
        val loadingStateHandler = DetailResultHandler(this, 1)
        viewModel.isLoading.observe(viewLifecycleOwner) {
            loadingStateHandler(if (it) FeedViewModel.LoadingState.LOADING else FeedViewModel.LoadingState.DONE)
        }
    }
}
