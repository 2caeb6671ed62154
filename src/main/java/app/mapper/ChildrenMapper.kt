/*
 * Maps product child DTOs to CommerceItemSku, with item used as simpleSku. Children with a null
 * c_size are dropped, so three children with one missing size give two SKUs.
 */
package app.mapper

import address.regions.Converter
import app.catalog.CommerceItemSku
import com.galdatec.hatch.network.dto.QueryProductsChildrenDto

class ChildrenMapper : Converter<List<QueryProductsChildrenDto>, List<CommerceItemSku>> {
    override fun convert(input: List<QueryProductsChildrenDto>): List<CommerceItemSku> {
        return input
            .mapNotNull {
                it.c_size?.let { size ->
                    CommerceItemSku(
                        simpleSku = it.item,
                        size = size,
                        available = it.available,
                    )
                }
            }
    }
}
