package app.di;

import android.app.Application;

import app.di7.DefinitionsKt;

import app.profile2.LogoutUseCase;

import app.store4.AnalyticsTracker;
import app.store4.UpdateFavoriteStoreUseCase;

import app.storelocator.StoreLocatorViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import address.regions.UserProfile;

/**
 * Builds a StoreLocatorViewModel from a Boolean parameter at index 0 and five dependencies taken
 * from the scope.
 */
public final class BooleanViewModelFactory implements Function2 {
  @Override
  public final Object invoke(Object scopeObject, Object paramsObject) {
    df.a_2 scope = (df.a_2) scopeObject;
    af.a_2 params = (af.a_2) paramsObject;
    // Unboxing throws NullPointerException if the parameter is null.
    boolean flag = (Boolean) params.a(0, DefinitionsKt.classReference(scope, "$this$viewModel", params, "<destruct>", Boolean.class));
    // Each argument is cast to the type the constructor takes at that position, so the order must
    // follow the constructor.
    return new StoreLocatorViewModel(flag, (Application) scope.b(null, null, Reflection.a(Application.class)), (UserProfile) scope.b(null, null, Reflection.a(UserProfile.class)), (AnalyticsTracker) scope.b(null, null, Reflection.a(AnalyticsTracker.class)), (UpdateFavoriteStoreUseCase) scope.b(null, null, Reflection.a(UpdateFavoriteStoreUseCase.class)), (LogoutUseCase) scope.b(null, null, Reflection.a(LogoutUseCase.class)));
  }
}
