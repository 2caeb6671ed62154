package feed.viewstate

/** The view state of a detail screen's carousels (loading flag and carousel pair): CarouselsItem. */
typealias FeedItemViewState = app.feed4.CarouselsItem
