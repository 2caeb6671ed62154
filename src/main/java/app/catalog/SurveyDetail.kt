package app.catalog

/** The free-text survey's name for a loaded survey. */
typealias SurveyDetail = SurveyModel
