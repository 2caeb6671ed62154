/*
 * Starts account deletion. It logs the confirm event, switches on the loading flag and launches
 * DeleteAccountCoroutine in the view model's scope. A completion handler then switches the flag
 * off again.
 */
package app.profile3;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.analytics.Analytics;
import app.analytics.AnalyticsEvent;
import app.coroutines.CoroutineLauncher;

import com.galdatec.hatch.profile.presentation.DeleteAccountFragment;

import kotlin.Lazy;

public final class DeleteAccountConfirmClick implements View.OnClickListener {
    public final DeleteAccountFragment fragment;

    public DeleteAccountConfirmClick(DeleteAccountFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DeleteAccountViewModel viewModel = (DeleteAccountViewModel)((Lazy)this.fragment.viewModelDelegate).getValue();
        Analytics.trackEvent(AnalyticsEvent.DeleteAccount.Confirm.INSTANCE);
        // Set before the launch, so the progress state is visible while the coroutine runs.
        viewModel.deleteLoading.setValue(Boolean.TRUE);
        // The job is tied to viewModelScope, so it is cancelled when the ViewModel is cleared.
        // invokeOnCompletion runs after success, failure or cancellation alike.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new DeleteAccountCoroutine(viewModel, null), 3).invokeOnCompletion(new DeleteAccountErrorHandler(viewModel));
    }
}
