package app.activities

import app.content.loader.ActivityRewardSelector

/** The activity feed's use case over the selector (CacheOrEmptyFactory's kind 0; app.di6.AppModule keys it ActivityFeedUseCase). */
class RewardActivitiesUseCase(val selector: ActivityRewardSelector)
