package app.di3;

import app.activities.GetActivityByIdUseCase;
import app.checkin.CheckinViewModel;
import app.di2.CheckinRepository;
import app.di2.PerformCheckinUseCase;
import app.di7.ParameterChecks;

import android.app.Application;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a CheckinViewModel from parameter 0 plus four dependencies, each looked up from the scope
 * by class.
 */
public final class ViewModelCreator implements Function2 {
    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        df.a_2 scope = (df.a_2) scopeObject;
        af.a_2 parameters = (af.a_2) parametersObject;
        // If parameter 0 is not a CheckinViewModel.Params, this cast throws ClassCastException
        // before any dependency is resolved.
        CheckinViewModel.Params params = (CheckinViewModel.Params) parameters.a(0, ParameterChecks.checkAndGetClass(scope, "$this$viewModel", parameters, "<destruct>", CheckinViewModel.Params.class));
        return new CheckinViewModel(params, (GetActivityByIdUseCase) scope.b(null, null, Reflection.a(GetActivityByIdUseCase.class)), (CheckinRepository) scope.b(null, null, Reflection.a(CheckinRepository.class)), (PerformCheckinUseCase) scope.b(null, null, Reflection.a(PerformCheckinUseCase.class)), (Application) scope.b(null, null, Reflection.a(Application.class)));
    }
}
