package app.di;

import android.app.Application;

import app.di7.DefinitionsKt;

import store.GetStoreChatStateUseCase;
import app.store4.UpdateFavoriteStoreUseCase;

import app.storelocator.StoreDetailsViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a StoreDetailsViewModel from its Params at index 0 plus three scope dependencies.
 */
public final class ArgsViewModelFactory implements Function2 {
  @Override
  public final Object invoke(Object scopeObject, Object paramsObject) {
    df.a_2 scope = (df.a_2) scopeObject;
    af.a_2 params = (af.a_2) paramsObject;
    // Only StoreDetailsViewModel.Params passes this cast; StoreDetailViewModel.StoreDetailParams
    // is a different type.
    StoreDetailsViewModel.Params args = (StoreDetailsViewModel.Params) params.a(0, DefinitionsKt.classReference(scope, "$this$viewModel", params, "<destruct>", StoreDetailsViewModel.Params.class));
    return new StoreDetailsViewModel(args, (Application) scope.b(null, null, Reflection.a(Application.class)), (GetStoreChatStateUseCase) scope.b(null, null, Reflection.a(GetStoreChatStateUseCase.class)), (UpdateFavoriteStoreUseCase) scope.b(null, null, Reflection.a(UpdateFavoriteStoreUseCase.class)));
  }
}
