package feed.items

/**
 * What kind of earn activity a feed item is: from its first tag (store or event check-in,
 * employee only), its campaign category, or its audience. [ItemView] and [ItemEnter] open the
 * item's view or enter screen instead of the detail screen.
 */
sealed class ActivityCategory2 {
    object StoreCheckIn : ActivityCategory2()
    object EventCheckIn : ActivityCategory2()
    object EmployeeOnly : ActivityCategory2()
    object SocialCompleteOnce : ActivityCategory2()
    object Feedback : ActivityCategory2()
    object Video : ActivityCategory2()
    object Campaign : ActivityCategory2()
    object Recurring : ActivityCategory2()
    object AppUser : ActivityCategory2()
    object FirstTimeCredentials : ActivityCategory2()
    object FirstTimeSocial : ActivityCategory2()
    object ProductReviewer : ActivityCategory2()
    object SizePreference : ActivityCategory2()
    object PersonalitySurvey : ActivityCategory2()
    object BrandFollow : ActivityCategory2()
    object BrandPoll : ActivityCategory2()
    object Standard : ActivityCategory2()
    object ItemView : ActivityCategory2()
    object ItemEnter : ActivityCategory2()
    object Other : ActivityCategory2()
}
