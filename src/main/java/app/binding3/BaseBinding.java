/*
 * Abstract data-binding base that only forwards its constructor arguments to ViewDataBinding and
 * exposes two freely assignable model fields and a zero defaultIndex constant.
 */
package app.binding3;

import android.view.View;

import app.feed.ItemModel;
import app.stash.SectionModel;

public  abstract class  BaseBinding extends androidx.databinding.ViewDataBinding{

    public ItemModel itemModel ;

    public SectionModel sectionModel;

    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    public BaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
