/*
 * Supplies the paging load-state row, a progress indicator that shows while loading and is hidden
 * otherwise. onCreateViewHolder inflates the binding, and onBindViewHolder updates it for each new
 * state.
 */
package app.feed2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding2.ProgressBindingBase
import androidx.paging.LoadState
import androidx.databinding.DataBindingUtil

class LoadStateAdapter : androidx.paging.LoadStateAdapter<BindingHolder>() {
    /**
     * Under the library's default rules this row exists for both Loading and Error, so on Error
     * the row stays in the list but its indicator is GONE.
     */
    override fun onBindViewHolder(holder: BindingHolder, loadState: LoadState) {
        holder.binding.progressIndicator.isIndeterminate = true
        // The indicator shows only for LoadState.Loading. Every other state uses GONE, so the indicator
        // takes no space.
        if (loadState is LoadState.Loading) {
            holder.binding.progressIndicator.visibility = View.VISIBLE
        } else {
            holder.binding.progressIndicator.visibility = View.GONE
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(group: ViewGroup, loadState: LoadState): BindingHolder {
        val inflater = LayoutInflater.from(group.context)
        return BindingHolder(DataBindingUtil.inflate<ProgressBindingBase>(inflater, 2131558585, group, false, null))
    }
}
