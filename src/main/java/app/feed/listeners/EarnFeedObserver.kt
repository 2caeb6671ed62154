package app.feed.listeners

import app.ui.OneShotEvent
import app.ui.options.OptionGroupView
import com.galdatec.hatch.feed.presentation.view.EarnBaseFeedFragment
import com.galdatec.hatch.feed.presentation.view.EarnBaseFeedFragment.EarnObserverAdapter
import kotlin.jvm.functions.Function1

class EarnFeedObserver(private val fragment: EarnBaseFeedFragment) :
    Function1<OneShotEvent<Map<*, *>>, Unit> {

    override fun invoke(event: OneShotEvent<Map<*, *>>) {
        val map = event.getContentIfNotHandled()
        // A handled event yields null, so each event opens at most one dialog.
        if (map != null) {
            val host = fragment
            val context = host.requireContext()
            val optionGroup = OptionGroupView(context, map)
            // Option changes go straight to the view model.
            optionGroup.setListener(host.viewModel)
            val helper = optionGroup.helper
            val root = helper.binding.root
            val dialog = helper.dialog
            dialog.setContentView(root)
            dialog.show()
            // Tied to the view lifecycle, so the observer is removed when the fragment's view is
            // destroyed.
            host.viewModel.selectedFilters.observe(
                host.viewLifecycleOwner,
                EarnObserverAdapter(SelectionCallback(optionGroup, 0))
            )
        }
    }
}
