/*
 * Holds the splash screen's auth state and turns it into a one-time navigation event.
 * checkAuthState asks the repository for the state with a callback bound to this model, and
 * emitNavigation routes to the main or login screen from the current authState. Creating the model
 * publishes the OPEN_APP event once per instance.
 */
package app.deeplink;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.NoWhenBranchMatchedException;

import address.regions.AsyncTask;
import address.regions.RootDetector;

import app.profile2.AuthRepository;
import app.profile2.AuthState;

import app.stash.ClassNameUtilKtKt;
import app.stash.Logger2;

import app.ui.NavigationTarget;
import app.ui.OneShotEvent;

import com.galdatec.hatch.AppEvents;
import com.galdatec.hatch.R;

import androidx.navigation.ActionOnlyNavDirections;

public final class SplashViewModel extends ViewModel {
    public final RootDetector sessionManager;
    public final AuthRepository authRepository;
    public final MutableLiveData<OneShotEvent<NavigationTarget>> stateLiveData;
    /**
     * lock holds an Owner, whose viewModel field points back to this model, giving objects such as
     * OvershootTranslator a handle to it.
     */
    public final Owner lock;
    public boolean initialized;
    public AuthState authState;

    public SplashViewModel(AppEvents appEvents, RootDetector sessionManager, AuthRepository authRepository) {
        this.sessionManager = sessionManager;
        this.authRepository = authRepository;
        this.stateLiveData = new MutableLiveData<>();
        this.lock = new Owner();
        // Until something assigns authState, emitNavigation sees UNKNOWN.
        this.authState = AuthState.UNKNOWN;
        appEvents.publish(AppEvents.NavigatorEvent.OPEN_APP);
    }

    public final void checkAuthState() {
        AsyncTask.Companion companion = AsyncTask.Companion;
        AuthorizationCallback callback = new AuthorizationCallback(this);
        // checkAuthState sets no field itself; the callback it passes holds this model.
        authRepository.fetchAuthState(companion, callback);
    }

    public final class Owner {
        public final SplashViewModel viewModel = SplashViewModel.this;
    }

    public final void emitNavigation() {
        int ordinal = this.authState.ordinal();
        MutableLiveData<OneShotEvent<NavigationTarget>> liveData = this.stateLiveData;
        // Ordinal 0 opens the main screen with the loading overlay shown.
        if (ordinal == 0) {
            liveData.setValue(new OneShotEvent<NavigationTarget>(new NavigationTarget.CartNavigation(new ActionSplashFragmentToMainFragment(true))));
            return;
        }
        // Ordinals 1 and 2 both open the login screen, and ordinal 2 logs a warning first. Any
        // other ordinal throws NoWhenBranchMatchedException.
        if (ordinal == 1 || ordinal == 2) {
            if (ordinal == 2) {
                Object logSink = Logger2.INSTANCE;
                Logger2.INSTANCE.logWarning(ClassNameUtilKtKt.simpleName(this), "authState is UNKNOWN", null);
            }
            liveData.setValue(new OneShotEvent<NavigationTarget>(new NavigationTarget.CartNavigation(new ActionOnlyNavDirections(R.id.action_splashFragment_to_loginFragment))));
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
