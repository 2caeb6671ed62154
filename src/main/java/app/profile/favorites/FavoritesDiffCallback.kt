/*
 * Lets ListAdapter match rows by key and rebind only those whose items differ by ==.
 */
package app.profile.favorites

import androidx.recyclerview.widget.DiffUtil

class FavoritesDiffCallback: DiffUtil.ItemCallback<WishlistAdapterItem>() {

    override fun areItemsTheSame(oldItem: WishlistAdapterItem, newItem: WishlistAdapterItem): Boolean {
        return oldItem.key == newItem.key
    }

    override fun areContentsTheSame(oldItem: WishlistAdapterItem, newItem: WishlistAdapterItem): Boolean {
        return oldItem == newItem
    }
}
