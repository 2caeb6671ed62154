/*
 * Turns a layout resource id from this module into a data binding object for an already inflated
 * root view. The static block fills layoutIdMap once, mapping each resource id to a local case
 * number from 1 to 3. getDataBinder(View) uses that number to pick a branch, checks the root
 * view's tag against the one tag string that branch accepts, and builds the matching binding or
 * throws. collectDependencies names two further mappers, and both getDataBinder overloads return
 * null for ids this map does not hold.
 */
package com.galdatec.hatch.more.presentation;

import app.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import commonbinding.IncludedLayoutBinding;

import java.util.ArrayList;
import java.util.List;

import morebinding.FragmentFaqBindingImpl;
import morebinding.FragmentMoreBindingImpl;
import morebinding.FragmentThisCouldBeYouBindingImpl;

import util.ErrorMessages;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for a missing key, so local numbers start at 1 and 0 means the
   * layout is not one of this module's three.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(3);

  static {
    layoutIdMap.put(R.layout.fragment_faq, 1);
    layoutIdMap.put(R.layout.fragment_more, 2);
    layoutIdMap.put(R.layout.fragment_this_could_be_you, 3);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call builds a fresh list sized for the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galdatec.hatch.uicommon.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_more gives 2, while an id absent from the static block gives
    // 0, skips the switch and reaches the final null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag fails fast with an exception, never with null, so a wrongly inflated view is
      // not silently left unbound.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the exact "_0" tag is accepted; any other value throws, and ErrorMessages.append
          // puts the received tag into the message.
          if("layout/fragment_faq_0".equals(tag)) {
            return new FragmentFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.append(tag, "The tag for fragment_faq is invalid. Received: "));
        }
        case  2: {
          if("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.append(tag, "The tag for fragment_more is invalid. Received: "));
        }
        case  3: {
          if("layout/fragment_this_could_be_you_0".equals(tag)) {
            // The array is read as three slots: 0 is the root ConstraintLayout, 1 the VideoView
            // and 2 the binding of the included layout described by
            // FragmentThisCouldBeYouBindingImpl.includes.
            Object[] boundViews = androidx.databinding.BindingAccess.mapBindings(component, view, 3, FragmentThisCouldBeYouBindingImpl.includes, null);
            FragmentThisCouldBeYouBindingImpl binding = new FragmentThisCouldBeYouBindingImpl(component, view,
                (IncludedLayoutBinding) boundViews[2], (ConstraintLayout) boundViews[0], (VideoView) boundViews[1]);
            // All bits set to -1L mark every bound expression dirty, so the first pass rebinds
            // everything.
            binding.dirtyFlags = -1L;
            ViewDataBinding included = binding.includedLayout;
            // The included binding can be null; when present it is linked to this binding as its
            // parent.
            if(included != null) {
              androidx.databinding.BindingAccess.setContainedBinding(binding, included);
            }
            binding.containerLayout.setTag(null);
            binding.videoView.setTag(null);
            // the root view keeps a reference to its binding
            view.setTag(2131362081, binding);
            // This runs last, after tags and the contained binding are in place, so the rebind it
            // schedules sees a fully wired binding.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.append(tag, "The tag for fragment_this_could_be_you is invalid. Received: "));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup or index into views.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // For a known layout only the first view's tag is checked, and a null tag throws; in every
    // other case this overload returns null.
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
