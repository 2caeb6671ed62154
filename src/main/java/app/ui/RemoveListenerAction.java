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

  @NonNull public final ScrollListener listener;
  @NonNull public final RecyclerView recyclerView;

  public RemoveListenerAction(@NonNull final RecyclerView recyclerView,
                              @NonNull final ScrollListener listener) {
    this.recyclerView = recyclerView;
    this.listener = listener;
  }

  @NonNull @Override public final Object invoke() {
    RecyclerView recyclerView = this.recyclerView;
    ScrollListener listener = this.listener;
    ArrayList listeners = recyclerView.p0;
    // The list can be null, so this check avoids a NullPointerException.
    if (listeners != null) {
      // Removes the first equal entry; an absent listener leaves the list unchanged.
      listeners.remove(listener);
    }
    return Unit.INSTANCE;
  }
}
