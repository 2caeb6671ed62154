package app.di;

import app.storelocator.ScreenViewModel;

import app.di7.DefinitionsKt;

import com.galdatec.hatch.uicommon.navigation.MainScreenLink;

import kotlin.jvm.functions.Function2;

/**
 * Builds a ScreenViewModel from the first definition parameter, which must be a
 * MainScreenLink.Browse.
 */
public final class MainScreenViewModelFactory implements Function2 {
  @Override
  public final Object invoke(Object scopeObject, Object paramsObject) {
    df.a_2 scope = (df.a_2) scopeObject;
    af.a_2 params = (af.a_2) paramsObject;
    // Another type at index 0 makes this cast throw ClassCastException.
    MainScreenLink.Browse link = (MainScreenLink.Browse) params.a(0,
            DefinitionsKt.classReference(scope, "$this$viewModel", params, "<destruct>", MainScreenLink.Browse.class));
    return new ScreenViewModel(link);
  }
}
