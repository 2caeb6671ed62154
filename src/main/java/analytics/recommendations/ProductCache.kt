package analytics.recommendations

import app.result.Product

/**
 * The products loaded in this run (recommendation units and product details), held in memory by
 * the single the modules register, so screens can show them again without a new request.
 */
class ProductCache {
    val products: MutableList<Product> = ArrayList()
}
