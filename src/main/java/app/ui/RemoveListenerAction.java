/*
 * Function0 that, when invoked, detaches the stored scroll listener from the stored RecyclerView
 * and returns Unit, so the detach can be passed around and run later.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Removes the listener from the RecyclerView's listener list, if that list exists.
 */
public final class RemoveListenerAction implements Function0 {

  @NonNull public final RecyclerView.OnScrollListener listener;
  @NonNull public final RecyclerView recyclerView;

  public RemoveListenerAction(@NonNull final RecyclerView recyclerView,
                              @NonNull final RecyclerView.OnScrollListener listener) {
    this.recyclerView = recyclerView;
    this.listener = listener;
  }

  @NonNull @Override public final Object invoke() {
    RecyclerView recyclerView = this.recyclerView;
    RecyclerView.OnScrollListener listener = this.listener;
    // A listener that is not attached leaves the list unchanged, so a second invoke has no further
    // effect.
    recyclerView.removeOnScrollListener(listener);
    return Unit.INSTANCE;
  }
}
