/*
 * Function0 that, when invoked, detaches the stored TextWatcher from the stored EditText and
 * returns Unit, so removal can be deferred to a later cleanup step.
 */
package app.ui;

import android.widget.EditText;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Detaches the watcher from the edit text.
 */
public final class RemoveTextWatcherAction implements Function0 {

  @NonNull public final EditText editText;
  @NonNull public final android.text.TextWatcher watcher;

  public RemoveTextWatcherAction(
    @NonNull final EditText editText,
    @NonNull final android.text.TextWatcher watcher) {
    this.editText = editText;
    this.watcher = watcher;
  }

  @NonNull @Override public final Object invoke() {
    android.text.TextWatcher watcher = this.watcher;
    // A watcher that is not attached is simply not found, so invoking twice is harmless.
    editText.removeTextChangedListener(watcher);
    return Unit.INSTANCE;
  }
}
