/*
 * Pairs a product's simple SKU with its size label and availability.
 */
package app.catalog

data class CommerceItemSku(
        val simpleSku: String,
        val size: String,
        val available: Boolean
)
