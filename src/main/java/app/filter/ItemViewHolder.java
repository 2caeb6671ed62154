/*
 * Defines the RecyclerView view holders for the filter panel, one subclass per row layout. Each
 * keeps the binding it was built from and passes that binding's root up as the item view. Child
 * views are then reached through the binding field.
 */
package app.filter;

import app.ui.binding2.CheckBoxRowBinding;
import app.ui.binding2.ChipGroupRowBinding;
import app.ui.binding2.RangeFilterBinding;
import app.ui.binding2.SwitchRowBinding;
import app.ui.binding2.TwoTextBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;

public abstract class ItemViewHolder extends RecyclerView.ViewHolder {

	public ItemViewHolder(View itemView) {
		super(itemView);
	}

	/**
	 * Holds a range-filter row; RequestLayoutRunnable re-lays out its min and max layouts.
	 */
	public static final class ContentViewHolder extends ItemViewHolder {

		public final RangeFilterBinding binding;

		public ContentViewHolder(RangeFilterBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	/**
	 * Wraps a switch row layout.
	 */
	public static final class EmptyViewHolder extends ItemViewHolder {

		public final SwitchRowBinding binding;

		public EmptyViewHolder(SwitchRowBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	/**
	 * Wraps a check-box row layout.
	 */
	public static final class FooterViewHolder extends ItemViewHolder {

		public final CheckBoxRowBinding binding;

		public FooterViewHolder(CheckBoxRowBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	/**
	 * Wraps a two-text row layout.
	 */
	public static final class HeaderViewHolder extends ItemViewHolder {

		public final TwoTextBinding binding;

		public HeaderViewHolder(TwoTextBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	public static final class MapViewHolder extends ItemViewHolder {

		public final ChipGroupRowBinding binding;
		/**
		 * Created empty for each holder, and as a LinkedHashMap it iterates in insertion order.
		 */
		public final LinkedHashMap map;

		public MapViewHolder(ChipGroupRowBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
			map = new LinkedHashMap<>();
		}
	}
}
