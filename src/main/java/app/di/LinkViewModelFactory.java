package app.di;

import android.app.Application;

import app.di7.DefinitionsKt;

import app.storelocator.StoreDetailViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Builds StoreDetailViewModel, distinct from StoreDetailsViewModel, from StoreDetailParams and
 * Application.
 */
public final class LinkViewModelFactory implements Function2 {
  @Override
  public final Object invoke(Object scopeObject, Object paramsObject) {
    df.a_2 scope = (df.a_2) scopeObject;
    af.a_2 params = (af.a_2) paramsObject;
    // A parameter of any other type at index 0 throws ClassCastException.
    StoreDetailViewModel.StoreDetailParams args = (StoreDetailViewModel.StoreDetailParams) params.a(0, DefinitionsKt.classReference(scope, "$this$viewModel", params, "<destruct>", StoreDetailViewModel.StoreDetailParams.class));
    return new StoreDetailViewModel(args, (Application) scope.b(null, null, Reflection.a(Application.class)));
  }
}
