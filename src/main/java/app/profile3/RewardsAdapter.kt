/*
 * Lists reward history items in a RecyclerView, inflating one data-binding row layout for each
 * item. Each row is bound to its item and to the shared downloadRewardCallback. Callers fill items
 * from outside and must tell the adapter about changes themselves, since it makes no notify calls.
 */
package app.profile3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ItemBinding
import app.profile2.RewardHistoryItem

internal class RewardsAdapter : RecyclerView.Adapter<RewardsAdapter.ViewHolder>() {
    val items: ArrayList<RewardHistoryItem> = ArrayList()
    /**
     * Must be assigned before the first row binds; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var downloadRewardCallback: ItemHandler

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        // RecyclerView only asks for positions below getItemCount, which is items.size.
        val item = items[position]
        holder.binding.apply {
            setItem(item)
            setHandler(downloadRewardCallback)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The row is not attached to parent here; RecyclerView attaches it itself. The null means
        // no DataBindingComponent is passed.
        val binding: ItemBinding = DataBindingUtil.inflate(inflater, 2131558707, parent, false, null)
        return ViewHolder(binding)
    }

    class ViewHolder(
        val binding: ItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
