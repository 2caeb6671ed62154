package app.chat2

import android.text.TextUtils
import android.view.View
import app.store3.LinkPreviewModel
import com.bumptech.glide.Glide
import com.galdatec.hatch.chat.ui.view.page.ChatPageFragment
import kotlin.Function1

/**
 * Shows the link preview while the input holds text, and hides it otherwise.
 */
class ShowReplyPreview(private val fragment: ChatPageFragment) : Function1<LinkPreviewModel?, Unit> {
    override fun invoke(link: LinkPreviewModel?) {
        // Empty input also hides the preview, so clearing the text removes it even while a link
        // remains.
        if (link == null || TextUtils.isEmpty(fragment.binding.input.text))
            fragment.binding.linkPreview.root.visibility = View.GONE

        else {
            // Present the UI by binding values from our view state.
            with(fragment.binding.linkPreview) {
                titleText.text = link.title
                urlText.text = link.url

                // requireContext throws if the fragment is no longer attached.
                Glide.with(fragment.requireContext())
                    .load(link.imageUrl)
                    .into(image)

                root.visibility = View.VISIBLE
            }
        }
    }
}
