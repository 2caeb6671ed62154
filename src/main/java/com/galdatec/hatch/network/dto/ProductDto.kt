/*
 * Holds one product: id, sku and name are required, and every other property is nullable. The last
 * four default to null, so callers may leave them out at construction. When present, sizes is a
 * list of nested SizeDto entries, each with an id, a label and an availability flag.
 */
package com.galdatec.hatch.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDto(
    val id: String,
    val sku: String,
    val name: String,
    val urlKey: String?,
    val image: String?,
    val category: String?,
    val description: String?,
    val price: Float?,
    val msrp: Float?,
    val manufacturer: String?,
    val typeId: String?,
    val cSizeType: String?,
    val cSizeProduct: String?,
    val cColor: String?,
    val featuresHtmlDescription: String? = null,
    val sizeFitHtmlDescription: String? = null,
    val sizeGroupId: Int? = null,
    val sizes: List<SizeDto>? = null
) {
    data class SizeDto(
        val id: Int,
        val label: String,
        val isAvailable: Boolean
    )
}
