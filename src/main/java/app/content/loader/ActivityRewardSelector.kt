/*
 * Builds ordered lists of activities and rewards, then maps them to carousel items. Both pick
 * methods sort their items into NEW, PERCENTAGE80 and RECENT buckets and drop items in any other
 * category. One random item from each non-empty bucket goes to the front, in that order, and the
 * rest follow in random order. The conversion methods take at most 30 items from such a list and
 * map each to a carousel item. That item carries the id, title, points and the first image, or
 * null if there is none.
 */
package app.content.loader

import app.activity.ActivityCache
import app.activity.ActivityRepository
import app.feed4.ActivityCarouselItem
import app.feed4.RewardCarouselItem
import app.mapper.LocaleResolver
import app.mapper.RewardMapper
import app.pairs.RewardFilter
import app.result.Activity2
import app.result.RewardItem
import kotlin.random.Random

class ActivityRewardSelector(
    val activityRepository: ActivityCache,
    val rewardRepository: ActivityRepository,
    private val rewardFilter: RewardFilter,
    localeResolver: LocaleResolver,
    mapper: RewardMapper,
) {


    fun pickActivities(excludedId: String?): ArrayList<Activity2> {
        // With no excluded id, only the points check applies. Otherwise, the activity with that id
        // is dropped as well.
        val filter =
            if (excludedId == null) ActiveItemFilter()
            else ExcludeIdFilter(excludedId)

        val active = activityRepository.getAvailableActivities()
            .filter(filter)
        val newActivities = arrayListOf<Activity2>()
        val percentage80Activities = arrayListOf<Activity2>()
        val recentActivities = arrayListOf<Activity2>()
        active.forEach {
            // Activities in any other category are left out of the result. The selection keys are
            // the rewards' campaign_category values, read from the activity's extra_data.
            when (RewardItem.Category.values().find { category -> category.key == it.extraData["campaign_category"] }) {
                RewardItem.Category.NEW -> newActivities.add(it)
                RewardItem.Category.PERCENTAGE80 -> percentage80Activities.add(it)
                RewardItem.Category.RECENT -> recentActivities.add(it)
                else -> {}
            }
        }
        val firstActivities = arrayListOf<Activity2>()
        if (newActivities.isNotEmpty()) {
            // removeAt takes the picked item out of its bucket, so it cannot appear again in the
            // shuffled remainder. The isNotEmpty guard is needed because Random.nextInt(0) throws.
            firstActivities.add(newActivities.removeAt(Random.nextInt(newActivities.size)))
        }
        if (percentage80Activities.isNotEmpty()) {
            firstActivities.add(percentage80Activities.removeAt(Random.nextInt(percentage80Activities.size)))
        }
        if (recentActivities.isNotEmpty()) {
            firstActivities.add(recentActivities.removeAt(Random.nextInt(recentActivities.size)))
        }
        // For example, buckets of 3, 0 and 2 give two leading items, one NEW and one RECENT,
        // followed by the other 3 in random order.
        val remainingActivities = ArrayList((newActivities + percentage80Activities + recentActivities).shuffled())
        val mapActivityList = firstActivities + remainingActivities
        return ArrayList(mapActivityList)

    }

    fun pickRewards(): ArrayList<RewardItem> {
        var rewards: List<RewardItem> = rewardRepository.rewards
        rewards = rewards.filter {
            // Keeps rewards whose start time has passed and whose end time has not. A null endTime
            // counts as never ending.
            it.startTime < System.currentTimeMillis() &&
                    (it.endTime ?: Long.MAX_VALUE) > System.currentTimeMillis()
        }
        // The repository's redeemed list goes to rewardFilter.excludeRedeemed, and its result
        // replaces the list.
        rewards = rewardFilter.excludeRedeemed(rewards, rewardRepository.getRedeemed())
        rewards = rewards.filter {
            // Rewards with no quantity left are dropped, even when they are active and not yet
            // redeemed.
            it.quantity > 0
        }
        val newRewards = arrayListOf<RewardItem>()
        val percentage80Rewards = arrayListOf<RewardItem>()
        val recentRewards = arrayListOf<RewardItem>()
        rewards.forEach {
            // Buckets here use the reward's own category field, not extra_data as in
            // pickActivities.
            when (it.category) {
                RewardItem.Category.NEW -> newRewards.add(it)
                RewardItem.Category.PERCENTAGE80 -> percentage80Rewards.add(it)
                RewardItem.Category.RECENT -> recentRewards.add(it)
                else -> {}
            }
        }
        val firstRewards = arrayListOf<RewardItem>()
        // Front selection is the same as in pickActivities: one random item per non-empty bucket,
        // in NEW, PERCENTAGE80, RECENT order.
        if (newRewards.isNotEmpty()) {
            firstRewards.add(newRewards.removeAt(Random.nextInt(newRewards.size)))
        }
        if (percentage80Rewards.isNotEmpty()) {
            firstRewards.add(percentage80Rewards.removeAt(Random.nextInt(percentage80Rewards.size)))
        }
        if (recentRewards.isNotEmpty()) {
            firstRewards.add(recentRewards.removeAt(Random.nextInt(recentRewards.size)))
        }
        val remainingRewards = ArrayList((newRewards + percentage80Rewards + recentRewards).shuffled())
        val mapRewardList = firstRewards + remainingRewards
        return ArrayList(mapRewardList)
    }

    fun toActivityModels(activities: ArrayList<Activity2>): ArrayList<ActivityCarouselItem> {
        // Only the first 30 activities are mapped. The image is the first entry of rewardIds(), or
        // null when that is empty.
        return ArrayList(activities.take(30).map { activity ->
            val imageUri = (activity.rewardIds()).firstOrNull()
            ActivityCarouselItem(activity.id, activity.title, activity.points, imageUri)
        })
    }

    fun toRewardModels(rewards: ArrayList<RewardItem>): ArrayList<RewardCarouselItem> {
        // The same 30-item cap applies here. The image is the reward's first image, or null.
        return ArrayList(rewards.take(30).map { reward ->
            val imageUri = reward.images.firstOrNull()
            RewardCarouselItem(reward.id, reward.title, reward.numberOfPoints, imageUri)
        })
    }
}
