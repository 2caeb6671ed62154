/*
 * Turns the seventeen store-screen layout ids of this module into data binding objects for an
 * inflated root view. layoutIdMap gives each resource id a case number from 1 to 17, and
 * getDataBinder(View) checks the root tag for that case before building. Some cases only construct
 * a binding class, while cases 3, 6, 8, 13, 14 and 17 gather the views here, pass chosen slots to
 * the constructor, mark all flags dirty, clear view tags, attach the binding to the root and call
 * invalidateAll in that order. Several layouts are bound by shared classes from app.databinding
 * whose names differ from the layout name.
 */
package com.galdatec.hatch.myzumiezstore.ui;

import app.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.databinding.ButtonPanelBindingImpl;
import app.databinding.CardItemBindingImpl;
import app.databinding.SingleButtonBindingImpl;
import app.databinding.StoreInfoBinding;
import app.databinding.StoreItemBinding;
import app.databinding.StoreItemBinding2;
import app.databinding.TabPagerBindingImpl;
import app.databinding.TextFieldBindingImpl;

import java.util.ArrayList;
import java.util.List;

import storebinding.FragmentAllStoresPageBindingImpl;
import storebinding.FragmentFindNearByStoresBindingImpl;
import storebinding.FragmentFindNearByStoresHeaderBindingImpl;
import storebinding.FragmentMapPageBindingImpl;
import storebinding.FragmentStoreDetailsBindingImpl;
import storebinding.LayoutChooseMyStoreListAllStoresItemBindingImpl;
import storebinding.LayoutChooseMyStoreListNearbyItemBindingImpl;
import storebinding.LayoutChooseMyStoreListStatesItemBindingImpl;
import storebinding.LayoutChooseStoreByCategoryHeaderItemBindingImpl;
import storebinding.LayoutChooseStoreByCategoryStoreItemBindingImpl;

import util.ErrorMessages;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * A missing key reads back as 0, which is why the case numbers begin at 1.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(17);

  static {
    layoutIdMap.put(R.layout.fragment_all_stores_page, 1);
    layoutIdMap.put(R.layout.fragment_choose_my_store, 2);
    layoutIdMap.put(R.layout.fragment_favorite_store_updated, 3);
    layoutIdMap.put(R.layout.fragment_find_near_by_stores, 4);
    layoutIdMap.put(R.layout.fragment_map_page, 5);
    layoutIdMap.put(R.layout.fragment_set_my_store_prompt, 6);
    layoutIdMap.put(R.layout.fragment_store_details, 7);
    layoutIdMap.put(R.layout.layout_choose_my_store_list_all_stores_item, 8);
    layoutIdMap.put(R.layout.layout_choose_my_store_list_nearby_item, 9);
    layoutIdMap.put(R.layout.layout_choose_my_store_list_states_item, 10);
    layoutIdMap.put(R.layout.layout_choose_store_by_category_header_item, 11);
    layoutIdMap.put(R.layout.layout_choose_store_by_category_store_item, 12);
    layoutIdMap.put(R.layout.layout_nearby_stores_header, 13);
    layoutIdMap.put(R.layout.layout_search, 14);
    layoutIdMap.put(R.layout.layout_selectable_store_item, 15);
    layoutIdMap.put(R.layout.layout_set_my_store_card_on_map, 16);
    layoutIdMap.put(R.layout.layout_store_details_content, 17);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The list is sized for the four mappers added below and is rebuilt on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galdatec.hatch.feed.presentation.DataBinderMapperImpl());
    result.add(new com.galdatec.hatch.storecheckin.ui.DataBinderMapperImpl());
    result.add(new com.galdatec.hatch.uicommon.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.layout_search maps to 14 and takes the search branch, while an unknown
    // id gives 0 and ends at the final null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagless root throws and never falls through to null, so it cannot be mistaken for a
      // layout of another module.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each case accepts only its own "_0" tag string; any other tag throws with the received
          // value appended by ErrorMessages.append.
          if("layout/fragment_all_stores_page_0".equals(tag)) {
            return new FragmentAllStoresPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.append(tag, "The tag for fragment_all_stores_page is invalid. Received: "));
        }
        case  2: {
          if("layout/fragment_choose_my_store_0".equals(tag)) {
            // fragment_choose_my_store is bound by the shared TabPagerBindingImpl class.
            return new TabPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.append(tag, "The tag for fragment_choose_my_store is invalid. Received: "));
        }
        case  3: {
          if("layout/fragment_favorite_store_updated_0".equals(tag)) {
            // StoreItemBinding supplies its own view mapping here; the casts below read slots 0 to
            // 7 of the array it returns.
            Object[] boundViews = StoreItemBinding.mapBindings(component, view);
            ImageView storeImage = (ImageView) boundViews[5];
            TextView secondaryText = (TextView) boundViews[7];
            TextView primaryText = (TextView) boundViews[6];
            Button button = (Button) boundViews[3];
            TextView messageText = (TextView) boundViews[1];
            ConstraintLayout contentLayout = (ConstraintLayout) boundViews[2];
            ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
            StoreItemBinding2 storeItem = (StoreItemBinding2) boundViews[4];
            // Only slots 3, 1, 2, 0 and 4, in that order, are handed to the constructor, so a
            // change to the slot layout must keep this argument order.
            StoreItemBinding binding = new StoreItemBinding(component, view,
                button, messageText, contentLayout, rootLayout, storeItem);
            // -1L marks every expression dirty so the first bind sets all values.
            binding.mDirtyFlags = -1L;
            // The four views whose tags are cleared are reached through the binding's fields after
            // construction.
            binding.button.setTag(null);
            binding.title.setTag(null);
            binding.content.setTag(null);
            binding.footer.setTag(null);
            // bottomSheet can be null; a non-null one is registered as contained in this binding.
            ViewDataBinding included = binding.bottomSheet;
            if(included != null) {
              androidx.databinding.BindingAccess.setContainedBinding(binding, included);
            }
            // the root view keeps a reference to its binding
            view.setTag(2131362081, binding);
            // invalidateAll comes after the root view holds the binding, so the scheduled rebind
            // starts from a complete binding.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.append(tag, "The tag for fragment_favorite_store_updated is invalid. Received: "));
        }
        case  4: {
          if("layout/fragment_find_near_by_stores_0".equals(tag)) {
            return new FragmentFindNearByStoresBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.append(tag, "The tag for fragment_find_near_by_stores is invalid. Received: "));
        }
        case  5: {
          if("layout/fragment_map_page_0".equals(tag)) {
            return new FragmentMapPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.append(tag, "The tag for fragment_map_page is invalid. Received: "));
        }
        case  6: {
          if("layout/fragment_set_my_store_prompt_0".equals(tag)) {
            Object unusedViewsWithIds = SingleButtonBindingImpl.sViewsWithIds;
            // Eleven slots are gathered with no include list; sViewsWithIds supplies the extra
            // view ids to collect.
            Object[] boundViews = androidx.databinding.BindingAccess.mapBindings(component, view, 11, null,
                SingleButtonBindingImpl.sViewsWithIds);
            ImageView headerImage = (ImageView) boundViews[1];
            ImageView mapImage = (ImageView) boundViews[6];
            ImageView pinImage = (ImageView) boundViews[4];
            TextView pinText = (TextView) boundViews[5];
            Guideline guideline = (Guideline) boundViews[2];
            ImageView storeImage = (ImageView) boundViews[8];
            Button setStoreButton = (Button) boundViews[10];
            TextView storeText = (TextView) boundViews[7];
            TextView detailText = (TextView) boundViews[9];
            TextView titleText = (TextView) boundViews[3];
            // Of the eleven slots, only the button in slot 10 goes to the constructor.
            SingleButtonBindingImpl binding = new SingleButtonBindingImpl(component, view, setStoreButton);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) boundViews[0]).setTag(null);
            // setRootTag attaches the binding to the root view through the helper; case 3 does the
            // same with an explicit setTag on the view.
            androidx.databinding.BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.append(tag, "The tag for fragment_set_my_store_prompt is invalid. Received: "));
        }
        case  7: {
          if("layout/fragment_store_details_0".equals(tag)) {
            return new FragmentStoreDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.append(tag, "The tag for fragment_store_details is invalid. Received: "));
        }
        case  8: {
          if("layout/layout_choose_my_store_list_all_stores_item_0".equals(tag)) {
            // Two slots and no include list or id map: slot 0 is the root ConstraintLayout and
            // slot 1 the item text.
            Object[] boundViews = androidx.databinding.BindingAccess.mapBindings(component, view, 2, null, null);
            TextView itemText = (TextView) boundViews[1];
            LayoutChooseMyStoreListAllStoresItemBindingImpl binding = new LayoutChooseMyStoreListAllStoresItemBindingImpl(component, view, itemText);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) boundViews[0]).setTag(null);
            // The text view's tag is cleared through the binding field, which now holds the same
            // view as slot 1.
            binding.itemText.setTag(null);
            androidx.databinding.BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.append(tag, "The tag for layout_choose_my_store_list_all_stores_item is invalid. Received: "));
        }
        case  9: {
          if("layout/layout_choose_my_store_list_nearby_item_0".equals(tag)) {
            // fragment_find_near_by_stores, layout_choose_my_store_list_nearby_item and the
            // category item layouts go straight to constructors that take only the component and
            // view.
            return new LayoutChooseMyStoreListNearbyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.append(tag, "The tag for layout_choose_my_store_list_nearby_item is invalid. Received: "));
        }
        case  10: {
          if("layout/layout_choose_my_store_list_states_item_0".equals(tag)) {
            return new LayoutChooseMyStoreListStatesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.append(tag, "The tag for layout_choose_my_store_list_states_item is invalid. Received: "));
        }
        case  11: {
          if("layout/layout_choose_store_by_category_header_item_0".equals(tag)) {
            return new LayoutChooseStoreByCategoryHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.append(tag, "The tag for layout_choose_store_by_category_header_item is invalid. Received: "));
        }
        case  12: {
          if("layout/layout_choose_store_by_category_store_item_0".equals(tag)) {
            return new LayoutChooseStoreByCategoryStoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.append(tag, "The tag for layout_choose_store_by_category_store_item is invalid. Received: "));
        }
        case  13: {
          if("layout/layout_nearby_stores_header_0".equals(tag)) {
            Object unusedViewsWithIds = FragmentFindNearByStoresHeaderBindingImpl.viewsWithIds;
            // Four slots are gathered using the header class's viewsWithIds table.
            Object[] boundViews = androidx.databinding.BindingAccess.mapBindings(component, view, 4, null,
                FragmentFindNearByStoresHeaderBindingImpl.viewsWithIds);
            ImageView headerImage = (ImageView) boundViews[3];
            TextView subtitleText = (TextView) boundViews[2];
            TextView titleText = (TextView) boundViews[1];
            // The constructor gets the component, the view and the literal 0, and none of the
            // mapped slots.
            FragmentFindNearByStoresHeaderBindingImpl binding = new FragmentFindNearByStoresHeaderBindingImpl(component, view, 0);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) boundViews[0]).setTag(null);
            androidx.databinding.BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.append(tag, "The tag for layout_nearby_stores_header is invalid. Received: "));
        }
        case  14: {
          if("layout/layout_search_0".equals(tag)) {
            Object unusedViewsWithIds = TextFieldBindingImpl.sViewsWithIds;
            // Four slots: 0 the root, 1 a guideline, 2 the search field and 3 the cancel text.
            Object[] boundViews = androidx.databinding.BindingAccess.mapBindings(component, view, 4, null, TextFieldBindingImpl.sViewsWithIds);
            TextView cancelText = (TextView) boundViews[3];
            EditText searchText = (EditText) boundViews[2];
            Guideline guideline = (Guideline) boundViews[1];
            // Only the cancel text and the search field are passed on, in that order.
            TextFieldBindingImpl binding = new TextFieldBindingImpl(component, view, cancelText, searchText);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) boundViews[0]).setTag(null);
            androidx.databinding.BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.append(tag, "The tag for layout_search is invalid. Received: "));
        }
        case  15: {
          if("layout/layout_selectable_store_item_0".equals(tag)) {
            // layout_selectable_store_item is bound by the shared CardItemBindingImpl.
            return new CardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.append(tag, "The tag for layout_selectable_store_item is invalid. Received: "));
        }
        case  16: {
          if("layout/layout_set_my_store_card_on_map_0".equals(tag)) {
            // layout_set_my_store_card_on_map is bound by the shared ButtonPanelBindingImpl.
            return new ButtonPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.append(tag, "The tag for layout_set_my_store_card_on_map is invalid. Received: "));
        }
        case  17: {
          if("layout/layout_store_details_content_0".equals(tag)) {
            Object unusedViewsWithIds = StoreInfoBinding.VIEW_ID_MAP;
            // Fourteen slots are gathered with StoreInfoBinding.VIEW_ID_MAP naming the extra view
            // ids.
            Object[] boundViews = androidx.databinding.BindingAccess.mapBindings(component, view, 14, null,
                StoreInfoBinding.VIEW_ID_MAP);
            Button primaryButton = (Button) boundViews[13];
            Button callButton = (Button) boundViews[9];
            TextView addressText = (TextView) boundViews[4];
            TextView nameText = (TextView) boundViews[2];
            TextView extraText = (TextView) boundViews[11];
            TextView noteText = (TextView) boundViews[12];
            TextView hoursText = (TextView) boundViews[6];
            Guideline guideline = (Guideline) boundViews[7];
            TextView titleText = (TextView) boundViews[1];
            TextView labelText = (TextView) boundViews[10];
            TextView phoneText = (TextView) boundViews[5];
            Button directionsButton = (Button) boundViews[8];
            TextView distanceText = (TextView) boundViews[3];
            // Nine of the fourteen slots reach the constructor, in the order 13, 9, 4, 2, 6, 1, 5,
            // 8, 3, which must match the constructor's parameter order.
            StoreInfoBinding binding = new StoreInfoBinding(component, view,
                primaryButton, callButton, addressText, nameText, hoursText, titleText, phoneText, directionsButton, distanceText);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) boundViews[0]).setTag(null);
            // label1 to label6 are fields of the binding, and their tags are cleared before it is
            // attached to the root.
            binding.label1.setTag(null);
            binding.label2.setTag(null);
            binding.label3.setTag(null);
            binding.label4.setTag(null);
            binding.label5.setTag(null);
            binding.label6.setTag(null);
            androidx.databinding.BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.append(tag, "The tag for layout_store_details_content is invalid. Received: "));
        }
      }
    }
    // Only ids missing from layoutIdMap reach this line, because each case either returns a
    // binding or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // For a known layout the first view's tag is still checked, and a null tag throws; in every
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
