package app.databinding2

import app.binding.Banner
import app.commerce.SurveyViewModel

// The free-text survey's view model under the names SurveyTextBinding reads it by.
var EditTextBinding.mViewModel: SurveyViewModel?
    get() = viewModel
    set(value) { viewModel = value }

val SurveyViewModel.snackbarMessage get() = dialogEvent
val SurveyViewModel.keyboardEvent get() = successEvent
val SurveyViewModel.bannerMessage get() = stateEvent
val SurveyViewModel.question get() = surveyQuestion
val SurveyViewModel.customSnackbarMessage get() = navigationEvent
val SurveyViewModel.loading get() = loadingState
fun SurveyViewModel.showBanner(banner: Banner.BaseBanner) = emitState(banner)
