/*
 * Maps the feed module's layout resource ids to the binding objects that drive those layouts. A
 * static table turns each resource id into a local number from 1 to 35. getDataBinder switches on
 * that number and checks the root view's tag against the one string its layout expects. It then
 * builds the binding, either by handing the view to the binding's constructor or by mapping child
 * views and wiring the binding by hand. collectDependencies supplies the mappers of other modules,
 * while the multi-root overload, getLayoutId and convertBrIdToString return only null or 0.
 */
package com.galdatec.hatch.feed.presentation;

import app.ui.binding2.ButtonBinding;
import app.ui.binding2.SelectableBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding2.FeedListBindingImpl;
import app.databinding2.CoordinatorPagerBindingImpl;
import app.databinding2.VideoBinding;
import app.databinding2.DetailBinding;
import app.databinding2.CardItemBinding;
import app.databinding2.SurveyTextBinding;
import app.databinding2.SurveyOptionsBinding;
import app.databinding2.ImageBindingImpl;
import app.databinding2.CarouselBindingImpl;
import app.databinding2.FeedFooterBinding;
import app.databinding2.TwoButtonBinding;
import app.databinding2.ImageUrlBinding;
import app.databinding2.SingleTextBinding;
import app.databinding2.ProgressBinding;
import app.databinding2.DualTextBinding;
import app.databinding2.EmptyBinding;
import app.databinding2.FilterSortBinding;
import app.databinding2.EmptyStateBinding;
import app.databinding2.ProfileEditBinding;
import app.databinding2.SingleTextBinding3;
import app.databinding2.FeedBinding2;
import app.databinding2.FilterAndSortBindingImpl;
import app.databinding2.SearchFeedBindingImpl;
import app.databinding2.RecyclerViewBindingImpl;
import app.databinding2.UploadBinding;
import app.databinding2.HeaderBindingImpl;
import app.databinding2.ItemDetailBinding;
import app.databinding2.ErrorDialogBinding;
import app.databinding2.DetailPanelBinding;
import app.databinding2.RewardDetailBinding;
import app.databinding2.FeedBinding;
import app.databinding2.FeedPageBinding;
import app.databinding2.EarnDetailBinding;
import app.databinding2.FeedRefreshBinding;
import app.databinding2.ProductDetailBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galdatec.hatch.feed.presentation.view.widget.FilterAndSortWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: every lookup goes through the static table, so any instance gives the
 * same answer for the same layout id and view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

	/**
	 * Returns a fresh list on each call with four mappers: the data binding library's base
	 * adapters and the mappers of the cards, store check-in and UI common modules. These are the
	 * other mappers lookups can go to for layouts outside this class's table, so dropping one
	 * would leave that module's layouts without a binding. The initial capacity of 4 matches the
	 * four adds.
	 */
	@Override
	public final List<DataBinderMapper> collectDependencies() {
		final List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		result.add(new com.galdatec.hatch.cards.presentation.DataBinderMapperImpl());
		result.add(new com.galdatec.hatch.storecheckin.ui.DataBinderMapperImpl());
		result.add(new com.galdatec.hatch.uicommon.DataBinderMapperImpl());
		return result;
	}
	/**
	 * Local ids run from 1 with no gaps. They must never be 0, because SparseIntArray.get returns
	 * 0 for a missing key and getDataBinder reads 0 as a layout this module does not own.
	 */
	private static final int LAYOUT_FRAGMENTACTIVITYDETAIL = 1;

	private static final int LAYOUT_FRAGMENTCOMMERCEDETAIL = 2;

	private static final int LAYOUT_FRAGMENTCOMMERCEFEED = 3;

	private static final int LAYOUT_FRAGMENTCOMMERCEFEEDBASE = 4;

	private static final int LAYOUT_FRAGMENTEARNFEED = 5;

	private static final int LAYOUT_FRAGMENTEDITREDEEMREWARDSHIPPING = 6;

	private static final int LAYOUT_FRAGMENTHOMEFEED = 7;

	private static final int LAYOUT_FRAGMENTPRODUCTSEARCH = 8;

	private static final int LAYOUT_FRAGMENTPROMODETAIL = 9;

	private static final int LAYOUT_FRAGMENTREDEEMREWARD = 10;

	private static final int LAYOUT_FRAGMENTREDEEMREWARDSUCCESS = 11;

	private static final int LAYOUT_FRAGMENTREVIEWREDEEMREWARD = 12;

	private static final int LAYOUT_FRAGMENTREWARDDETAIL = 13;

	private static final int LAYOUT_FRAGMENTREWARDFEED = 14;

	private static final int LAYOUT_FRAGMENTSTASH = 15;

	private static final int LAYOUT_FRAGMENTSTASHWELCOME = 16;

	private static final int LAYOUT_FRAGMENTSTORECHECKINDETAIL = 17;

	private static final int LAYOUT_FRAGMENTSTOREDETAIL = 18;

	private static final int LAYOUT_FRAGMENTSURVEYTEXTENTER = 19;

	private static final int LAYOUT_FRAGMENTSURVEYTEXTPICKER = 20;

	/**
	 * Ids 21 to 35 cover the image page and the layout_ pieces. A constant's value only has to
	 * match its entry in the table and its case in the switch, not the resource id it stands for.
	 */
	private static final int LAYOUT_IMAGEPAGE = 21;

	private static final int LAYOUT_LAYOUTCAROUSELS = 22;

	private static final int LAYOUT_LAYOUTFEEDFOOTER = 23;

	private static final int LAYOUT_LAYOUTFILTERANDSORT = 24;

	private static final int LAYOUT_LAYOUTIMAGECAROUSELITEM = 25;

	private static final int LAYOUT_LAYOUTNORESULTSUGGESTION = 26;

	private static final int LAYOUT_LAYOUTSEARCHFOOTERLOADING = 27;

	private static final int LAYOUT_LAYOUTSEARCHNORESULTHEADER = 28;

	private static final int LAYOUT_LAYOUTSEARCHNORESULTS = 29;

	private static final int LAYOUT_LAYOUTSEARCHPRODUCTRESULTSHEADER = 30;

	private static final int LAYOUT_LAYOUTSEARCHSUGGESTION = 31;

	private static final int LAYOUT_LAYOUTSEARCHSUGGESTIONSECTIONTITLE = 32;

	private static final int LAYOUT_LAYOUTSORTANDFILTERBANNER = 33;

	private static final int LAYOUT_LAYOUTTOPITEMSCAROUSEL = 34;

	private static final int LAYOUT_LAYOUTWEBBANNER = 35;

	/**
	 * Resource id to local id, filled once in the static block below; the capacity of 35 gives one
	 * slot per layout. It is public, so code outside this class can read it, and any resource id
	 * absent from it reads back as 0.
	 */
	public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

	static {
		// Each put pairs one feed layout resource with its local constant. A new layout needs both
		// an entry here and a case in getDataBinder, since an entry without a case falls through
		// the switch and returns null.
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.fragment_activity_detail, LAYOUT_FRAGMENTACTIVITYDETAIL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.fragment_commerce_detail, LAYOUT_FRAGMENTCOMMERCEDETAIL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.fragment_commerce_feed, LAYOUT_FRAGMENTCOMMERCEFEED);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.fragment_commerce_feed_base, LAYOUT_FRAGMENTCOMMERCEFEEDBASE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.fragment_earn_feed, LAYOUT_FRAGMENTEARNFEED);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.fragment_edit_redeem_reward_shipping, LAYOUT_FRAGMENTEDITREDEEMREWARDSHIPPING);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.fragment_home_feed, LAYOUT_FRAGMENTHOMEFEED);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.fragment_product_search, LAYOUT_FRAGMENTPRODUCTSEARCH);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.fragment_promo_detail, LAYOUT_FRAGMENTPROMODETAIL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.fragment_redeem_reward, LAYOUT_FRAGMENTREDEEMREWARD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.fragment_redeem_reward_success, LAYOUT_FRAGMENTREDEEMREWARDSUCCESS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.fragment_review_redeem_reward, LAYOUT_FRAGMENTREVIEWREDEEMREWARD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.fragment_reward_detail, LAYOUT_FRAGMENTREWARDDETAIL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.fragment_reward_feed, LAYOUT_FRAGMENTREWARDFEED);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.fragment_stash, LAYOUT_FRAGMENTSTASH);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.fragment_stash_welcome, LAYOUT_FRAGMENTSTASHWELCOME);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.fragment_store_checkin_detail, LAYOUT_FRAGMENTSTORECHECKINDETAIL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.fragment_store_detail, LAYOUT_FRAGMENTSTOREDETAIL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.fragment_survey_text_enter, LAYOUT_FRAGMENTSURVEYTEXTENTER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.fragment_survey_text_picker, LAYOUT_FRAGMENTSURVEYTEXTPICKER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.image_page, LAYOUT_IMAGEPAGE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.layout_carousels, LAYOUT_LAYOUTCAROUSELS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.layout_feed_footer, LAYOUT_LAYOUTFEEDFOOTER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.layout_filter_and_sort, LAYOUT_LAYOUTFILTERANDSORT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.layout_image_carousel_item, LAYOUT_LAYOUTIMAGECAROUSELITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.layout_no_result_suggestion, LAYOUT_LAYOUTNORESULTSUGGESTION);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.layout_search_footer_loading, LAYOUT_LAYOUTSEARCHFOOTERLOADING);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.layout_search_no_result_header, LAYOUT_LAYOUTSEARCHNORESULTHEADER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.layout_search_no_results, LAYOUT_LAYOUTSEARCHNORESULTS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.layout_search_product_results_header, LAYOUT_LAYOUTSEARCHPRODUCTRESULTSHEADER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.layout_search_suggestion, LAYOUT_LAYOUTSEARCHSUGGESTION);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.layout_search_suggestion_section_title, LAYOUT_LAYOUTSEARCHSUGGESTIONSECTIONTITLE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.layout_sort_and_filter_banner, LAYOUT_LAYOUTSORTANDFILTERBANNER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.layout_top_items_carousel, LAYOUT_LAYOUTTOPITEMSCAROUSEL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdatec.hatch.feed.R.layout.layout_web_banner, LAYOUT_LAYOUTWEBBANNER);
	}

	/**
	 * Builds the binding for a single inflated root view. The simple cases pass the view straight
	 * to the binding's constructor. The others first collect child views through ViewDataBinding.s and then
	 * wire them up here, in a fixed order.
	 */
	@Override
	public final ViewDataBinding getDataBinder(final DataBindingComponent component, final View view,
			final int layoutId) {
		// A resource id from another module reads as 0 and skips straight to the null return
		// without touching the view's tag. For example, fragment_stash maps to 15, reaches case
		// LAYOUT_FRAGMENTSTASH, and its root must then carry the tag layout/fragment_stash_0.
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if(localizedLayoutId > 0) {
			// Every layout in the table must arrive with a tag on its root. A null tag fails at
			// once with a RuntimeException, before any case runs.
			final Object tag = view.getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			// Each case accepts exactly one tag string, made of the layout name with a _0 suffix.
			// Any other non-null tag, such as one left by a different layout inflated under this
			// id, throws IllegalArgumentException naming the layout and the tag received.
			switch(localizedLayoutId) {
				case  LAYOUT_FRAGMENTACTIVITYDETAIL: {
					if ("layout/fragment_activity_detail_0".equals(tag)) {
						// Cases of this shape hand the root straight to the binding's constructor
						// and return that object with no further setup in this class.
						return new EarnDetailBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_activity_detail is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTCOMMERCEDETAIL: {
					if ("layout/fragment_commerce_detail_0".equals(tag)) {
						return new ProductDetailBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_commerce_detail is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTCOMMERCEFEED: {
					if ("layout/fragment_commerce_feed_0".equals(tag)) {
						return new FeedPageBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_commerce_feed is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTCOMMERCEFEEDBASE: {
					if ("layout/fragment_commerce_feed_base_0".equals(tag)) {
						return new FeedBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_commerce_feed_base is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTEARNFEED: {
					if ("layout/fragment_earn_feed_0".equals(tag)) {
						return new FeedRefreshBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_earn_feed is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTEDITREDEEMREWARDSHIPPING: {
					if ("layout/fragment_edit_redeem_reward_shipping_0".equals(tag)) {
						return new ProfileEditBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_edit_redeem_reward_shipping is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTHOMEFEED: {
					if ("layout/fragment_home_feed_0".equals(tag)) {
						return new FeedBinding2(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_home_feed is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTPRODUCTSEARCH: {
					if ("layout/fragment_product_search_0".equals(tag)) {
						// mapBindings fills an array of 10 slots, indices 0 to 9, from the view
						// tree using the binding's include and id tables. Every index read below
						// must stay under that count. Each cast throws ClassCastException if the
						// inflated layout puts a different type in that slot.
						final Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 10, SearchFeedBindingImpl.INCLUDES, SearchFeedBindingImpl.VIEWS_WITH_IDS);
						// views the binding keeps no field for are still cast to check the inflated layout
						final ImageView imageView = (ImageView) bindings[5];
						final MaterialCardView cardView = (MaterialCardView) bindings[4];
						// Slot 2 holds the binding of an included layout rather than a view, which
						// is why it is cast to a binding type.
						final SelectableBinding includedBinding = (SelectableBinding) bindings[2];
						final LinearLayout linearLayout = (LinearLayout) bindings[3];
						final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
						final TextInputEditText searchInput = (TextInputEditText) bindings[7];
						final ConstraintLayout contentLayout = (ConstraintLayout) bindings[1];
						final RecyclerView recyclerView = (RecyclerView) bindings[9];
						final TextInputLayout searchInputLayout = (TextInputLayout) bindings[6];
						final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) bindings[8];
						// The constructor takes seven of the ten slots, in its own argument order
						// 5, 2, 0, 7, 1, 9, 8. Slots 3, 4 and 6 go no further than their casts.
						final SearchFeedBindingImpl binding = new SearchFeedBindingImpl(component, view, imageView, includedBinding, rootLayout, searchInput, contentLayout, recyclerView, refreshLayout);
						// -1L sets all 64 bits of the dirty mask, so every binding expression
						// counts as changed and the first pass rebinds everything.
						binding.dirtyFlags = -1L;
						// The included binding is linked to this one as a child only when its slot
						// was filled; a null include skips the call.
						final ViewDataBinding included = binding.loadingLayout;
						if (included != null) {
							androidx.databinding.BindingAccess.setContainedBinding(binding, included);
						}
						// These tags served to locate the two layouts during mapBindings and are
						// cleared now that the binding holds the views.
						binding.headerLayout.setTag(null);
						binding.bodyLayout.setTag(null);
						// tags the root view with its binding
						view.setTag(2131362081, binding);
						// invalidateAll comes last, after every view is wired and the root is
						// tagged, so the pending rebind sees a complete binding.
						binding.invalidateAll();
						return binding;
					}
					throw new IllegalArgumentException("The tag for fragment_product_search is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTPROMODETAIL: {
					if ("layout/fragment_promo_detail_0".equals(tag)) {
						return new UploadBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_promo_detail is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTREDEEMREWARD: {
					if ("layout/fragment_redeem_reward_0".equals(tag)) {
						return new ItemDetailBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_redeem_reward is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTREDEEMREWARDSUCCESS: {
					if ("layout/fragment_redeem_reward_success_0".equals(tag)) {
						return new ErrorDialogBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_redeem_reward_success is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTREVIEWREDEEMREWARD: {
					if ("layout/fragment_review_redeem_reward_0".equals(tag)) {
						return new DetailPanelBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_review_redeem_reward is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTREWARDDETAIL: {
					if ("layout/fragment_reward_detail_0".equals(tag)) {
						return new RewardDetailBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_reward_detail is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTREWARDFEED: {
					if ("layout/fragment_reward_feed_0".equals(tag)) {
						return new FeedListBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_reward_feed is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTSTASH: {
					if ("layout/fragment_stash_0".equals(tag)) {
						// Five slots: coordinator root at 0, collapsing toolbar at 1, pager at 2,
						// included header binding at 3 and tabs at 4. The toolbar and the tabs are
						// not passed to the constructor, and the toolbar's only use here is having
						// its tag cleared.
						final Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 5, CoordinatorPagerBindingImpl.includeLayout, CoordinatorPagerBindingImpl.sViewsWithIds);
						final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
						final ButtonBinding includedBinding = (ButtonBinding) bindings[3];
						final TabLayout tabLayout = (TabLayout) bindings[4];
						final ViewPager2 viewPager = (ViewPager2) bindings[2];
						// Argument order differs from slot order: slots 0, 3 and 2, in that order.
						final CoordinatorPagerBindingImpl binding = new CoordinatorPagerBindingImpl(component, view, coordinatorLayout, includedBinding, viewPager);
						// As in the product search case, all dirty bits are set before any view is
						// touched, so nothing is skipped on the first rebind.
						binding.dirtyFlags = -1L;
						((CollapsingToolbarLayout) bindings[1]).setTag(null);
						binding.coordinatorLayout.setTag(null);
						// The included header is linked as a child binding only when mapBindings
						// found it; a null slot leaves the link out.
						final ViewDataBinding included = binding.pagerHeader;
						if (included != null) {
							androidx.databinding.BindingAccess.setContainedBinding(binding, included);
						}
						binding.viewPager.setTag(null);
						// setRootTag stores the binding on the root view. The product search,
						// section title, sort banner, top items and web banner cases do the same
						// with a direct setTag under the key 2131362081.
						androidx.databinding.BindingAccess.setRootTag(binding, view);
						binding.invalidateAll();
						return binding;
					}
					throw new IllegalArgumentException("The tag for fragment_stash is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTSTASHWELCOME: {
					if ("layout/fragment_stash_welcome_0".equals(tag)) {
						return new VideoBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_stash_welcome is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTSTORECHECKINDETAIL: {
					if ("layout/fragment_store_checkin_detail_0".equals(tag)) {
						return new DetailBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_store_checkin_detail is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTSTOREDETAIL: {
					if ("layout/fragment_store_detail_0".equals(tag)) {
						return new CardItemBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_store_detail is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTSURVEYTEXTENTER: {
					if ("layout/fragment_survey_text_enter_0".equals(tag)) {
						return new SurveyTextBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_survey_text_enter is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTSURVEYTEXTPICKER: {
					if ("layout/fragment_survey_text_picker_0".equals(tag)) {
						return new SurveyOptionsBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_survey_text_picker is invalid. Received: " + tag);
				}
				case  LAYOUT_IMAGEPAGE: {
					if ("layout/image_page_0".equals(tag)) {
						// Two slots: the ConstraintLayout root at 0 and the image at 1. The
						// include table argument is null, so this layout maps no included
						// bindings.
						final Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 2, null, ImageBindingImpl.sIncludes);
						final ImageView imageView = (ImageView) bindings[1];
						final ImageBindingImpl binding = new ImageBindingImpl(component, view, imageView);
						// This binding names its mask mDirtyFlags where others use dirtyFlags. In
						// both spellings, -1L marks every expression dirty.
						binding.mDirtyFlags = -1L;
						((ConstraintLayout) bindings[0]).setTag(null);
						androidx.databinding.BindingAccess.setRootTag(binding, view);
						binding.invalidateAll();
						return binding;
					}
					throw new IllegalArgumentException("The tag for image_page is invalid. Received: " + tag);
				}
				case  LAYOUT_LAYOUTCAROUSELS: {
					if ("layout/layout_carousels_0".equals(tag)) {
						return new CarouselBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for layout_carousels is invalid. Received: " + tag);
				}
				case  LAYOUT_LAYOUTFEEDFOOTER: {
					if ("layout/layout_feed_footer_0".equals(tag)) {
						return new FeedFooterBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for layout_feed_footer is invalid. Received: " + tag);
				}
				case  LAYOUT_LAYOUTFILTERANDSORT: {
					if ("layout/layout_filter_and_sort_0".equals(tag)) {
						// Four slots: root at 0, two buttons at 1 and 2, and a plain view at 3.
						// Only the two buttons reach the constructor, first before second.
						final Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 4, null, TwoButtonBinding.viewIdMap);
						final MaterialButton firstButton = (MaterialButton) bindings[1];
						final MaterialButton secondButton = (MaterialButton) bindings[2];
						final View divider = (View) bindings[3];
						final TwoButtonBinding binding = new TwoButtonBinding(component, view, firstButton, secondButton);
						binding.mDirtyFlags = -1L;
						((ConstraintLayout) bindings[0]).setTag(null);
						androidx.databinding.BindingAccess.setRootTag(binding, view);
						binding.invalidateAll();
						return binding;
					}
					throw new IllegalArgumentException("The tag for layout_filter_and_sort is invalid. Received: " + tag);
				}
				case  LAYOUT_LAYOUTIMAGECAROUSELITEM: {
					if ("layout/layout_image_carousel_item_0".equals(tag)) {
						return new ImageUrlBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for layout_image_carousel_item is invalid. Received: " + tag);
				}
				case  LAYOUT_LAYOUTNORESULTSUGGESTION: {
					if ("layout/layout_no_result_suggestion_0".equals(tag)) {
						// Slot 1 holds an icon the constructor does not take; only the text at 2
						// is passed.
						final Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 3, null, SingleTextBinding.viewIdMap);
						final ImageView iconView = (ImageView) bindings[1];
						final TextView textView = (TextView) bindings[2];
						final SingleTextBinding binding = new SingleTextBinding(component, view, textView);
						binding.mDirtyFlags = -1L;
						((LinearLayout) bindings[0]).setTag(null);
						androidx.databinding.BindingAccess.setRootTag(binding, view);
						binding.invalidateAll();
						return binding;
					}
					throw new IllegalArgumentException("The tag for layout_no_result_suggestion is invalid. Received: " + tag);
				}
				case  LAYOUT_LAYOUTSEARCHFOOTERLOADING: {
					if ("layout/layout_search_footer_loading_0".equals(tag)) {
						// Two slots: the root LinearLayout and, at 1, the progress indicator,
						// which is the binding's only child view.
						final Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 2, null, ProgressBinding.viewIdMap);
						final CircularProgressIndicator progressIndicator = (CircularProgressIndicator) bindings[1];
						final ProgressBinding binding = new ProgressBinding(component, view, progressIndicator);
						binding.mDirtyFlags = -1L;
						((LinearLayout) bindings[0]).setTag(null);
						androidx.databinding.BindingAccess.setRootTag(binding, view);
						binding.invalidateAll();
						return binding;
					}
					throw new IllegalArgumentException("The tag for layout_search_footer_loading is invalid. Received: " + tag);
				}
				case  LAYOUT_LAYOUTSEARCHNORESULTHEADER: {
					if ("layout/layout_search_no_result_header_0".equals(tag)) {
						final Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 3, null, DualTextBinding.viewIdMap);
						final TextView secondText = (TextView) bindings[2];
						final TextView firstText = (TextView) bindings[1];
						// The constructor takes slot 2 before slot 1. Passing them in array order
						// would swap the two text views.
						final DualTextBinding binding = new DualTextBinding(component, view, secondText, firstText);
						binding.mDirtyFlags = -1L;
						((LinearLayout) bindings[0]).setTag(null);
						androidx.databinding.BindingAccess.setRootTag(binding, view);
						binding.invalidateAll();
						return binding;
					}
					throw new IllegalArgumentException("The tag for layout_search_no_result_header is invalid. Received: " + tag);
				}
				case  LAYOUT_LAYOUTSEARCHNORESULTS: {
					if ("layout/layout_search_no_results_0".equals(tag)) {
						// A count of 1 with no tables maps only the root itself, so bindings[0] is
						// the view passed in and the binding takes no child views.
						final Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 1, null, null);
						final EmptyBinding binding = new EmptyBinding(component, view, 0);
						binding.mDirtyFlags = -1L;
						((LinearLayout) bindings[0]).setTag(null);
						androidx.databinding.BindingAccess.setRootTag(binding, view);
						binding.invalidateAll();
						return binding;
					}
					throw new IllegalArgumentException("The tag for layout_search_no_results is invalid. Received: " + tag);
				}
				case  LAYOUT_LAYOUTSEARCHPRODUCTRESULTSHEADER: {
					if ("layout/layout_search_product_results_header_0".equals(tag)) {
						final Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 6, null, FilterSortBinding.sViewsWithIds);
						// Six slots; the constructor takes 5, 3, 2, 1 and 4 in that order, so the
						// scroll view comes last although it sits at slot 4.
						final ChipGroup chipGroup = (ChipGroup) bindings[5];
						final FilterAndSortWidget filterAndSortWidget = (FilterAndSortWidget) bindings[3];
						final TextView secondText = (TextView) bindings[2];
						final TextView firstText = (TextView) bindings[1];
						final HorizontalScrollView scrollView = (HorizontalScrollView) bindings[4];
						final FilterSortBinding binding = new FilterSortBinding(component, view, chipGroup, filterAndSortWidget, secondText, firstText, scrollView);
						binding.mDirtyFlags = -1L;
						((LinearLayout) bindings[0]).setTag(null);
						androidx.databinding.BindingAccess.setRootTag(binding, view);
						binding.invalidateAll();
						return binding;
					}
					throw new IllegalArgumentException("The tag for layout_search_product_results_header is invalid. Received: " + tag);
				}
				case  LAYOUT_LAYOUTSEARCHSUGGESTION: {
					if ("layout/layout_search_suggestion_0".equals(tag)) {
						// Of five slots only the text at 2 reaches the constructor. The icons at 1
						// and 3 and the view at 4 are read only through their casts.
						final Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 5, null, EmptyStateBinding.sViewsWithIds);
						final ImageView endIcon = (ImageView) bindings[3];
						final View divider = (View) bindings[4];
						final ImageView startIcon = (ImageView) bindings[1];
						final TextView textView = (TextView) bindings[2];
						final EmptyStateBinding binding = new EmptyStateBinding(component, view, textView);
						binding.mDirtyFlags = -1L;
						((ConstraintLayout) bindings[0]).setTag(null);
						androidx.databinding.BindingAccess.setRootTag(binding, view);
						binding.invalidateAll();
						return binding;
					}
					throw new IllegalArgumentException("The tag for layout_search_suggestion is invalid. Received: " + tag);
				}
				case  LAYOUT_LAYOUTSEARCHSUGGESTIONSECTIONTITLE: {
					if ("layout/layout_search_suggestion_section_title_0".equals(tag)) {
						// With a count of 1 the mapped array holds just the root, so the root
						// itself must be a TextView, and it is the only view the constructor
						// receives.
						final TextView textView = (TextView) androidx.databinding.BindingAccess.mapBindings(component, view, 1, null, null)[0];
						final SingleTextBinding3 binding = new SingleTextBinding3(component, view, textView);
						binding.mDirtyFlags = -1L;
						binding.titleView.setTag(null);
						// Stores the binding on the root under the same key the product search
						// case uses.
						view.setTag(2131362081, binding);
						binding.invalidateAll();
						return binding;
					}
					throw new IllegalArgumentException("The tag for layout_search_suggestion_section_title is invalid. Received: " + tag);
				}
				case  LAYOUT_LAYOUTSORTANDFILTERBANNER: {
					if ("layout/layout_sort_and_filter_banner_0".equals(tag)) {
						// Same single-slot shape: the root of this layout must itself be a
						// FilterAndSortWidget, or the cast throws.
						final FilterAndSortWidget filterAndSortWidget = (FilterAndSortWidget) androidx.databinding.BindingAccess.mapBindings(component, view, 1, null, null)[0];
						final FilterAndSortBindingImpl binding = new FilterAndSortBindingImpl(component, view, filterAndSortWidget);
						binding.dirtyFlags = -1L;
						binding.filterAndSort.setTag(null);
						view.setTag(2131362081, binding);
						binding.invalidateAll();
						return binding;
					}
					throw new IllegalArgumentException("The tag for layout_sort_and_filter_banner is invalid. Received: " + tag);
				}
				case  LAYOUT_LAYOUTTOPITEMSCAROUSEL: {
					if ("layout/layout_top_items_carousel_0".equals(tag)) {
						// Same single-slot shape again: the root must itself be a RecyclerView,
						// and it is the binding's only view.
						final RecyclerView recyclerView = (RecyclerView) androidx.databinding.BindingAccess.mapBindings(component, view, 1, null, null)[0];
						final RecyclerViewBindingImpl binding = new RecyclerViewBindingImpl(component, view, recyclerView);
						binding.dirtyFlags = -1L;
						binding.recyclerView.setTag(null);
						view.setTag(2131362081, binding);
						binding.invalidateAll();
						return binding;
					}
					throw new IllegalArgumentException("The tag for layout_top_items_carousel is invalid. Received: " + tag);
				}
				case  LAYOUT_LAYOUTWEBBANNER: {
					if ("layout/layout_web_banner_0".equals(tag)) {
						// Five slots, but only the ConstraintLayout at 0 reaches the constructor.
						// The three images and the text in slots 1 to 4 are cast and go no
						// further.
						final Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 5, null, HeaderBindingImpl.VIEWS_WITH_IDS);
						final ImageView thirdImage = (ImageView) bindings[4];
						final TextView textView = (TextView) bindings[3];
						final ImageView firstImage = (ImageView) bindings[1];
						final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
						final ImageView secondImage = (ImageView) bindings[2];
						final HeaderBindingImpl binding = new HeaderBindingImpl(component, view, rootLayout);
						binding.dirtyFlags = -1L;
						binding.rootLayout.setTag(null);
						view.setTag(2131362081, binding);
						binding.invalidateAll();
						return binding;
					}
					throw new IllegalArgumentException("The tag for layout_web_banner is invalid. Received: " + tag);
				}
			}
		}
		// Reached for a resource id outside this module's table. It is also reached for an id in
		// the table that has no case in the switch.
		return null;
	}

	@Override
	public final ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] views,
			final int layoutId) {
		// An empty array yields null before views[0] is read, so no index error can occur.
		if(views.length == 0) {
			return null;
		}
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if(localizedLayoutId > 0) {
			// Only the first view's tag is checked. A mapped layout whose first root has no tag
			// throws, just as the single-view overload does.
			final Object tag = views[0].getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		// No layout of this module has a case for several roots, so every call that passes the tag
		// check still returns null.
		return null;
	}

  /**
   * Returns 0 for any tag string, null included.
   */
  @Override
  public int getLayoutId(String tag) {
    // Bindings are looked up by layout id here; no layout of this module is looked up by its tag.
    return 0;
  }

  /**
   * Returns null for every id, 0 included.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This module names no binding variables.
    return null;
  }
}
