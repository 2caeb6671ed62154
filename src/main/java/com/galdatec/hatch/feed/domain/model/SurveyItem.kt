package com.galdatec.hatch.feed.domain.model

/** The survey load callback's name for a loaded survey. */
typealias SurveyItem = app.catalog.SurveyModel
