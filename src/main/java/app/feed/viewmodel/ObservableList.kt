package app.feed.viewmodel

/**
 * EditProfileViewModel2 builds its link handler under this name (`helper = ObservableList(this)`);
 * the review form's binding reads that helper as the SecondaryLinkHandler it is.
 */
typealias ObservableList = SecondaryLinkHandler
