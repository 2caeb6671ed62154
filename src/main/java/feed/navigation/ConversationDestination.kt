/*
 * Packs the arguments for a conversation screen into a Bundle and pairs them with a navigation
 * action id, so a NavController can open that screen from these directions. Bit 1 of defaultsMask
 * is never read, so conversationSid is always stored as given. Example: a mask of 0x22 stores null
 * for the preview title and false for send-immediately, and keeps the other four arguments as
 * passed.
 */
package feed.navigation

import android.os.Bundle
import com.galdatec.hatch.R
import androidx.navigation.NavDirections

// Set bits of defaultsMask mark arguments left at their default.
class ConversationDestination(
  conversationSid: String,
  productLinkPreviewTitleParam: String?,
  productLinkPreviewUrlParam: String?,
  productLinkPreviewImageUrlParam: String?,
  productAskAboutMessageParam: String?,
  productSendImmediatelyMessageParam: Boolean,
  productWishlistUrlParam: String?,
  defaultsMask: Int
) : NavDirections {
  override val arguments: Bundle = Bundle().apply {
    putString("conversationSid", conversationSid)
    putString(
      "productLinkPreviewTitleParam",
      if ((defaultsMask and 2) != 0) null else productLinkPreviewTitleParam
    )
    putString(
      "productLinkPreviewUrlParam",
      if ((defaultsMask and 4) != 0) null else productLinkPreviewUrlParam
    )
    putString(
      "productLinkPreviewImageUrlParam",
      if ((defaultsMask and 8) != 0) null else productLinkPreviewImageUrlParam
    )
    putString(
      "productAskAboutMessageParam",
      if ((defaultsMask and 0x10) != 0) null else productAskAboutMessageParam
    )
    // Unlike the string arguments, a defaulted boolean is stored as false rather than null.
    putBoolean(
      "productSendImmediatelyMessageParam",
      if ((defaultsMask and 0x20) != 0) false else productSendImmediatelyMessageParam
    )
    putString(
      "productWishlistUrlParam",
      if ((defaultsMask and 0x40) != 0) null else productWishlistUrlParam
    )
  }

  override val actionId: Int = R.id.conversationDestination
}
