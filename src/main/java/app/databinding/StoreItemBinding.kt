/*
 * Binds a store detail screen to a StoreDetailViewModel. It builds the store card item through the
 * included store-item row (bottomSheet), sets the title by whether the store is the user's
 * favorite, and wires a back button and a card click. Both clicks write a OneShotEvent into
 * viewModel.detailEvent. That LiveData is observed under registration id 0, so the write sets bit
 * 0x1, and the next executeBindings passes the event to navigateFromView. setViewModel sets bit
 * 0x4, invalidateAll sets 0x8 and field id 1 sets 0x2.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import app.R
import app.binding.navigateFromView
import app.flow.ItemViewBinder
import app.ui.NavigationTarget
import app.stash.simpleName
import app.storelocator.StoreDetailViewModel
import app.stores.ui.StoreItemFactory
import app.stores.ui.StoresByCategoryStoreItem
import app.ui.OneShotEvent
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import ui.popUpToRootNavOptions

/**
 * Passes the mapped views straight to SearchBarBinding, whose fields bottomSheet, button, title,
 * content and footer are used by executeBindings.
 */
class StoreItemBinding(
    component: DataBindingComponent?, view: View,
    bottomSheet: Button?,
    title: TextView?,
    bottom_sheet_container: ConstraintLayout?,
    footer: ConstraintLayout?,
    layoutFooter: StoreItemBinding2?
) : SearchBarBinding(
    component, view,
    bottomSheet,
    title, bottom_sheet_container, footer, layoutFooter
) {

    @JvmField
    var mDirtyFlags: Long = 0

    /**
     * Both listeners are created lazily in executeBindings and reused, so only their value is
     * updated on later binds.
     */
    var itemBinding: NavigateClickListener? = null
    var backClickListener: BackClickListener? = null

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        val sViewsWithIds: SparseIntArray


        init {
            // The store-item layout is included under the root (slot 0) at slot 4, which is
            // bottomSheet.
            sIncludes = ViewDataBinding.IncludedLayouts(8)
            sIncludes.setIncludes(
                0,
                arrayOf("layout_choose_store_by_category_store_item"),
                intArrayOf(4),
                intArrayOf(
                    2131558539
                )
            )
            // Maps the guideline, card and title view ids to slots 5, 6 and 7, the slots that
            // remain after the include takes slot 4.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.guideline_start,5)
            sViewsWithIds.put(R.id.store_card,6)
            sViewsWithIds.put(R.id.store_title,7)
        }

        /** The layout's views in their slots (the store mapper's fragment_favorite_store_updated). */
        @JvmStatic
        fun mapBindings(component: DataBindingComponent?, view: View): Array<Any?> =
            androidx.databinding.BindingAccess.mapBindings(component, view, 8, sIncludes, sViewsWithIds)
    }



    /**
     * Returns true if this binding has a bit set or if the included row has pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return if (bottomSheet.hasPendingBindings()) true else false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x8, which lies in both the 0xD and 0xC masks, and also
            // invalidates the included row so it rebinds fully too.
            mDirtyFlags = 0x8.toLong()
        }
        bottomSheet.invalidateAll()
        requestRebind()
    }

    /**
     * Id 0 is the detailEvent registration made in executeBindings, and id 1 marks the footer bit.
     * Any other id returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var fieldReturn = true
        when (localFieldId) {
            0 -> fieldReturn = onChangeViewModelDetailEvent(`object`, fieldId)
            1 -> fieldReturn = onChangeLayoutFooter(`object`, fieldId)
            else -> fieldReturn = false
        }
        return fieldReturn
    }

    private fun onChangeViewModelDetailEvent(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0, a change of the whole observed value, counts. Any other id leaves the
        // flags unchanged.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1.toLong()

        }

        return true
    }

    private fun onChangeLayoutFooter(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2.toLong()
        }

        return true
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var result = true
        // Only variable id 16 is accepted, and it must be a StoreDetailViewModel or null, or the
        // cast throws.
        if (16 == variableId) {
            setViewModel(variable as StoreDetailViewModel?)
        } else {
            result = false
        }
        return result
    }

    override fun setViewModel(ViewModel: StoreDetailViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4.toLong()

        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    override fun executeBindings() {
        var item: StoresByCategoryStoreItem? = null
        var navigateListener: NavigateClickListener? = null
        var backListener: BackClickListener? = null
        var navigationEvent: OneShotEvent<NavigationTarget>? = null
        val dirtyFlags: Long
        var isMyStore = false
        var attributeAdapter: ItemViewBinder? = null
        // Takes and clears the flags together, so a detailEvent posted during this pass marks the
        // next one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val viewModel = this.mViewModel

        // Mask 0xD is 0x8, 0x4 and 0x1. A footer change (0x2) alone skips both branches, and only
        // bottomSheet.executePendingBindings runs.
        if (dirtyFlags and 0xDL != 0L) {

            // 0xC covers only the view model bit (0x4) and the full rebind bit (0x8). A
            // detailEvent change (0x1) alone re-reads the event but does not rebuild the item or
            // the listeners.
            if (dirtyFlags and 0xCL != 0L) {

                // With a null view model, item, both listeners and attributeAdapter stay null and
                // isMyStore stays false.
                if (viewModel != null) {
                    val selectedStore = viewModel.params.storeModel
                    val application = viewModel.application
                    // The card item is built from params.storeModel using the application context.
                    item = StoreItemFactory.createStoreItem(
                        selectedStore,
                        application.applicationContext
                    )
                    navigateListener = this.itemBinding
                    if (navigateListener == null) {
                        navigateListener = NavigateClickListener()
                        this.itemBinding = navigateListener
                    }
                    navigateListener.value = viewModel
                    backListener = this.backClickListener
                    if (backListener == null) {
                        backListener = BackClickListener()
                        this.backClickListener = backListener
                    }
                    backListener.value = viewModel
                    attributeAdapter = viewModel.clickListener
                    isMyStore = viewModel.params.isMyFavoriteStore

                }
            }


            // Points registration 0 at the current detailEvent, or clears it for a null view
            // model, and takes its current value for navigation.
            val detailEvent = viewModel?.detailEvent
            updateLiveDataRegistration(0, detailEvent)
            navigationEvent = detailEvent?.value


        }
        // For example, a first setViewModel sets 0x4, so both this block and the navigation block
        // below run.
        if (dirtyFlags and 0xCL != 0L) {
            button.setOnClickListener(backListener)
            val res: String
            if (isMyStore) {
                // The title string is chosen only by isMyStore, which is taken from
                // params.isMyFavoriteStore.
                res = title.context.getString(2132017413)
            } else {
                res = title.context.getString(2132017414)

            }
            title.text = res
            content.setOnClickListener(navigateListener)
            // Hands the click adapter and the built item to the included row. executeBindingsOn
            // below applies them in this same pass.
            bottomSheet.setViewModel(attributeAdapter)
            bottomSheet.setItem(item)
        }

        if (dirtyFlags and 0xDL != 0L) {
            // navigateFromView receives the event on any detailEvent, view model or full change,
            // and also when the event is null.
            navigateFromView(footer, navigationEvent)
        }
        // executePendingBindings would hand the included row back to this binding while it is
        // executing, which asks for another rebind on every frame.
        executeBindingsOn(bottomSheet)
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Passes the same owner to the included row, so its observers follow this screen's
        // lifecycle.
        bottomSheet.setLifecycleOwner(lifecycleOwner)
    }


    /**
     * Back action: marks the main screen's saved state for a feed refresh, then posts a navigation
     * back to the product screen when the store was chosen from it, else back to the main screen.
     */
    class BackClickListener : View.OnClickListener {
        var value: StoreDetailViewModel? = null

        override fun onClick(view: View) {
            // value is set by executeBindings before this listener is attached. getBackStackEntry
            // throws IllegalArgumentException when the destination is not on the back stack, and
            // the catch uses that as a presence probe.
            val viewModel = this.value!!
            val eventListener = viewModel.detailEvent
            var destinationId: Int = R.id.commerceDetailFragment
            // Go back to the product screen when it is on the back stack, otherwise to the main screen
            val isPopBack: Boolean = try {
                Navigation.findNavController(view).getBackStackEntry(R.id.commerceDetailFragment)
                true
            } catch (e: IllegalArgumentException) {
                LogInstrumentation.d(viewModel.simpleName(), "Commerce details fragment is not present on back stack")
                false
            }



            var isMainOnBackStack = true
            try {
                val res = Navigation.findNavController(view).getBackStackEntry(R.id.mainFragment)
                // Flags the main screen's saved state so it can see that the feed should refresh
                // when it is shown again.
                res.savedStateHandle.set("shouldRefreshFeed", true)
            } catch (e: IllegalArgumentException) {
                LogInstrumentation.e(viewModel.simpleName(), "Main fragment is not present on back stack", e)
                isMainOnBackStack = false
            } finally {
                // For example, with no product screen but the main screen on the back stack,
                // isPopBack is false, so the destination becomes the main screen and the event is
                // RecipeConfirmIngredient with that destination and false. With neither screen
                // present, CartNavigation to the main screen is posted with the pop-to-root
                // options of the current controller.
                if (!isPopBack) {
                    destinationId = R.id.mainFragment
                }
                // A store list opened in place of the main screen (a link at the start) has none
                // to go back to: the main screen opens in place of the store screens.
                eventListener.value = OneShotEvent(if (isPopBack || isMainOnBackStack) NavigationTarget.RecipeConfirmIngredient(destinationId, false)
                    else NavigationTarget.CartNavigation(ActionOnlyNavDirections(R.id.mainFragment), popUpToRootNavOptions(Navigation.findNavController(view))))
            }
        }
    }

    /**
     * Posts a cart navigation to the store list (choose my store) through detailEvent, which
     * executeBindings forwards to navigateFromView.
     */
    class NavigateClickListener : View.OnClickListener {
        var value: StoreDetailViewModel? = null

        /**
         * value is set by executeBindings before this listener is attached, and the event it
         * writes is delivered through registration 0 on the next pass.
         */
        override fun onClick(view: View) {
            this.value!!.detailEvent.value = OneShotEvent(
                NavigationTarget.CartNavigation(ActionOnlyNavDirections(R.id.chooseMyStoreFragment))
            )
        }
    }
}
