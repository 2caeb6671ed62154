/*
 * Builds one of three objects by kind: an EarnDetailViewModel from a caller-supplied Params, an
 * AppModules.AppNameProvider bound to the current scope, or a DateFormatter wrapping a
 * fixed-pattern SimpleDateFormat. Only the view model branch reads caller parameters; the other
 * two depend on the scope alone.
 */
package app.di10

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import app.activities.ToggleFavoriteUseCase
import app.activities.GetActivityByIdUseCase
import app.activities.ShareActivityUseCase
import app.activities.RedeemUseCase
import app.activities.ActivityCompletionChecker
import app.activities.SurveySource
import app.di.feature.AppModules
import app.commerce.EarnDetailViewModel
import com.galdatec.hatch.feed.domain.usecase.activity.CreditActivityUseCase
import app.commerce.FavoriteToggleController
import receipt.DateFormatter
import address.regions.AsyncTask
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class DateFormatDefinitions(val kind: Int): Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (kind) {
            // Kind 0 constructs a new FavoriteToggleController on every call rather than resolving
            // one, so two view models never share a controller.
            0 -> {
                // Parameter 0 must be an EarnDetailViewModel.Params; elementAt throws when the
                // caller passed none.
                val viewState = params.elementAt(0, EarnDetailViewModel.Params::class) as EarnDetailViewModel.Params
                // The favourite toggle use case goes to the view model inside the toggle controller.
                EarnDetailViewModel(
                    viewState,
                    scope.get(GetActivityByIdUseCase::class, null, null) as GetActivityByIdUseCase,
                    scope.get(SurveySource::class, null, null) as SurveySource,
                    scope.get(RedeemUseCase::class, null, null) as RedeemUseCase,
                    scope.get(ActivityCompletionChecker::class, null, null) as ActivityCompletionChecker,
                    FavoriteToggleController(
                        scope.get(ToggleFavoriteUseCase::class, null, null) as ToggleFavoriteUseCase
                    ),
                    scope.get(ShareActivityUseCase::class, null, null) as ShareActivityUseCase,
                    scope.get(CreditActivityUseCase::class, null, null) as CreditActivityUseCase
                )
            }
            1 -> {
                // The provider receives the resolving scope itself rather than values already
                // resolved from it.
                AppModules.AppNameProvider(scope)
            }
            else -> {
                // The pattern MM/dd/yy gives a two-digit month, day and year joined by slashes.
                // Locale.US keeps the digits and symbols fixed whatever the device locale.
                DateFormatter(
                    SimpleDateFormat(
                        "MM/dd/yy",
                        Locale.US
                    ).apply {
                        // The time zone comes from the qualified TimeZone binding, so the
                        // formatted day follows that zone rather than the device default. apply
                        // sets the zone before DateFormatter receives the format.
                        this.timeZone = scope.get(
                            TimeZone::class,
                            StringQualifier("CROWD_TWIST_TIME_ZONE_TAG"),
                            null
                        ) as TimeZone
                    }
                )
            }
        }
    }

}
