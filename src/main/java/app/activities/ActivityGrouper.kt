package app.activities

/** What app.di6.HatchDefinitions builds for app.di6.AppModule (its kind 1); nothing else names it. */
class ActivityGrouper
