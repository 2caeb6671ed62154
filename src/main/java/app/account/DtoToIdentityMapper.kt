/*
 * Turns a DTO of comma-separated gender and ethnicity id strings into a UserIdentity of typed
 * Gender2 and Ethnicity values. convert splits each string, matches every token against
 * resolveValue() of the app.account id types, and appends the matching address.regions value in
 * input order. The Other ids take their text from the DTO's otherGenderName or otherEthnicityName.
 * Tokens that match nothing, and Other ids without a name, are logged and dropped, so the result
 * can hold fewer entries than the input.
 */
package app.account

import address.regions.Converter
import address.regions.Ethnicity
import app.account.Ethnicity as EthnicityId
import address.regions.Gender2
import address.regions.UserIdentityInfo as UserIdentity
import app.stash.simpleName
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.util.ArrayList

class DtoToIdentityMapper : Converter<UserIdentityInfoDto, UserIdentity> {

    override fun convert(input: UserIdentityInfoDto): UserIdentity {

        // The separator is exactly comma plus space, the default joinToString separator that
        // IdentityToDtoMapper writes. For example, "1,2" stays one token and is logged as unknown,
        // while "1, 2" gives two tokens.
        val retrievedGenderIdList =
            input.genderIdsCSV.split(", ")
        val retrievedEthnicityIdList =
            input.ethnicityIdsCSV.split(", ")

        val addressesIdentities: MutableList<Gender2> = ArrayList()
        val addressesEthnicities: MutableList<Ethnicity> = ArrayList()

        // Duplicate ids are not merged: each matching token appends one more entry. An empty CSV
        // still yields one empty token, which is matched like any other.
        for (id in retrievedEthnicityIdList) {
            when (id) {
                EthnicityId.American.resolveValue() ->
                    addressesEthnicities.add(Ethnicity.AmericanIndian)
                EthnicityId.Asian.resolveValue() -> addressesEthnicities.add(Ethnicity.Asian)
                EthnicityId.Black.resolveValue() -> addressesEthnicities.add(Ethnicity.Black)
                EthnicityId.Hispanic.resolveValue() -> addressesEthnicities.add(Ethnicity.Hispanic)
                EthnicityId.Middle.resolveValue() -> addressesEthnicities.add(Ethnicity.MiddleEastern)
                EthnicityId.Native.resolveValue() ->
                    addressesEthnicities.add(Ethnicity.NativeHawaiian)
                EthnicityId.White.resolveValue() -> addressesEthnicities.add(Ethnicity.White)
                EthnicityId.PreferNotToSay.resolveValue() ->
                    addressesEthnicities.add(Ethnicity.PreferNotToSay)
                EthnicityId.OtherEthnicity.resolveValue() -> {
                    // An Other id with a null name adds nothing and is only logged.
                    if (input.otherEthnicityName != null) {
                        val otherEthnicity = Ethnicity.OtherEthnicity(
                            otherEthnicityName = input.otherEthnicityName
                        )
                        addressesEthnicities.add(otherEthnicity)
                    } else {
                        // Logging replaces failure here, so a bad DTO still converts into a
                        // partial result.
                        LogInstrumentation.e(this.simpleName(), "OtherEthnicityId is present but OtherEthnicityName is not")
                    }
                }
                else -> LogInstrumentation.e(this.simpleName(), "Unknown ethnicity id ($id) found while mapping")
            }

        }

        // Genders are matched after ethnicities, but each list is built on its own, so this order
        // does not affect the output.
        for (gender in retrievedGenderIdList) {
            when (gender) {
                Gender.Man.resolveValue() -> addressesIdentities.add(Gender2.Man)
                Gender.Woman.resolveValue() -> addressesIdentities.add(Gender2.Woman)
                Gender.TransMan.resolveValue() -> addressesIdentities.add(Gender2.TransMan)
                Gender.TransWoman.resolveValue() -> addressesIdentities.add(Gender2.TransWoman)
                Gender.Nonbinary.resolveValue() -> addressesIdentities.add(Gender2.Nonbinary)
                Gender.PreferNotToSay.resolveValue() -> addressesIdentities.add(Gender2.PreferNotToSay)
                Gender.OtherGender.resolveValue() -> {
                    if (input.otherGenderName != null) {
                        val otherGender = Gender2.OtherGender(
                            otherGenderName = input.otherGenderName
                        )
                        addressesIdentities.add(otherGender)
                    } else {
                        LogInstrumentation.e(this.simpleName(), "OtherGenderId is present but OtherGenderName is not")
                    }
                }
                else -> {
                    // Unlike the unknown-ethnicity message, this one does not include the
                    // offending id.
                    LogInstrumentation.e(this.simpleName(), "Unknown gender id found while mapping")
                }
            }
        }

        // Either list may be empty when no token matched.
        return UserIdentity(
            genderData = addressesIdentities,
            ethnicityData = addressesEthnicities
        )
    }
}
