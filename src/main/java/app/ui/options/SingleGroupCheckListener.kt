package app.ui.options

import android.widget.CompoundButton

/**
 * The check listener of an option when the sheet shows a single group: it records the option's
 * new state in the sheet's working copy.
 */
internal class SingleGroupCheckListener<GROUP, OPTION>(
    private val view: OptionGroupView<GROUP, OPTION>,
    private val group: Map.Entry<GROUP, MutableMap<OPTION, Boolean>>,
    private val option: Map.Entry<OPTION, Boolean>
) : CompoundButton.OnCheckedChangeListener where GROUP : Enum<GROUP>, GROUP : OptionGroupView.Option, OPTION : OptionGroupView.Option {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        view.setOptionChecked(group.key, option.key, isChecked)
    }
}
