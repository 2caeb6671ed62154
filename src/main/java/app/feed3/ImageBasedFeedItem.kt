package app.feed3

/** A feed card shown with an image: the feed cards' own type. */
typealias ImageBasedFeedItem = FeedItem2
