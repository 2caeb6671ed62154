package app.account

import address.regions.UserIdentityInfo

/** Reads the stored CSV ids back into the profile's identity (see [DtoToIdentityMapper]). */
internal fun UserIdentityInfoDto.mapFrom(): UserIdentityInfo = DtoToIdentityMapper().convert(this)
