package app.mapper

/** What di.DataDefinitions builds for app.di6.AppModule (its kind 2); nothing else names it. */
class PromoMapper
