package product

import app.coroutines.PageLoader

/** The search page's filters, over the search page's loader (app.di5.FilterDefinitions). */
class FilterRepository(val pageLoader: PageLoader)
