/*
 * Abstract binding holding two texts, a scroll view with a linear options container, and a
 * WheelView, bound to a ProfileEditViewModel that a subclass applies through setViewModel().
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galdatec.hatch.profile.ui.WheelView;

import app.profile3.ProfileEditViewModel;

public abstract class WheelPickerBinding extends androidx.databinding.ViewDataBinding {

    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    public final TextView titleText;

    public final TextView subtitleText;

    public final ScrollView scrollContainer;

    public final LinearLayout optionsContainer;

    public final WheelView wheelView;

    public ProfileEditViewModel viewModel;

    public WheelPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleText,
        TextView subtitleText, ScrollView scrollContainer, LinearLayout optionsContainer,
        WheelView wheel) {
        // Three local-field slots are reserved for observables that a subclass registers and
        // receives back in onFieldChange().
        super(bindingComponent, root, 3);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.scrollContainer = scrollContainer;
        this.optionsContainer = optionsContainer;
        this.wheelView = wheel;
    }

    public abstract void setViewModel(ProfileEditViewModel var);
}
