/*
 * Koin definition that builds a ScreenViewModel from the MainScreenLink.Browse passed as parameter
 * 0; nothing is resolved from the scope.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.storelocator.ScreenViewModel;

import app.di7.DefinitionsKt;

import com.galdatec.hatch.uicommon.navigation.MainScreenLink;

import kotlin.jvm.functions.Function2;

public final class MainScreenViewModelFactory implements Function2 {
  @Override
  public final Object invoke(Object scopeObject, Object paramsObject) {
    Scope scope = (Scope) scopeObject;
    ParametersHolder params = (ParametersHolder) paramsObject;
    MainScreenLink.Browse link = (MainScreenLink.Browse) params.elementAt(0,
            DefinitionsKt.classReference(scope, "$this$viewModel", params, "<destruct>", MainScreenLink.Browse.class));
    // The scope is used only to describe the expected parameter class.
    return new ScreenViewModel(link);
  }
}
