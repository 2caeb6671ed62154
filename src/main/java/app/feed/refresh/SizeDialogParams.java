/*
 * Value holder that pairs a group SKU with its list of sizes and compares instances by both
 * fields.
 */
package app.feed.refresh;

import backpress.ToStringHelper2;

import java.util.ArrayList;

public final class SizeDialogParams {
    public final ArrayList<InventorySizeItem> sizes;
    public final String groupSku;

    public SizeDialogParams(String groupSku, ArrayList<InventorySizeItem> sizes) {
        this.sizes = sizes;
        this.groupSku = groupSku;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Uses ArrayList.equals, so the sizes must match element by element in the same order;
            // both fields must be non-null.
            return (obj instanceof SizeDialogParams) && this.sizes.equals(((SizeDialogParams) obj).sizes) && this.groupSku.equals(((SizeDialogParams) obj).groupSku);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.sizes.hashCode();
        // Gives 31 * sizes hash + groupSku hash.
        return this.groupSku.hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        // Prints sizes before groupSku, the reverse of the constructor's argument order.
        return ToStringHelper2.build(new StringBuilder("SizeDialogParams(sizes=").append(this.sizes).append(", groupSku="), this.groupSku, ")");
    }
}
