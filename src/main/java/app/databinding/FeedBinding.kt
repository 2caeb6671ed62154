/*
 * Binds a pull-to-refresh feed screen to a FeedViewModel. Each observed view model field sets one
 * bit in mDirtyFlags. executeBindings takes and clears those bits under the binding's lock,
 * re-reads only the fields whose bits are set, and pushes them to the refresh layout, the action
 * list, the messages list, the retry button and the included loading layout. setViewModel sets
 * 0x200 and invalidateAll sets 0x400, and every mask executeBindings tests contains both bits, so
 * either call refreshes every view. RetryClickHandler is kept across rebinds and turns a retry
 * click into a favorite-store update on the view model.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galdatec.hatch.R
import ui.stores.ActionListAdapter
import app.binding.navigateFromView
import app.binding.showSnackbar
import app.binding.updateErrorLayout
import app.flow.AttributeValueAdapter
import app.flow.ViewBinder
import app.ui.loading.LayoutLoadingBinding
import app.ui.NavigationTarget
import app.storelocator.FavoriteUpdateHandler
import app.storelocator.FeedViewModel
import app.storelocator.RewardsHistoryListener
import app.stores.ui.StoreListContent
import app.stores.ui.StoresByCategoryContent
import app.ui.OneShotEvent
import app.binding.ScreenState
import app.store4.UpdateFavoriteStoreParams
import chatmessages.bindMessages

/**
 * The private constructor hands the mapped views to RefreshListBinding by slot index: 2 is the
 * refresh layout, 3 and 1 are the two RecyclerViews, 4 is the retry Button and 8 is the error
 * Group. Slots 0, 5 and 6 are taken in init.
 */
class FeedBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : RefreshListBinding(
    component, view,
    bindings[2] as SwipeRefreshLayout,
    bindings[3] as RecyclerView,
    bindings[8] as Group,
    bindings[4] as Button,
    bindings[1] as RecyclerView
) {

    /**
     * 9 is the slot count, the same size given to IncludedLayouts, so slots 0 through 8 are the
     * valid indexes into the bindings array read above and in init.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view,
        androidx.databinding.BindingAccess.mapBindings(component, view, 9, sIncludes, sViewsWithIds)
    )

    val frameContainer: FrameLayout
    val layoutRoot: ConstraintLayout
    /**
     * Binding of the included loading layout from slot 6. This binding forwards its own pending
     * check, invalidation, lifecycle owner and execution to it.
     */
    val loadingIndicator: LayoutLoadingBinding

    /**
     * Created lazily in executeBindings and then reused, so retryButton keeps the same listener
     * instance and only its value changes between binds.
     */
    var mClickHandler: RetryClickHandler? = null
    /**
     * Read and written only inside synchronized(this). It starts with all bits set, and the
     * invalidateAll call in init then replaces it with 0x400.
     */
    var mDirtyFlags: Long = -1

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(9).apply {
                // layout_loading is included under the root (slot 0) at slot 6, the slot init
                // casts to LayoutLoadingBinding.
                setIncludes(0, arrayOf("layout_loading"), intArrayOf(6), intArrayOf(2131558570))
            }

            // Maps view ids to binding slots so the mapping step can place views that carry no
            // binding expression, such as the error group in slot 8.
            sViewsWithIds = SparseIntArray().apply {
                // Group error
                put(R.id.group_error, 8)
                put(R.id.error_container, 7)
            }
        }
    }


    init {
        // Clears the tags left on the bound views by the mapping step, so the views carry no
        // binding tags after construction.
        refreshLayout.tag = null
        list.setTag(null)
        retryButton.setTag(null)
        this.layoutRoot = bindings[0] as ConstraintLayout
        layoutRoot.setTag(null)
        loadingIndicator = bindings[6] as LayoutLoadingBinding
        // Registers the included binding as a child of this one before the first bind.
        setContainedBinding(loadingIndicator)
        this.frameContainer = bindings[5] as FrameLayout
        frameContainer.setTag(null)
        recyclerList.tag = null
        // Tags the root view so the binding can later be found from the view.
        setRootTag(view)
        // Schedules the first full bind. Without this call nothing is drawn until a field changes
        // or a view model is set.
        invalidateAll()
    }


    /**
     * Returns true if any of this binding's bits is set or if the included loading layout has
     * pending work. The lock is held only while its own flags are read.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (loadingIndicator.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces, rather than ORs, the flags with the full-rebind bit. 0x400 lies in every
            // mask checked in executeBindings.
            mDirtyFlags = 0x400.toLong()
        }
        loadingIndicator.invalidateAll()
        requestRebind()
    }

    /**
     * localFieldId is the registration id passed to updateRegistration or
     * updateLiveDataRegistration in executeBindings: 0 is dialog, 1 snackbarEvent, 2 sectionList,
     * 3 isLoading, 4 refreshEnabled, 5 storesContent, 6 navigationEvents, 7 isUpdating and 8
     * isLoading again. A true result asks the binding to rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var result = true
        when (localFieldId) {
            0 -> result = onChangeViewModelErrorEvent(`object`, fieldId)
            1 -> result = onChangeViewModelSnackbarEvent(`object`, fieldId)
            2 -> result = onChangeViewModelActions(`object`, fieldId)
            3 -> result = onChangeViewModelLoading(`object`, fieldId)
            4 -> result = onChangeViewModelRefreshEnabled(`object`, fieldId)
            5 -> result = onChangeViewModelMessages(`object`, fieldId)
            6 -> result = onChangeViewModelNavigation(`object`, fieldId)
            7 -> result = onChangeViewModelLoadingState(`object`, fieldId)
            8 -> result = onChangeViewModelIsRefreshing(`object`, fieldId)
            else -> result = false
        }
        return result
    }

    /**
     * Every onChange handler below follows the same pattern: only fieldId 0, a change of the whole
     * observed value, marks a bit and returns true. Any other fieldId is ignored and returns
     * false.
     */
    private fun onChangeViewModelErrorEvent(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        var result = true
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            // Bit 0x1 is read by the 0x601 masks, which rebind the error layout.
            mDirtyFlags = mDirtyFlags or 0x1.toLong()
        }
        return result
    }

    private fun onChangeViewModelSnackbarEvent(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        var result = true
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2.toLong()
        }
        return result
    }

    private fun onChangeViewModelActions(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        var result = true
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4.toLong()
        }
        return result
    }

    private fun onChangeViewModelLoading(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        var result = true
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8.toLong()
        }
        return result
    }

    private fun onChangeViewModelRefreshEnabled(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        var result = true
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10.toLong()
        }
        return result
    }

    private fun onChangeViewModelMessages(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        var result = true
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20.toLong()
        }
        return result
    }

    private fun onChangeViewModelNavigation(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        var result = true
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40.toLong()
        }
        return result
    }

    private fun onChangeViewModelLoadingState(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        var result = true
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80.toLong()
        }
        return result
    }

    private fun onChangeViewModelIsRefreshing(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        var result = true
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100.toLong()
        }
        return result
    }

    /**
     * Only variable id 16 is accepted. Its value is cast to FeedViewModel?, so a value of another
     * type throws ClassCastException. Any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (16 == variableId) {
            setViewModel(variable as FeedViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Only records the view model and marks 0x200. The views are updated later, when the rebind
     * requested here runs executeBindings.
     */
    override fun setViewModel(ViewModel: FeedViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200.toLong()
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    // Dirty bits 0x1..0x100 follow the observed view model fields, 0x200 the view model, 0x400 a full rebind
    override fun executeBindings() {

        var messages: StoresByCategoryContent? = null
        var snackbar: OneShotEvent<*>? = null
        var actions: StoreListContent? = null
        var rewardsHistoryListener: RewardsHistoryListener? = null
        var eventData: OneShotEvent<NavigationTarget>? = null
        var selection: AttributeValueAdapter? = null
        var isRefreshing: Boolean = false
        var isLoading: Boolean = false

        var dirty: Long
        var eventData5: OneShotEvent<*>? = null
        var actionHandler: ViewBinder? = null
        var isRefreshingEnabled: Boolean = false
        var loadingTask: Int = 0
        var clickHandler: RetryClickHandler? = null

        // Takes the flags and clears them in one locked step. A change that arrives while this
        // pass runs sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirty = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.mViewModel
        // 0x7FF covers every bit from 0x1 to 0x400. When none is set, the reads are skipped and
        // each view update below also finds its mask empty.
        if (dirty and 0x7FFL != 0L) {
            // The handler and the refresh listener are only taken for a non-null view model. For a
            // null one they stay null, and the listeners below are then set to null.
            if (dirty and 0x600L != 0L && viewModel != null) {
                clickHandler = this.mClickHandler
                if (clickHandler == null) {
                    clickHandler = RetryClickHandler()
                    mClickHandler = clickHandler
                }
                clickHandler.value = viewModel
                rewardsHistoryListener = viewModel.rewardsHistoryListener
            }
            if (dirty and 0x601L != 0L) {
                val errorEvent = viewModel?.dialog
                // Points registration 0 at the current view model's dialog LiveData, or clears it
                // when that is null, so later changes arrive through onFieldChange case 0.
                updateLiveDataRegistration(0, errorEvent)
                eventData5 = errorEvent?.value
            }
            if (dirty and 0x602L != 0L) {
                val snackbarEvent = viewModel?.snackbarEvent
                // snackbarEvent and refreshEnabled are observable fields registered with
                // updateRegistration and read with get(), while the others are LiveData values.
                updateRegistration(1, snackbarEvent)
                snackbar = snackbarEvent?.get()
            }
            if (dirty and 0x604L != 0L) {
                val actionsField = viewModel?.sectionList
                actionHandler = viewModel?.actionHandler
                updateLiveDataRegistration(2, actionsField)
                actions = actionsField?.value
            }
            // 0x628 joins isLoading (0x8) and storesContent (0x20) because bindMessages needs
            // both. A change to either one re-reads both.
            if (dirty and 0x628L != 0L) {
                selection = viewModel?.attributeAdapter
                val loading = viewModel?.isLoading
                val messagesField = viewModel?.storesContent
                updateLiveDataRegistration(3, loading)
                updateLiveDataRegistration(5, messagesField)
                val loadingValue = loading?.value
                messages = messagesField?.value
                // safeUnbox turns a null Boolean into false.
                isLoading = ViewDataBinding.safeUnbox(loadingValue)
            }
            if (dirty and 0x610L != 0L) {
                val refreshEnabled = viewModel?.refreshEnabled
                updateRegistration(4, refreshEnabled)
                isRefreshingEnabled = refreshEnabled?.get() ?: false
            }
            if (dirty and 0x640L != 0L) {
                val navigation = viewModel?.navigationEvents
                updateLiveDataRegistration(6, navigation)
                eventData = navigation?.value
            }
            if (dirty and 0x680L != 0L) {
                val loadingState = viewModel?.isUpdating
                updateLiveDataRegistration(7, loadingState)
                val showLoading = ViewDataBinding.safeUnbox(loadingState?.value)
                if (dirty and 0x680L != 0L) {
                    if (showLoading) {
                        dirty = dirty or 0x1000L
                    } else {
                        dirty = dirty or 0x800L
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE. For example, isUpdating true gives 0 and
                // shows the loading layout, while false or null gives 8.
                loadingTask = if (showLoading) 0 else 8
            }
            if (dirty and 0x700L != 0L) {
                // Reads isLoading again under registration id 8 for the refresh spinner. A null
                // value reads as false.
                val refreshing = viewModel?.isLoading
                updateLiveDataRegistration(8, refreshing)
                isRefreshing = refreshing?.value ?: false
            }
        }
        if (dirty and 0x600L != 0L) {
            // Runs on a view model or full change. The refresh gesture and the retry click are
            // wired to the listeners taken above.
            refreshLayout.setOnRefreshListener(rewardsHistoryListener)
            retryButton.setOnClickListener(clickHandler)
        }
        if (dirty and 0x700L != 0L) {
            refreshLayout.isRefreshing = isRefreshing
        }
        if (dirty and 0x604L != 0L) {
            // Reuses the adapter already on the list and builds one only on the first bind. The
            // items are replaced on every pass, with an empty list when actions is null.
            var actionListAdapter = list.adapter as ActionListAdapter?
            if (actionListAdapter == null) {
                actionListAdapter = ActionListAdapter(
                    actions?.items ?: emptyList(),
                    actionHandler!!
                )
            }
            actionListAdapter.items = (actions?.items ?: emptyList())
            list.adapter = actionListAdapter

        }
        if (dirty and 0x610L != 0L) {
            retryButton.isEnabled = isRefreshingEnabled
        }
        if (dirty and 0x602L != 0L) {
            // Runs again each time the snackbar field or the view model changes, passing whatever
            // event value is current.
            showSnackbar(layoutRoot, snackbar)
        }
        if (dirty and 0x640L != 0L) {
            navigateFromView(layoutRoot, eventData)
        }
        if (dirty and 0x680L != 0L) {
            loadingIndicator.root.visibility = loadingTask
        }
        if (dirty and 0x601L != 0L) {
            @Suppress("UNCHECKED_CAST")
            updateErrorLayout(frameContainer, eventData5 as OneShotEvent<ScreenState>?, refreshLayout)
        }
        if (dirty and 0x628L != 0L) {
            // selection comes from the same 0x628 block, so it is read whenever this call runs.
            bindMessages(recyclerList, messages, selection!!, isLoading)
        }
        // Runs the included loading layout's bindings inside this pass on every call, whatever the
        // dirty bits are.
        executeBindingsOn(loadingIndicator)
    }

    /**
     * Passes the same owner to the included layout, so its LiveData observers follow the same
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        loadingIndicator.setLifecycleOwner(lifecycleOwner)
    }


    /**
     * Its value is set by executeBindings before the listener is attached. A click does nothing
     * when no store is selected. Otherwise it sets isUpdating to true and runs the favorite-store
     * update use case, with a FavoriteUpdateHandler built on the same view model as its callback.
     */
    class RetryClickHandler : View.OnClickListener {
        var value: FeedViewModel? = null

        override fun onClick(view: View) {
            val viewModel = this.value!!
            if (viewModel.selectedStore == null) {
                return
            }
            // isUpdating is observed under id 7. Setting it to true marks 0x80, and the next pass
            // sets loadingTask to 0, which shows the loading layout while the update runs.
            viewModel.isUpdating.value = true
            val store = viewModel.selectedStore!!.store
            val command = UpdateFavoriteStoreParams(store)
            val runProvider = FavoriteUpdateHandler(viewModel)
            viewModel.updateFavoriteStoreUseCase.execute(command, runProvider)
        }
    }

}
