package app.rewards

import address.regions.AppError
import address.regions.UserProfile
import android.app.Application
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.ScreenState
import app.commerce.RefreshProvider
import app.commerce.StoreListViewState
import app.feed.GetRewardsParams
import app.feed.GetRewardsResult
import app.feed.GetRewardsUseCase
import app.feed.RewardSorting
import app.feed.helpers.FavoriteSection
import app.feed.spec.RewardFeedItemSpec
import app.feed.spec.TitleFeedItemSpec
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import app.ui.TextValue
import app.ui.options.OptionGroupView
import app.ui.toggle.ToggleableAction
import carousel.mapper.SectionKeyMapper
import com.galdatec.hatch.R
import com.galdatec.hatch.feed.presentation.view.widget.FilterAndSortWidget
import feed.navigation.FeedItemClickHandler
import feed.ui.BaseFeedViewModel
import feed.ui.FloatingBannerSpacingFeedItemSpec
import kotlinx.coroutines.launch

/**
 * View model of the reward list (RewardBaseFeedFragment, FeedListBinding). It loads the rewards
 * through [useCase] with the chosen filters and sort option and puts them into [storeListState].
 * The filter and sort buttons open their choices through [feedState] and [sheetState]; some
 * callers name it ItemsViewModel.
 */
class ItemKey(
    application: Application,
    @JvmField val profile: UserProfile,
    val useCase: GetRewardsUseCase,
    @JvmField val storeListState: StoreListViewState,
) : BaseFeedViewModel(application),
    FilterAndSortWidget.Listener,
    OptionGroupView.OptionGroupListener<ItemKey.FilterGroup, ItemKey.ItemKeyBase> {

    /** The filter groups of the list; the reward types, which the first load fills. */
    enum class FilterGroup(override val label: TextValue) : OptionGroupView.Option {
        TYPE(TextValue.ResId(R.string.sectionfeed_filter_type)),
    }

    /** A choice inside a filter group; SectionKeyMapper turns it into the use case's filter. */
    sealed interface ItemKeyBase : OptionGroupView.Option

    /** A reward type, shown under its name. */
    data class LabelItemKey(override val label: TextValue.Raw) : ItemKeyBase

    /** A range of points, [min] to [max] (open above with no max). */
    data class CategoryKey(override val label: TextValue, val min: Int, val max: Int?) : ItemKeyBase

    /** How recently a reward started. */
    enum class PeriodKind(@StringRes val titleRes: Int) : ItemKeyBase {
        WEEK(R.string.rewardfeed_period_week),
        MONTH(R.string.rewardfeed_period_month),
        THREE_MONTHS(R.string.rewardfeed_period_three_months);

        override val label: TextValue get() = TextValue.ResId(titleRes)
    }

    /** Whether the balance covers a reward. */
    enum class StatusKind(@StringRes val titleRes: Int) : ItemKeyBase {
        REDEEMABLE(R.string.rewardfeed_status_redeemable);

        override val label: TextValue get() = TextValue.ResId(titleRes)
    }

    /** The sort choices; the id of each radio button is the option's ordinal. */
    enum class RewardFilterOption(@StringRes val titleRes: Int, val sorting: RewardSorting) {
        NEWEST(R.string.sectionfeed_sort_newest, RewardSorting.NEWEST),
        OLDEST(R.string.sectionfeed_sort_oldest, RewardSorting.OLDEST),
        HIGH_PTS(R.string.sectionfeed_sort_points_high, RewardSorting.HIGH_PTS),
        LOW_PTS(R.string.sectionfeed_sort_points_low, RewardSorting.LOW_PTS),
        NAME_ASC(R.string.sectionfeed_sort_name_asc, RewardSorting.NAME_ASC),
        NAME_DESC(R.string.sectionfeed_sort_name_desc, RewardSorting.NAME_DESC),
        HOTTEST(R.string.rewardfeed_sort_hottest, RewardSorting.HOTTEST);

        val label: TextValue get() = TextValue.ResId(titleRes)

        /** The sort button's text for this option. */
        val text: TextValue get() = label
    }

    /** The selection of every filter group; the TYPE group is filled by the first load. */
    var filters: Map<FilterGroup, Map<ItemKeyBase, Boolean>> = emptyMap()

    /** The sort option in effect. */
    var selectedOption: RewardFilterOption = RewardFilterOption.NEWEST

    val labelState = MutableLiveData(selectedOption.text)

    /** Opens the filter choice with the current selection. */
    val feedState = MutableLiveData<OneShotEvent<Map<FilterGroup, Map<ItemKeyBase, Boolean>>>>()

    /** Opens the sort choice with the option in effect. */
    val sheetState = MutableLiveData<OneShotEvent<RewardFilterOption?>>()

    /** How many rewards the selection being edited would show. */
    val count = MutableLiveData<Int>()

    /** The error screen of a failed load; it offers a reload. */
    @JvmField val banner = ObservableField<OneShotEvent<ScreenState>>()

    @JvmField val navigation = MutableLiveData<OneShotEvent<NavigationTarget>>()

    /** A tap on a reward opens it through [navigation]. */
    @JvmField val selectTracker = FeedItemClickHandler(FavoriteSection.REWARD_FEED, ItemEventForwarder(this))

    /** On while a load runs; a pull on the list reloads from the server. */
    @JvmField val toggle: ToggleableAction<Unit> = ToggleableAction(RefreshProvider(), ReloadOnConfirm(this))

    /** The list keeps no room for a floating banner. */
    @JvmField val enabledFlag = ObservableBoolean(false)

    @JvmField val spacing = FloatingBannerSpacingFeedItemSpec()

    @JvmField val rewardSpec = RewardFeedItemSpec()

    /** The list's titles keep the adapter's own colour. */
    @JvmField val titleSpec: TitleFeedItemSpec? = null

    init {
        loadFeed(false)
    }

    override fun select(mode: FilterAndSortWidget.Mode) {
        when (mode) {
            FilterAndSortWidget.Mode.FILTER -> feedState.value = OneShotEvent(filters)
            FilterAndSortWidget.Mode.SORT -> sheetState.value = OneShotEvent(selectedOption)
        }
    }

    /** Loads the list again sorted by [option], from the server when [forced]. */
    @JvmOverloads
    fun loadFeed(forced: Boolean, option: RewardFilterOption = selectedOption) {
        selectedOption = option
        toggle.enable()
        useCase.execute2(params(forced, filters), RewardsResultHandler(this))
    }

    fun reload(forced: Boolean) = loadFeed(forced)

    fun errorLoadingItems(failure: AppError) = ItemsErrorHandler(this).invoke(failure)

    fun displayItems(result: GetRewardsResult) = FilterOptionsHandler(this).invoke(result)

    fun updateFilters(values: Map<FilterGroup, Map<ItemKeyBase, Boolean>>) {
        filters = values
    }

    /** Counts the rewards that the edited selection would show. */
    override fun onSelectionChanged(values: LinkedHashMap<FilterGroup, MutableMap<ItemKeyBase, Boolean>>) {
        viewModelScope.launch { ItemCountLoader(this@ItemKey, LinkedHashMap<FilterGroup, Map<ItemKeyBase, Boolean>>(values)).load() }
    }

    /** Takes the selection made in the filter choice and loads the list with it. */
    override fun onSelectionReset(values: LinkedHashMap<FilterGroup, MutableMap<ItemKeyBase, Boolean>>) {
        filters = values
        loadFeed(false)
    }

    private fun params(forced: Boolean, selection: Map<FilterGroup, Map<ItemKeyBase, Boolean>>) =
        GetRewardsParams(
            forcedRefresh = forced,
            filters = selection.values.flatMap { it.entries }.filter { it.value }.map(SectionKeyMapper()),
            sorting = selectedOption.sorting,
        )
}
