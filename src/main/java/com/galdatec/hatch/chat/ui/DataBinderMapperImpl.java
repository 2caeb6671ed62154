/*
 * Maps layout resource ids of the chat screens to their data-binding classes. The static table
 * turns each layout id into a small local code from 1 to 11. getDataBinder switches on that code
 * and checks the root view's tag against the one expected string for that layout. It then usually
 * pulls the bound child views with mapBindings, builds the binding around them, sets every dirty
 * flag and requests a full rebind. Layout ids not in the table yield null, and collectDependencies
 * names the mappers of the other modules that the caller can consult for those ids.
 */
package com.galdatec.hatch.chat.ui;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import app.store.ui.ChatBinding;
import app.store.ui.ChatConversationClosedItemBinding;
import app.store.ui.ChatEnableNotificationsBinding;
import chatbinding.ChatInboxBinding;
import app.store.ui.ChatStoreNotWorkingInfoMessageBinding;
import app.store.ui.ChatWelcomeMessageBinding;
import app.store.ui.ConversationListItemBinding;
import chatbinding.LinkPreviewLayoutBinding;
import chatbinding.LinkPreviewLayoutBindingImpl;
import chatbinding.OurChatMessageListItemBinding;
import chatbinding.SelectedConversationListItemBinding;
import chatbinding.TheirChatMessageListItemBinding;

/**
 * Holds no instance state; every lookup goes through the static layoutIdToType table, so all
 * instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats anything not above 0 as a layout it does not own.
   */
  private static final int LAYOUT_CHATCONVERSATIONCLOSEDITEM = 1;

  private static final int LAYOUT_CHATENABLENOTIFICATIONS = 2;

  private static final int LAYOUT_CHATSTORENOTWORKINGINFOMESSAGE = 3;

  private static final int LAYOUT_CHATWELCOMEMESSAGE = 4;

  private static final int LAYOUT_CONVERSATIONLISTITEM = 5;

  private static final int LAYOUT_FRAGMENTACTIVECHAT = 6;

  private static final int LAYOUT_FRAGMENTCHATINBOX = 7;

  private static final int LAYOUT_LAYOUTOURCHATMESSAGELISTITEM = 8;

  private static final int LAYOUT_LAYOUTTHEIRCHATMESSAGELISTITEM = 9;

  private static final int LAYOUT_LINKPREVIEWLAYOUT = 10;

  private static final int LAYOUT_SELECTEDCONVERSATIONLISTITEM = 11;

  /**
   * Filled once in the static initializer before any lookup can run; the initial capacity of 11
   * matches the eleven entries put below.
   */
  public static final SparseIntArray layoutIdToType = new SparseIntArray(11);

  static {
    // Each layout id maps to its own code; two layouts sharing a code would be sent down the same
    // switch case and the second would fail that case's tag check.
    layoutIdToType.put(com.galdatec.hatch.chat.R.layout.chat_conversation_closed_item, LAYOUT_CHATCONVERSATIONCLOSEDITEM);
    layoutIdToType.put(com.galdatec.hatch.chat.R.layout.chat_enable_notifications, LAYOUT_CHATENABLENOTIFICATIONS);
    layoutIdToType.put(com.galdatec.hatch.chat.R.layout.chat_store_not_working_info_message, LAYOUT_CHATSTORENOTWORKINGINFOMESSAGE);
    layoutIdToType.put(com.galdatec.hatch.chat.R.layout.chat_welcome_message, LAYOUT_CHATWELCOMEMESSAGE);
    layoutIdToType.put(com.galdatec.hatch.chat.R.layout.conversation_list_item, LAYOUT_CONVERSATIONLISTITEM);
    layoutIdToType.put(com.galdatec.hatch.chat.R.layout.fragment_active_chat, LAYOUT_FRAGMENTACTIVECHAT);
    layoutIdToType.put(com.galdatec.hatch.chat.R.layout.fragment_chat_inbox, LAYOUT_FRAGMENTCHATINBOX);
    layoutIdToType.put(com.galdatec.hatch.chat.R.layout.layout_our_chat_message_list_item, LAYOUT_LAYOUTOURCHATMESSAGELISTITEM);
    layoutIdToType.put(com.galdatec.hatch.chat.R.layout.layout_their_chat_message_list_item, LAYOUT_LAYOUTTHEIRCHATMESSAGELISTITEM);
    layoutIdToType.put(com.galdatec.hatch.chat.R.layout.link_preview_layout, LAYOUT_LINKPREVIEWLAYOUT);
    layoutIdToType.put(com.galdatec.hatch.chat.R.layout.selected_conversation_list_item, LAYOUT_SELECTEDCONVERSATIONLISTITEM);
  }

  /**
   * Builds a new list on every call with five mappers: the base adapters and the cards, feed,
   * store and common UI modules. The capacity of 5 matches those entries.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galdatec.hatch.cards.presentation.DataBinderMapperImpl());
    result.add(new com.galdatec.hatch.feed.presentation.DataBinderMapperImpl());
    result.add(new com.galdatec.hatch.myzumiezstore.ui.DataBinderMapperImpl());
    result.add(new com.galdatec.hatch.uicommon.DataBinderMapperImpl());
    return result;
  }

  /**
   * Example: a layout id absent from the table makes get return 0, skips the whole block and
   * returns null. A known id with an untagged root throws RuntimeException before the switch, and
   * a tagged root whose tag differs from the expected string throws IllegalArgumentException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Despite its name, this holds the local code from the table, not a layout id.
    int localizedLayoutId = layoutIdToType.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag identifies which layout file the root came from, so a root without one cannot be
      // matched to any binding.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CHATCONVERSATIONCLOSEDITEM: {
          // Only this exact string is accepted; calling equals on the literal keeps the check
          // null-safe, although null was already rejected above.
          if ("layout/chat_conversation_closed_item_0".equals(tag)) {
            // The count of 1 means the layout has a single bound view, the root itself, so element
            // 0 is both the root and messageText.
            TextView messageText = (TextView) androidx.databinding.BindingAccess.mapBindings(component, view, 1, null, null)[0];
            ChatConversationClosedItemBinding binding = new ChatConversationClosedItemBinding(component, view, messageText);
            // -1L sets all 64 dirty bits, so the first execution evaluates every binding
            // expression rather than only the changed ones.
            binding.mDirtyFlags = -1L;
            // Clears the plain tag that mapBindings read; the binding is then stored under a
            // separate keyed tag, which the plain tag does not affect.
            binding.messageText.setTag(null);
            // Marks the root view as owned by this binding
            view.setTag(2131362081, binding);
            // Requests a rebind of all expressions, so the new binding shows current values
            // without waiting for a variable change.
            binding.invalidateAll();
            return binding;
          }
          // Reached when the tag is non-null but is not the expected string, for example the tag
          // of another layout's root.
          throw new IllegalArgumentException("The tag for chat_conversation_closed_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATENABLENOTIFICATIONS: {
          if ("layout/chat_enable_notifications_0".equals(tag)) {
            // Five slots: index 0 is the root ConstraintLayout and 1 to 4 are the other views;
            // sViewsWithIds supplies the views found by id rather than by tag.
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 5, null, ChatEnableNotificationsBinding.sViewsWithIds);
            ImageView imageView = (ImageView) bindings[3];
            View boundView = (View) bindings[1];
            MaterialButton button = (MaterialButton) bindings[4];
            TextView textView = (TextView) bindings[2];
            ChatEnableNotificationsBinding binding = new ChatEnableNotificationsBinding(component, view, imageView, button);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Stores the binding on the root view so that later lookups for that view return this
            // same instance.
            androidx.databinding.BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for chat_enable_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATSTORENOTWORKINGINFOMESSAGE: {
          // Follows the same steps as the notifications case: check the tag, map the views, build,
          // set the dirty flags, clear the root tag, store the binding, rebind.
          if ("layout/chat_store_not_working_info_message_0".equals(tag)) {
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 4, null, ChatStoreNotWorkingInfoMessageBinding.sViewsWithIds);
            ImageView imageView = (ImageView) bindings[3];
            View boundView = (View) bindings[1];
            TextView textView = (TextView) bindings[2];
            ChatStoreNotWorkingInfoMessageBinding binding = new ChatStoreNotWorkingInfoMessageBinding(component, view, imageView);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for chat_store_not_working_info_message is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATWELCOMEMESSAGE: {
          if ("layout/chat_welcome_message_0".equals(tag)) {
            // Seven slots with the root at index 0; only the TextView at index 6 is passed to the
            // binding constructor.
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 7, null, ChatWelcomeMessageBinding.sViewsWithIds);
            Guideline guideline = (Guideline) bindings[3];
            Guideline secondGuideline = (Guideline) bindings[4];
            Guideline thirdGuideline = (Guideline) bindings[2];
            TextView textView = (TextView) bindings[5];
            TextView messageText = (TextView) bindings[6];
            ImageView imageView = (ImageView) bindings[1];
            ChatWelcomeMessageBinding binding = new ChatWelcomeMessageBinding(component, view, messageText);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for chat_welcome_message is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVERSATIONLISTITEM: {
          if ("layout/conversation_list_item_0".equals(tag)) {
            // Constructor arguments are taken from slots 4, 3, 5 and 1 in that order, so changing
            // an index here changes which view each binding field refers to.
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 7, null, ConversationListItemBinding.sViewsWithIds);
            ImageView imageView = (ImageView) bindings[2];
            View lastView = (View) bindings[6];
            TextView textView = (TextView) bindings[4];
            TextView secondTextView = (TextView) bindings[3];
            TextView thirdTextView = (TextView) bindings[5];
            View firstView = (View) bindings[1];
            ConversationListItemBinding binding = new ConversationListItemBinding(component, view, textView, secondTextView, thirdTextView, firstView);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for conversation_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVECHAT: {
          // This branch does no view mapping, tag clearing or rebind of its own and returns the
          // new binding directly.
          if ("layout/fragment_active_chat_0".equals(tag)) {
            return new ChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_active_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATINBOX: {
          // Uses the same direct construction as the active-chat case.
          if ("layout/fragment_chat_inbox_0".equals(tag)) {
            return new ChatInboxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_inbox is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOURCHATMESSAGELISTITEM: {
          if ("layout/layout_our_chat_message_list_item_0".equals(tag)) {
            // Passing sIncludes makes mapBindings create a binding for the included link-preview
            // layout, so slot 2 holds that binding object rather than a View.
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 7, OurChatMessageListItemBinding.sIncludes, OurChatMessageListItemBinding.sViewsWithIds);
            Barrier barrier = (Barrier) bindings[5];
            LinkPreviewLayoutBinding linkPreview = (LinkPreviewLayoutBinding) bindings[2];
            FrameLayout frameLayout = (FrameLayout) bindings[1];
            TextView textView = (TextView) bindings[6];
            View boundView = (View) bindings[4];
            TextView secondTextView = (TextView) bindings[3];
            OurChatMessageListItemBinding binding = new OurChatMessageListItemBinding(component, view, linkPreview, frameLayout, textView, secondTextView);
            binding.mDirtyFlags = -1L;
            // Links the included layout's binding back to this one
            ViewDataBinding included = binding.linkPreview;
            // The included layout's slot can be null; then there is no nested binding to link and
            // this step is skipped.
            if (included != null) {
              androidx.databinding.BindingAccess.setContainedBinding(binding, included);
            }
            // contentFrame is the FrameLayout from slot 1; both it and the root carried tags that
            // mapBindings read, and both are cleared here.
            binding.contentFrame.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_our_chat_message_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTHEIRCHATMESSAGELISTITEM: {
          if ("layout/layout_their_chat_message_list_item_0".equals(tag)) {
            // Six slots with the root at index 0; five of them, including the Group at slot 5, are
            // passed to the constructor.
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 6, null, TheirChatMessageListItemBinding.sViewsWithIds);
            ImageView imageView = (ImageView) bindings[2];
            TextView textView = (TextView) bindings[3];
            TextView secondTextView = (TextView) bindings[1];
            Group group = (Group) bindings[5];
            TextView thirdTextView = (TextView) bindings[4];
            TheirChatMessageListItemBinding binding = new TheirChatMessageListItemBinding(component, view, imageView, textView, secondTextView, group, thirdTextView);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_their_chat_message_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LINKPREVIEWLAYOUT: {
          if ("layout/link_preview_layout_0".equals(tag)) {
            // The root here is a CardView rather than a ConstraintLayout, so the cast of slot 0
            // must follow the layout's root type or it throws ClassCastException.
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 5, null, LinkPreviewLayoutBindingImpl.sViewsWithIds);
            FrameLayout frameLayout = (FrameLayout) bindings[4];
            ImageView imageView = (ImageView) bindings[1];
            TextView textView = (TextView) bindings[3];
            TextView secondTextView = (TextView) bindings[2];
            LinkPreviewLayoutBindingImpl binding = new LinkPreviewLayoutBindingImpl(component, view, frameLayout, imageView, textView, secondTextView);
            binding.mDirtyFlags = -1L;
            ((CardView) bindings[0]).setTag(null);
            androidx.databinding.BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for link_preview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTEDCONVERSATIONLISTITEM: {
          if ("layout/selected_conversation_list_item_0".equals(tag)) {
            // Six slots with the root at index 0; after the tag check the steps match the other
            // list-item cases.
            Object[] bindings = androidx.databinding.BindingAccess.mapBindings(component, view, 6, null, SelectedConversationListItemBinding.sViewsWithIds);
            ImageView imageView = (ImageView) bindings[2];
            ImageView secondImageView = (ImageView) bindings[1];
            View boundView = (View) bindings[5];
            TextView textView = (TextView) bindings[3];
            TextView secondTextView = (TextView) bindings[4];
            SelectedConversationListItemBinding binding = new SelectedConversationListItemBinding(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for selected_conversation_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id not in the table; null tells the caller that this mapper does not
    // own the layout.
    return null;
  }

  /**
   * For layouts with several root views. An empty array returns null before any lookup; otherwise
   * only the first view's tag is checked, and there is no case that builds a binding, so a tagged
   * first view still ends in null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
