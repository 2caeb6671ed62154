package app.feed.viewmodel

import android.view.View
import com.ownid.sdk.dsl.OwnIdFlowBuilder

/**
 * The settings of the OwnID flow that the onboarding screen's OwnID button starts from [view] for
 * [viewModel]; the flow takes them as they are (the SDK's defaults).
 */
class StartBuilderAction(val view: View, val viewModel: FeedViewModel) : (OwnIdFlowBuilder) -> Unit {
    override fun invoke(builder: OwnIdFlowBuilder) {}
}
