package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.storelocator.StoreDetailsViewModel
import com.galdatec.hatch.R

/**
 * The store details screen (fragment_store_details): its app bar, the store's details panel, whose
 * texts StoreInfoBinding binds from the view model's params, and the error state with its retry.
 */
class ChooseStoreDetailsBinding(val root: View) {
    val appBarRoot: View = root.findViewById<View>(R.id.app_bar_root)!!
    val details = Details(root.findViewById<View>(R.id.store_details_layout)!!)
    val storeDetailsLayout get() = details
    val errorState = ErrorState(root.findViewById<View>(R.id.error_state)!!)

    private val info = StoreInfoBinding(
        null, details.root, details.confirmButton, details.shareButton,
        root.findViewById(R.id.store_phone), root.findViewById(R.id.store_address),
        root.findViewById(R.id.store_closes_at), root.findViewById(R.id.store_name),
        root.findViewById(R.id.store_hours), details.navigationButton, root.findViewById(R.id.store_status)
    )

    fun setViewModel(viewModel: StoreDetailsViewModel?) {
        info.setViewModel(viewModel)
        info.executePendingBindings()
    }

    fun setLifecycleOwner(owner: LifecycleOwner?) = info.setLifecycleOwner(owner)

    /** The details panel: share, chat (navigation) and set-as-my-store buttons. */
    class Details(val root: View) {
        val shareButton: Button = root.findViewById<Button>(R.id.share_button)!!
        val navigationButton: Button = root.findViewById<Button>(R.id.store_chat_button)!!
        val confirmButton: Button = root.findViewById<Button>(R.id.store_change_favorite_state_button)!!
        val storeChatButton get() = navigationButton
        val storeChangeFavoriteStateButton get() = confirmButton
    }

    /** Shown when the details cannot be had; its button retries. */
    class ErrorState(val root: View) {
        fun setRetryListener(listener: View.OnClickListener) =
            root.findViewById<View>(R.id.retry_button)!!.setOnClickListener(listener)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ChooseStoreDetailsBinding(inflater.inflate(R.layout.fragment_store_details, parent, attachToParent))
    }
}
