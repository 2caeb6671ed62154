/*
 * Earn-type filter name, with OTHER as a shared instance named "Other".
 */
package app.activities

data class EarnTypeFilter(val name: String) : app.activities.RedeemOutcome {
    companion object {
        val OTHER = EarnTypeFilter("Other")
    }
}
