package com.galdatec.hatch.feed.presentation.view

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding2.ProductDetailBinding
import app.commerce.ProductDetailViewModel
import app.feed.ArgsFunction
import app.feed.listeners.CommerceDataObserver
import app.feed.listeners.CommerceDetailArgsFactory
import app.feed.listeners.CommerceDetailErrorToastHandler
import app.feed.listeners.CommerceDetailListHandler
import app.feed.listeners.CommerceDetailProductsClickListener
import app.feed.listeners.DescriptionVisibilityObserver
import app.feed.spec.MyFavoriteStoreFeedItemSpec
import com.bumptech.glide.Glide
import com.galdatec.hatch.R
import com.twilio.conversations.twilsock.renderNotOpenState
import com.twilio.conversations.twilsock.renderQuestions
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder

/**
 * A product's details (galdatec://product/{productSku}, or opened from a card or a search result),
 * bound through ProductDetailBinding (title, price, description, the heart that adds it to the
 * wishlist (picking a size first) or removes it, share, contact, the suggested products, the failed
 * load's banner): its image, feature and size-fit bullets, its sizes with what is in stock, and,
 * with the user's store, the questions block: a chip puts its question into the bar, whose send
 * button opens the chat with the store about the product with the typed question.
 */
class CommerceDetailFragment : Fragment() {

    lateinit var binding: CommerceDetailBinding

    val viewModel: ProductDetailViewModel by viewModel { CommerceDetailArgsFactory(this).invoke() as ParametersHolder }

    /** The view model's parameters, from the arguments that the link or the opening screen gave. */
    fun getArgs(): ProductDetailViewModel.Params {
        val arguments = requireArguments()
        // A link gives productSku; a screen that opens a product (ItemDetailsDestination) product_sku.
        val sku = arguments.getString("productSku") ?: arguments.getString("product_sku")
        return ProductDetailViewModel.Params(
            itemId = arguments.getString("id") ?: sku.orEmpty(),
            productGroupId = arguments.getString("productGroupId") ?: arguments.getString("product_group_id"),
            productSku = sku,
            defaultCategory = arguments.getString("itemImageUrl"),
            sourceScreenLinkUri = null,
            hasVariants = true,
            productUri = null,
            productLink = null,
            title = arguments.getString("product_name")
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val productBinding = DataBindingUtil.inflate<ProductDetailBinding>(inflater, R.layout.fragment_commerce_detail, container, false)
        productBinding.lifecycleOwner = viewLifecycleOwner
        productBinding.setViewModel(viewModel)
        binding = CommerceDetailBinding.bind(productBinding.root, productBinding.includedBinding)
        return productBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        viewModel.productState.observe(owner) { item ->
            if (item == null) return@observe
            binding.sizesText.text = item.sizes?.joinToString("\n") { size ->
                getString(if (size.isAvailable) R.string.product_detail_size_in_stock else R.string.product_detail_size_out_of_stock, size.label) +
                    if (size.isSelected) getString(R.string.product_detail_size_selected) else ""
            }
            binding.sizesText.isVisible = !item.sizes.isNullOrEmpty()
            CommerceDetailListHandler(this).invoke(item.imageLinks)
        }
        viewModel.descriptionText.observe(owner, DescriptionVisibilityObserver(this))
        viewModel.featuresText.observe(owner) { ArgsFunction<SpannableStringBuilder?, Unit>(this, 1).invoke(it) }
        viewModel.variantsPickerEvent.observe(owner, CommerceDataObserver(this))
        viewModel.selectionErrorEvent.observe(owner) { CommerceDetailErrorToastHandler(this).invoke(it) }
        binding.sizeChartLink.setOnClickListener(CommerceDetailProductsClickListener(this))
        // The questions block shows with the user's store (MatchingItemLoader); an empty bar sends nothing.
        binding.content.includedFavorite.setColors(MyFavoriteStoreFeedItemSpec())
        viewModel.reviewSummary.observe(owner) { renderNotOpenState(it) }
        renderQuestions(resources.getStringArray(R.array.product_detail_questions).asList())
        binding.content.clearButton.setOnClickListener(SendButtonClickListener(false, this))
        binding.content.searchInput.doAfterTextChanged {
            binding.content.clearButton.setOnClickListener(SendButtonClickListener(!it.isNullOrEmpty(), this))
        }
        binding.content.searchInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.scrollView.post(ScrollToBottomRunnable(this))
        }
    }

    /** Shows the product's images; the first one fills the image view. */
    fun showItems(list: List<*>) {
        Glide.with(this).load(list.first()).into(binding.productImage)
    }
}
