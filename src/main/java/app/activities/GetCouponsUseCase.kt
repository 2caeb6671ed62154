package app.activities

/** The free-text survey's name for the use case that finds the next survey after an answer. */
typealias GetCouponsUseCase = GetNextSurveyUseCase
