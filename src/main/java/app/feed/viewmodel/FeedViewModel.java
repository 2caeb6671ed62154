/*
 * Holds the repository, use case and application passed in, a fixed resource id, and an observable
 * for one-shot banner events that starts empty; nothing in this class reads or writes them
 * afterwards.
 */
package app.feed.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.binding.Banner;
import androidx.databinding.ObservableField;
import app.profile2.AuthRepository;
import app.country.LogoutUseCase;
import app.ui.OneShotEvent;

public final class FeedViewModel extends ViewModel {
    public final AuthRepository feedRepository;
    
    public final LogoutUseCase feedConfig;

    public final Application application;

    public final int resourceId;

    public final ObservableField<OneShotEvent<Banner>> loadState;

    public FeedViewModel(AuthRepository feedRepository, LogoutUseCase feedConfig, Application application) {
        super();
        this.feedRepository = feedRepository;
        this.feedConfig = feedConfig;
        this.application = application;
        this.resourceId = 2131951620;
        // Starts empty, so anything observing it reads null until a value is set.
        this.loadState = new ObservableField<>();
    }
}
