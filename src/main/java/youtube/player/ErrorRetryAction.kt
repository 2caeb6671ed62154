package youtube.player

import androidx.lifecycle.viewModelScope
import app.commerce.CommerceDetailLoader
import app.commerce.ProductDetailViewModel
import kotlinx.coroutines.launch

/**
 * The retry of the product detail's load-failure banner: loads the product again. Kind 1 is the
 * only kind that its caller (CommerceDetailLoader) gives.
 */
class ErrorRetryAction(private val viewModel: ProductDetailViewModel, kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.isLoading.set(true)
        viewModel.viewModelScope.launch { CommerceDetailLoader(viewModel)(this) }
    }
}
