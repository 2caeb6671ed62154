package feed.items

/**
 * The kind of survey answer: free text entered by the user, or a choice picked from a list.
 */
enum class PickType {
    ENTER_TEXT,
    PICK_TEXT
}
