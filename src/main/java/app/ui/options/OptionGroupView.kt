/*
 * Builds a bottom-sheet panel of checkbox rows, one per option, grouped under enum groups, with an
 * apply button and a reset button. The constructor keeps the given map as a baseline and copies it
 * into a mutable working map. Each checkbox gets a change listener built from this view, its group
 * entry and its option. setOptionChecked writes a change into the working map and passes the whole
 * map on. updateSubmitButton compares working map and baseline to enable apply. A single group is
 * shown flat and open, while several groups get tappable, collapsible headers.
 */
package app.ui.options

import com.galdatec.hatch.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import app.binding.MultiTargetClickListener
import app.filter.BottomSheetHolder
import app.ui.TextValue
import app.ui.binding2.ButtonPairBinding
import app.ui.binding2.CheckableRowBinding
import app.ui.binding2.ProfileBinding
import app.ui.setCheckBoxText
import app.ui.setTextViewText
import feed.ui.BaseFeedViewModel

class OptionGroupView<GROUP, OPTION>(context: Context, selections: Map<GROUP, Map<OPTION, Boolean>>) where GROUP : Enum<GROUP>, GROUP : OptionGroupView.Option, OPTION : OptionGroupView.Option {
    interface Option {
        val label: TextValue
    }

    interface OptionGroupListener<GROUP, OPTION> where GROUP : Enum<GROUP>, GROUP : Option, OPTION : Option {
        fun onSelectionChanged(values: LinkedHashMap<GROUP, MutableMap<OPTION, Boolean>>)

        fun onSelectionReset(values: LinkedHashMap<GROUP, MutableMap<OPTION, Boolean>>)
    }

    /** The baseline, as the apply button reads it (a Java listener, hence a field). */
    @JvmField val selections = LinkedHashMap(selections)

    /**
     * Its content container receives this view's button-pair layout once at least one group
     * exists.
     */
    @JvmField val helper: BottomSheetHolder

    private val inflater: LayoutInflater
    private val binding: ButtonPairBinding

    /**
     * Working copy: each group's option map is copied into a new mutable map, so edits here do not
     * reach the inner maps held by the baseline.
     */
    @JvmField val groups = LinkedHashMap<GROUP, MutableMap<OPTION, Boolean>>()

    /**
     * While false, setOptionChecked ignores changes. The constructor turns it on before any row is
     * built, and nothing here turns it off.
     */
    private var notifying: Boolean = false
    private val checkboxes: MutableList<CompoundButton> = ArrayList()

    /**
     * Receives every recorded change, cast to OptionGroupListener at the moment of notifying.
     */
    @JvmField var listener: BaseFeedViewModel? = null

    init {
        helper = BottomSheetHolder(context)
        inflater = LayoutInflater.from(context)
        binding = ButtonPairBinding.inflate(inflater, null, false)

        for ((key, value) in selections) {
            groups[key] = value.toMutableMap()
        }

        notifying = true

        // With no groups, nothing is added to the sheet, though both buttons still get their click
        // listeners.
        if (groups.isNotEmpty()) {
            val size = groups.entries.size
            // With one group there is nothing to collapse, so the header is hidden, the options
            // are always open and both dividers are gone.
            if (size == 1) {
                val entry = groups.entries.first()
                val binding = ProfileBinding.inflate(inflater, null, false)
                binding.groupTappableWrapper.visibility = View.GONE
                binding.groupOptionsContainer.visibility = View.VISIBLE
                binding.divider1.visibility = View.GONE
                binding.divider2.visibility = View.GONE
                for (option in entry.value.entries) {
                    val checkbox = CheckableRowBinding.inflate(inflater, null, false)
                    checkbox.optionCheckbox.setCheckBoxText(option.key.label)
                    // The box is checked before its listener is attached, so the starting state
                    // does not report a change.
                    checkbox.optionCheckbox.isChecked = option.value
                    checkbox.optionCheckbox.setOnCheckedChangeListener(
                        SingleGroupCheckListener(
                            this,
                            entry,
                            option
                        )
                    )
                    checkboxes.add(checkbox.optionCheckbox)
                    binding.groupOptionsContainer.addView(checkbox.root)
                }
                this.binding.container.addView(binding.root)
            } else {
                groups.entries.forEachIndexed { index, entry ->
                    val lastGroupEntry = index == groups.entries.toList().lastIndex
                    val binding = ProfileBinding.inflate(inflater, null, false)
                    binding.groupName.setTextViewText(entry.key.label)
                    binding.divider2.visibility = if (lastGroupEntry) View.VISIBLE else View.GONE

                    // Passing lastGroupEntry keeps the last group's divider in step with its
                    // container when it expands or collapses.
                    val clickListener = ExpandClickListener(binding, lastGroupEntry)
                    binding.groupTappableWrapper.setOnClickListener(clickListener)
                    for (option in entry.value.entries) {
                        val checkbox = CheckableRowBinding.inflate(inflater, null, false)
                        checkbox.optionCheckbox.setCheckBoxText(option.key.label)
                        checkbox.optionCheckbox.isChecked = option.value
                        checkbox.optionCheckbox.setOnCheckedChangeListener(
                            MultiGroupCheckListener(
                                this,
                                entry,
                                option
                            )
                        )
                        checkboxes.add(checkbox.optionCheckbox)
                        binding.groupOptionsContainer.addView(checkbox.root)
                    }
                    this.binding.container.addView(binding.root)
                }
            }
            // The assembled groups and buttons join the bottom sheet only here, after every row
            // exists.
            helper.binding.contentContainer.addView(this.binding.root)
        }

        binding.secondButton.setOnClickListener(ResetClickListener(this))
        binding.firstButton.setOnClickListener(MultiTargetClickListener(this, 1))
    }

    /**
     * The count shows in the apply label. The button is enabled only when count is positive and
     * the working map differs from the baseline by content. For example, count 3 with nothing
     * changed leaves it disabled, and so does count 0 after edits.
     */
    fun updateSubmitButton(count: Int) {
        binding.firstButton.text = binding.root.context.getString(R.string.button_apply, count)
        val hasChanges = count > 0 && selections != groups
        binding.firstButton.isEnabled = hasChanges
    }

    /**
     * Unchecks every option box. Each box's own change listener then updates the working copy and
     * tells the listener.
     */
    fun resetOptions() {
        for (checkbox in checkboxes) {
            checkbox.isChecked = false
        }
    }

    /**
     * Records one option's new state in the working map and hands the whole map to the listener,
     * if one is set.
     */
    fun setOptionChecked(groupEnum: GROUP, optionEnum: OPTION, isChecked: Boolean) {
        if (notifying) {
            // A group missing from the map is skipped silently, but the listener below is still
            // notified.
            groups[groupEnum]?.set(optionEnum, isChecked)
            listener?.apply {
                @Suppress("UNCHECKED_CAST")
                (this as OptionGroupListener<GROUP, OPTION>).onSelectionChanged(groups)
            }
        }
    }
}
