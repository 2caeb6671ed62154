/*
 * Routes a rewards load result to the list view model: a failure goes to errorLoadingItems, a
 * success to displayItems.
 */
package app.rewards

import address.regions.Either
import address.regions.AppError as Failure
import app.feed.GetRewardsResult

class RewardsResultHandler(val listViewModel: ItemKey) : ((Either<Failure, GetRewardsResult>) -> Unit) {
    override fun invoke(p1: Either<Failure, GetRewardsResult>) {
        p1
            .fold(
                left = listViewModel::errorLoadingItems,
                right = listViewModel::displayItems
            )
    }
}
