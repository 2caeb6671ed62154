/*
 * Backs the profile screen. profileState carries navigation events, and summaryLiveData and
 * sizesLiveData hold observable values. buildSummary turns a UserProfile into a ProfileSummary
 * with the full name, available and total points, and a SizeTier chosen from the total.
 * logoutSuccess hands the logout result to OnboardingLauncher.
 */
package app.profile3;

import address.regions.AppError;
import address.regions.UserProfile;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.breadcrumb.BreadcrumbRecorder;
import app.country.RefreshProfileUseCase;
import app.format.TextJoiner;
import app.profile2.FcmTokenRemover;
import app.profile2.RewardHistoryItem;
import app.profile2.RewardLoader;
import app.stash.Logger2;
import app.stash.profile.AppNavigator;
import app.ui.NavigationTarget;
import app.ui.OneShotEvent;

import java.util.List;

public final class ProfileEditViewModel extends ViewModel {
    public final AppNavigator profileRepository;
    public final UserProfile accountRepository;
    public final RewardLoader profileFormatter;
    public final RefreshProfileUseCase profileMapper;
    public final FcmTokenRemover sizeRepository;
    public final BreadcrumbRecorder breadcrumbRecorder;
    /** The main screen's pages: the close button goes back to the feed page. */
    public final app.ui.state.AppNavigator closeHandler;
    public final MutableLiveData<OneShotEvent<NavigationTarget>> profileState;
    /**
     * Empty until buildSummary is called, and replaced on each call.
     */
    public final ObservableField<ProfileSummary> summaryLiveData;
    public final ObservableField<List<RewardHistoryItem>> sizesLiveData;

    public ProfileEditViewModel(AppNavigator navigator, UserProfile profile, RewardLoader rewardLoader, RefreshProfileUseCase refreshProfileUseCase, FcmTokenRemover fcmTokenRemover, BreadcrumbRecorder breadcrumbRecorder, app.ui.state.AppNavigator closeHandler) {
        super();
        this.profileRepository = navigator;
        this.accountRepository = profile;
        this.profileFormatter = rewardLoader;
        this.profileMapper = refreshProfileUseCase;
        this.sizeRepository = fcmTokenRemover;
        this.breadcrumbRecorder = breadcrumbRecorder;
        this.closeHandler = closeHandler;
        this.profileState = new MutableLiveData<>();
        this.summaryLiveData = new ObservableField<>();
        this.sizesLiveData = new ObservableField<>();
    }

    public final void buildSummary(UserProfile profile) {
        Object logSink = Logger2.INSTANCE;
        // The first name, a two-space string and the last name are passed to TextJoiner.join, and
        // the result becomes the displayed name.
        String fullName = TextJoiner.join(profile.getFirstName(), "  ", profile.getLastName());
        int availablePoints = profile.getAvailablePoints();
        int totalPoints = profile.getTotalPoints();
        // Tier thresholds by total points
        SizeTier tier;
        if (totalPoints >= 100000) {
            tier = SizeTier.LEGEND;
        } else if (totalPoints >= 50000) {
            tier = SizeTier.PRO;
        } else if (totalPoints >= 25000) {
            tier = SizeTier.FLOW;
        } else if (totalPoints >= 10000) {
            tier = SizeTier.AMATEUR;
        } else if (totalPoints >= 2000) {
            tier = SizeTier.NOVICE;
        } else {
            tier = SizeTier.ROOKIE;
        }
        // Setting the ObservableField notifies any views bound to it.
        this.summaryLiveData.set(new ProfileSummary(fullName, availablePoints, totalPoints, tier));
    }

    /** The logout ended: the user is sent to sign-in (OnboardingLauncher). */
    public final void logoutSuccess(boolean loggedOut) {
        // The flag is passed through unchanged.
        new OnboardingLauncher(this).invoke(loggedOut);
    }
}
