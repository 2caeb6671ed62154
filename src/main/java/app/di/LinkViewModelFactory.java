/*
 * Koin definition that builds a StoreDetailViewModel from its Params, passed as parameter 0, and
 * the Application resolved from the scope.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import android.app.Application;

import app.di7.DefinitionsKt;

import app.storelocator.StoreDetailViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class LinkViewModelFactory implements Function2 {
  @Override
  public final Object invoke(Object scopeObject, Object paramsObject) {
    Scope scope = (Scope) scopeObject;
    ParametersHolder params = (ParametersHolder) paramsObject;
    StoreDetailViewModel.Params args = (StoreDetailViewModel.Params) params.elementAt(0, DefinitionsKt.classReference(scope, "$this$viewModel", params, "<destruct>", StoreDetailViewModel.Params.class));
    // Only the application comes from the scope; each invoke returns a new view model.
    return new StoreDetailViewModel(args, (Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null));
  }
}
