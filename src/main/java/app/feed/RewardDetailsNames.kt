package app.feed

import app.graphql.GetHomeFeedDataQuery

/** The reward's id, as the home feed's reward mapper names it. */
internal val GetHomeFeedDataQuery.OnUserRewardDetails.rewardId: String
    get() = id
