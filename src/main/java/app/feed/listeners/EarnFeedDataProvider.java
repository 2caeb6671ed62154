/*
 * Supplies Koin parameters for the earn feed in the same way as the commerce feed provider. It
 * uses the same UiScope but resolves the StoreListViewState bound under the qualifier earnFeedData
 * and returns it alone in a ParametersHolder.
 */
package app.feed.listeners;

import app.commerce.StoreListViewState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import kotlin.collections.ArraysKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.context.GlobalContext;

public final class EarnFeedDataProvider implements Function0<ParametersHolder> {
    public final ParametersHolder invoke() {
        // Koin must already be started, because GlobalContext.get throws otherwise.
        return new ParametersHolder(ArraysKt.toMutableList(new Object[]{GlobalContext.INSTANCE.get().getOrCreateScope("UiScope", new StringQualifier("UiScope"), null).get(Reflection.getOrCreateKotlinClass(StoreListViewState.class), new StringQualifier("earnFeedData"), null)}), null);
    }
}
