package app.search

/** What app.di2.HomeScreenFactory builds for app.di6.AppModule (its kind 1); nothing else names it. */
class SearchSuggestionMapper
