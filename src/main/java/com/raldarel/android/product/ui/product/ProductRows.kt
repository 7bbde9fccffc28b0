/*
 * Builds the product page's list adapter from one small delegate per row type, each pairing a view
 * factory with a binder. The binders turn a row's data into views and send every tap to one of the
 * view model's flows through tryEmit. The section rows are bare vertical LinearLayouts that their
 * binders clear and refill on each bind, so a recycled holder never keeps another row's children.
 * The discount row's view is kept in discountView so the fragment can show its copy balloon.
 */
package com.raldarel.android.product.ui.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import com.raldarel.android.core.ui.navigation.models.terms.conditions.TermsAndConditionServiceData
import com.raldarel.android.core.views.carousell.PictureCarousel
import com.raldarel.android.core.views.energy.EnergyLabelView
import com.raldarel.android.core.views.price.HorizontalProductPriceView
import com.raldarel.android.product.ui.product.views.ProductDiscountView
import com.raldarel.android.senukai.R
import discount.DiscountState
import energy.EnergyDisplayData
import formatting.formatPrice
import productrows.AttributeRow
import productrows.DescriptionRow
import productrows.DiscountRow
import productrows.HeaderRow
import productrows.LabelsRow
import productrows.LeasingRow
import productrows.ProductItemsBuilder
import productrows.RecommendationsRow
import productrows.ReviewsRow
import productrows.ServicesRow
import productrows.StockRow
import delegates.RecommendedItemsDelegate
import services.ServiceSelection
import tyrelabel.TyreLabelClick
import tyres.TyreInformation

/** The product page's rows; each hands its taps to the view model's steps. */
internal class ProductRows(private val viewModel: ProductViewModel) {

    /** The discount row's view, which shows the balloon once its code is copied. */
    var discountView: ProductDiscountView? = null
        /**
         * Only discount() sets it, when the view is created, so it holds the most recent discount
         * view made.
         */
        private set

    /**
     * Each Row is registered with the row class it handles, a factory for a fresh view and the
     * binder that fills that view.
     */
    fun adapter(): DelegateAdapter = DelegateAdapter.Builder()
        .add(Row(HeaderRow::class.java, { LayoutInflater.from(it.context).inflate(R.layout.item_product_header, it, false) }, ::bindHeader))
        .add(Row(AttributeRow::class.java, ::section, ::bindAttribute))
        .add(Row(DiscountRow::class.java, ::discount, ::bindDiscount))
        .add(Row(ServicesRow::class.java, ::section, ::bindServices))
        .add(Row(LeasingRow::class.java, ::line) { view, row ->
            (view as TextView).text = view.context.getString(R.string.product_leasing, row.leasing.months, row.leasing.monthlyPayment.formatPrice())
            view.setOnClickListener { viewModel.leasingClicks.tryEmit(Unit) }
        })
        .add(Row(StockRow::class.java, ::line) { view, row ->
            (view as TextView).text = view.context.getString(R.string.product_stock, row.total, row.stores.count { it.amount > 0 })
            view.setOnClickListener { viewModel.qtyInAllStoresClicks.tryEmit(Unit) }
        })
        .add(Row(ReviewsRow::class.java, ::line) { view, row ->
            (view as TextView).text = view.context.getString(R.string.product_reviews, row.rating.toString(), row.count)
            view.setOnClickListener { viewModel.reviewClicks.tryEmit(Unit) }
        })
        .add(Row(LabelsRow::class.java, ::section, ::bindLabels))
        .add(Row(DescriptionRow::class.java, ::section, ::bindDescription))
        .add(Row(RecommendationsRow::class.java, ::section, ::bindRecommendations))
        .build()

    private fun bindHeader(view: View, row: HeaderRow) {
        val variant = row.variant
        view.findViewById<PictureCarousel>(R.id.productCarousel).apply {
            // Images come first, then videos; null videos leave only the images, and the mapper's
            // result fills the carousel.
            setItems(viewModel.galleryMapper.map(variant.images + variant.videos.orEmpty()))
            setOnPictureClickListener { viewModel.imageClicks.tryEmit(it) }
            // A fullscreen tap passes only the item's url.
            setOnFullscreenClickListener { viewModel.fullScreenVideoClicks.tryEmit(it.url) }
        }
        view.findViewById<TextView>(R.id.productName).text = variant.name
        view.findViewById<HorizontalProductPriceView>(R.id.productPrice).setProductPrice(row.price)
        view.findViewById<android.widget.ImageView>(R.id.productFavorite).apply {
            // The icon and the selected flag follow variant.favorite on every bind; the tap itself
            // sends only Unit.
            setImageResource(if (variant.favorite) R.drawable.ic_product_unfavorite else R.drawable.ic_product_favorite)
            isSelected = variant.favorite
            setOnClickListener { viewModel.favoriteClicks.tryEmit(Unit) }
        }
    }

    private fun bindAttribute(view: View, row: AttributeRow) {
        // A new single-selection group is built on each bind and replaces the section's children,
        // so a recycled holder shows only this row's options.
        val group = ChipGroup(view.context).apply { isSingleSelection = true }
        row.options.forEach { option ->
            group.addView(Chip(view.context).apply {
                text = option.value
                isCheckable = true
                isChecked = option.selected
                // Each chip emits its attribute id paired with its value id.
                setOnClickListener { viewModel.attributeClicks.tryEmit(option.attributeId to option.valueId) }
            })
        }
        (view as ViewGroup).replace(group)
    }

    private fun bindDiscount(view: View, row: DiscountRow) {
        (view as ProductDiscountView).apply {
            // The code and value come from the row, while the background, colour and icon are
            // fixed.
            setState(DiscountState(row.discount.code, row.discount.value, R.drawable.bg_rounded_alabaster, R.color.bunker, R.drawable.ic_tag_percent))
            // Whatever value the view hands to the copy callback is forwarded unchanged.
            setOnCopyToClipboardClick { viewModel.copyDiscountClicks.tryEmit(it) }
        }
    }

    private fun bindServices(view: View, row: ServicesRow) {
        val group = view as ViewGroup
        // The section is emptied first, because the same view may have held another services row.
        group.removeAllViews()
        row.lines.forEach { line ->
            group.addView(TextView(view.context).apply { text = line.title; setTextAppearance(R.style.SenukaiMediumTextAppearance) })
            line.choices.flatMap { it.options }.forEach { option ->
                val picked = row.selected[line.key] == option.id
                group.addView(CheckBox(view.context).apply {
                    // The label is the title, a plus sign, the formatted price and the euro sign.
                    text = "${option.title} +${option.price.formatPrice()} €"
                    isChecked = picked
                    // picked is captured at bind time, so the emitted flag is the state before the
                    // tap; it goes out with the line key and the option's amount.
                    setOnClickListener { viewModel.serviceClicks.tryEmit(ServiceSelection(line.key, option.amount, picked)) }
                })
            }
        }
        // There is one consent entry per service line: its title, an empty second field, its terms
        // url or an empty string, and an empty list.
        val consents = row.lines.map { TermsAndConditionServiceData(it.title, "", it.termsUrl.orEmpty(), arrayListOf()) }
        group.addView(line(group).apply {
            setText(R.string.product_services_terms)
            // The terms tap emits the pair of 0 and all the consents.
            setOnClickListener { viewModel.serviceTermsClicks.tryEmit(0 to consents) }
        })
    }

    private fun bindLabels(view: View, row: LabelsRow) {
        val group = view as ViewGroup
        group.removeAllViews()
        // Each label is added only when its value is non-null, in this order: tyre label, energy
        // label, tyre information. If all three are null the section stays empty.
        row.tyreLabelUrl?.let { url ->
            group.addView(line(group).apply {
                setText(R.string.product_tyre_label)
                setOnClickListener { viewModel.tyreLabelClicks.tryEmit(TyreLabelClick(url)) }
            })
        }
        row.energyLabel?.let { label ->
            group.addView(EnergyLabelView(group.context, null).apply {
                setEnergyData(EnergyDisplayData(label.color, label.value, label.scaleFirstValue, label.scaleLastValue, label.imageUrl, label.dataSheetUrl))
                setOnClickListener { viewModel.energyInformationClicks.tryEmit(label) }
            })
        }
        row.tyreInformationUrl?.let { url ->
            group.addView(line(group).apply {
                // The text is the url's last segment: a/b/sheet.pdf shows sheet.pdf, and a url
                // with no slash is shown whole.
                text = url.substringAfterLast('/')
                setOnClickListener { viewModel.tyreInformationClicks.tryEmit(TyreInformation(url)) }
            })
        }
    }

    private fun bindDescription(view: View, row: DescriptionRow) {
        val group = view as ViewGroup
        group.removeAllViews()
        group.addView(line(group).apply {
            setText(R.string.product_description)
            // A tap sends DESCRIPTION with the opposite of the current expanded flag; what shows
            // next depends on the row the view model sends back.
            setOnClickListener { viewModel.titleClicks.tryEmit(ProductItemsBuilder.DESCRIPTION to !row.expanded) }
        })
        // The body is added only when the row is expanded, so a collapsed row is just the title
        // line.
        if (row.expanded) {
            group.addView(TextView(view.context).apply { text = HtmlCompat.fromHtml(row.html, HtmlCompat.FROM_HTML_MODE_COMPACT) })
        }
    }

    private fun bindRecommendations(view: View, row: RecommendationsRow) {
        // A new horizontal list and its adapter are built on each bind and given row.items at
        // once; the section then holds a title followed by this list.
        val list = RecyclerView(view.context).apply {
            layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            // A wishlist tap always sends the product id with false, and a title tap does nothing.
            adapter = DelegateAdapter.Builder().add(
                RecommendedItemsDelegate(
                    actionCartListener = { viewModel.addRecommendedProductToCartClicks.tryEmit(it) },
                    actionWishlistListener = { viewModel.addRecommendedToWishlistClicks.tryEmit(it.productId to false) },
                    recommendationsTitleClickListener = {},
                    recommendedItemClickListener = { viewModel.recommendedProductClicks.tryEmit(it.productId) },
                )
            ).build().also { it.submitList(row.items) }
        }
        (view as ViewGroup).replace(TextView(view.context).apply { setText(R.string.product_recommendations) }, list)
    }

    /** The discount-code row, spanning the list's width as the other rows do; kept as [discountView]. */
    private fun discount(parent: ViewGroup): View = ProductDiscountView(parent.context, null).apply {
        // Full width and wrap height, as the list's own layout params.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Stored on creation, so a discount view created later replaces the earlier one in
        // discountView.
        discountView = this
    }

    /**
     * A bare vertical container for binders to fill; PADDING of 32 gives 32 px at the sides and 16
     * px at the top and bottom.
     */
    private fun section(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(PADDING, PADDING / 2, PADDING, PADDING / 2)
    }

    /**
     * A full-width text line with the same 32 and 16 px padding and the medium text style, used
     * for tappable titles.
     */
    private fun line(parent: ViewGroup): TextView = TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(PADDING, PADDING / 2, PADDING, PADDING / 2)
        setTextAppearance(R.style.SenukaiMediumTextAppearance)
    }

    /**
     * Clears the group, then adds the views in the order given.
     */
    private fun ViewGroup.replace(vararg views: View) {
        removeAllViews()
        views.forEach(::addView)
    }

    /**
     * Adapts one row class: create builds the view once per holder, and bind fills it for each
     * item.
     */
    private class Row<T : Any>(
        type: Class<T>,
        private val create: (ViewGroup) -> View,
        private val bind: (View, T) -> Unit,
    ) : adapters.DelegateAdapter<T, RecyclerView.ViewHolder>(type) {
        /**
         * The holder is an anonymous ViewHolder around the created view, and binders reach that
         * view through itemView.
         */
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(create(parent)) {}

        /**
         * The payload is not read, so every bind redraws the whole row.
         */
        override fun onBindViewHolder(item: T, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) = bind(viewHolder.itemView, item)
    }

    private companion object {
        /**
         * In pixels, since setPadding takes pixels.
         */
        const val PADDING = 32
    }
}
