package app.feed.listeners;

import app.commerce.StoreListViewState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class CommerceFeedDataProvider implements Function0 {
    public final Object invoke() {
        // Resolves the StoreListViewState qualified "commerceFeedData" from the "UiScope" scope.
        return new af.a_2(2, kotlin.collections.a_2.K(new Object[]{Te.a_2.b(gf.a_2.a(), "UiScope", new bf.a_2("UiScope")).b(null, new bf.a_2("commerceFeedData"), Reflection.a(StoreListViewState.class))}));
    }
}
