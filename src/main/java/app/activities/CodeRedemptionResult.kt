/*
 * Holds the points a redemption earned and the redeemed activity's id.
 */
package app.activities

data class CodeRedemptionResult(val points: Int, val id: String)
