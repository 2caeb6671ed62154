/*
 * Builds a BaseBinding from a ViewDataBinding, an int id and a reference queue of ViewDataBinding.
 */
package app.observable;

import java.lang.ref.ReferenceQueue;

public interface BindingFactory {
    BaseBinding create(ViewDataBinding binding, int id, ReferenceQueue<ViewDataBinding> referenceQueue);
}
