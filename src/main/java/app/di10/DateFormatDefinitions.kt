package app.di10

import activities.ToggleFavoriteUseCase
import app.activities.GetActivityByIdUseCase
import app.activities.ShareActivityUseCase
import app.activities.RedeemUseCase
import app.activities.ActivityCompletionChecker
import activities.ActivityRepository
import app.backend.FunctionsExceptionMapper
import app.commerce.EarnDetailViewModel
import commerce.ObservableList
import receipt.DateFormatter
import address.regions.AsyncTask
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Factory keyed by kind; any value other than 0 or 1 builds the DateFormatter.
 */
class DateFormatDefinitions(val kind: Int): Function2<df.a_2, af.a_2, Any> {
    override fun invoke(scope: df.a_2, params: af.a_2): Any {
        return when (kind) {
            0 -> {
                val viewState = params.a(0, EarnDetailViewModel.Params::class) as EarnDetailViewModel.Params
                // RedeemUseCase's binding must implement AsyncTask to pass the cast.
                EarnDetailViewModel(
                    viewState,
                    scope.b(null, null, ToggleFavoriteUseCase::class) as ToggleFavoriteUseCase,
                    scope.b(null, null, ActivityRepository::class) as ActivityRepository,
                    scope.b(null, null, GetActivityByIdUseCase::class) as GetActivityByIdUseCase,
                    scope.b(null, null, ShareActivityUseCase::class) as ShareActivityUseCase,
                    ObservableList(
                        scope.b(null, null, RedeemUseCase::class) as AsyncTask
                    ),
                    scope.b(null, null, ActivityCompletionChecker::class) as ActivityCompletionChecker
                )
            }
            1 -> {
                FunctionsExceptionMapper()
            }
            else -> {
                DateFormatter(
                    SimpleDateFormat(
                        "MM/dd/yy",
                        Locale.US
                    ).apply {
                        // The qualified zone replaces the device default, so formatting and
                        // parsing use that zone.
                        this.timeZone = scope.b(
                            null,
                            bf.a_2("CROWD_TWIST_TIME_ZONE_TAG"),
                            TimeZone::class
                        ) as TimeZone
                    }
                )
            }
        }
    }

}
