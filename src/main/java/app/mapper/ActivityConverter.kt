package app.mapper

/**
 * A Koin single that GetActivitiesUseCase takes but reads nothing from yet (app.di6's
 * BundleOrStatsFactory resolves it as app.mapper.ActivityFilter).
 */
class ActivityConverter
