/*
 * Binds a product-detail view model to a screen made of a swipe-to-refresh carousel list, an
 * item-count label, an empty-state container holding an included card layout, and an error button.
 * Observable fields and LiveData on the view model are registered under local ids 0 to 7. A change
 * to id n sets dirty bit 1 shl n, setting the view model sets bit 256, and a full invalidation
 * sets bit 512. executeBindings takes and clears those bits under the lock, reads only the values
 * whose bits are set, then pushes them into views, the list adapter and the included binding,
 * which it runs last. Scroll position flows both ways: the first visible item is written into the
 * repository's selected store, and the store's value is used to scroll after each list submission.
 */
package app.binding3

import com.galdatec.hatch.R
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.feed.helpers.SelectContentTracker as ActionHandler
import app.recommendations.ItemGroup as CarouselContent
import app.feed.card.ActionListBaseBinding as LayoutCardCarouselItemBinding
import app.stash.Callback as LoadMoreActionListener
import app.feed.refresh.ProductDetailViewModel
import app.feed.refresh.RefreshListener
import app.feed4.CarouselFeedItem as CardCarouselSpec
import app.feed4.CarouselChildFeedItem
import app.feed3.FeedItem
import app.feed3.FeedItemType
import app.feed3.FeedItem as FeedScrollState
import app.feed3.LoadMoreItem
import app.feed.spec.CardCarouselFeedItemSpec as CommerceImageLoader
import app.observable.ObservableValue as ObservableField
import app.observable.ParcelableFlag as ObservableBoolean
import app.navigation.NavigationOptions
import app.profile.favorites.CarouselChildAdapter
import app.ui.OneShotEvent
import app.view2.CardMapper
import app.binding.getFirstVisibleItem
import app.binding.navigateInActivity
import app.binding.observeFirstVisiblePosition
import app.binding.scrollToItem
import app.binding.showSnackbar
import app.binding.updateErrorLayout
import app.binding.ScreenState
import java.text.DecimalFormat
import kotlin.NoWhenBranchMatchedException
import app.ui.NavigationTarget

/**
 * Holds eight mapped views and one included binding, plus a dirty-bit mask that decides which
 * parts of executeBindings run on each pass.
 */
class CardCarouselBinding : SheetBinding {

    /**
     * @param bindingComponent The component binding.
     * @param root The root view.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root,
            androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 9, _sIncludes, _sViewsWithIds))

    /**
     * @param bindingComponent The component binding.
     * @param root The root view.
     * @param mapBindings The view bindings to be mapped.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, mapBindings: Array<Any?>) : super(bindingComponent, root
            , mapBindings[8] as ConstraintLayout?
        , mapBindings[0] as CoordinatorLayout?
) {
        // Slots 1 to 7 of the mapped array hold this class's views and the included binding, while
        // slots 8 and 0 go to the superclass; each tag is cleared once the view has been found.
        this.container = mapBindings[1] as FrameLayout
        this.container.tag = null
        this.countText = mapBindings[2] as TextView
        this.countText.tag = null
        this.error = mapBindings[6] as Button
        this.error.tag = null
        this.swipeRefresh = mapBindings[3] as SwipeRefreshLayout
        this.swipeRefresh.tag = null
        this.recyclerView = mapBindings[4] as RecyclerView
        this.recyclerView.tag = null
        this.emptyContainer = mapBindings[5] as FrameLayout
        this.emptyContainer.tag = null
        // Slot 7 is filled by the include declared in the companion for view 5, so the item
        // binding sits inside the empty-state container and is registered as contained by this
        // binding.
        this.item = mapBindings[7] as LayoutCardCarouselItemBinding
        setContainedBinding(this.item)
        this.coordinatorContainer.tag = null
        this.setRootTag(root)
        // Starts with a full invalidation so the first pass runs every section, including
        // attaching the scroll observer.
        invalidateAll()
    }

    override fun setViewModel(viewModel: ProductDetailViewModel?) {
        // Bit 256 is part of every section mask, so the next pass rereads all values from the new
        // model; property id 16 is the same id setVariable accepts.
        this.mViewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 256L
        }
        notifyPropertyChanged(16)
        this.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the mask with 512, the only bit that reattaches the scroll
            // observer; since every mask contains 512, all sections rerun too.
            this.mDirtyFlags = 512
        }
        this.item.invalidateAll()
        this.requestRebind()
    }

    /**
     * Reports pending work if any dirty bit is set here or the included binding has work of its
     * own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.item.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setVariable(
            variableId: Int,
            variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 16 is known; setVariable(16, null) still returns true and clears the
        // model, while any other id returns false and changes nothing.
        if (16 == variableId) {
            setViewModel(variable as ProductDetailViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(
            localFieldId: Int,
            observe: Any?,
            fieldId: Int): Boolean {
        // Dispatches by the local id under which executeBindings registered the observable; an
        // unknown id returns false and schedules no rebind.
        when (localFieldId) {
            LOCAL_FIELD_PRODUCTSTATE -> return onChangeViewModelProductState(observe as ObservableField<*>?, fieldId)
            LOCAL_FIELD_WISHLISTSTATE -> return onChangeViewModelWishlistState(observe as ObservableField<*>?, fieldId)
            LOCAL_FIELD_COLORSTATE -> return onChangeViewModelColorState(observe as ObservableField<*>?, fieldId)
            LOCAL_FIELD_ERROREVENTS -> return onChangeViewModelErrorEvents(observe as LiveData<*>?, fieldId)
            LOCAL_FIELD_SIZEITEMSSTATE -> return onChangeViewModelSizeItemsState(observe as ObservableField<*>?, fieldId)
            LOCAL_FIELD_STORE -> return onChangeViewModelProductRepositoryStore(observe as LiveData<*>?, fieldId)
            LOCAL_FIELD_CARTLOADINGFLAG -> return onChangeViewModelCartLoadingFlag(observe as ObservableBoolean?, fieldId)
            LOCAL_FIELD_LOADINGFLAG -> return onChangeViewModelLoadingFlag(observe as ObservableBoolean?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelProductState(ViewModelProductState: ObservableField<*>?, fieldId: Int): Boolean {
        // Every handler follows this rule: only field id 0, the whole-object change, sets its bit
        // (here 0x2) and returns true so a rebind follows; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelWishlistState(ViewModelWishlistState: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x40 is read by both the count and empty-state section (mask 832) and the list section
     * (mask 856).
     */
    private fun onChangeViewModelColorState(ViewModelColorState: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x20 feeds only the navigation section at mask 800.
     */
    private fun onChangeViewModelErrorEvents(ViewModelErrorEvents: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSizeItemsState(ViewModelSizeItemsState: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelProductRepositoryStore(ViewModelProductRepositoryStore: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x10 only changes the progress flag on the trailing load-more row.
     */
    private fun onChangeViewModelCartLoadingFlag(ViewModelCartLoadingFlag: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelLoadingFlag(ViewModelLoadingFlag: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        // Forwards the owner to the included binding so its LiveData observation follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner)
        this.item.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Each apply step below uses a mask covered by the mask of the step that computed its values,
     * so defaults left unset by a skipped section are never applied.
     */
    override fun executeBindings() {
        var actionHandler: ActionHandler? = null
        var holder: LoadMoreActionListener? = null
        var progress: Boolean = false
        var card: FeedScrollState? = null
        var color: CarouselContent? = null
        var cardSpec: CardCarouselSpec? = null
        var event: OneShotEvent<ScreenState>? = null
        var event2: OneShotEvent<*>? = null
        var handler: ClickHandler? = null
        var imageLoader: CommerceImageLoader? = null
        var enabled: Boolean = false
        var onRefreshListener: RefreshListener? = null
        var errorEvents: OneShotEvent<NavigationTarget>? = null
        var dirtyFlags = this.mDirtyFlags

        // Taking and zeroing the flags under the lock means a change arriving mid-pass sets fresh
        // bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val viewModel = this.mViewModel
        // 1023 spans all ten bits; section masks are 768, meaning a model change or full
        // invalidation, plus the bits they read, e.g. 769 = 512 + 256 + 1 for sizeItemsState.
        if ((dirtyFlags and 1023L) != 0L) {
            if ((dirtyFlags and 769L) != 0L) {
                val sizeItemsState = if (viewModel != null) viewModel.sizeItemsState else null
                // Registering again under the same id replaces the previously observed object, so
                // a new model's field takes over from the old one's.
                this.updateRegistration(0, sizeItemsState)
                event = if (sizeItemsState != null) sizeItemsState.get() else null
            }
            if ((dirtyFlags and 770L) != 0L) {
                val productState = if (viewModel != null) viewModel.productState else null
                this.updateRegistration(1, productState)
                event2 = if (productState != null) productState.get() else null
            }
            // 856 = 768 + 0x40 + 0x10 + 0x8: colorState, cartLoadingFlag and the store all feed
            // the list, so a change in any of them reruns this block and the list section.
            if ((dirtyFlags and 856L) != 0L) {
                actionHandler = if (viewModel != null) viewModel.actionHandler else null
                val repository = if (viewModel != null) viewModel.productRepository else null
                holder = if (viewModel != null) viewModel.productDetailsHolder else null
                val cartLoadingFlag = if (viewModel != null) viewModel.cartLoadingFlag else null
                val colorState = if (viewModel != null) viewModel.colorState else null
                this.updateRegistration(4, cartLoadingFlag)
                this.updateRegistration(6, colorState)

                // The store is reached through the repository and registered as LiveData at id 3;
                // a null repository registers null and leaves the list without a scroll target.
                val store = if (repository != null) repository.selectedStore else null
                this.updateLiveDataRegistration(3, store)

                progress = if (cartLoadingFlag != null) cartLoadingFlag.get() else false
                color = if (colorState != null) colorState.get() else null
                card = if (store != null) store.value else null
            }
            if ((dirtyFlags and 772L) != 0L) {
                val cardWrapper = if (viewModel != null) viewModel.wishlistState else null
                this.updateRegistration(2, cardWrapper)

                val wishlistStateValue = if (cardWrapper != null) cardWrapper.get() else null

                cardSpec = CardMapper.buildCards(this.root.context, wishlistStateValue)
            }
            // With a null model, handler, refresh listener and image loader stay null, so the
            // apply step at mask 768 clears the button and refresh listeners; otherwise one
            // ClickHandler is reused and only its model is swapped.
            if ((dirtyFlags and 768L) != 0L && viewModel != null) {
                handler = this.clickHandler
                if (handler == null) {
                    handler = ClickHandler()
                    this.clickHandler = handler
                }
                handler.model = viewModel
                onRefreshListener = viewModel.refreshListener
                imageLoader = viewModel.imageLoader
            }
            if ((dirtyFlags and 800L) != 0L) {
                val errorEventsData = if (viewModel != null) viewModel.errorEvents else null
                this.updateLiveDataRegistration(5, errorEventsData)
                errorEvents = if (errorEventsData != null) errorEventsData.value else null
            }
            if ((dirtyFlags and 896L) != 0L) {
                val loadingFlag = if (viewModel != null) viewModel.loadingFlag else null
                this.updateRegistration(7, loadingFlag)
                enabled = if (loadingFlag != null) loadingFlag.get() else false
            }
        }
        if ((dirtyFlags and 769L) != 0L) {
            updateErrorLayout(this.container, event, this.constraintContainer)
        }
        if ((dirtyFlags and 832L) != 0L) {
            // Item count text, and the empty view shown only for a loaded carousel without items
            val textView = this.countText
            val string: String?
            if (color != null) {
                // Example: 3 items give the quantity string for 3 with 3 as its argument; 0 items
                // use a separate fixed string, and a null group clears the text.
                val size = color.items.size
                if (size == 0) {
                    string = textView.resources.getString(2132017519)
                } else {
                    string = textView.resources.getQuantityString(2131886080, size, size)
                }
            } else {
                string = null
            }
            textView.text = string
            this.emptyContainer.visibility = if (if (color != null) !color.items.isEmpty() else true) View.GONE else View.VISIBLE
        }
        if ((dirtyFlags and 768L) != 0L) {
            // Applied only on a model change or full invalidation, since these listeners and
            // models come from the view model itself rather than from observed fields.
            this.swipeRefresh.setOnRefreshListener(onRefreshListener)
            this.item.setDisplayModel(actionHandler)
            this.item.setActionModel(imageLoader)
            this.error.setOnClickListener(handler)
        }
        if ((dirtyFlags and 896L) != 0L) {
            // The refresh spinner mirrors the loading flag, so it stops only when that flag turns
            // false.
            this.swipeRefresh.isRefreshing = enabled
        }
        if ((dirtyFlags and 512L) != 0L) {
            // Attached only under bit 512, at construction and on invalidateAll, so setting a new
            // view model does not reattach it.
            observeFirstVisiblePosition(this.recyclerView, this.reloadCallback)
        }
        if ((dirtyFlags and 856L) != 0L) {
            val recyclerView = this.recyclerView
            // The adapter is built once, and only when model, action handler and holder are all
            // present; until then the null-safe submitList calls below do nothing.
            var adapter = recyclerView.adapter as CarouselChildAdapter?
            if (adapter == null && viewModel != null && actionHandler != null && holder != null) {
                adapter = CarouselChildAdapter(actionHandler, holder, viewModel.refreshListener)
                recyclerView.adapter = adapter
            }
            val list: List<FeedItem>
            if (color != null) {
                val resources = recyclerView.resources
                val items = color.items
                // The card type is chosen by enum ordinal: 0 gives commerce cards that also carry
                // description and footnote, 1 gives reward cards, 2 gives earn cards, and any
                // other ordinal throws during binding.
                list = when (color.type.ordinal) {
                    0 -> items.map { child ->
                        val value = child.value
                        // A null value yields a null label instead of a formatted zero; non-null
                        // values use a DecimalFormat whose pattern comes from a string resource.
                        val label = if (value != null) DecimalFormat(resources.getString(2132017344)).format(value) else null
                        CarouselChildFeedItem(child.id, FeedItemType.COMMERCE_CARD, child.title, label, child.imageUrl, child.description, child.footnote)
                    }
                    1 -> items.map { child ->
                        val value = child.value
                        val label = if (value != null) DecimalFormat(resources.getString(2132017899)).format(value) else null
                        CarouselChildFeedItem(child.id, FeedItemType.REWARD_CARD, child.title, label, child.imageUrl)
                    }
                    2 -> items.map { child ->
                        val value = child.value
                        // Earn labels go through String.format with the value passed through
                        // toInt().
                        val label = if (value != null) String.format(resources.getString(2132017183), value.toInt()) else null
                        CarouselChildFeedItem(child.id, FeedItemType.EARN_CARD, child.title, label, child.imageUrl)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                list = emptyList()
            }
            // Copying card into a local makes the runnable scroll to the store value read in this
            // pass, once the adapter has committed the list.
            val scrollState = card
            val runnable = Runnable { scrollToItem(recyclerView, scrollState) }
            // A non-empty list gets one trailing LoadMoreItem carrying the cart-loading flag, so 2
            // children become 3 entries; an empty list is submitted without it.
            if (list.isEmpty()) {
                adapter?.submitList(list, runnable)
            } else {
                adapter?.submitList(list + listOf(LoadMoreItem(progress)), runnable)
            }
        }
        if ((dirtyFlags and 772L) != 0L) {
            // The card spec built from the wishlist state becomes the included binding's item
            // model.
            this.item.setItemModel(cardSpec)
        }
        if ((dirtyFlags and 770L) != 0L) {
            // The product-state value read at mask 770 is handed to the snackbar helper on the
            // coordinator container.
            showSnackbar(this.coordinatorContainer, event2)
        }
        if ((dirtyFlags and 800L) != 0L) {
            // Events posted by ClickHandler arrive here through the LiveData registered at id 5.
            navigateInActivity(this.coordinatorContainer, errorEvents)
        }
        // Runs the included binding last, after its display, action and item models were set
        // earlier in this pass.
        executeBindingsOn(item)
    }

    /**
     * Writes the recycler view's current scroll state back into the view model's store.
     */
    val reloadCallback: InverseBindingListener = InverseBindingListener {
        // Does nothing when the model, repository or store is null; once the store is observed at
        // id 3, this write sets bit 0x8 and reruns the list section, which scrolls to the saved
        // item.
        val card = getFirstVisibleItem(this@CardCarouselBinding.recyclerView)
        val viewModel = this@CardCarouselBinding.mViewModel
        if (viewModel != null) {
            val repository = viewModel.productRepository
            if (repository != null) {
                val store = repository.selectedStore
                if (store != null) {
                    store.value = card
                }
            }
        }
    }

    /**
     * Listener for the error button; its model has to be set before a click, which executeBindings
     * does before attaching it.
     */
    class ClickHandler : View.OnClickListener {

        var model: ProductDetailViewModel? = null

        // Opens the view model's link as a single-top destination.
        override fun onClick(view: View) {
            val viewModel = this.model!!
            val navOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
            val navigationEvents = viewModel.errorEvents
            val options = NavigationOptions(navOptions, 2)
            val uri = viewModel.productUri
            val target = NavigationTarget.NavigateWithOptions(uri, options)
            // Posting to errorEvents sends the target through the LiveData observed at id 5, so
            // navigateInActivity carries it out on the next binding pass.
            navigationEvents.value = OneShotEvent(target)
        }

    }

    companion object {
        /**
         * Include table with nine slots: view 5 contains the card carousel item layout, which is
         * bound into slot 7.
         */
        private val _sIncludes: ViewDataBinding.IncludedLayouts
        val _sViewsWithIds: SparseIntArray
        /**
         * Each local id gives an observable's dirty bit as 1 shl id, so id 6 maps to 0x40.
         */
        private val LOCAL_FIELD_PRODUCTSTATE: Int = 1
        private val LOCAL_FIELD_WISHLISTSTATE: Int = 2
        private val LOCAL_FIELD_COLORSTATE: Int = 6
        private val LOCAL_FIELD_ERROREVENTS: Int = 5
        private val LOCAL_FIELD_SIZEITEMSSTATE: Int = 0
        private val LOCAL_FIELD_STORE: Int = 3
        private val LOCAL_FIELD_CARTLOADINGFLAG: Int = 4
        private val LOCAL_FIELD_LOADINGFLAG: Int = 7

        init {
            val ss = arrayOf("layout_card_carousel_item")
            val IdVIewes =IntArray(1)
            IdVIewes[0]=R.layout.layout_card_carousel_item

             _sIncludes = ViewDataBinding.IncludedLayouts(9)
            _sIncludes.setIncludes(5, arrayOf(*ss), intArrayOf(7), intArrayOf(*IdVIewes))
            _sViewsWithIds = SparseIntArray()
            // The view with this id is fetched into slot 8, which the constructor passes to the
            // superclass as a ConstraintLayout.
            _sViewsWithIds.put(R.id.coordinator_container, 8)
        }
    }

    private var clickHandler: CardCarouselBinding.ClickHandler? = null

    /**
     * Starts as -1 with every bit set, so every section would run; the bits are 1 shl local id for
     * observables, 256 for the model and 512 for full invalidation.
     */
    private var mDirtyFlags: Long = -1
    private val container: FrameLayout
    private val countText: TextView
    private val error: Button
    private var swipeRefresh: SwipeRefreshLayout
    private val recyclerView: RecyclerView
    private val emptyContainer: FrameLayout
    private val item: LayoutCardCarouselItemBinding

}
