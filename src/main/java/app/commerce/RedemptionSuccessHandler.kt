/*
 * Finishes a successful code redemption on an EarnDetailViewModel. It hides loading, clears the
 * title text, emits the redeemed points as an action event and posts a message event.
 */
package app.commerce

import app.activities.CodeRedemptionResult
import app.binding.ErrorBanner
import app.binding.FormattedMessage
import app.deeplink.HomeScreenLinkSupplier
import app.ui.OneShotEvent

class RedemptionSuccessHandler(
    val b: EarnDetailViewModel
) : (CodeRedemptionResult) -> Unit {
    override fun invoke(redemptionResult: CodeRedemptionResult) {
        b.loadingVisible.set(false)
        b.titleText.value = ""

        b.actionEvent.setValue(
            OneShotEvent(
                ResourceIdHolder(redemptionResult.points)
            )
        )

        // The message's banner action is a HomeScreenLinkSupplier bound to the same view model
        // with argument 1.
        b.messageEvent.setValue(
            OneShotEvent(
                FormattedMessage(
                    2132018002,
                    emptyArray(),
                    ErrorBanner(
                        2132017291,
                        2,
                        HomeScreenLinkSupplier(b, 1)
                    )
                )
            )
        )
    }
}
