/*
 * Reverses DtoToIdentityMapper, turning a UserIdentityInfo back into a DTO of comma-separated id
 * strings. Each typed value maps to its id's resolveValue(). An Other variant adds its id to the
 * list and also stores its name in a separate field. The lists are joined with joinToString's
 * default ", " separator, which is the separator the reverse mapper splits on.
 */
package app.account

import address.regions.Converter
import address.regions.Ethnicity
import app.account.Ethnicity as EthnicityId
import address.regions.Gender2
import address.regions.UserIdentityInfo

class IdentityToDtoMapper : Converter<UserIdentityInfo, UserIdentityInfoDto> {

    override fun convert(input: UserIdentityInfo): UserIdentityInfoDto {

        val genders: MutableList<String> = mutableListOf()
        val ethnicities: MutableList<String> = mutableListOf()
        // These hold a single name each, so if several Other entries are present, the last one's
        // name overwrites the earlier ones. Each entry still adds its own id.
        var otherEthnicityName: String? = null
        var otherGenderName: String? = null

        input.ethnicityData.forEach { ethnicity ->

            when (ethnicity) {
                Ethnicity.AmericanIndian -> ethnicities.add(EthnicityId.American.resolveValue())
                Ethnicity.Asian -> ethnicities.add(EthnicityId.Asian.resolveValue())
                Ethnicity.Black -> ethnicities.add(EthnicityId.Black.resolveValue())
                Ethnicity.Hispanic -> ethnicities.add(EthnicityId.Hispanic.resolveValue())
                Ethnicity.MiddleEastern -> ethnicities.add(EthnicityId.Middle.resolveValue())
                Ethnicity.NativeHawaiian -> ethnicities.add(EthnicityId.Native.resolveValue())
                Ethnicity.White -> ethnicities.add(EthnicityId.White.resolveValue())
                Ethnicity.PreferNotToSay -> ethnicities.add(EthnicityId.PreferNotToSay.resolveValue())
                is Ethnicity.OtherEthnicity -> {
                    otherEthnicityName = ethnicity.otherEthnicityName
                    ethnicities.add(EthnicityId.OtherEthnicity.resolveValue())
                }
            }
        }

        input.genderData.forEach { gender ->
            when (gender) {
                Gender2.Man -> genders.add(Gender.Man.resolveValue())
                Gender2.Woman -> genders.add(Gender.Woman.resolveValue())
                Gender2.TransMan -> genders.add(Gender.TransMan.resolveValue())
                Gender2.TransWoman -> genders.add(Gender.TransWoman.resolveValue())
                Gender2.Nonbinary -> genders.add(Gender.Nonbinary.resolveValue())
                Gender2.PreferNotToSay -> genders.add(Gender.PreferNotToSay.resolveValue())
                is Gender2.OtherGender -> {
                    otherGenderName = gender.otherGenderName
                    genders.add(Gender.OtherGender.resolveValue())
                }
            }
        }

        // The arguments follow the DTO's constructor order: genders, gender name, ethnicities,
        // ethnicity name. An empty list joins to an empty string.
        return UserIdentityInfoDto(genders.joinToString(),
                otherGenderName,
                ethnicities.joinToString(),
                otherEthnicityName)
    }
}
