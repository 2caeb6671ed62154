/*
 * Binds a reward history sheet to a RewardsHistoryViewModel: a RecyclerView of rewards, an
 * empty-state text that reflects loading and count, a SwipeRefreshLayout wired to refresh(), and
 * an included close-button layout. setViewModel and observed fields set bits in mDirtyFlags, and
 * executeBindings takes those bits, updates only the affected views, then runs the included
 * binding's pending work. Navigation events in historyResult, including the one the close button
 * posts, are passed to navigateInActivity on the next pass.
 */
package app.binding3

import com.galdatec.hatch.R
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.navigateInActivity
import callback.ClickCallback as ClickListener
import app.ui.NavigationTarget
import app.profile2.RewardHistoryItem
import app.ui.OneShotEvent
import app.ui.binding2.ImageButtonBinding
import app.profile3.ItemHandler
import app.profile3.RewardsAdapter as RewardHistoryAdapter
import app.profile3.RewardsHistoryViewModel

/**
 * The superclass takes slot 4 as the RecyclerView and slot 0 as the root CoordinatorLayout.
 */
class RewardHistoryBinding private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) :
    RecyclerSheetBinding(
        bindingComponent,
        root,
        bindings[4] as RecyclerView,
        bindings[0] as CoordinatorLayout
    ), ClickListener.ClickHandler {
    /**
     * Bits: 1 is historyResult, 2 is isLoading, 4 is isRefreshing, 8 is rewards, 16 is view model
     * replaced and 32 is a full rebind. It starts all-set, and the invalidateAll call in init
     * narrows it to 32.
     */
    var mDirtyFlags: Long = -1L
    val includedLayout: ImageButtonBinding
    val emptyText: TextView
    val refreshLayout: SwipeRefreshLayout
    /**
     * Reads viewModel only when the swipe fires, so it follows a view model set later and does
     * nothing while none is bound.
     */
    val mOnRefreshListener: SwipeRefreshLayout.OnRefreshListener
    val mCallback: ClickListener
    /** The screen's root, which takes the window insets (RewardsHistoryListener). */
    val rootView: CoordinatorLayout get() = coordinatorContainer

    /**
     * Builds a 6-slot view array from root, with sIncludedViews describing the included layout.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 6, sIncludedViews, null)
    )

    init {
        (bindings[1] as LinearLayout).setTag(null)
        // Slot 5 holds the included layout's binding; setContainedBinding attaches it to this
        // binding.
        includedLayout = bindings[5] as ImageButtonBinding
        setContainedBinding(includedLayout)
        emptyText = bindings[2] as TextView
        emptyText.setTag(null)
        refreshLayout = bindings[3] as SwipeRefreshLayout
        refreshLayout.setTag(null)
        recyclerView.setTag(null)
        coordinatorContainer.setTag(null)
        setRootTag(root)
        mOnRefreshListener = SwipeRefreshLayout.OnRefreshListener { viewModel?.refresh() }
        // The single callback uses source id 1; handleCallback does not look at the id.
        mCallback = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Only variable id 16, the view model, is handled; other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (16 == variableId) {
            setViewModel(variable as RewardsHistoryViewModel?)
        } else {
            return false
        }
        return true
    }

    /**
     * Bit 0x10 is in every field mask, so all four view-model values are re-read and
     * re-registered.
     */
    override fun setViewModel(ViewModel: RewardsHistoryViewModel?) {
        this.viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    /**
     * Posts an EmptyMediaItem event into historyResult when a view model is bound; historyResult
     * is registered under bit 1, so the next pass dispatches it through navigateInActivity.
     */
    override fun handleCallback(view: View?, sourceId: Int) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            viewModel.historyResult.setValue(OneShotEvent(NavigationTarget.EmptyMediaItem))
        }
    }

    /**
     * Taking and clearing the flags under the lock lets changes made during the pass schedule
     * another pass.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var rewardCount = 0
        var downloadHelper: ItemHandler?
        var navigationEvent: OneShotEvent<NavigationTarget>?
        var rewards: java.util.AbstractCollection<RewardHistoryItem>?
        var isLoading: Boolean
        var refreshing: Boolean
        if ((dirtyFlags and 0x3fL) != 0L) {
            // 0x38 covers rewards (8), view model (16) and full (32), the same mask as the adapter
            // block that uses this callback.
            if ((dirtyFlags and 0x38L) != 0L && viewModel != null) {
                downloadHelper = viewModel.downloadCallback
            } else {
                downloadHelper = null
            }
            if ((dirtyFlags and 0x31L) != 0L) {
                val navigationEvents = viewModel?.historyResult
                updateLiveDataRegistration(0, navigationEvents)
                navigationEvent = navigationEvents?.getValue()
            } else {
                navigationEvent = null
            }
            // 0x3a covers isLoading (2), rewards (8), view model (16) and full (32). Both
            // observables are registered here so that a change in either refreshes the empty text.
            // Without a view model, loading is false and the count is 0.
            if ((dirtyFlags and 0x3aL) != 0L) {
                val loadingState: androidx.databinding.ObservableBoolean?
                if (viewModel != null) {
                    loadingState = viewModel.isLoading
                    rewards = viewModel.rewards
                } else {
                    loadingState = null
                    rewards = null
                }
                updateRegistration(1, loadingState)
                updateRegistration(3, rewards as androidx.databinding.ObservableList<*>?)
                isLoading = loadingState?.get() ?: false
                rewardCount = rewards?.size ?: 0
            } else {
                isLoading = false
                rewardCount = 0
                rewards = null
            }
            refreshing = false
            // 0x34 covers isRefreshing (4), view model and full; refreshing stays false when there
            // is no view model.
            if ((dirtyFlags and 0x34L) != 0L) {
                val refreshingState = viewModel?.isRefreshing
                updateRegistration(2, refreshingState)
                if (refreshingState != null) {
                    refreshing = refreshingState.get()
                }
            }
        } else {
            refreshing = false
            isLoading = false
            navigationEvent = null
            downloadHelper = null
            rewards = null
        }
        // Listeners are set only during a full pass.
        if ((dirtyFlags and 0x20L) != 0L) {
            includedLayout.setListener(mCallback)
            refreshLayout.setOnRefreshListener(mOnRefreshListener)
        }
        // Loading takes priority over the count: while loading, one fixed text is shown. When
        // loading is done, 0 rewards shows another text, and n rewards shows a quantity string
        // with n as both count and argument; for example, 3 gives getQuantityString(id, 3, 3).
        if ((dirtyFlags and 0x3aL) != 0L) {
            val view = emptyText
            if (isLoading) {
                view.setText(2132017514)
            } else if (rewardCount == 0) {
                view.setText(2132017435)
            } else if (rewardCount > 0) {
                view.setText(view.getResources().getQuantityString(2131886082, rewardCount, rewardCount))
            }
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            refreshLayout.setRefreshing(refreshing)
        }
        // The adapter is created on first use and reused afterward. Its items are replaced
        // wholesale with the current rewards, its callback is reassigned, and notifyDataSetChanged
        // redraws every row. A null rewards list leaves the adapter untouched.
        if ((dirtyFlags and 0x38L) != 0L) {
            val view = recyclerView
            val downloadRewardCallback = downloadHelper!!
            if (rewards != null) {
                if (view.getAdapter() == null) {
                    view.setAdapter(RewardHistoryAdapter())
                }
                val adapter = view.getAdapter() as RewardHistoryAdapter
                val items = adapter.items
                items.clear()
                items.addAll(rewards)
                adapter.downloadRewardCallback = downloadRewardCallback
                adapter.notifyDataSetChanged()
            }
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            navigateInActivity(coordinatorContainer, navigationEvent)
        }
        // Runs the included close-button binding's pending updates in the same pass, after this
        // binding's own.
        executeBindingsOn(includedLayout)
    }

    /**
     * Pending if either this binding or the included one has dirty state.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return if (includedLayout.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * Resets to the full-rebind bit and invalidates the included binding too, so both rebind
     * completely.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32L
        }
        includedLayout.invalidateAll()
        requestRebind()
    }

    /**
     * Indices match updateRegistration: 0 is historyResult, 1 is isLoading, 2 is isRefreshing and
     * 3 is rewards. Each handler marks its bit only for fieldId 0.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelNavigationEvents(`object` as androidx.lifecycle.MutableLiveData<*>?, fieldId)
            1 -> return onChangeViewModelIsLoading(`object` as androidx.databinding.ObservableBoolean?, fieldId)
            2 -> return onChangeViewModelIsRefreshing(`object` as androidx.databinding.ObservableBoolean?, fieldId)
            3 -> return onChangeViewModelRewards(`object` as androidx.databinding.ObservableList<*>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelNavigationEvents(`object`: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsLoading(`object`: androidx.databinding.ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsRefreshing(`object`: androidx.databinding.ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelRewards(`object`: androidx.databinding.ObservableList<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            return true
        }
        return false
    }

    /**
     * Passes the owner to the included binding so that its LiveData is observed under the same
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: androidx.lifecycle.LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includedLayout.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        /**
         * Describes the included layout: slot 1, the LinearLayout, contains layout_close_button,
         * whose binding is placed in slot 5.
         */
        private val sIncludedViews = androidx.databinding.ViewDataBinding.IncludedLayouts(6)

        init {
            val layouts = arrayOf("layout_close_button")
            sIncludedViews.setIncludes(1, layouts, intArrayOf(5), intArrayOf(2131558540))
        }
    }
}
