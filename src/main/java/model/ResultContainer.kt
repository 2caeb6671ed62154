package model

import kotlinx.coroutines.TimeoutCancellationException

/** What UserDataManager.queryStatus reports: the activities read, or why the read failed. */
sealed class ResultContainer {
    sealed class StatusResultKind : ResultContainer() {
        /** The activities under `activities`, keyed by activity id. */
        class SuccessStatus(val activities: Map<String, ActivityModel>) : StatusResultKind()

        class TimeoutStatus(val exception: TimeoutCancellationException) : StatusResultKind()

        class ErrorStatus(val exception: Exception) : StatusResultKind()
    }
}
