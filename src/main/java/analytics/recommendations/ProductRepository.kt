/*
 * Wraps AccountApi calls that return Either and turns their results into image URL lists,
 * ProductDto values, size lists or AppError values. Each error branch maps
 * ApiErrorType.UNAUTHORIZED to AppError.ParseFailure and every other error to
 * AppError.EmptyResult. getProduct builds its size list through extractSizes, while
 * getProductVariants repeats the same matching of "att_size" values to in-stock variants on its
 * own query result. The only state is the api, so the methods can be called in any order.
 */
package analytics.recommendations

import app.checkout.models.ProductType
import app.content.graphql.ApiErrorType
import app.graphql.GetProductsQuery
import app.graphql.GetProductsInventoryQuery
import app.network.api.AccountApi
import app.stash.Logger2
import app.stash.simpleName
import com.galdatec.hatch.network.dto.ProductDto
import address.regions.AppError
import address.regions.Either
import kotlin.coroutines.cancellation.CancellationException

/**
 * Repository for fetching product data.
 */
class ProductRepository(private val api: AccountApi) {

    /**
     * Any Left result or thrown exception yields an empty list, so callers cannot tell a failure
     * from a product with no images.
     */
    suspend fun getProductImages(id: Int): List<String> {
        return try {
            when (val res = api.fetchCountryRegions(id)) {
                is Either.Left -> {
                    emptyList()
                }

                is Either.Right -> {
                    // A null list becomes empty, and entries whose base or url is null are
                    // dropped.
                    res.value?.mapNotNull { it.base?.url } ?: emptyList()
                }
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation propagating, instead of letting the generic
            // catch below log it and return an empty list.
            throw e
        } catch (e: Exception) {
            Logger2.logError(simpleName(), "Get product images for id:$id failed", e)
            emptyList()
        }
    }

    /**
     * Each "att_size" value with both a valueIndex and a label becomes a SizeDto that is available
     * only when a variant with a matching attSize is IN_STOCK. For example, values (1,"S") and
     * (2,"M"), where only the variant with attSize 2 is IN_STOCK, give [S unavailable, M
     * available]. The result is null when the option is missing, has no values, or every value is
     * skipped.
     */
    private fun GetProductsQuery.OnConfigurableProduct.extractSizes(): List<ProductDto.SizeDto>? {
        val sizeValues = configurableOptions
            ?.filterNotNull()
            ?.find { it.attributeCode == "att_size" }
            ?.values
            ?.filterNotNull()
        val variants =
            (variants?.filterNotNull() ?: listOf()) as List<GetProductsQuery.Variant>
        if (sizeValues.isNullOrEmpty()) return null

        return sizeValues.mapNotNull { value ->
            val index = value.valueIndex ?: return@mapNotNull null
            val valueLabel = value.label ?: return@mapNotNull null
            val variant =
                variants.find { it.product?.attSize == value.valueIndex }
            val isAvailable =
                variant?.product?.stockStatus == ProductType.IN_STOCK
            ProductDto.SizeDto(
                id = index,
                label = valueLabel,
                isAvailable = isAvailable
            )
        }.takeIf { it.isNotEmpty() }
    }

    /**
     * A Right result passes through unchanged. There is no catch here, so exceptions from the api
     * propagate to the caller.
     */
    suspend fun fetchProducts(skus: List<String>): Either<AppError, List<GetProductsInventoryQuery.Item?>?> {
        return when (val res = api.saveAddresses(skus)) {
            is Either.Left -> {
                if (res.value == ApiErrorType.UNAUTHORIZED)
                    Either.Left(AppError.ParseFailure)
                else Either.Left(AppError.EmptyResult)
            }

            is Either.Right -> {
                Either.Right(res.value)
            }
        }
    }

    /**
     * An empty sku is rejected with Unexpected before any call is made, and any non-cancellation
     * exception becomes ServerError.
     */
    suspend fun getProduct(sku: String): Either<AppError, ProductDto?> {
        return try {
            if (sku.isEmpty())
                return Either.Left(AppError.Unexpected)
            // The query key is "us" plus the first six characters, so "AB1234XYZ" becomes
            // "usAB1234"; a shorter sku is taken whole.
            when (val res = api.syncCart(listOf("us${sku.take(6)}"))) {
                is Either.Left -> {
                    if (res.value == ApiErrorType.UNAUTHORIZED)
                        Either.Left(AppError.ParseFailure)
                    else Either.Left(AppError.EmptyResult)
                }

                is Either.Right -> {
                    // A null or empty result list gives Unexpected rather than EmptyResult, and
                    // any items after the first are ignored.
                    val prd =
                        res.value?.firstOrNull()
                            ?: return Either.Left(AppError.Unexpected)
                    // The DTO keeps the caller's full sku, not the shortened query key. The name
                    // defaults to "", price comes from specialPrice, msrp comes from
                    // originalPrice, and five fields are always null.
                    Either.Right(
                        ProductDto(
                            id = prd.id.toString(),
                            sku = sku,
                            name = prd.name ?: "",
                            urlKey = prd.urlKey,
                            image = prd.image?.url,
                            category = prd.categories?.firstOrNull()?.name,
                            description = prd.description?.html,
                            price = prd.specialPrice?.toFloat(),
                            msrp = prd.originalPrice?.toFloat(),
                            manufacturer = null,
                            typeId = null,
                            cSizeType = null,
                            cSizeProduct = null,
                            cColor = null,
                            sizeGroupId = prd.onConfigurableProduct?.configurableOptions?.filterNotNull()?.firstOrNull {
                                // sizeGroupId comes from the first "att_size" option even when
                                // extractSizes finds no usable values and returns null.
                                it.attributeCode == "att_size"
                            }?.attributeIdV2,
                            sizes = prd.onConfigurableProduct?.extractSizes()
                        )
                    )
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.logError(simpleName(), "getProduct failed", e)
            Either.Left(AppError.ServerError)
        }
    }

    /**
     * On success, returns the size option's attributeIdV2 paired with its SizeDto list, built by
     * the same rules as extractSizes.
     */
    suspend fun getProductVariants(sku: String): Either<AppError, Pair<Int, List<ProductDto.SizeDto>>?> {
        return when (val res = api.fetchAddress(sku)) {
            is Either.Left -> {
                if (res.value == ApiErrorType.UNAUTHORIZED)
                    Either.Left(AppError.ParseFailure)
                else Either.Left(AppError.EmptyResult)
            }

            is Either.Right -> {
                val sizeOption = res.value?.configurableOptions
                    ?.filterNotNull()
                    ?.find { it.attributeCode == "att_size" }

                val attributeId = sizeOption?.attributeIdV2
                val values = sizeOption?.values?.filterNotNull()
                val variants = res.value?.variants?.filterNotNull() ?: listOf()

                // A missing size option, empty values or a null attribute id all give Right(null)
                // rather than an error.
                if (values.isNullOrEmpty() || attributeId == null) return Either.Right(null)

                val sizes = values.mapNotNull { value ->
                    val index = value.valueIndex ?: return@mapNotNull null
                    val valueLabel = value.label ?: return@mapNotNull null
                    val variant = variants.find { it.product?.attSize == value.valueIndex }
                    val isAvailable =
                        variant?.product?.stockStatus == ProductType.IN_STOCK
                    ProductDto.SizeDto(
                        id = index,
                        label = valueLabel,
                        isAvailable = isAvailable
                    )
                }

                // This is reached when every value lacked a valueIndex or a label.
                if (sizes.isEmpty()) return Either.Right(null)
                Either.Right(Pair<Int, List<ProductDto.SizeDto>>(attributeId, sizes))
            }
        }
    }
}
