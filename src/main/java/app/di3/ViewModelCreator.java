/*
 * Builds a CheckinViewModel when Koin calls this function with a scope and a parameter holder. The
 * Params come from the first parameter position, and the four other constructor arguments are
 * resolved from the scope by type.
 */
package app.di3;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.activities.GetActivityByIdUseCase;
import app.checkin.CheckinViewModel;
import app.di2.NearbyChecker;
import app.di2.PerformCheckinUseCase;
import app.di7.DefinitionsKt;

import android.app.Application;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ViewModelCreator implements Function2 {
    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder parameters = (ParametersHolder) parametersObject;
        // The caller must supply the Params at index 0; classReference gives the class that this
        // lookup expects.
        CheckinViewModel.Params params = (CheckinViewModel.Params) parameters.elementAt(0, DefinitionsKt.classReference(scope, "$this$viewModel", parameters, "<destruct>", CheckinViewModel.Params.class));
        // Each lookup passes no qualifier, so every one of the four types needs an unqualified
        // definition reachable from this scope.
        return new CheckinViewModel(params, (GetActivityByIdUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetActivityByIdUseCase.class), null, null), (NearbyChecker) scope.get(Reflection.getOrCreateKotlinClass(NearbyChecker.class), null, null), (PerformCheckinUseCase) scope.get(Reflection.getOrCreateKotlinClass(PerformCheckinUseCase.class), null, null), (Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null));
    }
}
