package app.profile3;

import androidx.fragment.app.Fragment;

import com.galdatec.hatch.R;

/**
 * The app's first screen: the logo, shown while the sign-in state is read.
 */
public final class SplashFragment extends Fragment {

    public SplashFragment() {
        super(R.layout.fragment_splash);
    }
}
