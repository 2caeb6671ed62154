package app.commerce

import address.regions.UserProfile
import android.app.Application
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.activities.ActivitySortOption
import app.activities.GetActivitiesParams
import app.activities.GetActivitiesUseCase
import app.binding.ScreenState
import app.feed.helpers.FavoriteSection
import app.feed.spec.TitleFeedItemSpec
import androidx.databinding.ObservableField
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import app.ui.toggle.ToggleableAction
import app.ui.TextValue
import app.ui.options.OptionGroupView
import carousel.mapper.SectionKeyToLabelMapper
import com.galdatec.hatch.R
import com.galdatec.hatch.feed.presentation.view.widget.FilterAndSortWidget
import feed.navigation.FeedItemClickHandler
import feed.ui.BaseFeedViewModel
import feed.ui.FloatingBannerSpacingFeedItemSpec
import kotlinx.coroutines.launch

/**
 * View model of the earn list (EarnBaseFeedFragment). It loads the activities through
 * [getActivitiesUseCase] with the chosen type filters and sort option, and puts the earn items into
 * [storeListState]. The filter and sort buttons open their choices through [items] and [events].
 */
class SectionKey(
    application: Application,
    @JvmField val userProfile: UserProfile,
    val getActivitiesUseCase: GetActivitiesUseCase,
    @JvmField val storeListState: StoreListViewState,
) : BaseFeedViewModel(application),
    FilterAndSortWidget.Listener,
    OptionGroupView.OptionGroupListener<SectionKey.Kind, SectionKey.LabelSectionKey> {

    /** The filter groups of the list; the earn types are the only one. */
    enum class Kind(override val label: TextValue) : OptionGroupView.Option {
        TYPE(TextValue.ResId(R.string.sectionfeed_filter_type)),
    }

    /** A choice inside a filter group. */
    sealed class SectionKeyBase

    /** An earn type, shown under its name. */
    data class LabelSectionKey(override val label: TextValue.Raw) : SectionKeyBase(), OptionGroupView.Option

    /** The sort choices; the id of each radio button is the option's ordinal. */
    enum class SortOrder(@StringRes val titleRes: Int) {
        DATE_DESC(R.string.sectionfeed_sort_newest),
        DATE_ASC(R.string.sectionfeed_sort_oldest),
        POINTS_DESC(R.string.sectionfeed_sort_points_high),
        POINTS_ASC(R.string.sectionfeed_sort_points_low),
        NAME_ASC(R.string.sectionfeed_sort_name_asc),
        NAME_DESC(R.string.sectionfeed_sort_name_desc);

        val label: TextValue get() = TextValue.ResId(titleRes)
    }

    /** The selection of every filter group; the TYPE group is filled by the first load. */
    var filters: Map<Kind, Map<LabelSectionKey, Boolean>> = emptyMap()

    var sortOrder: SortOrder = SortOrder.DATE_DESC

    /** The label of the sort option in effect. */
    val selectedLabel = MutableLiveData(sortOrder.label)

    /** Opens the filter choice with the current selection. */
    val items = MutableLiveData<OneShotEvent<Map<Kind, Map<LabelSectionKey, Boolean>>>>()

    /** Opens the sort choice with the option in effect. */
    val events = MutableLiveData<OneShotEvent<SortOrder>>()

    /** The error screen of a failed load; it offers a reload. */
    @JvmField val refreshEvent = ObservableField<OneShotEvent<out ScreenState>>()

    /** How many items the selection being edited would show. */
    val countLiveData = MutableLiveData<Int>()

    /** On while a load runs. */
    @JvmField val loadingFlag = ObservableBoolean(false)

    @JvmField val navigationEvent = MutableLiveData<OneShotEvent<NavigationTarget>>()

    /** A tap on an activity opens it through [navigationEvent]. */
    @JvmField val selectTracker = FeedItemClickHandler(FavoriteSection.EARN_FEED, StateForwarder(this))

    /** A pull on the list reloads it from the server; the spinner ends with the load. */
    @JvmField val toggleAction: ToggleableAction<Unit> = ToggleableAction(RefreshProvider()) { refresh(true) }

    @JvmField val bannerSpec = FloatingBannerSpacingFeedItemSpec()

    /** The list's titles keep the adapter's own colour. */
    @JvmField val titleSpec: TitleFeedItemSpec? = null

    init {
        refresh(false)
    }

    override fun select(mode: FilterAndSortWidget.Mode) {
        when (mode) {
            FilterAndSortWidget.Mode.FILTER -> items.value = OneShotEvent(filters)
            FilterAndSortWidget.Mode.SORT -> events.value = OneShotEvent(sortOrder)
        }
    }

    /** Loads the list again with [option], from the server when [forced]. */
    @JvmOverloads
    fun refresh(forced: Boolean, option: SortOrder = sortOrder) {
        sortOrder = option
        loadingFlag.set(true)
        getActivitiesUseCase.execute2(params(forced, filters)) { result ->
            toggleAction.disable()
            result.fold(ItemsLoadErrorHandler(this), ItemsLoadedHandler(this))
        }
    }

    /** Counts the items that the edited selection would show. */
    override fun onSelectionChanged(values: LinkedHashMap<Kind, MutableMap<LabelSectionKey, Boolean>>) {
        viewModelScope.launch {
            FilterCountJob(this@SectionKey, LinkedHashMap<Any?, Any?>(values)).run()
        }
    }

    /** Takes the selection made in the filter choice and loads the list with it. */
    override fun onSelectionReset(values: LinkedHashMap<Kind, MutableMap<LabelSectionKey, Boolean>>) {
        filters = values
        refresh(false)
    }

    private fun params(forced: Boolean, selection: Map<Kind, Map<LabelSectionKey, Boolean>>): GetActivitiesParams {
        val types = selection.values.asSequence().flatMap { it.entries }.filter { it.value }
            .map(SectionKeyToLabelMapper()).toList()
        val sorting = when (sortOrder) {
            SortOrder.DATE_DESC -> ActivitySortOption.NEWEST
            SortOrder.DATE_ASC -> ActivitySortOption.OLDEST
            SortOrder.POINTS_DESC -> ActivitySortOption.HIGH_PTS
            SortOrder.POINTS_ASC -> ActivitySortOption.LOW_PTS
            SortOrder.NAME_ASC -> ActivitySortOption.NAME_ASC
            SortOrder.NAME_DESC -> ActivitySortOption.NAME_DESC
        }
        return GetActivitiesParams(forcedRefresh = forced, filters = types, sorting = sorting)
    }
}
