/*
 * Maps this module's Android layout resource ids to their data-binding classes and builds a
 * binding for an already inflated view. A static SparseIntArray turns each layout id into a small
 * index from 1 to 25. getDataBinder switches on that index and checks the view's tag against the
 * one string expected for that layout. It then either calls a binding constructor with the view
 * alone, or gathers the layout's views into an array, passes chosen slots to the constructor, sets
 * every dirty bit, attaches the binding to the root and invalidates it. Unknown layout ids give
 * null, and the array overload, getLayoutId and convertBrIdToString give no binding or name at
 * all.
 */
package com.galdatec.hatch.uicommon;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import util.ErrorMessages;

/**
 * Each layout index picks exactly one binding class, and the tag string it checks is "layout/"
 * plus the layout's resource name plus "_0". Adding a layout therefore means adding a constant, a
 * put in the static block and a case in getDataBinder(View) that agree with each other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes run densely from 1 to 25 with none equal to 0. SparseIntArray.get returns 0 for a key
   * it does not hold, so 0 must stay free to mean "not a layout of this module".
   */
  private static final int LAYOUT_FRAGMENTWEBVIEW = 1;

  private static final int LAYOUT_FRAGMENTYOUTUBEPLAYERVIEW = 2;

  private static final int LAYOUT_LAYOUTBACKBUTTON = 3;

  private static final int LAYOUT_LAYOUTBOTTOMSHEETMODAL = 4;

  private static final int LAYOUT_LAYOUTCLOSEBUTTON = 5;

  private static final int LAYOUT_LAYOUTERRORDARK = 6;

  private static final int LAYOUT_LAYOUTERRORLIGHT = 7;

  private static final int LAYOUT_LAYOUTERRORROOTEDDEVICE = 8;

  private static final int LAYOUT_LAYOUTFEEDHEADER = 9;

  private static final int LAYOUT_LAYOUTFEEDHEADERSTASH = 10;

  private static final int LAYOUT_LAYOUTFILTERCHIP = 11;

  private static final int LAYOUT_LAYOUTFILTERDIALOGCONTENT = 12;

  private static final int LAYOUT_LAYOUTFILTERDIALOGGROUPITEM = 13;

  private static final int LAYOUT_LAYOUTFILTERDIALOGGROUPOPTION = 14;

  private static final int LAYOUT_LAYOUTFILTEREXPANDABLEGROUP = 15;

  private static final int LAYOUT_LAYOUTFILTERTOGGLEITEM = 16;

  private static final int LAYOUT_LAYOUTLOADING = 17;

  private static final int LAYOUT_LAYOUTSEARCHBUTTON = 18;

  private static final int LAYOUT_LAYOUTSEARCHFILTERCHIPGROUP = 19;

  private static final int LAYOUT_LAYOUTSEARCHFILTERDIALOG = 20;

  private static final int LAYOUT_LAYOUTSEARCHFILTERGROUPOPTION = 21;

  private static final int LAYOUT_LAYOUTSEARCHPRICERANGE = 22;

  private static final int LAYOUT_LAYOUTSIZEBUTTON = 23;

  private static final int LAYOUT_LAYOUTSIZEDIALOG = 24;

  private static final int LAYOUT_LAYOUTSORTSELECTDIALOG = 25;

  /**
   * The capacity of 25 matches the 25 puts in the static block, so filling the table needs no
   * regrowth. The field is public and static, so every instance and any outside caller share this
   * one table.
   */
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(25);

  static {
    // Keys are R.layout resource ids and values are the dense indexes above. For example,
    // R.layout.layout_filter_chip maps to 11, so getDataBinder reaches the case that builds a
    // BaseViewBinding around a Chip.
    layoutIdToIndex.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    layoutIdToIndex.put(R.layout.fragment_youtubeplayerview, LAYOUT_FRAGMENTYOUTUBEPLAYERVIEW);
    layoutIdToIndex.put(R.layout.layout_back_button, LAYOUT_LAYOUTBACKBUTTON);
    layoutIdToIndex.put(R.layout.layout_bottom_sheet_modal, LAYOUT_LAYOUTBOTTOMSHEETMODAL);
    layoutIdToIndex.put(R.layout.layout_close_button, LAYOUT_LAYOUTCLOSEBUTTON);
    layoutIdToIndex.put(R.layout.layout_error_dark, LAYOUT_LAYOUTERRORDARK);
    layoutIdToIndex.put(R.layout.layout_error_light, LAYOUT_LAYOUTERRORLIGHT);
    layoutIdToIndex.put(R.layout.layout_error_rooted_device, LAYOUT_LAYOUTERRORROOTEDDEVICE);
    layoutIdToIndex.put(R.layout.layout_feed_header, LAYOUT_LAYOUTFEEDHEADER);
    layoutIdToIndex.put(R.layout.layout_feed_header_stash, LAYOUT_LAYOUTFEEDHEADERSTASH);
    layoutIdToIndex.put(R.layout.layout_filter_chip, LAYOUT_LAYOUTFILTERCHIP);
    layoutIdToIndex.put(R.layout.layout_filter_dialog_content, LAYOUT_LAYOUTFILTERDIALOGCONTENT);
    layoutIdToIndex.put(R.layout.layout_filter_dialog_group_item, LAYOUT_LAYOUTFILTERDIALOGGROUPITEM);
    layoutIdToIndex.put(R.layout.layout_filter_dialog_group_option, LAYOUT_LAYOUTFILTERDIALOGGROUPOPTION);
    layoutIdToIndex.put(R.layout.layout_filter_expandable_group, LAYOUT_LAYOUTFILTEREXPANDABLEGROUP);
    layoutIdToIndex.put(R.layout.layout_filter_toggle_item, LAYOUT_LAYOUTFILTERTOGGLEITEM);
    layoutIdToIndex.put(R.layout.layout_loading, LAYOUT_LAYOUTLOADING);
    layoutIdToIndex.put(R.layout.layout_search_button, LAYOUT_LAYOUTSEARCHBUTTON);
    layoutIdToIndex.put(R.layout.layout_search_filter_chip_group, LAYOUT_LAYOUTSEARCHFILTERCHIPGROUP);
    layoutIdToIndex.put(R.layout.layout_search_filter_dialog, LAYOUT_LAYOUTSEARCHFILTERDIALOG);
    layoutIdToIndex.put(R.layout.layout_search_filter_group_option, LAYOUT_LAYOUTSEARCHFILTERGROUPOPTION);
    layoutIdToIndex.put(R.layout.layout_search_price_range, LAYOUT_LAYOUTSEARCHPRICERANGE);
    layoutIdToIndex.put(R.layout.layout_size_button, LAYOUT_LAYOUTSIZEBUTTON);
    layoutIdToIndex.put(R.layout.layout_size_dialog, LAYOUT_LAYOUTSIZEDIALOG);
    layoutIdToIndex.put(R.layout.layout_sort_select_dialog, LAYOUT_LAYOUTSORTSELECTDIALOG);
  }

  /**
   * Returns a new one-element list each call, holding only the base adapters mapper from the
   * androidx data-binding library. This lets binding lookups fall through to that mapper as well
   * as this one.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    var result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id absent from the table reads as 0 and fails the test below. The method then skips
    // every tag check and returns null at the end.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this module knows. An unrelated view with no tag
      // therefore never throws here.
      final Object tag = view.getTag();
      // A null tag on a known layout is treated as an error rather than a miss, so the caller gets
      // an exception instead of null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 25 has a case, and each case either returns a binding or throws. So
      // once the table lookup succeeds, control never falls through to the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTWEBVIEW: {
          // equals is called on the string literal, so a tag of any other type, or a different
          // string, simply fails the test and reaches the throw below. Here the binding is built
          // by WebViewBinding's own constructor from the view alone.
          if ("layout/fragment_webview_0".equals(tag)) {
            return new app.ui.binding2.WebViewBinding(component, view);
          }
          // The exception message comes from ErrorMessages.describeTag, given the received tag and
          // this layout-specific prefix. The same pattern is used in every case.
          throw new IllegalArgumentException(ErrorMessages.describeTag(tag, "The tag for fragment_webview is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTYOUTUBEPLAYERVIEW: {
          if ("layout/fragment_youtubeplayerview_0".equals(tag)) {
            // Like the web-view case, the constructor receives only the component and the root
            // view; no slot array is gathered here.
            return new app.ui.binding2.YouTubePlayerBinding2(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.describeTag(tag, "The tag for fragment_youtubeplayerview is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTBACKBUTTON: {
          if ("layout/layout_back_button_0".equals(tag)) {
            // Built from the view alone, with no tag clearing or invalidation in this method.
            return new app.ui.binding2.FrameButtonBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.describeTag(tag, "The tag for layout_back_button is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTBOTTOMSHEETMODAL: {
          if ("layout/layout_bottom_sheet_modal_0".equals(tag)) {
            // The count 3 sets the size of the returned slot array, and every index read from it
            // must be below that. Slot 0 is the root, and slot 2 is the FrameLayout passed to the
            // constructor.
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 3, null, app.ui.binding2.FrameLayoutOnlyBinding.sViewsWithIds);
            // The cast must match the real view class in slot 2, or a ClassCastException is thrown
            // before the binding exists.
            app.ui.binding2.FrameLayoutOnlyBinding _paramsBinding = new app.ui.binding2.FrameLayoutOnlyBinding(component, view, ((android.widget.FrameLayout) bindings[2])
                );
            // -1 has every bit set in two's complement, so all of the binding's dirty flags start
            // raised. This field is named dirtyFlags here, while some other binding classes below
            // use mDirtyFlags.
            _paramsBinding.dirtyFlags = -1;

            ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
            // Clearing the root's string tag first frees that tag. setRootTag then associates the
            // new binding with the same root view, and must run before invalidateAll returns the
            // binding to the caller.
            androidx.databinding.BindingAccess.setRootTag(_paramsBinding, view);
            // Called after the flags are set and the root is tagged, so the first binding pass
            // covers every flag.
            _paramsBinding.invalidateAll();
            return _paramsBinding;
          }
          throw new IllegalArgumentException(ErrorMessages.describeTag(tag, "The tag for layout_bottom_sheet_modal is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTCLOSEBUTTON: {
          if ("layout/layout_close_button_0".equals(tag)) {
            // Built from the view alone, like the other constructor-only cases.
            return new app.ui.binding2.ImageButtonFrameBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.describeTag(tag, "The tag for layout_close_button is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTERRORDARK: {
          if ("layout/layout_error_dark_0".equals(tag)) {
            // The dark and light error layouts map to two different binding classes,
            // TextItemBinding here and TextItemViewBinding in the next case.
            return new app.ui.binding2.TextItemBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.describeTag(tag, "The tag for layout_error_dark is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTERRORLIGHT: {
          if ("layout/layout_error_light_0".equals(tag)) {
            // Constructor-only case; the tag string differs from the dark variant only in its
            // layout name.
            return new app.ui.binding2.TextItemViewBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.describeTag(tag, "The tag for layout_error_light is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTERRORROOTEDDEVICE: {
          if ("layout/layout_error_rooted_device_0".equals(tag)) {
            // Four slots are gathered, but only slot 0, the ConstraintLayout root, is used below;
            // the constructor gets the literal 0 in place of any child view.
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 4, null, app.ui.binding2.SimpleViewBinding.sViewsWithIds);
            app.ui.binding2.SimpleViewBinding _paramsBinding = new app.ui.binding2.SimpleViewBinding(component, view, 0
                );
            // This class names its flag field mDirtyFlags; setting it to -1 raises every bit
            // before invalidateAll.
            _paramsBinding.mDirtyFlags = -1;

            ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.BindingAccess.setRootTag(_paramsBinding, view);
            _paramsBinding.invalidateAll();
            return _paramsBinding;
          }
          throw new IllegalArgumentException(ErrorMessages.describeTag(tag, "The tag for layout_error_rooted_device is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTFEEDHEADER: {
          if ("layout/layout_feed_header_0".equals(tag)) {
            // Built from the view alone; no slot array is needed for this header layout.
            return new app.ui.binding2.NavHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.describeTag(tag, "The tag for layout_feed_header is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTFEEDHEADERSTASH: {
          if ("layout/layout_feed_header_stash_0".equals(tag)) {
            // Constructor-only case, mapping the stash header layout to ButtonTextBinding.
            return new app.ui.binding2.ButtonTextBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.describeTag(tag, "The tag for layout_feed_header_stash is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTFILTERCHIP: {
          if ("layout/layout_filter_chip_0".equals(tag)) {
            // A count of 1 with a null id map yields a one-slot array. The Chip root is in slot 0,
            // which is the only view this layout exposes.
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 1, null, null);
            // The constructor receives 0 instead of a child view, because the layout has no bound
            // children beyond its root.
            app.ui.binding2.BaseViewBinding _paramsBinding = new app.ui.binding2.BaseViewBinding(component, view, 0
                );
            _paramsBinding.mDirtyFlags = -1;

            ((com.google.android.material.chip.Chip) bindings[0]).setTag(null);
            androidx.databinding.BindingAccess.setRootTag(_paramsBinding, view);
            _paramsBinding.invalidateAll();
            return _paramsBinding;
          }
          throw new IllegalArgumentException(ErrorMessages.describeTag(tag, "The tag for layout_filter_chip is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTFILTERDIALOGCONTENT: {
          if ("layout/layout_filter_dialog_content_0".equals(tag)) {
            // Six slots are gathered; this layout's root sits in slot 0 and its children in slots
            // 3 to 5.
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 6, null, app.ui.binding2.ButtonPairViewBinding.sViewsWithIds);
            // Argument order follows the constructor, not the slot order: slot 5 and slot 4 are
            // Buttons and slot 3 is a LinearLayout. Swapping two Button slots would still compile
            // and run but bind the wrong buttons.
            app.ui.binding2.ButtonPairViewBinding _paramsBinding = new app.ui.binding2.ButtonPairViewBinding(component, view, ((android.widget.Button) bindings[5])
                , ((android.widget.Button) bindings[4])
                , ((android.widget.LinearLayout) bindings[3])
                );
            _paramsBinding.mDirtyFlags = -1;

            ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.BindingAccess.setRootTag(_paramsBinding, view);
            _paramsBinding.invalidateAll();
            return _paramsBinding;
          }
          throw new IllegalArgumentException(ErrorMessages.describeTag(tag, "The tag for layout_filter_dialog_content is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTFILTERDIALOGGROUPITEM: {
          if ("layout/layout_filter_dialog_group_item_0".equals(tag)) {
            // Seven slots are gathered, and every slot from 0 to 6 is read, either as the root or
            // as a constructor argument.
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 7, null, app.ui.binding2.ProfileViewBinding.sViewsWithIds);
            // Slots 1 and 5 are passed as plain Views, with an ImageView, a TextView and two
            // LinearLayouts taken from the other slots in constructor order.
            app.ui.binding2.ProfileViewBinding _paramsBinding = new app.ui.binding2.ProfileViewBinding(component, view, ((android.widget.ImageView) bindings[4])
                , ((android.view.View) bindings[1])
                , ((android.view.View) bindings[5])
                , ((android.widget.TextView) bindings[3])
                , ((android.widget.LinearLayout) bindings[6])
                , ((android.widget.LinearLayout) bindings[2])
                );
            _paramsBinding.mDirtyFlags = -1;

            ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.BindingAccess.setRootTag(_paramsBinding, view);
            _paramsBinding.invalidateAll();
            return _paramsBinding;
          }
          throw new IllegalArgumentException(ErrorMessages.describeTag(tag, "The tag for layout_filter_dialog_group_item is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTFILTERDIALOGGROUPOPTION: {
          if ("layout/layout_filter_dialog_group_option_0".equals(tag)) {
            // Three slots are gathered using CheckableRowBindingImpl.viewIdMap rather than a
            // sViewsWithIds field.
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 3, null, app.ui.binding2.CheckableRowBindingImpl.viewIdMap);
            // Slot 0, the root LinearLayout, is passed in as the constructor argument stored in
            // rowLayout, and slot 1 is a CheckBox.
            app.ui.binding2.CheckableRowBindingImpl _paramsBinding = new app.ui.binding2.CheckableRowBindingImpl(component, view, ((android.widget.LinearLayout) bindings[0])
                , ((android.widget.CheckBox) bindings[1])
                );
            // Sets every bit of this class's dirtyFlags before the first invalidation.
            _paramsBinding.dirtyFlags = -1;

            // rowLayout holds slot 0, the root, so this clears the same layout tag that the other
            // cases clear through the array.
            _paramsBinding.rowLayout.setTag(null);
            // The root is the row layout itself, so the binding is stored directly on the view's id tag.
            view.setTag(2131362081, _paramsBinding);
            // The binding is attached to the view through the keyed tag just above, not through
            // setRootTag, and is then invalidated as in the other cases.
            _paramsBinding.invalidateAll();
            return _paramsBinding;
          }
          throw new IllegalArgumentException(ErrorMessages.describeTag(tag, "The tag for layout_filter_dialog_group_option is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTFILTEREXPANDABLEGROUP: {
          if ("layout/layout_filter_expandable_group_0".equals(tag)) {
            // Five slots are gathered, but only slots 0, 1 and 2 are read below.
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 5, null, app.ui.binding2.TwoTextBindingImpl.viewIdMap);
            // Both arguments are TextViews, so passing slot 2 before slot 1 would compile but swap
            // the two texts.
            app.ui.binding2.TwoTextBindingImpl _paramsBinding = new app.ui.binding2.TwoTextBindingImpl(component, view, ((android.widget.TextView) bindings[1])
                , ((android.widget.TextView) bindings[2])
                );
            _paramsBinding.dirtyFlags = -1;

            ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.BindingAccess.setRootTag(_paramsBinding, view);
            _paramsBinding.invalidateAll();
            return _paramsBinding;
          }
          throw new IllegalArgumentException(ErrorMessages.describeTag(tag, "The tag for layout_filter_expandable_group is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTFILTERTOGGLEITEM: {
          if ("layout/layout_filter_toggle_item_0".equals(tag)) {
            // Four slots: a LinearLayout root at 0, a MaterialSwitch at 1 and TextViews at 2 and
            // 3.
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 4, null, app.ui.binding2.SwitchRowBindingImpl.viewIdMap);
            // Constructor order is slot 3, then the switch in slot 1, then slot 2.
            app.ui.binding2.SwitchRowBindingImpl _paramsBinding = new app.ui.binding2.SwitchRowBindingImpl(component, view, ((android.widget.TextView) bindings[3])
                , ((com.google.android.material.materialswitch.MaterialSwitch) bindings[1])
                , ((android.widget.TextView) bindings[2])
                );
            _paramsBinding.dirtyFlags = -1;

            ((android.widget.LinearLayout) bindings[0]).setTag(null);
            androidx.databinding.BindingAccess.setRootTag(_paramsBinding, view);
            _paramsBinding.invalidateAll();
            return _paramsBinding;
          }
          throw new IllegalArgumentException(ErrorMessages.describeTag(tag, "The tag for layout_filter_toggle_item is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTLOADING: {
          if ("layout/layout_loading_0".equals(tag)) {
            // Constructor-only case mapping layout_loading to ThumbnailBinding.
            return new app.ui.binding2.ThumbnailBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.describeTag(tag, "The tag for layout_loading is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTSEARCHBUTTON: {
          if ("layout/layout_search_button_0".equals(tag)) {
            // Two slots are gathered, but the constructor receives 0, so only the FrameLayout root
            // in slot 0 is touched.
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 2, null, app.ui.binding2.EmptyBindingImpl.viewIdMap);
            app.ui.binding2.EmptyBindingImpl _paramsBinding = new app.ui.binding2.EmptyBindingImpl(component, view, 0
                );
            _paramsBinding.dirtyFlags = -1;

            ((android.widget.FrameLayout) bindings[0]).setTag(null);
            androidx.databinding.BindingAccess.setRootTag(_paramsBinding, view);
            _paramsBinding.invalidateAll();
            return _paramsBinding;
          }
          throw new IllegalArgumentException(ErrorMessages.describeTag(tag, "The tag for layout_search_button is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTSEARCHFILTERCHIPGROUP: {
          if ("layout/layout_search_filter_chip_group_0".equals(tag)) {
            // Three slots: a LinearLayout root, a TextView in slot 1 and a ChipGroup in slot 2.
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 3, null, app.ui.binding2.ChipGroupRowBindingImpl.viewIdMap);
            // The ChipGroup in slot 2 is passed first and the TextView in slot 1 second, matching
            // the constructor's parameter order.
            app.ui.binding2.ChipGroupRowBindingImpl _paramsBinding = new app.ui.binding2.ChipGroupRowBindingImpl(component, view, ((com.google.android.material.chip.ChipGroup) bindings[2])
                , ((android.widget.TextView) bindings[1])
                );
            _paramsBinding.dirtyFlags = -1;

            ((android.widget.LinearLayout) bindings[0]).setTag(null);
            androidx.databinding.BindingAccess.setRootTag(_paramsBinding, view);
            _paramsBinding.invalidateAll();
            return _paramsBinding;
          }
          throw new IllegalArgumentException(ErrorMessages.describeTag(tag, "The tag for layout_search_filter_chip_group is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTSEARCHFILTERDIALOG: {
          if ("layout/layout_search_filter_dialog_0".equals(tag)) {
            // Thirteen slots are gathered, the largest count in this mapper. Slots 0 to 5, 7 and 9
            // to 12 are read, while slots 6 and 8 are not used below.
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 13, null, app.ui.binding2.ChipScreenBindingImpl.viewIdMap);
            // Ten views go to the constructor in its parameter order, mixing ChipGroup, TextViews,
            // Buttons, an ImageView, nested ConstraintLayouts, a RecyclerView and a constraint
            // Group. Each cast must match the view actually sitting in that slot.
            app.ui.binding2.ChipScreenBindingImpl _paramsBinding = new app.ui.binding2.ChipScreenBindingImpl(component, view, ((com.google.android.material.chip.ChipGroup) bindings[9])
                , ((android.widget.TextView) bindings[7])
                , ((android.widget.Button) bindings[12])
                , ((android.widget.ImageView) bindings[2])
                , ((android.widget.Button) bindings[11])
                , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[5])
                , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1])
                , ((androidx.recyclerview.widget.RecyclerView) bindings[4])
                , ((androidx.constraintlayout.widget.Group) bindings[10])
                , ((android.widget.TextView) bindings[3])
                );
            _paramsBinding.dirtyFlags = -1;

            ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.BindingAccess.setRootTag(_paramsBinding, view);
            _paramsBinding.invalidateAll();
            return _paramsBinding;
          }
          throw new IllegalArgumentException(ErrorMessages.describeTag(tag, "The tag for layout_search_filter_dialog is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTSEARCHFILTERGROUPOPTION: {
          if ("layout/layout_search_filter_group_option_0".equals(tag)) {
            // Five slots: the ConstraintLayout root, a MaterialCheckBox at 1 and TextViews at 2
            // and 3, while slot 4 is not read here.
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 5, null, app.ui.binding2.CheckBoxRowBindingImpl.viewIdMap);
            // Slots 1, 2 and 3 are passed in ascending order, matching the constructor.
            app.ui.binding2.CheckBoxRowBindingImpl _paramsBinding = new app.ui.binding2.CheckBoxRowBindingImpl(component, view, ((com.google.android.material.checkbox.MaterialCheckBox) bindings[1])
                , ((android.widget.TextView) bindings[2])
                , ((android.widget.TextView) bindings[3])
                );
            _paramsBinding.dirtyFlags = -1;

            ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.BindingAccess.setRootTag(_paramsBinding, view);
            _paramsBinding.invalidateAll();
            return _paramsBinding;
          }
          throw new IllegalArgumentException(ErrorMessages.describeTag(tag, "The tag for layout_search_filter_group_option is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTSEARCHPRICERANGE: {
          if ("layout/layout_search_price_range_0".equals(tag)) {
            // Eight slots are gathered, and slots 0 to 6 are read below.
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 8, null, app.ui.binding2.RangeFilterBindingImpl.viewIdMap);
            // Two TextInputEditText and TextInputLayout pairs arrive as slots 5 and 4, then 3 and
            // 2, followed by the RangeSlider in slot 6 and a TextView in slot 1.
            app.ui.binding2.RangeFilterBindingImpl _paramsBinding = new app.ui.binding2.RangeFilterBindingImpl(component, view, ((com.google.android.material.textfield.TextInputEditText) bindings[5])
                , ((com.google.android.material.textfield.TextInputLayout) bindings[4])
                , ((com.google.android.material.textfield.TextInputEditText) bindings[3])
                , ((com.google.android.material.textfield.TextInputLayout) bindings[2])
                , ((com.google.android.material.slider.RangeSlider) bindings[6])
                , ((android.widget.TextView) bindings[1])
                );
            _paramsBinding.dirtyFlags = -1;

            ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.BindingAccess.setRootTag(_paramsBinding, view);
            _paramsBinding.invalidateAll();
            return _paramsBinding;
          }
          throw new IllegalArgumentException(ErrorMessages.describeTag(tag, "The tag for layout_search_price_range is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTSIZEBUTTON: {
          if ("layout/layout_size_button_0".equals(tag)) {
            // As with the filter chip, one slot and no id map are enough, because only the root is
            // bound.
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 1, null, null);
            // The constructor gets 0 in place of child views.
            app.ui.binding2.PlainBindingImpl _paramsBinding = new app.ui.binding2.PlainBindingImpl(component, view, 0
                );
            _paramsBinding.dirtyFlags = -1;

            ((com.galdatec.hatch.uicommon.views.SizeButton) bindings[0]).setTag(null);
            androidx.databinding.BindingAccess.setRootTag(_paramsBinding, view);
            _paramsBinding.invalidateAll();
            return _paramsBinding;
          }
          throw new IllegalArgumentException(ErrorMessages.describeTag(tag, "The tag for layout_size_button is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTSIZEDIALOG: {
          if ("layout/layout_size_dialog_0".equals(tag)) {
            // Five slots: the ConstraintLayout root, a FlexboxLayout at 3 and a Button at 4.
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 5, null, app.ui.binding2.FlexButtonBindingImpl.viewIdMap);
            // The FlexboxLayout in slot 3 and the Button in slot 4 are passed in that order.
            app.ui.binding2.FlexButtonBindingImpl _paramsBinding = new app.ui.binding2.FlexButtonBindingImpl(component, view, ((com.google.android.flexbox.FlexboxLayout) bindings[3])
                , ((android.widget.Button) bindings[4])
        );
            _paramsBinding.dirtyFlags = -1;

            ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.BindingAccess.setRootTag(_paramsBinding, view);
            _paramsBinding.invalidateAll();
            return _paramsBinding;
          }
          throw new IllegalArgumentException(ErrorMessages.describeTag(tag, "The tag for layout_size_dialog is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTSORTSELECTDIALOG: {
          if ("layout/layout_sort_select_dialog_0".equals(tag)) {
            // Five slots, of which 0, 3 and 4 are read below.
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 5, null, app.ui.binding2.RadioButtonBindingImpl.viewIdMap);
            // The Button in slot 4 comes first and the RadioGroup in slot 3 second, in constructor
            // order.
            app.ui.binding2.RadioButtonBindingImpl _paramsBinding = new app.ui.binding2.RadioButtonBindingImpl(component, view, ((android.widget.Button) bindings[4])
                , ((android.widget.RadioGroup) bindings[3])
                );
            _paramsBinding.dirtyFlags = -1;

            ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.BindingAccess.setRootTag(_paramsBinding, view);
            _paramsBinding.invalidateAll();
            return _paramsBinding;
          }
          throw new IllegalArgumentException(ErrorMessages.describeTag(tag, "The tag for layout_sort_select_dialog is invalid. Received: "));
        }
      }
    }
    // Reached only when the layout id is not in the table, because every known index returns or
    // throws inside the switch.
    return null;
  }

  /**
   * Works on the first view only. An empty array gives null, and a known layout whose first view
   * has no tag throws. In every other case, including a known layout with a tag, null is returned,
   * so no binding is ever built from several root views here.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Guards views[0] below against an empty array. A null array is not guarded and would fail on
    // .length.
    if(views.length == 0) {
      return null;
    }
    // Uses the same 0-means-absent lookup as the single-view method.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The tag argument is ignored, so every tag, null included, yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Bindings are looked up by layout id here; no layout of this module is looked up by its tag.
    return 0;
  }

  /**
   * The id argument is ignored, so every value yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This module names no binding variables.
    return null;
  }
}
