/*
 * Koin definition that builds a StoreLocatorViewModel from a Boolean passed as parameter 0 plus
 * the application, the user profile and three use cases resolved from the scope by class.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import android.app.Application;

import app.di7.DefinitionsKt;

import app.profile2.LogoutUseCase;

import app.store4.FetchStoresUseCase;
import app.store4.UpdateFavoriteStoreUseCase;

import app.storelocator.StoreLocatorViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import address.regions.UserProfile;

public final class BooleanViewModelFactory implements Function2 {
  @Override
  public final Object invoke(Object scopeObject, Object paramsObject) {
    Scope scope = (Scope) scopeObject;
    ParametersHolder params = (ParametersHolder) paramsObject;
    // Unboxing into a primitive throws NullPointerException if the resolved element is null.
    boolean flag = (Boolean) params.elementAt(0, DefinitionsKt.classReference(scope, "$this$viewModel", params, "<destruct>", Boolean.class));
    // Constructor arguments follow the order the view model expects: flag, application, profile,
    // fetch, favorite, logout.
    return new StoreLocatorViewModel(flag, (Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null), (UserProfile) scope.get(Reflection.getOrCreateKotlinClass(UserProfile.class), null, null), (FetchStoresUseCase) scope.get(Reflection.getOrCreateKotlinClass(FetchStoresUseCase.class), null, null), (UpdateFavoriteStoreUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateFavoriteStoreUseCase.class), null, null), (LogoutUseCase) scope.get(Reflection.getOrCreateKotlinClass(LogoutUseCase.class), null, null));
  }
}
