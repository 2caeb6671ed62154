package chatmessages

import android.view.View
import app.store3.LinkPreviewModel

/**
 * Opens the previewed page when a message's link preview is clicked, as a click on the link in the
 * text does.
 */
class LinkPreviewClickListener(
    private val holder: MessageViewHolder.OurMessage,
    private val preview: LinkPreviewModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.onWebLinkClick(preview.url)
    }
}
