package app.filter

import android.widget.CompoundButton
import com.google.android.material.chip.Chip

/**
 * The rows of the filter list, by the view type that each FilterItem kind gives.
 */
enum class FilterViewType(val viewType: Int) {
    CHIPS(1),
    GROUP(2),
    RANGE(3),
    OPTION(4),
    SWITCH(5)
}

val FilterItem.viewType: Int
    get() = kind

/**
 * The chips of a chip row by option id.
 */
@Suppress("UNCHECKED_CAST")
val ItemViewHolder.MapViewHolder.items: MutableMap<String, Chip>
    get() = map as MutableMap<String, Chip>

typealias RangeClickListener = SearchFocusClickListener
typealias MinEditorActionListener = FirstFieldDoneListener
typealias MaxEditorActionListener = SecondFieldDoneListener
typealias MinFocusChangeListener = MinPriceFocusListener
typealias MaxFocusChangeListener = MaxPriceFocusListener
typealias RangeSliderChangeListener = SliderTextSyncListener
typealias RangeSliderTouchListener = PriceSliderListener
typealias RangeLayoutRunnable = RequestLayoutRunnable
typealias GroupClickListener = SelectOptionClickListener
typealias SwitchCheckedChangeListener = ItemCheckedListener
typealias OptionCheckedChangeListener = OptionCheckedListener
typealias ChipCheckedChangeListener = SortCheckedListener
