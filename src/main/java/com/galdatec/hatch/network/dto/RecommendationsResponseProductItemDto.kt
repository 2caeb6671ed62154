/*
 * Holds one recommended product decoded from JSON, with property names matching the snake_case
 * keys; if a JSON object lacks either list key, that list falls back to emptyList().
 */
package com.galdatec.hatch.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendationsResponseProductItemDto(
    val id: Int,
    val sku: String,
    val name: String,
    val product_url: String?,
    val image_url: String?,
    val category_names: List<String>? = emptyList(),
    val price: String,
    val final_price: String?,
    val size: String?,
    val color: String?,
    val brand: String?,
    val promotion_flag: List<String>? = emptyList(),
    val stock_quantity: Int,
    val product_group: String?,
    val product_group_id: Int?
)
