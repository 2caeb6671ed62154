/*
 * Abstract data-binding class for a check-in list item layout. It exposes the layout's title,
 * subtitle, root container and content layout, plus an included ImageButtonBinding. Subclasses
 * implement setViewModel to attach a CheckinViewModel.
 */
package app.ui.binding;

import app.checkin.CheckinViewModel;
import app.ui.binding2.ImageButtonBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemHolder extends ViewDataBinding {
	public static final int DEFAULT_ID;

	/**
	 * The view model field is not final and is not set in the constructor, so it stays null until
	 * setViewModel is called.
	 */
	public CheckinViewModel viewModel;

	public final ImageButtonBinding callbacks;

	public final TextView titleView;

	public final ConstraintLayout container;

	public final LinearLayout contentLayout;

	public final TextView subtitleView;

	static {
		// Set once in the static initializer, so the value is always 0.
		DEFAULT_ID = 0;
	}

	public ListItemHolder(Object bindingComponent, View root, ImageButtonBinding callbacks, TextView titleView,
			ConstraintLayout container, LinearLayout contentLayout, TextView subtitleView) {
		// 10 is passed as ViewDataBinding's local field count, the number of observable fields it
		// tracks for this layout.
		super(bindingComponent, root, 10);
		this.callbacks = callbacks;
		this.titleView = titleView;
		this.container = container;
		this.contentLayout = contentLayout;
		this.subtitleView = subtitleView;
	}

	public abstract void setViewModel(CheckinViewModel viewModel);
}
