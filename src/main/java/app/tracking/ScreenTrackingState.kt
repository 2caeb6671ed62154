/*
 * Holds the shared ScreenTrackingData plus its own lists of pending, resumed and exited tags.
 * processPendingFragments adds the exit tags to allTags, and also the resume and pending tags when
 * isProcessed is clear. It maps each added tag to the current tag, then moves the exit tags into
 * exitedTags.
 */
package app.tracking

import java.util.ArrayList

// ===== ScreenTrackingState =====
class ScreenTrackingState(val state: ScreenTrackingData) {
    val pendingTags = ArrayList<String>()
    val resumedTags = ArrayList<String>()
    val exitedTags = ArrayList<String>()
    var isProcessed = false

    fun processPendingFragments() {
        val updatedTags = ArrayList<String>()
        val exitTags = state.exitTags
        updatedTags.addAll(exitTags)
        val newTags = ArrayList<String>()
        if (!isProcessed) {
            newTags.addAll(state.resumeTags)
            newTags.addAll(state.pendingTags)
            isProcessed = true
        }
        updatedTags.addAll(newTags)
        if (updatedTags.isNotEmpty()) {
            state.allTags.addAll(updatedTags)
            updatedTags.forEach { tag -> state.tagToScreen[tag] = state.currentTag }
        }
        exitedTags.clear()
        exitedTags.addAll(exitTags)
        exitTags.clear()
    }
}
