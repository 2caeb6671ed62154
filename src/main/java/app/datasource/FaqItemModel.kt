package app.datasource

/** The FAQ content that DataFetcher loads: the page's HTML, as FaqContentFetcher gives it. */
typealias FaqItemModel = String
