package app.recommendations

import app.content.loader.ActivityRewardSelector

/** The recommendations' rewards side, over the selector that picks them (SwitchOrNameComparator's kind 1). */
class RewardsRepository(val selector: ActivityRewardSelector)
