package app.di;

import android.app.Application;

import app.di7.DefinitionsKt;

import app.profile2.LogoutUseCase;

import app.store4.AnalyticsTracker;
import app.store4.SearchStoresUseCase;
import app.store4.UpdateFavoriteStoreUseCase;

import app.storelocator.FeedViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import address.regions.UserProfile;

/**
 * Builds a FeedViewModel from a Boolean parameter at index 0 and six scope dependencies, including
 * SearchStoresUseCase.
 */
public final class FlaggedViewModelFactory implements Function2 {
  @Override
  public final Object invoke(Object scopeObject, Object paramsObject) {
    df.a_2 scope = (df.a_2) scopeObject;
    af.a_2 params = (af.a_2) paramsObject;
    // Unboxing throws NullPointerException if the parameter is null.
    boolean flag = (Boolean) params.a(0, DefinitionsKt.classReference(scope, "$this$viewModel", params, "<destruct>", Boolean.class));
    // Arguments follow the constructor's order; each cast must match the type at that position.
    return new FeedViewModel(flag, (Application) scope.b(null, null, Reflection.a(Application.class)), (UserProfile) scope.b(null, null, Reflection.a(UserProfile.class)), (SearchStoresUseCase) scope.b(null, null, Reflection.a(SearchStoresUseCase.class)), (AnalyticsTracker) scope.b(null, null, Reflection.a(AnalyticsTracker.class)), (UpdateFavoriteStoreUseCase) scope.b(null, null, Reflection.a(UpdateFavoriteStoreUseCase.class)), (LogoutUseCase) scope.b(null, null, Reflection.a(LogoutUseCase.class)));
  }
}
