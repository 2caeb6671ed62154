/*
 * A click handler on the delete-account screen for backing out. It logs a dismiss analytics event
 * and posts a navigation event through the view model's deleteResult LiveData.
 */
package app.profile3;

import android.view.View;

import app.analytics.Analytics;
import app.analytics.AnalyticsEvent;
import app.ui.NavigationTarget;
import app.ui.OneShotEvent;

import com.galdatec.hatch.profile.presentation.DeleteAccountFragment;

import kotlin.Lazy;

public final class DeleteAccountClick implements View.OnClickListener {
    public final DeleteAccountFragment fragment;

    public DeleteAccountClick(DeleteAccountFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The view model is reached through the fragment's Lazy delegate, so it is created on
        // first access.
        DeleteAccountViewModel viewModel = (DeleteAccountViewModel)((Lazy)this.fragment.viewModelDelegate).getValue();
        Analytics.trackEvent(AnalyticsEvent.DeleteAccount.Dismiss.INSTANCE);
        // The target is wrapped in a OneShotEvent before it is posted, and observers of
        // deleteResult receive it.
        viewModel.deleteResult.setValue(new OneShotEvent<>(NavigationTarget.EmptyMediaItem.INSTANCE));
    }
}
