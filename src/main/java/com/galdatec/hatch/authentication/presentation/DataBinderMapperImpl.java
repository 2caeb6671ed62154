/*
 * Maps this module's seven layout ids to their binding classes. getDataBinder turns the id into a
 * case number through the static table, rejects untagged views, and compares the tag against the
 * single string expected for that case. Six cases call a binding constructor directly; one maps
 * the child views and assembles an ActionRowBindingImpl step by step. collectDependencies names
 * the base adapter mapper and one shared module mapper. The multi-view overload only validates the
 * tag, and ids outside the table give null.
 */
package com.galdatec.hatch.authentication.presentation;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.profile.address.ActionRowBindingImpl;
import app.profile.address.AddressFormBinding2;
import app.profile.address.EditProfileBinding;
import app.profile.address.EthnicityBinding;
import app.profile.address.LinkTextBinding;
import app.profile.address.OwnIdButtonBinding;
import app.profile.address.SignUpFormBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import messages.ErrorMessages;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Capacity 7 matches the seven entries. For example, layoutId 2131558504 reads as 4, so the view
   * must be tagged layout/fragment_register_0 to receive a SignUpFormBinding.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(7);

  static {
    layoutIds.put(2131558466, 1);

    layoutIds.put(2131558487, 2);

    layoutIds.put(2131558494, 3);

    layoutIds.put(2131558504, 4);

    layoutIds.put(2131558505, 5);

    layoutIds.put(2131558514, 6);

    layoutIds.put(2131558577, 7);

  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added: the base adapter mapper and the shared module
    // mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galdatec.hatch.uicommon.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing id reads as 0 and skips straight to the final null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag check comes first, so an untagged view of a known layout throws RuntimeException
      // rather than IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/ethnicity_info_layout_0".equals(tag)) {
            // Build the binding in place from the mapped child views
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 3, null, ActionRowBindingImpl.VIEW_IDS);
            // Three slots from mapBindings: a ScrollView in slot 0, whose tag is cleared below,
            // then the ImageButton from slot 2 and the LinearLayout from slot 1, passed to the
            // constructor in that order.
            ActionRowBindingImpl binding = new ActionRowBindingImpl(component, view, (ImageButton) bindings[2],
                (LinearLayout) bindings[1]);
            // -1L sets every bit of the flag word before invalidateAll.
            binding.dirtyFlags = -1L;
            ((ScrollView) bindings[0]).setTag(null);
            // Done after the ScrollView tag is cleared and before invalidateAll, tying the binding
            // to the root view.
            androidx.databinding.BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for ethnicity_info_layout is invalid. Received: "));
        }
        case  2: {
          if ("layout/fragment_gender_0".equals(tag)) {
            // Only exact tag matches reach a constructor; for every case here, a mismatched tag
            // throws with the received tag in the message.
            return new EthnicityBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for fragment_gender is invalid. Received: "));
        }
        case  3: {
          if ("layout/fragment_onboarding_0".equals(tag)) {
            return new OwnIdButtonBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for fragment_onboarding is invalid. Received: "));
        }
        case  4: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new SignUpFormBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for fragment_register is invalid. Received: "));
        }
        case  5: {
          if ("layout/fragment_review_data_0".equals(tag)) {
            return new AddressFormBinding2(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for fragment_review_data is invalid. Received: "));
        }
        case  6: {
          if ("layout/fragment_stash_dialog_0".equals(tag)) {
            return new LinkTextBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for fragment_stash_dialog is invalid. Received: "));
        }
        case  7: {
          if ("layout/layout_review_data_gender_0".equals(tag)) {
            return new EditProfileBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for layout_review_data_gender is invalid. Received: "));
        }
      }
    }
    // Only ids outside the table arrive here, since each case returns or throws.
    return null;
  }
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null at once. Otherwise, a known id with an untagged first view
    // throws; every other path ends in null.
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
