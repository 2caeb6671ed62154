/*
 * Maps the layout ids this module registers to binding objects for an inflated view. The static
 * table turns each known layout id into a case number from 1 to 5. getDataBinder looks the id up,
 * requires the root view to carry a tag, and builds the binding matching that exact tag string,
 * either through a direct constructor or by mapping child views and wiring the binding step by
 * step. collectDependencies lists the base adapter mapper and eleven module mappers. Unknown ids,
 * the multi-view overload, tag lookups and variable-name lookups yield null or 0.
 */
package com.galdatec;

import app.binding2.AnimatedLogoBinding;
import app.binding2.FrameFragmentBinding;
import app.binding2.HomePagerBinding;
import app.binding2.ListItemBinding;
import app.binding2.TextBaseBinding;
import app.binding2.TitleBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import messages.ErrorMessages;

/**
 * Holds no instance state; every lookup goes through the static layoutIds table, so any number of
 * instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are the layoutId values getDataBinder accepts, and values are the case numbers of its
   * switch. SparseIntArray.get returns 0 for a missing key, which the > 0 checks treat as a layout
   * this mapper does not handle. The initial capacity of 5 matches the five entries put below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    // For example, layoutId 2131558428 reads as 1, so getDataBinder expects the tag
    // layout/activity_hatch_0 and returns a FrameFragmentBinding.
    layoutIds.put(2131558428, 1);

    layoutIds.put(2131558488, 2);

    layoutIds.put(2131558491, 3);

    layoutIds.put(2131558512, 4);

    layoutIds.put(2131558566, 5);

  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 12 equals the number of mappers added below: the base adapter mapper first,
    // then one mapper per module package.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galdatec.hatch.authentication.presentation.DataBinderMapperImpl());
    result.add(new com.galdatec.hatch.cards.presentation.DataBinderMapperImpl());
    result.add(new com.galdatec.hatch.chat.ui.DataBinderMapperImpl());
    result.add(new com.galdatec.hatch.eventcheckin.ui.DataBinderMapperImpl());
    result.add(new com.galdatec.hatch.feed.presentation.DataBinderMapperImpl());
    result.add(new com.galdatec.hatch.more.presentation.DataBinderMapperImpl());
    result.add(new com.galdatec.hatch.myzumiezstore.ui.DataBinderMapperImpl());
    result.add(new com.galdatec.hatch.profile.presentation.DataBinderMapperImpl());
    result.add(new com.galdatec.hatch.receipt.presentation.DataBinderMapperImpl());
    result.add(new com.galdatec.hatch.storecheckin.ui.DataBinderMapperImpl());
    result.add(new com.galdatec.hatch.uicommon.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table gives 0, which skips the tag check and the switch and falls
    // through to the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag throws here, before the switch. The tag string, not the id alone,
      // decides whether a binding is built.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly, including the _0 suffix. Any other tag throws
          // IllegalArgumentException with a message built from the received tag.
          if ("layout/activity_hatch_0".equals(tag)) {
            return new FrameFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for activity_hatch is invalid. Received: "));
        }
        case  2: {
          if ("layout/fragment_home_0".equals(tag)) {
            // Build the binding in place from the mapped child views
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 3, null, ListItemBinding.sViewsWithIds);
            // mapBindings filled a three-slot array: a LinearLayout in slot 0, the fragment
            // container in slot 1 and the bottom navigation view in slot 2. The binding is built
            // with the constant 0 and takes none of these slots.
            BottomNavigationView bottomNavigation = (BottomNavigationView) bindings[2];
            FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[1];
            ListItemBinding binding = new ListItemBinding(component, view, 0);
            // -1L sets all 64 bits of the flag word before invalidateAll runs.
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            // Runs after the child tag is cleared and before invalidateAll, which links the
            // binding to the root view it was built from.
            androidx.databinding.BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for fragment_home is invalid. Received: "));
        }
        case  3: {
          if ("layout/fragment_main_0".equals(tag)) {
            // Passing HomePagerBinding.INCLUDES makes slot 2 hold the binding of an included
            // layout rather than a plain view. Slot 1 is the ViewPager2 and slot 0 a
            // ConstraintLayout.
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 3, HomePagerBinding.INCLUDES, null);
            TextBaseBinding included = (TextBaseBinding) bindings[2];
            ViewPager2 pager = (ViewPager2) bindings[1];
            HomePagerBinding binding = new HomePagerBinding(component, view, included, pager);
            binding._dirtyFlags = -1L;
            ViewDataBinding contained = binding.includedBinding;
            // The included binding may be null, so the parent-child link is made only when the
            // constructor stored one.
            if (contained != null) {
              androidx.databinding.BindingAccess.setContainedBinding(binding, contained);
            }
            ((ConstraintLayout) bindings[0]).setTag(null);
            // The pager's tag is cleared through the binding's own field, and the
            // ConstraintLayout's tag through the array slot.
            binding.pager.setTag(null);
            androidx.databinding.BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for fragment_main is invalid. Received: "));
        }
        case  4: {
          if ("layout/fragment_splash_0".equals(tag)) {
            // The splash and activity cases map no child views here; their constructors take only
            // the component and the root view.
            return new AnimatedLogoBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for fragment_splash is invalid. Received: "));
        }
        case  5: {
          if ("layout/layout_home_initial_loading_0".equals(tag)) {
            // Two slots: a ConstraintLayout in slot 0, whose tag is cleared, and in slot 1 the
            // TextView handed to TitleBinding.
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 2, null, TitleBinding.sViewsWithIds);
            TextView text = (TextView) bindings[1];
            TitleBinding binding = new TitleBinding(component, view, text);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for layout_home_initial_loading is invalid. Received: "));
        }
      }
    }
    // Reached only for ids outside the table, because every case in the switch either returns or
    // throws.
    return null;
  }
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup. For a known id, the first view must still
    // carry a tag, but no case builds a binding from several views, so this overload returns null
    // whenever it does not throw.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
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
