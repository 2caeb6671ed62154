package com.galdatec.hatch.network.dto

import com.squareup.moshi.JsonClass

/**
 * Top level of the store response; its adapter reads storeList from the key galdatec_stores.
 */
@JsonClass(generateAdapter = true)
data class StoresDTO(
    val storeList: StoresListDTO,
)
