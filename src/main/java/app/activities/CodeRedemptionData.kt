/*
 * Pairs an activity id with the code submitted for it.
 */
package app.activities

data class CodeRedemptionData(val activityId: String, val code: String)
