package app.feed.listeners

import app.commerce.SectionKey
import app.flow.ResultDialogCallback
import app.ui.OneShotEvent
import app.ui.options.OptionGroupView
import com.galdatec.hatch.feed.presentation.view.EarnBaseFeedFragment
import com.galdatec.hatch.feed.presentation.view.EarnObserverAdapter
import kotlin.jvm.functions.Function1

class EarnFeedObserver(private val fragment: EarnBaseFeedFragment) :
    Function1<Any?, Unit> {

    override fun invoke(event: Any?) {
        val map = (event as OneShotEvent<Map<SectionKey.Kind, Map<SectionKey.LabelSectionKey, Boolean>>>).getContentIfNotHandled()
        // A handled event yields null, so each event opens at most one dialog.
        if (map != null) {
            val host = fragment
            val context = host.requireContext()
            val optionGroup = OptionGroupView(context, map)
            // Option changes go straight to the view model.
            optionGroup.listener = host.viewModel
            val helper = optionGroup.helper
            val root = helper.binding.root
            val dialog = helper.dialog
            dialog.setContentView(root)
            dialog.show()
            // Tied to the view lifecycle, so the observer is removed when the sheet is dismissed or
            // the fragment's view is destroyed; each count of the edited selection goes on the apply
            // button.
            val countObserver = EarnObserverAdapter(ResultDialogCallback(optionGroup, 1) as Function1<Any?, Unit>)
            host.viewModel.countLiveData.observe(host.viewLifecycleOwner, countObserver)
            dialog.setOnDismissListener { host.viewModel.countLiveData.removeObserver(countObserver) }
        }
    }
}
