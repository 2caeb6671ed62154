package model2

import address.regions.UserIdentityInfo
import app.account.IdentityToDtoMapper
import app.account.UserIdentityInfoDto

/** The identity choices as the DTO that the account calls send, made by [mapper]. */
fun UserIdentityInfo.map(mapper: IdentityToDtoMapper): UserIdentityInfoDto = mapper.convert(this)
