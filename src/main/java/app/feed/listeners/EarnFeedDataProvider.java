package app.feed.listeners;

import app.commerce.StoreListViewState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class EarnFeedDataProvider implements Function0 {
    public final Object invoke() {
        // Same lookup as the commerce feed, but under the "earnFeedData" qualifier.
        return new af.a_2(2, kotlin.collections.a_2.K(new Object[]{Te.a_2.b(gf.a_2.a(), "UiScope", new bf.a_2("UiScope")).b(null, new bf.a_2("earnFeedData"), Reflection.a(StoreListViewState.class))}));
    }
}
