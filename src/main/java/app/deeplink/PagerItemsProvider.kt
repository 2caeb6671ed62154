/*
 * Runs one of two actions, chosen by tag. Tag 0 builds injection parameters from the main
 * fragment's current link and overlay flag. Any other tag starts loading an earn activity and
 * returns Unit. arg must match its tag, or the cast throws.
 */
package app.deeplink

import app.commerce.EarnDetailViewModel
import com.galdatec.hatch.presentation.FragmentArgumentsSupplier
import com.galdatec.hatch.presentation.MainFragment
import com.galdatec.hatch.uicommon.navigation.MainScreenLink
import org.koin.core.parameter.ParametersHolder
import app.deeplink.HomeViewSetup as ActivityCallback

class PagerItemsProvider(
    val arg: Any,
    val tag: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (tag) {
            0 -> {
                val fragment = arg as MainFragment
                val linkValue = fragment.linkLiveData.value as MainScreenLink?
                val bundle = FragmentArgumentsSupplier(fragment).invoke()
                val navArgs = MainFragmentArgs.fromBundle(bundle)
                // Holds the link, which may be null, followed by the overlay flag.
                return ParametersHolder(mutableListOf(linkValue, navArgs.showInitialLoadingOverlay))
            }
            else -> {
                val self = arg as EarnDetailViewModel
                val earnParams = self.params
                // When an enter transition is used, the loading indicator is not set here.
                if (!earnParams.isEnterTransitionUsed) {
                    self.loadingVisible.set(true)
                }
                val activityId = earnParams.activityId
                self.activityRepository.loadActivity(
                    activityId,
                    ActivityCallback(self, 1)
                )
                return Unit
            }
        }
    }
}
