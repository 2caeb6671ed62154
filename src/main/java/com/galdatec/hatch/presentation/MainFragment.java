package com.galdatec.hatch.presentation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.galdatec.hatch.R;

import app.binding2.PagerBinding;
import app.deeplink.MainScreenLinkResolver;
import com.galdatec.hatch.uicommon.navigation.MainScreenLink;

/**
 * The main screen the splash leads to (MainFragmentArgs: screenPath, showInitialLoadingOverlay):
 * the pager of the profile, home and search pages under the initial loading overlay.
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
    }
}
