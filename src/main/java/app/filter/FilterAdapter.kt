/*
 * Binds filter rows of five kinds to their views. Each item's viewType picks a binding in
 * onCreateViewHolder, and onBindViewHolder fills that binding from the matching FilterItem subtype
 * and attaches listener objects that carry the item or holder. A row whose item is not the
 * expected subtype is left as it was. Widgets whose checked state comes from the item have their
 * listener detached first, so the bind does not report a user change.
 */
package app.filter

import com.galdatec.hatch.R
import app.ui.binding2.ChipGroupRowBinding
import app.ui.binding2.CheckBoxRowBinding
import app.ui.binding2.RangeFilterBinding
import app.ui.binding2.SwitchRowBinding
import app.ui.binding2.TwoTextBinding
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import com.google.android.material.chip.Chip

/**
 * ListAdapter works out list differences with FilterDiffCallback when a new list is submitted.
 */
class FilterAdapter : ListAdapter<FilterItem, ItemViewHolder>(FilterDiffCallback()) {
    /**
     * The number comes from the item itself and must match one FilterViewType entry, or
     * onCreateViewHolder fails.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder.ContentViewHolder -> {
                // as? yields null for any other subtype, and the row then keeps its old content.
                val item = getItem(position) as? FilterItem.PriceRangeItem
                item?.let { item ->
                    val binding = holder.binding
                    val (selectedMin, selectedMax) = item.selectedRange
                    val range = item.range
                    val min = range.min
                    val max = range.max

                    // Unset bounds fall back to the range limits
                    val (currentMin, currentMax) = when {
                        // For example, a range of 0 to 1000 with selectedRange (null, 500) gives 0
                        // to 500, and (200, null) gives 200 to 1000.
                        selectedMin != null && selectedMax != null -> selectedMin to selectedMax
                        selectedMin != null -> selectedMin to max
                        selectedMax != null -> min to selectedMax
                        else -> min to max
                    }

                    binding.titleView.text = range.title

                    // The binding holds R.id.min_input (the lowest price) in maxInput and
                    // R.id.max_input in minInput (DataBinderMapperImpl), as the slider and focus
                    // listeners read them.
                    binding.maxInput.setText(currentMin.toString())
                    binding.minInput.setText(currentMax.toString())

                    // Both thumbs go to the current bounds, and the slider expects each value to
                    // lie between valueFrom and valueTo, which the fallbacks above keep when the
                    // selection lies inside the range.
                    binding.rangeSlider.apply {
                        valueFrom = min.toFloat()
                        valueTo = max.toFloat()
                        values = listOf(
                            currentMin.toFloat(),
                            currentMax.toFloat()
                        )
                    }

                    // Each listener object wraps the holder or the item, so its callbacks act on
                    // the row as it was last bound.
                    binding.root.setOnClickListener(RangeClickListener(holder))

                    binding.minInput.setOnEditorActionListener(MinEditorActionListener(holder))
                    binding.maxInput.setOnEditorActionListener(MaxEditorActionListener(holder))
                    // The focus listeners follow the same swap as the text, so the min handler
                    // sits on maxInput, which shows the lower bound.
                    binding.maxInput.setOnFocusChangeListener(MinFocusChangeListener(holder, item))
                    binding.minInput.setOnFocusChangeListener(MaxFocusChangeListener(holder, item))
                    binding.rangeSlider.addOnChangeListener(RangeSliderChangeListener(holder))
                    binding.rangeSlider.addOnSliderTouchListener(RangeSliderTouchListener(item))
                    // post runs RangeLayoutRunnable later on the UI thread, after this bind has
                    // returned.
                    binding.maxLayout.post(RangeLayoutRunnable(holder))
                }
            }

            is ItemViewHolder.HeaderViewHolder -> {
                (getItem(position) as? FilterItem.GroupCollapsedItem)?.let { item ->

                    val valuesList =
                        item.selectedOptions?.map { it.name } ?: emptyList()
                    // joinToString separates names with ", "; null selectedOptions give an empty
                    // list, and the line is then hidden.
                    val text = valuesList.joinToString()

                    with(holder.binding) {
                        groupSelectedOptions.visibility = if (valuesList.isEmpty()) View.GONE else View.VISIBLE
                        groupSelectedOptions.text = text
                        labelView.text = item.collapsedGroup.title
                        root.setOnClickListener(GroupClickListener(item))

                    }
                }

            }

            is ItemViewHolder.EmptyViewHolder -> {
                (getItem(position) as? FilterItem.SwitchItem)?.let { item ->
                    with(holder.binding) {
                        // Detaching first keeps the isChecked assignment below from firing a
                        // listener left from an earlier bind of this recycled row.
                        switchView.setOnCheckedChangeListener(null)

                        switchView.isChecked = item.isSwitchItemSelected
                        descriptionView.text = item.switchOptionItem.name
                        // The count is shown in parentheses, so a count of 12 reads (12).
                        labelView.text = "(${item.switchOptionItem.count})"

                        // ColorStateList takes the first state set that matches, so a checked
                        // switch uses the first color of each array and any other state the
                        // second.
                        val states = arrayOf(
                            intArrayOf(android.R.attr.state_checked),
                            intArrayOf(-android.R.attr.state_checked)
                        )

                        val trackColors = intArrayOf(
                            ContextCompat.getColor(root.context, R.color.skyBlue),
                            ContextCompat.getColor(root.context, R.color.teal_200)
                        )

                        val thumbColors = intArrayOf(
                            ContextCompat.getColor(root.context, R.color.mauve),
                            ContextCompat.getColor(root.context, R.color.upArrow)
                        )

                        switchView.trackTintList = ColorStateList(states, trackColors)
                        switchView.thumbTintList = ColorStateList(states, thumbColors)

                        switchView.setOnCheckedChangeListener(
                            SwitchCheckedChangeListener(
                                item
                            )
                        )
                    }
                }
            }

            is ItemViewHolder.FooterViewHolder -> {
                (getItem(position) as? FilterItem.GroupOptionItem)?.let { item ->
                    with(holder.binding) {
                        // As with the switch: detach, set the state, then attach a listener for
                        // this item.
                        checkBox.setOnCheckedChangeListener(null)
                        checkBox.isChecked = item.isGroupOptionSelected
                        labelView.text = item.groupOptionItem.name
                        detailView.text =
                            root.context.getString(R.string.search_suffix, item.groupOptionItem.count)

                        checkBox.setOnCheckedChangeListener(
                            OptionCheckedChangeListener(
                                item
                            )
                        )
                    }
                }
            }

            is ItemViewHolder.MapViewHolder -> {
                (getItem(position) as? FilterItem.ChipsExpandedItem)?.let { item ->
                    val binding = holder.binding
                    val context = binding.root.context
                    val inflater = LayoutInflater.from(context)

                    binding.titleView.text = item.chipGroup.title

                    // holder.items maps an option id to its Chip and lasts across binds of this
                    // holder.
                    item.chipGroup.options.forEach { suggestion ->
                        val key = suggestion.id

                        // Chips are created once per option and reused on rebind
                        var chip = holder.items[key]
                        // A new chip is inflated without being attached, stored by id, then added
                        // to the group; its text and colors are set only here.
                        if (chip == null) {
                            chip = inflater.inflate(
                                R.layout.search_sort_items,
                                binding.chipGroup,
                                false
                            ) as Chip
                            holder.items[key] = chip
                            binding.chipGroup.addView(chip)
                            chip.text = suggestion.name

                            chip.setChipBackgroundColorResource(R.color.mauve)
                            chip.setChipStrokeColor(
                                ColorStateList.valueOf(

                                    binding.root.context.getColor(
                                        R.color.darkRed
                                    )
                                )
                            )
                        }

                        // An option counts as selected when selectedChips contains an equal
                        // option; a null list counts as nothing selected.
                        val isSelected = item.selectedChips?.contains(suggestion) ?: false
                        // Clearing the listener keeps the isChecked change from reporting a
                        // toggle, and the new listener is tied to this item and option.
                        chip.setOnCheckedChangeListener(null)
                        chip.isChecked = isSelected
                        chip.setOnCheckedChangeListener(
                            ChipCheckedChangeListener(
                                item,
                                suggestion
                            )
                        )
                    }

                }
            }
        }
    }

    /**
     * Maps the number back to its FilterViewType, and each entry gets its own binding and holder
     * class; first throws NoSuchElementException when no entry has this viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (FilterViewType.entries.first { it.viewType == viewType }) {
            FilterViewType.CHIPS ->
                ItemViewHolder.MapViewHolder(ChipGroupRowBinding.inflate(inflater, parent, false))
            FilterViewType.GROUP ->
                ItemViewHolder.HeaderViewHolder(TwoTextBinding.inflate(inflater, parent, false))
            FilterViewType.RANGE ->
                ItemViewHolder.ContentViewHolder(RangeFilterBinding.inflate(inflater, parent, false))
            FilterViewType.OPTION ->
                ItemViewHolder.FooterViewHolder(CheckBoxRowBinding.inflate(inflater, parent, false))
            FilterViewType.SWITCH ->
                ItemViewHolder.EmptyViewHolder(SwitchRowBinding.inflate(inflater, parent, false))
        }
    }
}
