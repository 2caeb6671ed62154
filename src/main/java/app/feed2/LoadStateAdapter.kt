package app.feed2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding2.ProgressBindingBase
import x2.P_2
import x2.Q_2

class LoadStateAdapter : Q_2<BindingHolder>() {
    override fun e(holder: BindingHolder, loadState: P_2) {
        // Set on every bind because no progress value is ever supplied.
        holder.binding.progressIndicator.isIndeterminate = true
        // The indicator shows only for P_2.b_2. Every other state uses GONE, so the indicator
        // takes no space.
        if (loadState is P_2.b_2) {
            holder.binding.progressIndicator.visibility = View.VISIBLE
        } else {
            holder.binding.progressIndicator.visibility = View.GONE
        }
    }

    override fun f(group: ViewGroup, loadState: P_2): BindingHolder {
        val inflater = LayoutInflater.from(group.context)
        return BindingHolder(Y1.g_2.b(inflater, 2131558585, group, false, null) as ProgressBindingBase)
    }
}
