/*
 * Sets the text, then fades the view from transparent to opaque over 600 ms; DeferredTask runs it
 * after hiding the view.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sets the text and fades the view in.
 */
public final class FadeInTextAction implements Function0 {

  @NonNull public final TextView textView;
  @NonNull public final String text;

  public FadeInTextAction(@NonNull final TextView textView, @NonNull final String text) {
    this.textView = textView;
    this.text = text;
  }

  @NonNull @Override public final Object invoke() {
    String text = this.text;
    TextView textView = this.textView;
    textView.setText(text);
    EmptyAction emptyAction = new EmptyAction();

    // Alpha goes to 0 before the view is shown, so the new text never flashes at full opacity.
    textView.setAlpha(0F);
    textView.setVisibility(View.VISIBLE);

    textView.animate().alpha(1f)
        .setDuration(600)
        .withEndAction(emptyAction::invoke);
    return Unit.INSTANCE;
  }
}
