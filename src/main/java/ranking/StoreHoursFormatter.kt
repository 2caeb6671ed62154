package ranking

/** The store hours texts, under the package the store locator's view models import them from. */
typealias StoreHoursFormatter = hours.StoreHoursFormatter
