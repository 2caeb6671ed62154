package com.galdatec.hatch.presentation;

import androidx.fragment.app.Fragment;

import com.galdatec.hatch.R;

/**
 * The main screen the splash leads to (MainFragmentArgs: screenPath, showInitialLoadingOverlay):
 * the pager of the profile, home and search pages under the initial loading overlay.
 */
public final class MainFragment extends Fragment {

    public MainFragment() {
        super(R.layout.fragment_main);
    }
}
