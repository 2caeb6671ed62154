/*
 * Shows a fixed list of commerce items, binding the item at each position into an inflated price
 * binding. Tapping a row hands that item to itemCallback through a ProductItemClickListener.
 */
package app.feed2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.feed.card.AbstractPriceBinding
import feed.items.CommerceFeedItem

class ProductAdapter(private val items: List<CommerceFeedItem>,
                     private val itemCallback: (CommerceFeedItem) -> Unit) :
    RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view itself.
        return ProductViewHolder(DataBindingUtil.inflate(
            inflater, 2131558581, parent, false) as AbstractPriceBinding)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = items[position]
        holder.binding.setVariable(10, item)

        // A fresh listener is set on every bind, so a recycled row reports the item now at its
        // position, not the one it first showed.
        holder.binding.root.setOnClickListener(ProductItemClickListener(itemCallback, item))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ProductViewHolder(val binding: AbstractPriceBinding) :
        RecyclerView.ViewHolder(binding.root)
}
