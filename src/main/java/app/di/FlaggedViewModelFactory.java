/*
 * Koin definition that builds a FeedViewModel from a Boolean passed as parameter 0 plus six
 * dependencies resolved from the scope: application, user profile, search and favorite use cases,
 * analytics tracker and the logout use case from app.country.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import android.app.Application;

import app.di7.DefinitionsKt;

import app.country.LogoutUseCase;

import app.host.AnalyticsTracker;
import app.store4.SearchStoresUseCase;
import app.store4.UpdateFavoriteStoreUseCase;

import app.storelocator.FeedViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import address.regions.UserProfile;

public final class FlaggedViewModelFactory implements Function2 {
  @Override
  public final Object invoke(Object scopeObject, Object paramsObject) {
    Scope scope = (Scope) scopeObject;
    ParametersHolder params = (ParametersHolder) paramsObject;
    // Unboxing into a primitive throws NullPointerException if the resolved element is null.
    boolean flag = (Boolean) params.elementAt(0, DefinitionsKt.classReference(scope, "$this$viewModel", params, "<destruct>", Boolean.class));
    return new FeedViewModel(flag, (Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null), (UserProfile) scope.get(Reflection.getOrCreateKotlinClass(UserProfile.class), null, null), (SearchStoresUseCase) scope.get(Reflection.getOrCreateKotlinClass(SearchStoresUseCase.class), null, null), (AnalyticsTracker) scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null), (UpdateFavoriteStoreUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateFavoriteStoreUseCase.class), null, null), (LogoutUseCase) scope.get(Reflection.getOrCreateKotlinClass(LogoutUseCase.class), null, null));
  }
}
