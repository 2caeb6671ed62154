/*
 * Binds a profile screen's views to a ProfileEditViewModel. It fills the name, points and rank
 * texts from the summary field, shows reward images or an empty-state text from the sizes field,
 * draws rank progress on a WheelView, and forwards navigation events from profileState to the
 * activity. Changes reach the views in two steps: setViewModel or an observed field sets bits in
 * mDirtyFlags and asks for a rebind, then executeBindings takes and clears those bits and
 * refreshes only the views whose bits are set. Six ClickListener instances each carry a source id
 * and route taps back into onClick, which acts only when a view model is bound.
 */
package app.binding3

import android.graphics.Paint
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import address.regions.UseCaseParams
import app.binding.navigateInActivity
import app.breadcrumb.AnalyticsEvents
import callback.ClickListener
import app.ui.NavigationTarget
import app.profile2.RewardHistoryItem
import app.stash.WebLinks
import app.ui.DurationFormatter
import app.ui.OneShotEvent
import app.ui.web.UrlFragmentArgs
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import app.profile3.LogoutResultHandler
import app.profile3.ProfileEditViewModel
import app.profile3.ProfileSummary
import app.profile3.SizeTier
import com.galdatec.hatch.profile.presentation.RankFormatter
import com.galdatec.hatch.profile.ui.WheelView

/**
 * The superclass takes slots 14, 15, 0, 1 and 6 of the mapped view array; init reads the remaining
 * slots into this class's fields.
 */
class ProfileRankBinding private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) :
    WheelPickerBinding(
        bindingComponent,
        root,
        bindings[14] as TextView,
        bindings[15] as TextView,
        bindings[0] as ScrollView,
        bindings[1] as LinearLayout,
        bindings[6] as WheelView
    ), ClickListener.ClickHandler {
    /**
     * Bits: 1 is summary changed, 2 is profileState changed, 4 is sizes changed, 8 is view model
     * replaced, and 16 is a full rebind set by invalidateAll. Bit 16 is also the only bit that
     * attaches click listeners. It starts with every bit set, and the invalidateAll call in init
     * narrows that to 16 before the first pass.
     */
    var mDirtyFlags: Long = -1L
    val rankCard: MaterialCardView
    val rankNameText: TextView
    val rankInfoLayout: ConstraintLayout
    val rewardButton: Button
    val shareButton: ImageButton
    val closeButton: ImageButton
    val titleText2: TextView
    val subtitleText2: TextView
    val rankText: TextView
    val pointsText: TextView
    val nextRankText: TextView
    /**
     * Source ids and the views they are attached to: 5 titleText, 3 rankCard, 4 rewardButton, 1
     * shareButton, 2 closeButton and 6 subtitleText; onClick chooses its action from this id
     * alone.
     */
    val mCallback5: ClickListener
    val mCallback3: ClickListener
    val mCallback1: ClickListener
    val mCallback6: ClickListener
    val mCallback4: ClickListener
    val mCallback2: ClickListener

    /**
     * Builds the 20-slot view array from root, using sViewsWithIds, and hands it to the primary
     * constructor.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 20, null, sViewsWithIds)
    )

    init {
        // Slots 16 to 19 are only cast, which fails fast if they are not ImageViews; no field
        // keeps them.
        bindings[16] as ImageView
        bindings[17] as ImageView
        bindings[18] as ImageView
        bindings[19] as ImageView
        // Tags are cleared once the views are mapped, so the layout's binding tags do not stay on
        // the views.
        titleText.setTag(null)
        rankCard = bindings[10] as MaterialCardView
        rankCard.setTag(null)
        rankNameText = bindings[11] as TextView
        rankNameText.setTag(null)
        rankInfoLayout = bindings[12] as ConstraintLayout
        rankInfoLayout.setTag(null)
        rewardButton = bindings[13] as Button
        rewardButton.setTag(null)
        shareButton = bindings[2] as ImageButton
        shareButton.setTag(null)
        closeButton = bindings[3] as ImageButton
        closeButton.setTag(null)
        titleText2 = bindings[4] as TextView
        titleText2.setTag(null)
        subtitleText2 = bindings[5] as TextView
        subtitleText2.setTag(null)
        rankText = bindings[7] as TextView
        rankText.setTag(null)
        pointsText = bindings[8] as TextView
        pointsText.setTag(null)
        nextRankText = bindings[9] as TextView
        nextRankText.setTag(null)
        subtitleText.setTag(null)
        scrollContainer.setTag(null)
        optionsContainer.setTag(null)
        wheelView.setTag(null)
        setRootTag(root)
        mCallback5 = ClickListener(this, 5)
        mCallback3 = ClickListener(this, 3)
        mCallback1 = ClickListener(this, 1)
        mCallback6 = ClickListener(this, 6)
        mCallback4 = ClickListener(this, 4)
        mCallback2 = ClickListener(this, 2)
        // Schedules the first full pass; without it nothing would be bound until the view model is
        // set or a field changes.
        invalidateAll()
    }

    /**
     * Only variable id 16, the view model, is handled; any other id returns false so the caller
     * knows it was not consumed.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (16 == variableId) {
            setViewModel(variable as ProfileEditViewModel?)
        } else {
            return false
        }
        return true
    }

    /**
     * Bit 8 is in every field mask of executeBindings, so all three view-model fields are re-read
     * and their listeners moved to the new model; notifyPropertyChanged(16) tells observers of
     * this binding that the variable changed.
     */
    override fun setViewModel(ViewModel: ProfileEditViewModel?) {
        this.viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    /**
     * Each case copies viewModel into a local and does nothing when it is null. Cases 1, 3 and 5
     * post a OneShotEvent with a navigation target into profileState; since that LiveData is
     * registered under bit 2, the next pass hands the event to navigateInActivity.
     */
    override fun onClick(view: View, sourceId: Int) {
        when (sourceId) {
            1 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.profileState.setValue(
                        OneShotEvent(NavigationTarget.CartNavigation(androidx.navigation.ActionOnlyNavDirections(2131362130)))
                    )
                }
            }
            2 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    // Close does not post a navigation event; it asks the close handler's host to
                    // show screen 1 directly.
                    viewModel.closeHandler.host.showScreen(1)
                    return
                }
            }
            3 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.profileState.setValue(
                        OneShotEvent(NavigationTarget.CartNavigation(androidx.navigation.ActionOnlyNavDirections(2131362612)))
                    )
                    return
                }
            }
            4 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    // Source 4, wired to rewardButton, records a user-initiated logout breadcrumb,
                    // logs the click, then runs profileRepository with no parameters and a
                    // LogoutResultHandler built on this view model.
                    val reason = AnalyticsEvents.BreadcrumbEvent.Type.USER_INITIATED_LOGOUT
                    val sessionEvent = AnalyticsEvents.BreadcrumbEvent("profile", reason)
                    viewModel.breadcrumbRecorder.recordUserBreadcrumb(sessionEvent)
                    Analytics.log(AnalyticsEvent.Profile.LogoutClicked)
                    val params = UseCaseParams.None
                    val resultHandler = LogoutResultHandler(viewModel)
                    viewModel.profileRepository.execute(params, resultHandler)
                    return
                }
            }
            5 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    Analytics.log(AnalyticsEvent.Profile.SettingsClicked)
                    viewModel.profileState.setValue(
                        OneShotEvent(NavigationTarget.CartNavigation(androidx.navigation.ActionOnlyNavDirections(2131362087)))
                    )
                    return
                }
            }
            6 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    // Support navigates to a web target built from WebLinks.contactUrl instead of
                    // an action id.
                    Analytics.log(AnalyticsEvent.Profile.SupportClicked)
                    viewModel.profileState.setValue(
                        OneShotEvent(NavigationTarget.CartNavigation(UrlFragmentArgs(WebLinks.contactUrl)))
                    )
                    return
                }
            }
            else -> {
            }
        }
    }

    /**
     * True while any dirty bit is set, including the full-rebind bit left by invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces the flags with bit 16 rather than OR-ing it in; since 16 is in every mask of
     * executeBindings, the next pass still refreshes everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16L
        }
        requestRebind()
    }

    /**
     * localFieldId is the index given to updateRegistration in executeBindings: 0 is summary, 1 is
     * profileState and 2 is sizes. Each handler marks its bit only for fieldId 0, a change of the
     * whole observable; other field ids return false and cause no rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelSummaryLiveData(`object` as androidx.databinding.ObservableField<*>?, fieldId)
            1 -> return onChangeViewModelProfileState(`object` as androidx.lifecycle.MutableLiveData<*>?, fieldId)
            2 -> return onChangeViewModelSizesLiveData(`object` as androidx.databinding.ObservableField<*>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelSummaryLiveData(`object`: androidx.databinding.ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelProfileState(`object`: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSizesLiveData(`object`: androidx.databinding.ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }

    /**
     * Copies and clears the flags under the lock first, so a change that arrives during this pass
     * sets fresh bits and schedules another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = viewModel
        var sizes: List<RewardHistoryItem>? = null
        var name: String?
        var rank: SizeTier?
        var totalPoints: Int
        var pointsString: String?
        var navigationEvent: OneShotEvent<NavigationTarget>?
        var rankLayoutVisibility: Int
        var emptyTextVisibility: Int
        if ((dirtyFlags and 0x1fL) != 0L) {
            // 0x19 covers summary (1), view model (8) and full (16). The field is re-registered
            // each time so that a replaced view model moves the listener to its own field. Without
            // a summary, the points and the total fall back to 0, and the name and the rank fall
            // back to null.
            if ((dirtyFlags and 0x19L) != 0L) {
                val summaryField = viewModel?.summaryLiveData
                updateRegistration(0, summaryField as androidx.databinding.Observable?)
                val summary = summaryField?.get()
                val pointsCount: Int
                if (summary != null) {
                    name = summary.name
                    pointsCount = summary.pointsCount
                    rank = summary.rank
                    totalPoints = summary.totalPoints
                } else {
                    pointsCount = 0
                    totalPoints = 0
                    name = null
                    rank = null
                }
                pointsString = DurationFormatter.format(pointsCount, false)
            } else {
                totalPoints = 0
                name = null
                pointsString = null
                rank = null
            }
            // 0x1a covers profileState (2), view model (8) and full (16); the event read here is
            // dispatched at the very end of the pass.
            if ((dirtyFlags and 0x1aL) != 0L) {
                val navigationEvents = viewModel?.profileState
                updateLiveDataRegistration(1, navigationEvents)
                navigationEvent = navigationEvents?.getValue()
            } else {
                navigationEvent = null
            }
            // 0x1c covers sizes (4), view model (8) and full (16). A null list and an empty list
            // both give hasSizes false: 0 items hides rankInfoLayout and shows rankNameText, and 3
            // items does the reverse.
            val sizesFlags = dirtyFlags and 0x1cL
            if (sizesFlags != 0L) {
                val sizesField = viewModel?.sizesLiveData
                updateRegistration(2, sizesField as androidx.databinding.Observable?)
                if (sizesField != null) {
                    sizes = sizesField.get()
                }
                val hasSizes = (sizes?.size ?: 0) > 0
                if (sizesFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (hasSizes) 320L else 160L
                }
                rankLayoutVisibility = if (hasSizes) View.VISIBLE else View.GONE
                emptyTextVisibility = if (hasSizes) View.GONE else View.VISIBLE
            } else {
                emptyTextVisibility = 0
                rankLayoutVisibility = 0
            }
        } else {
            emptyTextVisibility = 0
            totalPoints = 0
            rankLayoutVisibility = 0
            name = null
            pointsString = null
            rank = null
            navigationEvent = null
        }
        // Listeners are attached only on a full pass, since the callback objects are fixed at
        // construction.
        if ((dirtyFlags and 0x10L) != 0L) {
            titleText.setOnClickListener(mCallback5)
            rankCard.setOnClickListener(mCallback3)
            rewardButton.setOnClickListener(mCallback4)
            shareButton.setOnClickListener(mCallback1)
            closeButton.setOnClickListener(mCallback2)
            subtitleText.setOnClickListener(mCallback6)
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            rankNameText.setVisibility(emptyTextVisibility)
            rankInfoLayout.setVisibility(rankLayoutVisibility)
            val layout = rankInfoLayout
            // Every child of rankInfoLayout is cast to ImageView, and child i loads list item i's
            // image URL through Glide. When the list is shorter, the child gets null: with 4
            // children and 2 items, children 2 and 3 load null.
            if (sizes != null) {
                val imageUrls = sizes.map { it.imageUrl }
                val childCount = layout.childCount
                for (index in 0 until childCount) {
                    val childAt = layout.getChildAt(index)
                        ?: throw IndexOutOfBoundsException(
                            "Index: " + index + ", Size: " + layout.childCount
                        )
                    val view = childAt as ImageView
                    Glide.with(layout.context).load(imageUrls.getOrNull(index)).into(view)
                }
            }
        }
        // These texts share the summary mask, so name, pointsString, rank and totalPoints were all
        // refreshed above in the same pass.
        if ((dirtyFlags and 0x19L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText2, name)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText2, pointsString)
            val currentRank = rank
            rankText.setText(if (currentRank != null) RankFormatter.format(currentRank) else null)
            val nextRank = currentRank?.next()
            // Points still needed for the next rank: 500 required with 320 earned gives 180, which
            // is formatted into the string resource. A result of 0 or less, or no next rank, hides
            // pointsText.
            val pointsToNextRank = if (nextRank != null) nextRank.pointsRequired - totalPoints else 0
            if (pointsToNextRank > 0) {
                pointsText.setVisibility(View.VISIBLE)
                pointsText.setText(
                    pointsText.getResources().getString(
                        2132017841,
                        DurationFormatter.format(pointsToNextRank, false)
                    )
                )
            } else {
                pointsText.setVisibility(View.GONE)
            }
            // Hidden at the top rank, where next() returns null; otherwise it shows the following
            // rank's formatted name.
            val followingRank = currentRank?.next()
            if (followingRank != null) {
                nextRankText.setVisibility(View.VISIBLE)
                nextRankText.setText(RankFormatter.format(followingRank))
            } else {
                nextRankText.setVisibility(View.GONE)
            }
            val wheel = wheelView
            val points = totalPoints.toLong()
            val targetRank = currentRank?.next()
            // Integer percentage toward the next rank: 320 of 500 gives 64, so sweepAngle is 360 /
            // (100 / 64) = 230.4 degrees. The top rank uses 100, a full circle; no rank uses 0.
            val progress = if (targetRank != null) 100 * points / targetRank.pointsRequired else if (currentRank != null) 100L else 0L
            // Each pass through this block gives the wheel a fresh Paint configured for filled,
            // anti-aliased, centered drawing.
            wheel.borderPaint = Paint()
            wheel.borderPaint.setAntiAlias(true)
            wheel.borderPaint.setDither(true)
            wheel.borderPaint.setStyle(Paint.Style.FILL)
            wheel.borderPaint.setTextAlign(Paint.Align.CENTER)
            val stepCount = wheel.spokeCount
            // Unused results; the divisions still run against the wheel's step count.
            val pointsPerStep = points / stepCount
            // The division is in floats, so progress 0 gives 100 / 0.0 = Infinity and a sweepAngle
            // of 0.0 instead of an exception.
            wheel.sweepAngle = 360.0f / (100.0f / progress)
            val stepDuration = 1000 / stepCount
        }
        // Runs whenever profileState or the view model changed, passing null when profileState
        // holds no event; optionsContainer is the view it is given.
        if ((dirtyFlags and 0x1aL) != 0L) {
            navigateInActivity(optionsContainer, navigationEvent)
        }
    }

    companion object {
        /**
         * Adds four view ids to the lookup used when mapping, placing them in slots 16 to 19,
         * which init only casts.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131361950, 16)
            sViewsWithIds.put(2131361951, 17)
            sViewsWithIds.put(2131361952, 18)
            sViewsWithIds.put(2131361953, 19)
        }
    }
}
