/*
 * Koin definition that builds a StoreDetailsViewModel: the untyped scope and parameters are cast,
 * element 0 is taken as the view model's Params, and the application and two use cases are
 * resolved from the scope.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import android.app.Application;

import app.di7.DefinitionsKt;

import app.store4.GetStoreChatStateUseCase;
import app.store4.UpdateFavoriteStoreUseCase;

import app.storelocator.StoreDetailsViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ArgsViewModelFactory implements Function2 {
  @Override
  public final Object invoke(Object scopeObject, Object paramsObject) {
    Scope scope = (Scope) scopeObject;
    ParametersHolder params = (ParametersHolder) paramsObject;
    StoreDetailsViewModel.Params args = (StoreDetailsViewModel.Params) params.elementAt(0, DefinitionsKt.classReference(scope, "$this$viewModel", params, "<destruct>", StoreDetailsViewModel.Params.class));
    // Each invoke resolves the dependencies by class, with no qualifier or parameters, and returns
    // a new view model.
    return new StoreDetailsViewModel(args, (Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null), (GetStoreChatStateUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetStoreChatStateUseCase.class), null, null), (UpdateFavoriteStoreUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateFavoriteStoreUseCase.class), null, null));
  }
}
