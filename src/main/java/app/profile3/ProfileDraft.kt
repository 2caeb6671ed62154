/*
 * Tracks edits to a UserProfile as a map from ProfileField to new value, keeping only fields whose
 * new value differs from the stored state. recordChange adds or drops an entry by comparing old
 * and new values. setEthnicities and setGenders build an identity value that merges with any
 * pending identity edit, so changing one list keeps the other list's edit. A null list drops the
 * pending identity change, and an empty list reverts that list while keeping the other's edit.
 * hasChanges is true while any entry remains.
 */
package app.profile3

import address.regions.Ethnicity
import address.regions.Gender2
import address.regions.UserIdentityInfo
import address.regions.UserProfile
import app.profile2.ProfileField

class ProfileDraft(val state: UserProfile) {
    /**
     * Holds only fields that differ from state, and the stored value may itself be null.
     */
    val changes: MutableMap<ProfileField, Any?> = mutableMapOf()

    fun <T : Any> recordChange(field: ProfileField, old: T?, val2: T?) =
        when {
            // Setting a field back to its original value removes its entry, so hasChanges turns
            // false once every edit is undone.
            old == val2 -> {
                if (changes.containsKey(field)) {
                    changes.remove(field)
                }
                Unit
            }
            else -> changes.put(field, val2)
        }

    fun setEthnicities(ethnicities: List<Ethnicity>?) {
        val old = state.identity
        // Without a stored identity there is nothing to compare against, so the call does nothing.
        if (old != null) {
            when {
                ethnicities == null -> if (changes.containsKey(ProfileField.IDENTITY)) {
                    changes.remove(ProfileField.IDENTITY)
                }
                ethnicities.isEmpty() -> {
                    // Example: genders were edited, then ethnicities cleared. The pending genders
                    // are kept and the ethnicities go back to the stored list. If the result
                    // equals the stored identity, the entry is removed.
                    val existing = changes[ProfileField.IDENTITY] as? UserIdentityInfo
                    if (existing != null) {
                        recordChange(
                                ProfileField.IDENTITY,
                                old,
                                old.copy(genderData = existing.genderData)
                        )
                    }
                }
                else -> {
                    (changes[ProfileField.IDENTITY] as? UserIdentityInfo)?.let {
                        // Genders come from the pending edit, so an earlier gender change survives
                        // this ethnicity change.
                        recordChange(
                            ProfileField.IDENTITY,
                            old,
                            UserIdentityInfo(
                                it.genderData,
                                ethnicities
                            )
                        )
                        // Returning here skips the fallback below, which would drop the pending
                        // genders.
                        return
                    }
                    // With no pending identity edit, start from the stored identity and replace
                    // only the ethnicities.
                    recordChange(
                        ProfileField.IDENTITY,
                        old,
                        old.copy(ethnicityData = ethnicities)
                    )
                }
            }
        }
    }

    fun setGenders(genders: List<Gender2>?) {
        val old = state.identity
        // Mirrors setEthnicities with the roles of genders and ethnicities swapped.
        if (old != null) {
            when {
                genders == null -> if (changes.containsKey(ProfileField.IDENTITY)) {
                    changes.remove(ProfileField.IDENTITY)
                }
                genders.isEmpty() -> {
                    val existing = changes[ProfileField.IDENTITY] as? UserIdentityInfo
                    if (existing != null) {
                        recordChange(
                                ProfileField.IDENTITY,
                                old,
                                old.copy(ethnicityData = existing.ethnicityData)
                        )
                    }
                }
                else -> {
                    (changes[ProfileField.IDENTITY] as? UserIdentityInfo)?.let {
                        recordChange(
                            ProfileField.IDENTITY,
                            old,
                            UserIdentityInfo(
                                genders,
                                it.ethnicityData
                            )
                        )
                        return
                    }
                    recordChange(
                        ProfileField.IDENTITY,
                        old,
                        old.copy(genderData = genders)
                    )
                }
            }
        }
    }

    fun hasChanges() = changes.isNotEmpty()
}
