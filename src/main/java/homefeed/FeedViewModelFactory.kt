package homefeed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** The parameters of the home feed's view model (HomeFeedFragment): it takes none. */
class FeedViewModelFactory : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf()
}
