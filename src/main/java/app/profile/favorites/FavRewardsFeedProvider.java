package app.profile.favorites;

import container.GlobalContainer;

import parameters.ParametersHolder;

import qualifier.DispatcherProvider;

import rewards.RewardsFeedData;

import scoping.ScopeRegistry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class FavRewardsFeedProvider
implements Function0 {

    /**
     * Resolves the RewardsFeedData bound under "favRewardsFeedData" in the "ProfileUiScope" scope
     * and passes it on as the only parameter.
     */
    @Override
    public final Object invoke() {
        Object[] values = {ScopeRegistry.getOrCreateScope(GlobalContainer.get(), "ProfileUiScope", new DispatcherProvider("ProfileUiScope"))
                .get(null, new DispatcherProvider("favRewardsFeedData"), Reflection.a(RewardsFeedData.class))};

        return new ParametersHolder(2, kotlin.collections.a_2.K(values));

    }
}
