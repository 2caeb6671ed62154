/*
 * Shows the favorites list and connects it to ProductFavoritesViewModel. onCreateView inflates the
 * binding and attaches the view model and the view lifecycle owner. onViewCreated, which needs
 * that binding, wires the switch, list, refresh and click listeners, then observes the view
 * model's LiveData to drive the spinner, rows, error toast and size dialog. The three nested
 * handler classes are function objects that the adapter calls on taps. Each does nothing while
 * isLoading is true; otherwise it writes an event to, or starts a coroutine on, the same view
 * model the screen observes.
 */
package app.profile.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding3.RefreshListBinding
import feed.navigation.ItemDetailsDestination
import app.feed.refresh.InventorySizeItem
import app.feed.refresh.ProductFavoritesViewModel
import app.feed.refresh.SizeDialogParams
import feed.items.CommerceFeedItem
import app.util.withCountry
import android.widget.Toast
import com.galdatec.hatch.R
import app.filter.SizeDialog
import app.filter.SizeDialog.SizeDialogItem
import app.ui.OneShotEvent
import app.ui.toUsZipCode
import app.ui.NavigationTarget.CartNavigation
import app.feed.refresh.trackWishlistRemoval
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class ProductFavoritesFragment : Fragment(), TraceFieldInterface {

    val viewModel: ProductFavoritesViewModel by viewModel()

    /**
     * Built on first access, which is when onViewCreated attaches it to the RecyclerView; that
     * same instance then receives every submitted list.
     */
    private val adapter: FavoritesAdapter by lazy { FavoritesStateProvider(this, 0).invoke() as FavoritesAdapter }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RefreshListBinding

    override fun _nr_setTrace(trace: Trace?) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A NoSuchFieldError from entering the trace is caught and ignored, so inflation still
        // runs.
        try { TraceMachine.enterMethod(null, "ProductFavoritesFragment#onCreateView", null) } catch (_: NoSuchFieldError) {}
        binding = RefreshListBinding.inflate(inflater).apply {
            // The view lifecycle owner lets LiveData bound in the layout stop updating once the
            // view is destroyed, even while the fragment itself lives on.
            lifecycleOwner = this@ProductFavoritesFragment.viewLifecycleOwner
            viewModel = this@ProductFavoritesFragment.viewModel
            // The included switch row has its own binding, so it needs the view model set
            // separately.
            switchSection.viewModel = this@ProductFavoritesFragment.viewModel
        }
        TraceMachine.exitMethod()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is set before the change listener below is attached, so restoring the stored state
        // does not call setShopLocal.
        binding.switchSection.switchView.isChecked = viewModel.isActive.get()

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        binding.listSection.actionButton.setOnClickListener(ShareWishlistClickListener(this))
        binding.listSection.closeButton.setOnClickListener(FragmentClickListener(this, 0))

        binding.switchSection.switchView.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setShopLocal(isChecked)
        }

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            // A null value counts as not loading.
            binding.refreshLayout.isRefreshing = it == true
        }

        // The user's store, underlined in the switch row (DialogCallback's page kind).
        viewModel.storeNameText.observe(viewLifecycleOwner, Observer(DialogCallback(this, 0)))

        // The loaded rows (count, products, empty state, suggestions) go to the list.
        viewModel.itemsList.observe(viewLifecycleOwner) { adapter.submitList(it) }

        viewModel.loadEvents.observe(viewLifecycleOwner) {
            // The toast appears only when getContentIfNotHandled returns content, and it shows a
            // fixed error text rather than that content.
            if (it.getContentIfNotHandled() != null) Toast.makeText(requireContext(), R.string.error_fatal, Toast.LENGTH_SHORT).show()
        }

        viewModel.variantSizes.observe(viewLifecycleOwner) {
            // Entries that are not InventorySizeItem are dropped. The dialog gets all sizes, the
            // in-stock subset and the selected size if there is one; its callback is empty, so a
            // pick changes nothing here.
            it.getContentIfNotHandled()?.let { params ->
                val sizes = params.sizes.filterIsInstance<InventorySizeItem>()
                SizeDialog(requireContext()).show(sizes.map { SizeDialogItem(it.id, it.label) },
                    sizes.filter { it.isAvailable }.map { SizeDialogItem(it.id, it.label) },
                    sizes.find { it.isSelected }?.let { SizeDialogItem(it.id, it.label) }) {}
            }
        }
    }

    /**
     * Sync handler. Taps are ignored while isLoading is true. It sets isLoading before
     * launching, so a second tap before the coroutine runs is also ignored. This handler never
     * clears the flag. Nothing happens when productSku is null or toUsZipCode yields null.
     */
    class FavoriteSyncHandler(
        private val receiver: ProductFavoritesViewModel,
    ): (CommerceFeedItem) -> Unit {
        override fun invoke(product: CommerceFeedItem) {
            if (receiver.isLoading.value != true) {
                product.productSku?.toUsZipCode()?.let { it ->
                    receiver.isLoading.value = true
                    receiver.viewModelScope.launch {
                        // Runs in viewModelScope, so the coroutine is tied to the view model
                        // rather than to the fragment's view.
                        receiver.trackWishlistRemoval(it, product)
                    }
                }
            }
        }
    }

    class VariantLoadHandler(
        private val receiver: ProductFavoritesViewModel,
    ): (CommerceFeedItem) -> Unit {
        override fun invoke(product: CommerceFeedItem) {
            if (receiver.isLoading.value != true) {
                // The converted SKU is matched against each wishlist item's groupSku. A product
                // not found in the wishlist gives null sizes, and no dialog is posted.
                product.productSku?.toUsZipCode()?.let { it ->
                    val sizes = receiver.wishlist!!.wishlistItems.find {
                        wishlistItem -> wishlistItem.groupSku == it
                    }?.sizes?.map {
                            // Availability follows the switch state read at tap time. A size with
                            // localQuantity 0 and generalQuantity 4 is unavailable when isActive
                            // is true and available when it is false.
                            sizeDetails ->
                        val available = if (receiver.isActive.get()) {
                            sizeDetails.localQuantity > 0
                        } else {
                            sizeDetails.generalQuantity > 0
                        }
                        InventorySizeItem(sizeDetails.optionId, sizeDetails.label, available, sizeDetails.isFavorite)
                    }

                    // The dialog is posted for zero sizes or for two or more; a product with
                    // exactly one size opens nothing.
                    if (sizes != null && sizes.size != 1) {
                        receiver.variantSizes.value = OneShotEvent(SizeDialogParams(
                            it,
                            ArrayList(sizes)
                        ))
                    }
                }
            }
        }
    }

    class ProductOpenHandler(
        private val receiver: ProductFavoritesViewModel,
    ): (CommerceFeedItem) -> Unit {
        override fun invoke(product: CommerceFeedItem) {
            if (receiver.isLoading.value != true) {
                // Posts a one-shot navigation to the item details. It passes the SKU with the "us"
                // country applied, a fixed app URI as the source, and 0 as the last argument.
                receiver.navigationEvents.value = OneShotEvent(
                    CartNavigation(
                        ItemDetailsDestination(
                            product.id,
                            product.productGroupId,
                            product.productSku?.withCountry("us"),
                            product.imageLink,
                            "galdatec://main/home-favorites-products",
                            product.title,
                            product.productLink,
                            0,
                        )
                    )
                )
            }
        }
    }

}
