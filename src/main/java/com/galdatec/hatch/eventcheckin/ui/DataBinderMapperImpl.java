/*
 * Maps the single event check-in details layout to its data-binding class. The static table turns
 * that layout id into code 1. getDataBinder checks the root view's tag and returns a new
 * EventCheckinBinding built from the root, while other ids give null. The multi-view overload
 * builds nothing, and so do the tag and variable-name lookups.
 */
package com.galdatec.hatch.eventcheckin.ui;

import app.ui.binding.EventCheckinBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Starts at 1 because SparseIntArray.get returns 0 for a missing key, which getDataBinder reads
   * as a layout not owned here.
   */
  private static final int LAYOUT_FRAGMENTEVENTCHECKINDETAILS = 1;

  public static final SparseIntArray layoutIdToType = new SparseIntArray(1);

  static {
    layoutIdToType.put(com.galdatec.hatch.eventcheckin.R.layout.fragment_event_checkin_details, LAYOUT_FRAGMENTEVENTCHECKINDETAILS);
  }

  /**
   * Builds a new list on every call with three mappers: the base adapters, feed and common UI.
   * Capacity 3 matches those entries.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galdatec.hatch.feed.presentation.DataBinderMapperImpl());
    result.add(new com.galdatec.hatch.uicommon.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdToType.get(layoutId);
    // An id missing from the table gives 0 and falls through to the null return.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTEVENTCHECKINDETAILS: {
          // Builds the binding straight from the root; any other non-null tag throws
          // IllegalArgumentException naming the tag received.
          if ("layout/fragment_event_checkin_details_0".equals(tag)) {
            return new EventCheckinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_checkin_details is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null; a tagged first view also ends in null, since there is no case
    // that builds a binding.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToType.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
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
