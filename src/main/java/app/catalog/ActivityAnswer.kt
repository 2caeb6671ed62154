/*
 * Models an answer to an activity question as one of three closed variants, each carrying the
 * activity id and an optional secondary id.
 */
package app.catalog

sealed class ActivityAnswer(
        val activityId: String,
        val secondaryId: String?,
        val questionId: String?
) {
    /**
     * Only this variant requires a non-null question id.
     */
    class ChoiceAnswer(activityId: String,
            secondaryId: String?, questionId: String,
            val value: String) : ActivityAnswer(activityId, secondaryId, questionId)
    class TextAnswer(
            activityId: String,
            secondaryId: String?,
            questionId: String?,
            val value: String) : ActivityAnswer(activityId, secondaryId, questionId)

    /**
     * Here values comes before questionId, so positional arguments are ordered differently than in
     * the other variants.
     */
    class MultiValueAnswer(activityId: String,
            secondaryId: String?,
            val values: List<String>,
            questionId: String?
            ) : ActivityAnswer(activityId, secondaryId, questionId)
}
