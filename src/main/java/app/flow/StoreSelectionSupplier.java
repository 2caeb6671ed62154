/*
 * Function0 with two behaviours chosen by kind. Kind 0 reports whether the store fragment was
 * opened in selectable mode, and any other kind refreshes a SectionKey.
 */
package app.flow;

import android.os.BaseBundle;

import app.commerce.SectionKey;

import com.galdatec.hatch.myzumiezstore.ui.view.ChooseMyStoreFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoreSelectionSupplier implements Function0 {

	public final int kind;
	public final Object target;

	public StoreSelectionSupplier(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: // store selection mode | режим выбора магазина
			{
				boolean result = false;

				// A fragment created without arguments yields null here, which leaves the result
				// false.
				BaseBundle extras = ((ChooseMyStoreFragment) target).getArguments();

				if (extras != null) {
					// Bundle.getBoolean returns false when "isSelectable" is absent, so only an
					// explicit true enables selection mode.
					result = extras.getBoolean("isSelectable") ? true : false;
				}
				return result;
			}
			default: {
				SectionKey sectionKey = (SectionKey) target;
				// Here target must be a SectionKey. The refresh is requested with true, and Unit
				// is returned as the Function0 result.
				sectionKey.refresh(true);
				return Unit.INSTANCE;
			}
		}
	}

}
