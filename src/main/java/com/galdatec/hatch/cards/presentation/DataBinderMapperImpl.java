/*
 * Resolves the sixteen layout ids of the card module to binding objects. The static table gives
 * each id a case number. getDataBinder requires a tagged root view whose tag equals the case's
 * expected string, then either calls a binding constructor directly or maps the child views into
 * an array and assembles the binding from chosen slots. In those five mapped cases it clears view
 * tags, links any included binding and sets every flag bit before invalidateAll.
 * collectDependencies lists the base adapter mapper and a shared module mapper. Unknown ids and
 * the multi-view overload return null.
 */
package com.galdatec.hatch.cards.presentation;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.feed.card.ActionListBinding;
import app.feed.card.CardItemBinding;
import app.feed.card.CardStoreItemBindingImpl;
import app.feed.card.LayoutCarouselChildCardBinding;
import app.feed.card.LayoutChooseMyStoreBinding;
import app.feed.card.LayoutCommerceCardBinding;
import app.feed.card.LayoutCommerceGridCardBinding;
import app.feed.card.LayoutTeamStoreCardBinding;
import app.feed.card.LayoutTitleBinding;
import app.feed.card.PickTextCardBinding;
import app.feed.card.PriceBindingImpl;
import app.feed.card.PromoCardBindingImpl;
import app.feed.card.AbstractStoreFavoriteBinding;
import app.feed.card.RewardCardBinding;
import app.feed.card.SearchBarBindingImpl;
import app.feed.card.StoreDetailBindingImpl;
import app.feed.card.StoreFavoriteBindingImpl;

import java.util.ArrayList;
import java.util.List;

import messages.ErrorMessages;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Capacity 16 matches the sixteen entries. For example, 2131558576 reads as 9, the quick chat
   * case that builds SearchBarBindingImpl around an included binding.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(16);

  static {
    layoutIds.put(2131558531, 1);

    layoutIds.put(2131558532, 2);

    layoutIds.put(2131558534, 3);

    layoutIds.put(2131558541, 4);

    layoutIds.put(2131558542, 5);

    layoutIds.put(2131558544, 6);

    layoutIds.put(2131558552, 7);

    layoutIds.put(2131558571, 8);

    layoutIds.put(2131558576, 9);

    layoutIds.put(2131558578, 10);

    layoutIds.put(2131558581, 11);

    layoutIds.put(2131558602, 12);

    layoutIds.put(2131558603, 13);

    layoutIds.put(2131558605, 14);

    layoutIds.put(2131558607, 15);

    layoutIds.put(2131558609, 16);

  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the base adapter mapper and the shared module mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galdatec.hatch.uicommon.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Ids not in the table read as 0 and bypass the tag check entirely.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Thrown before the switch, so an untagged view never reaches a tag comparison.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/layout_card_carousel_item_0".equals(tag)) {
            return new ActionListBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for layout_card_carousel_item is invalid. Received: "));
        }
        case  2: {
          if ("layout/layout_carousel_child_card_0".equals(tag)) {
            return new LayoutCarouselChildCardBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for layout_carousel_child_card is invalid. Received: "));
        }
        case  3: {
          if ("layout/layout_choose_my_store_0".equals(tag)) {
            // Build the binding in place from the mapped child views
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 8, null, LayoutChooseMyStoreBinding.sViewsWithIds);
            // Eight slots. Slot 0 is a ConstraintLayout whose tag is cleared, and the constructor
            // takes slots 4, 1, 7 and 6 in that order.
            TextView text3 = (TextView) bindings[3];
            TextView text2 = (TextView) bindings[2];
            ImageView image = (ImageView) bindings[5];
            ConstraintLayout layout4 = (ConstraintLayout) bindings[4];
            ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
            TextView text7 = (TextView) bindings[7];
            FrameLayout frame = (FrameLayout) bindings[6];
            LayoutChooseMyStoreBinding binding = new LayoutChooseMyStoreBinding(component, view, layout4, layout1, text7, frame);
            // -1L sets all 64 bits of the flag word before invalidateAll.
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Runs after the slot-0 tag is cleared and before invalidateAll.
            androidx.databinding.BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for layout_choose_my_store is invalid. Received: "));
        }
        case  4: {
          if ("layout/layout_commerce_card_0".equals(tag)) {
            return new LayoutCommerceCardBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for layout_commerce_card is invalid. Received: "));
        }
        case  5: {
          if ("layout/layout_commerce_grid_card_0".equals(tag)) {
            // Six slots. The constructor takes slots 1, 4, 2 and 3. The binding's image,
            // secondText, button and firstText fields, plus the FrameLayout in slot 0, then have
            // their tags cleared.
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 6, null, LayoutCommerceGridCardBinding.sViewsWithIds);
            ImageView image = (ImageView) bindings[1];
            MaterialCardView card = (MaterialCardView) bindings[5];
            TextView text4 = (TextView) bindings[4];
            ImageButton button = (ImageButton) bindings[2];
            TextView text3 = (TextView) bindings[3];
            LayoutCommerceGridCardBinding binding = new LayoutCommerceGridCardBinding(component, view, image, text4, button, text3);
            binding.dirtyFlags = -1L;
            binding.image.setTag(null);
            binding.secondText.setTag(null);
            binding.button.setTag(null);
            ((FrameLayout) bindings[0]).setTag(null);
            binding.firstText.setTag(null);
            // Each mapped case follows the same order: construct, set flags, clear tags, attach to
            // the root, then invalidateAll.
            androidx.databinding.BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for layout_commerce_grid_card is invalid. Received: "));
        }
        case  6: {
          if ("layout/layout_earn_card_0".equals(tag)) {
            return new CardStoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for layout_earn_card is invalid. Received: "));
        }
        case  7: {
          if ("layout/layout_favorite_store_0".equals(tag)) {
            // Seven slots. Slot 0 goes into the constructor itself, along with slots 1, 4, 3 and
            // 2, so its tag is cleared through the container field.
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 7, null, StoreFavoriteBindingImpl.sViewsWithIds);
            ImageView image = (ImageView) bindings[5];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            ConstraintLayout innerLayout = (ConstraintLayout) bindings[1];
            TextView text4 = (TextView) bindings[4];
            TextView text3 = (TextView) bindings[3];
            TextView text2 = (TextView) bindings[2];
            ConstraintLayout layout6 = (ConstraintLayout) bindings[6];
            StoreFavoriteBindingImpl binding = new StoreFavoriteBindingImpl(component, view, rootLayout, innerLayout, text4, text3, text2);
            binding.dirtyFlags = -1L;
            // The tags of five views are cleared through the binding's fields rather than the
            // array.
            binding.container.setTag(null);
            binding.badgeContainer.setTag(null);
            binding.name.setTag(null);
            binding.description.setTag(null);
            binding.status.setTag(null);
            // Attach the binding to its root view under the data binding tag id
            view.setTag(2131362081, binding);
            // This case attaches the binding with a keyed setTag on the root view instead of
            // BindingAccess.setRootTag.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for layout_favorite_store is invalid. Received: "));
        }
        case  8: {
          if ("layout/layout_my_favorite_store_0".equals(tag)) {
            return new StoreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for layout_my_favorite_store is invalid. Received: "));
        }
        case  9: {
          if ("layout/layout_quick_chat_0".equals(tag)) {
            // SearchBarBindingImpl.sIncludes makes slot 1 an included
            // AbstractStoreFavoriteBinding. Slots 6, 2 and 4 hold the input, chip group and image
            // the constructor takes, and slot 0 is a LinearLayout.
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 7, SearchBarBindingImpl.sIncludes, SearchBarBindingImpl.sViewsWithIds);
            AbstractStoreFavoriteBinding included = (AbstractStoreFavoriteBinding) bindings[1];
            EditText input = (EditText) bindings[6];
            ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
            CircularProgressIndicator progress = (CircularProgressIndicator) bindings[5];
            ChipGroup chips = (ChipGroup) bindings[2];
            ImageView image = (ImageView) bindings[4];
            SearchBarBindingImpl binding = new SearchBarBindingImpl(component, view, included, input, chips, image);
            binding.dirtyFlags = -1L;
            ViewDataBinding contained = binding.includedFavorite;
            // The included binding can be null, so setContainedBinding runs only when one was
            // stored.
            if (contained != null) {
              androidx.databinding.BindingAccess.setContainedBinding(binding, contained);
            }
            ((LinearLayout) bindings[0]).setTag(null);
            androidx.databinding.BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for layout_quick_chat is invalid. Received: "));
        }
        case  10: {
          if ("layout/layout_reward_card_0".equals(tag)) {
            return new RewardCardBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for layout_reward_card is invalid. Received: "));
        }
        case  11: {
          if ("layout/layout_search_carousel_item_0".equals(tag)) {
            // Five slots. The constructor takes slots 1, 3 and 2. The binding's icon, title and
            // subtitle fields, plus the FrameLayout in slot 0, then have their tags cleared.
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 5, null, PriceBindingImpl.sViewsWithIds);
            ImageView image = (ImageView) bindings[1];
            MaterialCardView card = (MaterialCardView) bindings[4];
            TextView text3 = (TextView) bindings[3];
            TextView text2 = (TextView) bindings[2];
            PriceBindingImpl binding = new PriceBindingImpl(component, view, image, text3, text2);
            binding.dirtyFlags = -1L;
            binding.icon.setTag(null);
            binding.title.setTag(null);
            ((FrameLayout) bindings[0]).setTag(null);
            binding.subtitle.setTag(null);
            androidx.databinding.BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for layout_search_carousel_item is invalid. Received: "));
        }
        case  12: {
          if ("layout/layout_stash_welcome_card_0".equals(tag)) {
            // Constructor-only cases map no child views here and hand the root view straight to
            // the binding class.
            return new PromoCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for layout_stash_welcome_card is invalid. Received: "));
        }
        case  13: {
          if ("layout/layout_static_promo_card_0".equals(tag)) {
            return new CardItemBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for layout_static_promo_card is invalid. Received: "));
        }
        case  14: {
          if ("layout/layout_survey_card_0".equals(tag)) {
            return new PickTextCardBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for layout_survey_card is invalid. Received: "));
        }
        case  15: {
          if ("layout/layout_team_store_card_0".equals(tag)) {
            return new LayoutTeamStoreCardBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for layout_team_store_card is invalid. Received: "));
        }
        case  16: {
          if ("layout/layout_title_0".equals(tag)) {
            return new LayoutTitleBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for layout_title is invalid. Received: "));
        }
      }
    }
    // Reached only by ids outside the table; every case in the switch returns or throws.
    return null;
  }
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array gives null. For a known id, an untagged first view throws; otherwise the
    // overload returns null.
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
