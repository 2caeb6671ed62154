/*
 * Function0 with no effect that returns Unit; FadeInTextAction passes it as its fade's end action.
 */
package app.ui;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action that does nothing.
 */
public final class EmptyAction implements Function0 {


  public EmptyAction() {
  }

  @NonNull @Override public final Object invoke() {
      return Unit.INSTANCE;
  }
}
