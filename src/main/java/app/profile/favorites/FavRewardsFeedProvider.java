package app.profile.favorites;

import org.koin.core.context.GlobalContext;

import org.koin.core.parameter.ParametersHolderKt;

import org.koin.core.qualifier.StringQualifier;

import app.commerce.StoreListViewState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class FavRewardsFeedProvider
implements Function0 {

    /**
     * Resolves the feed data (StoreListViewState) bound under "favRewardsFeedData" in the "ProfileUiScope" scope
     * and passes it on as the only parameter.
     */
    @Override
    public final Object invoke() {
        Object[] values = {GlobalContext.INSTANCE.get().getOrCreateScope("ProfileUiScope", new StringQualifier("ProfileUiScope"), null)
                .get(Reflection.getOrCreateKotlinClass(StoreListViewState.class), new StringQualifier("favRewardsFeedData"), null)};

        return ParametersHolderKt.parametersOf(values);

    }
}
