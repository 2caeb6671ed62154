package app.binding;

import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;

import app.ui.options.OptionGroupView;
import feed.ui.BaseFeedViewModel;

// kind 0: clears a banner container; any other kind: reports changed selections and closes the option popup
public final class MultiTargetClickListener implements android.view.View.OnClickListener {
	public final int kind;
	public final Object target;

	public MultiTargetClickListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View v) {
		// target must match kind: a ViewGroup for 0 and an OptionGroupView otherwise, or the cast
		// throws.
		switch (kind) {
			case 0 : {
				ViewGroup banner = (ViewGroup) target;
				BannerBindingsKt.clearViewGroup(banner);
				return;
			}
			case 1 :
			default : {
				OptionGroupView group = (OptionGroupView) target;
				LinkedHashMap selections = group.selections;
				LinkedHashMap defaultOptionMap = group.groups;
				// The listener is given the edited groups only when they differ from selections. The popup is
				// dismissed either way.
				boolean result = !defaultOptionMap.equals(selections);
				if (result) {
					BaseFeedViewModel listener = group.listener;
					if (listener != null) {
						// The listener must also implement OptionGroupListener, or this cast
						// throws.
						OptionGroupView.OptionGroupListener optGroupListener = (OptionGroupView.OptionGroupListener) listener;
						optGroupListener.onSelectionReset(defaultOptionMap);
					}
				}
				group.helper.popupWindow.dismiss();
				return;
			}
		}
	}
}
