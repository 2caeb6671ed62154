package app.recommendations

/** A category feed loader's answer: the content that the feed shows. */
data class ProductResult(val data: ColorItem)
