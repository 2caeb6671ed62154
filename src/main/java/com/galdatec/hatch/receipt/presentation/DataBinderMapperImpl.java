/*
 * Resolves the data-binding class for each of this module's five receipt layouts. A layout
 * resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local constant;
 * the view's tag is then checked against the tag expected for that layout, and only on a match is
 * the binding built. Ids missing from the table yield null, and collectDependencies hands the
 * framework two more mappers to try.
 */
package com.galdatec.hatch.receipt.presentation;

import app.R;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.receipt.ui.CloseButtonBinding;
import app.receipt.ui.OrderDetailBinding;
import app.receipt.ui.ReceiptCaptureBinding;
import app.receipt.ui.ReceiptFormBinding;
import app.receipt.ui.ReceiptSampleBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean a layout this module does not own.
   */
  private static final int LAYOUT_FRAGMENTINSTORERECEIPTSUBMIT = 1;

  private static final int LAYOUT_FRAGMENTONLINERECEIPTSUBMIT = 2;

  private static final int LAYOUT_FRAGMENTRECEIPTCONFIRMATION = 3;

  private static final int LAYOUT_FRAGMENTRECEIPTSAMPLE = 4;

  private static final int LAYOUT_FRAGMENTSCANNER = 5;

  /**
   * Filled once in the static block with five entries, matching the capacity given here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_in_store_receipt_submit, LAYOUT_FRAGMENTINSTORERECEIPTSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_online_receipt_submit, LAYOUT_FRAGMENTONLINERECEIPTSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receipt_confirmation, LAYOUT_FRAGMENTRECEIPTCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receipt_sample, LAYOUT_FRAGMENTRECEIPTSAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scanner, LAYOUT_FRAGMENTSCANNER);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // For example, R.layout.fragment_scanner gives 5 and reaches the scanner case, while any
    // unknown id gives 0 and falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag throws instead of returning null, so a bad inflation
      // is reported rather than left unbound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTINSTORERECEIPTSUBMIT: {
          // The tag must be exactly the layout path plus "_0", and a mismatch throws
          // IllegalArgumentException. The binding class name need not match the layout name:
          // fragment_in_store_receipt_submit builds ReceiptFormBinding.
          if ("layout/fragment_in_store_receipt_submit_0".equals(tag)) {
            return new ReceiptFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_in_store_receipt_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONLINERECEIPTSUBMIT: {
          if ("layout/fragment_online_receipt_submit_0".equals(tag)) {
            return new OrderDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_online_receipt_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECEIPTCONFIRMATION: {
          if ("layout/fragment_receipt_confirmation_0".equals(tag)) {
            return new CloseButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_receipt_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECEIPTSAMPLE: {
          if ("layout/fragment_receipt_sample_0".equals(tag)) {
            return new ReceiptSampleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_receipt_sample is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANNER: {
          if ("layout/fragment_scanner_0".equals(tag)) {
            return new ReceiptCaptureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scanner is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the lookup table.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returning before the lookup means views[0] is never read from an empty array.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and nothing is built here, so this overload returns
    // null for every layout id.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Base adapters come first, then the uicommon mapper.
    List<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(2);
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    dependencies.add(new com.galdatec.hatch.uicommon.DataBinderMapperImpl());
    return dependencies;
  }

  @Override
  public int getLayoutId(String tag) {
    // Bindings are looked up by layout id here; no layout of this module is looked up by its tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This module names no binding variables.
    return null;
  }
}
