package app.feed.listeners;

import com.galdatec.hatch.feed.presentation.view.CommerceDetailFragment;

import kotlin.jvm.functions.Function0;

public final class CommerceDetailArgsFactory implements Function0 {
    public CommerceDetailArgsFactory(CommerceDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final CommerceDetailFragment fragment;

    public final Object invoke() {
        // Wraps the fragment's args as the single element of the returned parameter list.
        return new af.a_2(2, kotlin.collections.a_2.K(new Object[]{this.fragment.getArgs()}));
    }
}
