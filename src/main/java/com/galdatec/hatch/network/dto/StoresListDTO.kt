/*
 * Wraps the list of StoreDTO entries found under the store key.
 */
package com.galdatec.hatch.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoresListDTO(
    val store: List<StoreDTO>,
)
