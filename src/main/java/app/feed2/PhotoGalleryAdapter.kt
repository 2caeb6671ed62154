/*
 * Shows one image for each URL in imageUrls, loading it through Glide into a single image layout.
 * Editing the list sends no change notification, so callers must notify the adapter themselves.
 */
package app.feed2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ImageBinding
import com.bumptech.glide.Glide

class PhotoGalleryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class PhotoHolder(val binding: ImageBinding) : RecyclerView.ViewHolder(binding.root)
    val imageUrls = ArrayList<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding : ViewDataBinding = ImageBinding.inflate(inflater, parent, false)
        return PhotoHolder(binding as ImageBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates PhotoHolder, so this cast holds for every view
        // type.
        val holder2: PhotoHolder = holder as PhotoHolder
        val binding : ImageBinding = holder2.binding
        val url: String = imageUrls[position]
        // Loading into a recycled view replaces the request it held from its earlier position.
        Glide.with(binding.imageView.context)
            .load(url)
            .into(binding.imageView)
    }

    override fun getItemCount(): Int {
        return imageUrls.size
    }
}
