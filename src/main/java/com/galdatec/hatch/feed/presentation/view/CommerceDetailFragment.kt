package com.galdatec.hatch.feed.presentation.view

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import app.commerce.ProductDetailViewModel
import app.commerce.ShareResultHandler2
import app.binding.bindBanner
import app.binding.navigateFromView
import app.binding.showSnackbar
import app.feed.ArgsFunction
import app.feed4.CarouselChildFeedItem
import app.feed4.CarouselWrapper
import app.view2.CardMapper
import app.feed.listeners.CommerceDataObserver
import app.feed.listeners.CommerceDetailArgsFactory
import app.feed.listeners.CommerceDetailErrorToastHandler
import app.feed.listeners.CommerceDetailListHandler
import app.feed.listeners.CommerceDetailProductsClickListener
import app.feed.listeners.DescriptionVisibilityObserver
import app.feed.spec.MyFavoriteStoreFeedItemSpec
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import app.util.CollectionUtils2
import com.bumptech.glide.Glide
import com.galdatec.hatch.R
import com.twilio.conversations.twilsock.renderNotOpenState
import com.twilio.conversations.twilsock.renderQuestions
import feed.navigation.ConversationDestination
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import java.text.NumberFormat
import java.util.Locale

/**
 * A product's details (galdatec://product/{productSku}, or opened from a card or a search result):
 * its image, title, price, description, feature and size-fit bullets, its sizes with what is in
 * stock, the heart that adds it to the wishlist (picking a size first) or removes it, and, with the
 * user's store, the questions block: a chip puts its question into the bar, whose send button opens
 * the chat with the store about the product with the typed question.
 */
class CommerceDetailFragment : Fragment(R.layout.fragment_product_detail) {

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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CommerceDetailBinding.bind(view)
        val owner = viewLifecycleOwner
        viewModel.productState.observe(owner) { item ->
            if (item == null) return@observe
            binding.productTitle.text = item.title
            binding.priceView.text = item.currentPrice?.let { NumberFormat.getCurrencyInstance(Locale.US).format(it) }
            binding.description.text = item.description
            binding.favoriteButton.isSelected = item.isFavorite
            binding.favoriteButton.contentDescription =
                getString(if (item.isFavorite) R.string.product_detail_remove_favorite else R.string.product_detail_add_favorite)
            binding.sizesText.text = item.sizes?.joinToString("\n") { size ->
                getString(if (size.isAvailable) R.string.product_detail_size_in_stock else R.string.product_detail_size_out_of_stock, size.label) +
                    if (size.isSelected) getString(R.string.product_detail_size_selected) else ""
            }
            binding.sizesText.isVisible = !item.sizes.isNullOrEmpty()
            CommerceDetailListHandler(this).invoke(item.imageLinks)
        }
        viewModel.isLoading.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                binding.progressBar.post { binding.progressBar.isVisible = viewModel.isLoading.get() }
            }
        })
        binding.progressBar.isVisible = viewModel.isLoading.get()
        // A failed load or share tells of it in a snackbar.
        viewModel.snackbarEvents.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                showSnackbar(view, viewModel.snackbarEvents.get())
            }
        })
        // A failed load shows its banner, whose button loads the product again.
        viewModel.dialogEvents.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                binding.bannerContainer.post { binding.bannerContainer.bindBanner(viewModel.dialogEvents.get()) }
            }
        })
        // The suggested products, as the carousel's cards name them (title, then each product and price).
        viewModel.loadingState.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                binding.suggestedProducts.post { showSuggestions() }
            }
        })
        showSuggestions()
        viewModel.descriptionText.observe(owner, DescriptionVisibilityObserver(this))
        viewModel.featuresText.observe(owner) { ArgsFunction<SpannableStringBuilder?, Unit>(this, 1).invoke(it) }
        viewModel.variantsPickerEvent.observe(owner, CommerceDataObserver(this))
        viewModel.selectionErrorEvent.observe(owner) { CommerceDetailErrorToastHandler(this).invoke(it) }
        viewModel.navigationEvents.observe(owner) { view.navigateFromView(it) }
        binding.favoriteButton.setOnClickListener { viewModel.onWishlistToggled() }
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
        // Contact: as ProductDetailBinding's contact button, the chat with the user's store opens
        // with the product's title, link and image and a question put into its input.
        binding.contactButton.setOnClickListener {
            val product = viewModel.productState.value
            val imageLink = product?.imageLinks?.let { CollectionUtils2.firstPath(it) } ?: viewModel.params.defaultCategory
            viewModel.navigationEvents.value = OneShotEvent(NavigationTarget.CartNavigation(
                ConversationDestination("", product?.title, product?.link, imageLink, "I am interested in this product", false, null, 0x40)
            ))
        }
        // Share: the product's link, built by the view model's share use case.
        binding.shareButton.setOnClickListener {
            val product = viewModel.productState.value ?: return@setOnClickListener viewModel.showSnackbarError()
            viewModel.isExpanded.set(true)
            viewModel.fetchUseCase.execute(product, ShareResultHandler2(viewModel))
        }
    }

    private fun showSuggestions() {
        val carousel = CardMapper.buildCards(requireContext(), viewModel.loadingState.get()?.data?.first as? CarouselWrapper)
        val cards = carousel?.childItems?.filterIsInstance<CarouselChildFeedItem>().orEmpty()
        binding.suggestedProducts.isVisible = cards.isNotEmpty()
        binding.suggestedProducts.text = (listOfNotNull(carousel?.title) + cards.map { "${it.title}  ${it.detail.orEmpty()}" }).joinToString("\n")
    }

    /** Shows the product's images; the first one fills the image view. */
    fun showItems(list: List<*>) {
        Glide.with(this).load(list.first()).into(binding.productImage)
    }
}
