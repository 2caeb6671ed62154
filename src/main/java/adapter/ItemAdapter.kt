/*
 * Binds a fixed list of carousel child items into RecyclerView rows through data binding.
 * onCreateViewHolder inflates the row layout, casts it to ItemBinding and sets the shared handler
 * and view model once per holder. onBindViewHolder then sets the item and a ClickBinding for the
 * current position.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.card.ItemBinding
import app.feed.helpers.SelectContentTracker
import app.feed.mapping.ClickBinding
import app.feed.spec.CardCarouselFeedItemSpec
import app.feed4.CarouselChildFeedItem
import androidx.databinding.DataBindingUtil

class ItemAdapter(
    val items: List<CarouselChildFeedItem>,
    val actionHandler: SelectContentTracker,
    val viewModel: CardCarouselFeedItemSpec
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindingViewHolder).binding.also {
            it.setVariable(10, items[position])
            it.setVariable(4, ClickBinding(position))
            // Applying bindings now, not on the next frame, keeps a recycled row from briefly
            // showing its previous item.
            it.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BindingViewHolder(
        (DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            2131558532,
            parent,
            false,
            null
        ) as ItemBinding).apply {
            // These values are the same for every row, so they are set once per holder rather than
            // on every bind.
            setVariable(1, actionHandler)
            setVariable(13, viewModel)
        }
    )
}
