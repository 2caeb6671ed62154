/*
 * Supplies the commerce detail view model's Koin parameters. Each invoke wraps the fragment's
 * current getArgs() result as the sole entry of a new ParametersHolder, so those arguments must be
 * readable at that moment.
 */
package app.feed.listeners;

import com.galdatec.hatch.feed.presentation.view.CommerceDetailFragment;

import kotlin.jvm.functions.Function0;
import org.koin.core.parameter.ParametersHolder;
import kotlin.collections.ArraysKt;

public final class CommerceDetailArgsFactory implements Function0 {
    public CommerceDetailArgsFactory(CommerceDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final CommerceDetailFragment fragment;

    public final Object invoke() {
        return new ParametersHolder(ArraysKt.toMutableList(new Object[]{this.fragment.getArgs()}), null);
    }
}
