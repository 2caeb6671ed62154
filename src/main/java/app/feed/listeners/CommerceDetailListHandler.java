/*
 * Receives list updates for the commerce detail screen and hands each non-empty list to the
 * fragment's showItems.
 */
package app.feed.listeners;

import com.galdatec.hatch.feed.presentation.view.CommerceDetailFragment;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommerceDetailListHandler implements Function1 {
    public CommerceDetailListHandler(CommerceDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final CommerceDetailFragment fragment;

    public final Object invoke(Object event) {
        List list = (List) event;
        Collection collection = list;
        // A null or empty list is ignored, so showItems is never called with nothing to show.
        if (!(collection == null || collection.isEmpty())) {
            this.fragment.showItems(list);
        }
        return Unit.INSTANCE;
    }
}
