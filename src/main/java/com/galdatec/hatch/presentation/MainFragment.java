package com.galdatec.hatch.presentation;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;

import com.galdatec.hatch.R;

import app.binding2.HomePagerBinding;
import app.binding2.PagerBinding;
import app.commerce.HomeViewModel;
import app.deeplink.HomePagerAdapter;
import app.deeplink.LoadingViewModel;
import app.deeplink.MainScreenLinkResolver;
import app.deeplink.MainViewCallback;
import org.koin.core.parameter.ParametersHolderKt;
import org.koin.java.KoinJavaComponent;
import org.koin.androidx.viewmodel.GetViewModelKt;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import com.galdatec.hatch.uicommon.navigation.MainScreenLink;

/**
 * The main screen the splash leads to (MainFragmentArgs: screenPath, showInitialLoadingOverlay):
 * the pager of the profile, home and search pages (HomePagerAdapter) under the initial loading
 * overlay, which the home feed's first load ends.
 */
public final class MainFragment extends Fragment {

    /**
     * The binding of fragment_main (the pager under the loading overlay, whose included layout
     * shows the rotating loading message); null until the fragment binds its layout.
     */
    public PagerBinding binding;

    /** The screen link of the screenPath argument, or null without one. */
    public final MutableLiveData<MainScreenLink> linkLiveData = new MutableLiveData<>();

    public MainFragment() {
        super(R.layout.fragment_main);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            linkLiveData.setValue((MainScreenLink) new MainScreenLinkResolver(this, 0).invoke());
        }
        // The scanner link (MainScreenLink.Scanner2) opens the receipt scanner over the main screen,
        // once, not again when the screen is recreated.
        if (savedInstanceState == null && linkLiveData.getValue() instanceof MainScreenLink.Scanner2) {
            NavHostFragment.findNavController(this).navigate(R.id.scannerFragment);
        }
    }

    /**
     * The loading view model refreshes the profile as the screen opens; a profile without its
     * address or identity is then completed first on the edit-profile screen (MainViewCallback,
     * navigate_main_to_profile).
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MainScreenLink link = linkLiveData.getValue() != null ? linkLiveData.getValue() : MainScreenLink.Default.INSTANCE;
        boolean showOverlay = getArguments() != null && getArguments().getBoolean("showInitialLoadingOverlay");
        LoadingViewModel loading = KoinJavaComponent.get(LoadingViewModel.class, null, () -> ParametersHolderKt.parametersOf(link, showOverlay));
        // The loading overlay shows while the view model loads; its page index and page callback
        // are bound to the pager, which shows the profile, home and search pages.
        binding = HomePagerBinding.bind(view);
        binding.pager.setAdapter(new HomePagerAdapter(this, link));
        // The overlay ends with the home feed's first answer: LoadItemsCoroutine completes the
        // loading state of the activity's HomeViewModel, the one that the home feed shows.
        HomeViewModel home = GetViewModelKt.resolveViewModel(JvmClassMappingKt.getKotlinClass(HomeViewModel.class),
                requireActivity().getViewModelStore(), null, getDefaultViewModelCreationExtras(), null,
                KoinJavaComponent.getKoin().getScopeRegistry().getRootScope(), null);
        home.getLoadingState().invokeOnCompletion(cause -> {
            loading.loadingActive.set(false);
            return Unit.INSTANCE;
        });
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setItem(loading);
        MainViewCallback toProfile = new MainViewCallback(view, 0);
        loading.loadingVisible.observe(getViewLifecycleOwner(), toProfile::invoke);
    }
}
