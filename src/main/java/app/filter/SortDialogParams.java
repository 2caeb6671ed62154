/*
 * Value holder for a sort dialog: the option shown as chosen, the list of options and the handler
 * for a new choice. equals, hashCode and toString are all built from these three fields.
 */
package app.filter;

import app.commerce.ProductFeedViewModel;
import app.commerce.SortChangeHandler;

import java.util.ArrayList;

import util.HashCodes;

public final class SortDialogParams<T extends SortItem> {

    public final ProductFeedViewModel.ProductSortOption preSelectedItem;

    public final ArrayList<ProductFeedViewModel.ProductSortOption> sortOptions;

    public final SortChangeHandler callbackForSelectedOption;

    /**
     * All three arguments must be non-null, since equals and hashCode call methods on each of
     * them.
     */
    public SortDialogParams(ProductFeedViewModel.ProductSortOption option, ArrayList<ProductFeedViewModel.ProductSortOption> list, SortChangeHandler handler) {
        super();
        this.preSelectedItem = option;
        this.sortOptions = list;
        this.callbackForSelectedOption = handler;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof SortDialogParams == false) {
            return false;
        }
        SortDialogParams other = (SortDialogParams) object;
        // Fields are compared in declaration order, and the first mismatch returns false at once.
        if (!preSelectedItem.equals(other.preSelectedItem)) {
            return false;
        }
        if (!sortOptions.equals(other.sortOptions)) {
            return false;
        }
        if (!callbackForSelectedOption.equals(other.callbackForSelectedOption)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies the hash of the preselected item's value by 31 and feeds it with the options
        // list into HashCodes.accumulate, then adds the handler's hash.
        return callbackForSelectedOption.hashCode() + HashCodes.accumulate(sortOptions, preSelectedItem.value.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "SortDialogParams(preSelectedItem=" + preSelectedItem + ", sortOptions=" + sortOptions + ", callbackForSelectedOption=" + callbackForSelectedOption + ")";
    }
}
