/*
 * Holds the dependencies for account deletion and two LiveData values. deleteResult carries
 * navigation events and deleteLoading tracks progress. Both logout outcomes are sent through
 * OnboardingNavigationFunction.
 */
package app.profile3;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import address.regions.AppError;
import app.breadcrumb.BreadcrumbRecorder;
import app.profile2.FcmTokenRemover;
import app.profile2.LogoutUseCase;
import app.stash.profile.AppNavigator;
import app.ui.NavigationTarget;
import app.ui.OneShotEvent;

public final class DeleteAccountViewModel extends ViewModel {
    public final BreadcrumbRecorder deleteRepository;
    public final AppNavigator profileRepository;
    public final LogoutUseCase accountValidator;
    public final FcmTokenRemover authRepository;
    /**
     * Written by DeleteAccountClick and by the onboarding navigation path.
     */
    public final MutableLiveData<OneShotEvent<NavigationTarget>> deleteResult;
    /**
     * Set to true by DeleteAccountConfirmClick and to false by DeleteAccountErrorHandler.
     */
    public final MutableLiveData<Boolean> deleteLoading;

    public DeleteAccountViewModel(BreadcrumbRecorder deleteRepository, AppNavigator profileRepository, LogoutUseCase accountValidator, FcmTokenRemover authRepository) {
        super();
        this.deleteRepository = deleteRepository;
        this.profileRepository = profileRepository;
        this.accountValidator = accountValidator;
        this.authRepository = authRepository;
        this.deleteResult = new MutableLiveData<>();
        // Starts as false, so no progress is shown before the user confirms.
        this.deleteLoading = new MutableLiveData<>(Boolean.FALSE);
    }

    /** The logout that follows the deletion ended: either way the user is sent to sign-in. */
    public final void logoutSuccess(boolean loggedOut) {
        new OnboardingNavigationFunction(this).invoke(loggedOut);
    }

    /**
     * The error value is dropped. A failure is treated as a logout that returned false.
     */
    public final void logoutFailure(AppError error) {
        new OnboardingNavigationFunction(this).invoke(false);
    }
}
