/*
 * ViewHolder that uses a ProgressBindingBase's root view as its item view and keeps that binding
 * for later updates.
 */
package app.feed2;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ProgressBindingBase;

public final class BindingHolder extends RecyclerView.ViewHolder {
    public final ProgressBindingBase binding;

    public BindingHolder(final ProgressBindingBase binding) {
        super(binding.getRoot());

        this.binding = binding;
    }
}
