package app.activities

/**
 * A filter an activity list can be narrowed by, such as an EarnTypeFilter.
 */
interface RedeemOutcome
