/*
 * Turns a layout resource id plus an inflated root view into the matching ViewDataBinding for this
 * module's layouts. The static block fills layoutIdLookup, which maps each of 19 R.layout ids to a
 * local key from 1 to 19. The single-view getDataBinder turns the incoming id into that key,
 * requires the root view to carry a tag, and checks the tag against the one string each layout
 * accepts. It then either builds the binding directly or maps the layout's views into an array and
 * passes them to the binding's constructor. collectDependencies hands back the mappers of the
 * other modules, while the array overload, getLayoutId and convertBrIdToString resolve nothing for
 * this module.
 */
package com.galdatec.hatch.profile.presentation;

import app.R;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.binding3.ImageButtonMaterialBindingImpl;
import app.binding3.TitleBindingImpl;
import app.binding3.ListBindingImpl;
import app.binding3.IncludeBindingImpl;
import app.binding3.LabelBindingImpl;
import app.binding3.ItemBindingImpl;
import app.binding3.FormBindingImpl;
import app.binding3.ControllerBindingImpl;
import app.binding3.EthnicityFormBinding;
import app.binding3.FavoriteTabBinding;
import app.binding3.CardCarouselBinding;
import app.binding3.RefreshListBindingImpl;
import app.binding3.ProfileRankBinding;
import app.binding3.RewardHistoryBinding;
import app.binding3.FormBindingImpl2;
import app.binding3.CardBindingImpl;
import app.binding3.ItemImageBindingImpl;
import app.binding3.SwitchRowBinding;
import binding.LoadMoreBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Each supported layout needs three coordinated entries: a key constant, a put in the static
 * block, and a case in the switch of the single-view getDataBinder. A put without a matching case
 * falls out of the switch and returns null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys start at 1 because SparseIntArray.get returns 0 for a missing key. The
     * "localizedLayoutId > 0" checks rely on 0 meaning "not a layout of this module", so no layout
     * may be given key 0.
     */
    private static final int LAYOUT_ETHNICITYUPDATELAYOUT = 1;
    private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 2;
    private static final int LAYOUT_FRAGMENTEDITPROFILE = 3;
    private static final int LAYOUT_FRAGMENTFAVORITES = 4;
    private static final int LAYOUT_FRAGMENTFAVORITESPAGE = 5;
    private static final int LAYOUT_FRAGMENTPRODUCTFAVORITES = 6;
    private static final int LAYOUT_FRAGMENTPROFILE = 7;
    private static final int LAYOUT_FRAGMENTREWARDHISTORY = 8;
    private static final int LAYOUT_GENDERUPDATELAYOUT = 9;
    private static final int LAYOUT_LAYOUTFAVORITEPRODUCTLISTITEM = 10;
    private static final int LAYOUT_LAYOUTFAVORITESITEM = 11;
    private static final int LAYOUT_LAYOUTFINDITEMSLOCALBANNER = 12;
    private static final int LAYOUT_LAYOUTLOADMORE = 13;
    private static final int LAYOUT_LAYOUTSHAREFAVORITEITEMSBANNER = 14;
    private static final int LAYOUT_LAYOUTWISHLISHSTOCKSECTIONTITLE = 15;
    private static final int LAYOUT_LAYOUTWISHLISTMAYWESUGGEST = 16;
    private static final int LAYOUT_LAYOUTWISHLISTNORESULT = 17;
    private static final int LAYOUT_LAYOUTWISHLISTTOTALCOUNT = 18;
    private static final int LAYOUT_REWARDHISTORYITEM = 19;

    /**
     * The capacity of 19 matches the number of put calls below. It is only a sizing hint, so
     * adding a layout without raising it still works.
     */
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(19);

    static {
        // Each entry ties one R.layout id to its local key. For example, R.layout.fragment_profile
        // maps to 7, which selects the LAYOUT_FRAGMENTPROFILE case in getDataBinder.
        layoutIdLookup.put(R.layout.ethnicity_update_layout, LAYOUT_ETHNICITYUPDATELAYOUT);
        layoutIdLookup.put(R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
        layoutIdLookup.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
        layoutIdLookup.put(R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
        layoutIdLookup.put(R.layout.fragment_favorites_page, LAYOUT_FRAGMENTFAVORITESPAGE);
        layoutIdLookup.put(R.layout.fragment_product_favorites, LAYOUT_FRAGMENTPRODUCTFAVORITES);
        layoutIdLookup.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        layoutIdLookup.put(R.layout.fragment_reward_history, LAYOUT_FRAGMENTREWARDHISTORY);
        layoutIdLookup.put(R.layout.gender_update_layout, LAYOUT_GENDERUPDATELAYOUT);
        layoutIdLookup.put(R.layout.layout_favorite_product_list_item, LAYOUT_LAYOUTFAVORITEPRODUCTLISTITEM);
        layoutIdLookup.put(R.layout.layout_favorites_item, LAYOUT_LAYOUTFAVORITESITEM);
        layoutIdLookup.put(R.layout.layout_find_items_local_banner, LAYOUT_LAYOUTFINDITEMSLOCALBANNER);
        layoutIdLookup.put(R.layout.layout_load_more, LAYOUT_LAYOUTLOADMORE);
        layoutIdLookup.put(R.layout.layout_share_favorite_items_banner, LAYOUT_LAYOUTSHAREFAVORITEITEMSBANNER);
        layoutIdLookup.put(R.layout.layout_wishlish_stock_section_title, LAYOUT_LAYOUTWISHLISHSTOCKSECTIONTITLE);
        layoutIdLookup.put(R.layout.layout_wishlist_may_we_suggest, LAYOUT_LAYOUTWISHLISTMAYWESUGGEST);
        layoutIdLookup.put(R.layout.layout_wishlist_no_result, LAYOUT_LAYOUTWISHLISTNORESULT);
        layoutIdLookup.put(R.layout.layout_wishlist_total_count, LAYOUT_LAYOUTWISHLISTTOTALCOUNT);
        layoutIdLookup.put(R.layout.reward_history_item, LAYOUT_REWARDHISTORYITEM);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five mappers added below.
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        // The first entry is the base-adapters mapper of the androidx data binding library; the
        // other four are the mappers of sibling modules in this app.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.galdatec.hatch.authentication.presentation.DataBinderMapperImpl());
        result.add(new com.galdatec.hatch.cards.presentation.DataBinderMapperImpl());
        result.add(new com.galdatec.hatch.feed.presentation.DataBinderMapperImpl());
        result.add(new com.galdatec.hatch.uicommon.DataBinderMapperImpl());
        return result;
    }

    /**
     * Traced example: layoutId = R.layout.fragment_delete_account gives key 2, the root tag must
     * equal "layout/fragment_delete_account_0", and a ControllerBindingImpl is returned. An id
     * absent from layoutIdLookup gives 0 and returns null without ever reading the tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(final DataBindingComponent component, final View view, final int layoutId) {
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known to belong to this module, so views of
            // other layouts need no tag to pass through here.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the tag ending in "_0". Any other non-null tag throws
            // IllegalArgumentException carrying the received tag rather than returning null.
            switch(localizedLayoutId) {
                case  LAYOUT_ETHNICITYUPDATELAYOUT: {
                    if ("layout/ethnicity_update_layout_0".equals(tag)) {
                        // Views of the layout, in the order of their binding indices' use
                        Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 25, null, FormBindingImpl.sViewsWithIds);
                        // Each cast must match the view type that sits at that binding index in
                        // the layout, or a ClassCastException is thrown here. The count of 25
                        // passed to mapBindings must exceed the highest index read, which is 24,
                        // and bindings[0] is the root.
                        CheckBox checkBox6 = (CheckBox) bindings[6];
                        TextView textView7 = (TextView) bindings[7];
                        CheckBox checkBox8 = (CheckBox) bindings[8];
                        TextView textView9 = (TextView) bindings[9];
                        CheckBox checkBox10 = (CheckBox) bindings[10];
                        TextView textView11 = (TextView) bindings[11];
                        ImageButton imageButton1 = (ImageButton) bindings[1];
                        TextView textView5 = (TextView) bindings[5];
                        TextView textView3 = (TextView) bindings[3];
                        TextView textView2 = (TextView) bindings[2];
                        CheckBox checkBox12 = (CheckBox) bindings[12];
                        TextView textView13 = (TextView) bindings[13];
                        ImageView imageView4 = (ImageView) bindings[4];
                        CheckBox checkBox14 = (CheckBox) bindings[14];
                        TextView textView15 = (TextView) bindings[15];
                        CheckBox checkBox16 = (CheckBox) bindings[16];
                        TextView textView17 = (TextView) bindings[17];
                        CheckBox checkBox20 = (CheckBox) bindings[20];
                        TextView textView21 = (TextView) bindings[21];
                        CheckBox checkBox22 = (CheckBox) bindings[22];
                        EditText editText23 = (EditText) bindings[23];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        Button button24 = (Button) bindings[24];
                        CheckBox checkBox18 = (CheckBox) bindings[18];
                        TextView textView19 = (TextView) bindings[19];
                        // Arguments must follow FormBindingImpl's constructor parameter order.
                        // Many parameters share the CheckBox type, so swapping two of them still
                        // compiles but binds the wrong boxes.
                        FormBindingImpl binding = new FormBindingImpl(component, view, checkBox6, checkBox8, checkBox10,
                                imageButton1, textView3, checkBox12, imageView4, checkBox14, checkBox16, checkBox20,
                                checkBox22, editText23, rootLayout, button24, checkBox18);
                        // Setting every bit of the flags marks all bound expressions as changed,
                        // so the first rebind recomputes everything.
                        binding.mDirtyFlags = -1L;
                        // Once the view has been found during mapping, its tag is no longer
                        // needed, so it is cleared.
                        binding.container.setTag(null);
                        // 2131362081 is the id under which the root view keeps its binding
                        view.setTag(2131362081, binding);
                        // This call comes last, after the flags, tags and root-view tag are set,
                        // so the rebind it requests works on a fully wired binding.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for ethnicity_update_layout is invalid. Received: " + tag);
                }
                // Cases that only call a constructor pass just the component and root view; they
                // need no view array from this method.
                case  LAYOUT_FRAGMENTDELETEACCOUNT: {
                    if ("layout/fragment_delete_account_0".equals(tag)) {
                        return new ControllerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEDITPROFILE: {
                    if ("layout/fragment_edit_profile_0".equals(tag)) {
                        return new EthnicityFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFAVORITES: {
                    if ("layout/fragment_favorites_0".equals(tag)) {
                        return new FavoriteTabBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFAVORITESPAGE: {
                    if ("layout/fragment_favorites_page_0".equals(tag)) {
                        return new CardCarouselBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_favorites_page is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPRODUCTFAVORITES: {
                    if ("layout/fragment_product_favorites_0".equals(tag)) {
                        return new RefreshListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_product_favorites is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROFILE: {
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new ProfileRankBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREWARDHISTORY: {
                    if ("layout/fragment_reward_history_0".equals(tag)) {
                        return new RewardHistoryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_reward_history is invalid. Received: " + tag);
                }
                // Same pattern as the ethnicity case, but with 20 mapped entries (indices 0 to
                // 19), and FormBindingImpl2.sIncludes is passed where the other cases pass a
                // class's sViewsWithIds.
                case  LAYOUT_GENDERUPDATELAYOUT: {
                    if ("layout/gender_update_layout_0".equals(tag)) {
                        Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 20, null, FormBindingImpl2.sIncludes);
                        TextView textView2 = (TextView) bindings[2];
                        ImageButton imageButton1 = (ImageButton) bindings[1];
                        TextView textView4 = (TextView) bindings[4];
                        TextView textView3 = (TextView) bindings[3];
                        CheckBox checkBox5 = (CheckBox) bindings[5];
                        TextView textView6 = (TextView) bindings[6];
                        CheckBox checkBox13 = (CheckBox) bindings[13];
                        TextView textView14 = (TextView) bindings[14];
                        CheckBox checkBox15 = (CheckBox) bindings[15];
                        TextView textView16 = (TextView) bindings[16];
                        CheckBox checkBox17 = (CheckBox) bindings[17];
                        EditText editText18 = (EditText) bindings[18];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        CheckBox checkBox9 = (CheckBox) bindings[9];
                        TextView textView10 = (TextView) bindings[10];
                        CheckBox checkBox11 = (CheckBox) bindings[11];
                        TextView textView12 = (TextView) bindings[12];
                        Button button19 = (Button) bindings[19];
                        CheckBox checkBox7 = (CheckBox) bindings[7];
                        TextView textView8 = (TextView) bindings[8];
                        // The parameter order is specific to FormBindingImpl2 and differs from
                        // FormBindingImpl's, so code from the other form case cannot be copied
                        // over unchanged.
                        FormBindingImpl2 binding = new FormBindingImpl2(component, view, imageButton1, checkBox5,
                                checkBox13, checkBox15, checkBox17, editText18, rootLayout, checkBox9, checkBox11,
                                button19, checkBox7);
                        // This class names its flags dirtyFlags where the others use mDirtyFlags,
                        // so each case must use the field name of its own binding class.
                        binding.dirtyFlags = -1L;
                        binding.formContainer.setTag(null);
                        // Uses the same root-view tag id as the ethnicity case, so both forms are
                        // found on their root view the same way.
                        view.setTag(2131362081, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for gender_update_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTFAVORITEPRODUCTLISTITEM: {
                    if ("layout/layout_favorite_product_list_item_0".equals(tag)) {
                        // Here 15 entries are mapped (indices 0 to 14); the entry at 14 is read as
                        // a plain View rather than a widget subtype.
                        Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 15, null, CardBindingImpl.sViewsWithIds);
                        TextView textView6 = (TextView) bindings[6];
                        ImageView imageView1 = (ImageView) bindings[1];
                        TextView textView10 = (TextView) bindings[10];
                        View view14 = (View) bindings[14];
                        MaterialCardView cardView4 = (MaterialCardView) bindings[4];
                        TextView textView3 = (TextView) bindings[3];
                        ImageButton imageButton5 = (ImageButton) bindings[5];
                        ImageView imageView12 = (ImageView) bindings[12];
                        MaterialCardView cardView7 = (MaterialCardView) bindings[7];
                        TextView textView8 = (TextView) bindings[8];
                        TextView textView9 = (TextView) bindings[9];
                        TextView textView11 = (TextView) bindings[11];
                        Group group13 = (Group) bindings[13];
                        TextView textView2 = (TextView) bindings[2];
                        // The root ConstraintLayout at bindings[0] is not passed to the
                        // constructor, so its tag is cleared directly from the array below.
                        CardBindingImpl binding = new CardBindingImpl(component, view, textView6, imageView1, textView3,
                                imageButton5, cardView7, textView9, textView11, group13, textView2);
                        binding.dirtyFlags = -1L;
                        // Four tags are cleared in total: imageView, the root, footerText and
                        // subtitleText. These are the views that were located by tag during
                        // mapping.
                        binding.imageView.setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.footerText.setTag(null);
                        binding.subtitleText.setTag(null);
                        // The binding is attached to the root view through
                        // BindingAccess.setRootTag here, where the form cases call view.setTag
                        // with the id directly.
                        androidx.databinding.BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for layout_favorite_product_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTFAVORITESITEM: {
                    if ("layout/layout_favorites_item_0".equals(tag)) {
                        return new ItemImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_favorites_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTFINDITEMSLOCALBANNER: {
                    if ("layout/layout_find_items_local_banner_0".equals(tag)) {
                        return new SwitchRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_find_items_local_banner is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTLOADMORE: {
                    if ("layout/layout_load_more_0".equals(tag)) {
                        return new LoadMoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_load_more is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTSHAREFAVORITEITEMSBANNER: {
                    if ("layout/layout_share_favorite_items_banner_0".equals(tag)) {
                        // Three entries are mapped: the LinearLayout root at 0, a MaterialButton
                        // at 1 and an ImageButton at 2. The constructor takes the ImageButton
                        // before the MaterialButton.
                        Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 3, null, ImageButtonMaterialBindingImpl.sViewsWithIds);
                        ImageButton imageButton2 = (ImageButton) bindings[2];
                        MaterialButton materialButton1 = (MaterialButton) bindings[1];
                        ImageButtonMaterialBindingImpl binding = new ImageButtonMaterialBindingImpl(component, view,
                                imageButton2, materialButton1);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        androidx.databinding.BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for layout_share_favorite_items_banner is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTWISHLISHSTOCKSECTIONTITLE: {
                    if ("layout/layout_wishlish_stock_section_title_0".equals(tag)) {
                        // The root view is itself the only bound view, so one entry is mapped and
                        // index 0 is both root and TextView. The final argument is null because
                        // the binding supplies no id table.
                        TextView textView0 = (TextView) androidx.databinding.BindingAccess.mapBindings(component, view, 1, null, null)[0];
                        TitleBindingImpl binding = new TitleBindingImpl(component, view, textView0);
                        binding.mDirtyFlags = -1L;
                        // Because titleView is the root here, clearing its tag also clears the
                        // layout tag that was just checked; the binding is then stored under a
                        // separate id on the next line.
                        binding.titleView.setTag(null);
                        view.setTag(2131362081, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for layout_wishlish_stock_section_title is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTWISHLISTMAYWESUGGEST: {
                    if ("layout/layout_wishlist_may_we_suggest_0".equals(tag)) {
                        // Two entries are mapped: the LinearLayout root at 0 and the RecyclerView
                        // at 1.
                        Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 2, null, ListBindingImpl.sViewsWithIds);
                        RecyclerView recyclerView1 = (RecyclerView) bindings[1];
                        ListBindingImpl binding = new ListBindingImpl(component, view, recyclerView1);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        androidx.databinding.BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for layout_wishlist_may_we_suggest is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTWISHLISTNORESULT: {
                    if ("layout/layout_wishlist_no_result_0".equals(tag)) {
                        // Three entries are mapped: the ConstraintLayout root at 0, a TextView at
                        // 1 and an ImageView at 2.
                        Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 3, null, IncludeBindingImpl.sViewsWithIds);
                        ImageView imageView2 = (ImageView) bindings[2];
                        TextView textView1 = (TextView) bindings[1];
                        IncludeBindingImpl binding = new IncludeBindingImpl(component, view, 0);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        androidx.databinding.BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for layout_wishlist_no_result is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTWISHLISTTOTALCOUNT: {
                    if ("layout/layout_wishlist_total_count_0".equals(tag)) {
                        // Same single-view shape as the section-title case: the root TextView is
                        // index 0 and becomes labelView.
                        TextView textView0 = (TextView) androidx.databinding.BindingAccess.mapBindings(component, view, 1, null, null)[0];
                        LabelBindingImpl binding = new LabelBindingImpl(component, view, textView0);
                        binding.mDirtyFlags = -1L;
                        binding.labelView.setTag(null);
                        view.setTag(2131362081, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for layout_wishlist_total_count is invalid. Received: " + tag);
                }
                case  LAYOUT_REWARDHISTORYITEM: {
                    // Last supported key, 19; it needs no view mapping here.
                    if ("layout/reward_history_item_0".equals(tag)) {
                        return new ItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for reward_history_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached for ids outside layoutIdLookup, including any id for which the lookup returns 0.
        return null;
    }

    /**
     * An empty array returns null before any lookup. For a known id, views[0] must still carry a
     * tag or a RuntimeException is thrown. The switch has no cases, so even known ids end in null
     * after that check.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

  /**
   * Returns 0 for every tag, including null, so no layout of this module can be found by its tag.
   */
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
