/*
 * Pairs a reward category id with its name, both as strings.
 */
package app.result

data class RewardCategory(val id: String, val name: String)
