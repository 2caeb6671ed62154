/*
 * Handles clicks on the commerce feed by calling showBanner on the fragment's view model each
 * time, with no other work done in the listener.
 */
package app.feed.listeners;

import android.view.View;

import app.commerce.FeedViewModel;

import com.galdatec.hatch.feed.presentation.view.CommerceFeedBaseFragment;

import kotlin.Lazy;

public final class CommerceFeedRefreshClickListener implements View.OnClickListener {
    public CommerceFeedRefreshClickListener(CommerceFeedBaseFragment fragment) {
        this.fragment = fragment;
    }

    public final CommerceFeedBaseFragment fragment;

    public final void onClick(View view) {
        this.fragment.getViewModel().showBanner();
    }
}
