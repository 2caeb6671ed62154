package app.feed.viewmodel

import address.regions.Either

// The sign-up view model (EditProfileViewModel) reads a call's result and error under these
// names; they are Either's own values.

/** The result of a successful call ([Either.Right.value]). */
internal val <R> Either.Right<R>.data: R
    get() = value

/** The error of a failed call ([Either.Left.value]). */
internal val <L> Either.Left<L>.error: L
    get() = value
