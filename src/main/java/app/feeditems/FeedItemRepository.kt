package app.feeditems

import app.promo.PromoRepository

/**
 * app.di6.AppModule registers AccountFactory, which builds a PromoRepository, under this name;
 * nothing else uses this name, so it is that class.
 */
typealias FeedItemRepository = PromoRepository
