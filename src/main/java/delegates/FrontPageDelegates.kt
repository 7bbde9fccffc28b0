/*
 * Models the home screen's blocks as row classes and renders most of them through BlockDelegate.
 * BlockDelegate inflates one shared layout holding a title, a content LinearLayout and an action
 * button. On each bind the content is emptied, then the subclass's bind fills the title, entries
 * and action using the show, entry and action helpers. Entries are plain TextViews added in code,
 * each with its own click handler. SmartNetBannerDelegate stands apart and shows a
 * LoyaltyUnregisteredCardView instead.
 */
package delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.raldarel.android.frontpage.ui.views.LoyaltyUnregisteredCardView
import com.raldarel.android.senukai.R
import formatting.formatPrice
import listblock.ListBlock
import directions.ListBlockConfig
import slider.SliderItem

/** The home screen's rows, one class a block, and the row delegates that show them. */
data class SmartNetRow(val cardNumber: String?, val balance: String?)

object SmartNetBannerRow

object AuthRow

data class BrandsRow(val brands: List<Brand>) {
    /**
     * count is shown next to the title, and code is what a tap hands back.
     */
    data class Brand(val code: String, val title: String, val count: Int)
}

data class SliderRow(val slides: List<SliderItem>)

data class GoodsRow(val categories: List<Category>) {
    data class Category(val id: Long, val title: String)
}

data class PublicationsRow(val title: String?, val items: List<Publication>) {
    /**
     * name and url may be null; a publication without a url still shows but does nothing when
     * tapped.
     */
    data class Publication(val id: String, val name: String?, val url: String?)
}

object ScrollToTopRow

/** A row in the shared block layout: a title, a list of entries and an optional action. */
abstract class BlockDelegate<T>(itemClass: Class<out T>) : adapters.DelegateAdapter<T, RecyclerView.ViewHolder>(itemClass) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_front_page_block, parent, false),
        ) {}

    override fun onBindViewHolder(item: T, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        val view = viewHolder.itemView
        val content = view.findViewById<LinearLayout>(R.id.frontPageBlockContent)
        // Holders are recycled, so entries from the previously bound row are removed first;
        // without this step, entries would pile up on every rebind.
        content.removeAllViews()
        bind(item, view.findViewById(R.id.frontPageBlockTitle), content, view.findViewById(R.id.frontPageBlockAction))
    }

    abstract fun bind(item: T, title: TextView, content: LinearLayout, action: MaterialButton)

    protected fun TextView.show(text: CharSequence?) {
        this.text = text
        // The title is hidden when its text is null or empty, so blocks without a title take no
        // space for it.
        isVisible = !text.isNullOrEmpty()
    }

    protected fun MaterialButton.action(text: CharSequence?, onClick: (() -> Unit)?) {
        this.text = text
        // Visibility follows onClick, not the text: the button shows whenever a handler is given,
        // even with null text. The listener is set either way and does nothing when onClick is
        // null.
        isVisible = onClick != null
        setOnClickListener { onClick?.invoke() }
    }

    /**
     * Adds a clickable TextView to the end of the layout, with fixed pixel padding and text
     * colour. It returns the view so a caller can change its layout params.
     */
    protected fun LinearLayout.entry(text: CharSequence, onClick: () -> Unit): TextView =
        TextView(context).also { entry ->
            entry.text = text
            entry.setPadding(0, 12, 0, 12)
            entry.setTextColor(context.getColor(R.color.bunker))
            entry.setOnClickListener { onClick() }
            addView(entry)
        }
}

class SmartNetDelegate(private val onClick: () -> Unit) : BlockDelegate<SmartNetRow>(SmartNetRow::class.java) {
    override fun bind(item: SmartNetRow, title: TextView, content: LinearLayout, action: MaterialButton) {
        // A null card number or balance is formatted as empty text; the whole title is the click
        // target and the action stays hidden.
        title.show(title.context.getString(R.string.front_page_loyalty_card, item.cardNumber.orEmpty(), item.balance.orEmpty()))
        title.setOnClickListener { onClick() }
        action.action(null, null)
    }
}

class SmartNetBannerDelegate(private val onClick: () -> Unit) :
    adapters.DelegateAdapter<SmartNetBannerRow, RecyclerView.ViewHolder>(SmartNetBannerRow::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LoyaltyUnregisteredCardView(parent.context, null).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }) {}

    /**
     * Only the join listener is set, since the banner row carries no data.
     */
    override fun onBindViewHolder(item: SmartNetBannerRow, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder.itemView as LoyaltyUnregisteredCardView).setOnJoinClickListener(onClick)
    }
}

class AuthDelegate(private val onClick: () -> Unit) : BlockDelegate<AuthRow>(AuthRow::class.java) {
    override fun bind(item: AuthRow, title: TextView, content: LinearLayout, action: MaterialButton) {
        title.show(title.context.getString(R.string.front_page_sign_in))
        // There are no entries; the sign-in button is the action and is always visible, because
        // onClick is never null.
        action.action(action.context.getString(R.string.front_page_sign_in_button), onClick)
    }
}

class BrandDelegate(private val onClick: (List<*>, String) -> Unit) : BlockDelegate<BrandsRow>(BrandsRow::class.java) {
    override fun bind(item: BrandsRow, title: TextView, content: LinearLayout, action: MaterialButton) {
        title.show(title.context.getString(R.string.front_page_brands))
        // A brand with title Drills and count 12 reads "Drills (12)". A tap passes the full brand
        // list together with that brand's code.
        item.brands.forEach { brand -> content.entry("${brand.title} (${brand.count})") { onClick(item.brands, brand.code) } }
        action.action(null, null)
    }
}

class SliderDelegate(private val onClick: (SliderItem) -> Unit) : BlockDelegate<SliderRow>(SliderRow::class.java) {
    override fun bind(item: SliderRow, title: TextView, content: LinearLayout, action: MaterialButton) {
        title.show(null)
        // There is no title; each slide becomes an entry showing its title, or empty text when it
        // has none.
        item.slides.forEach { slide -> content.entry(slide.title.orEmpty()) { onClick(slide) } }
        action.action(null, null)
    }
}

class GoodsDelegate(private val showAll: () -> Unit, private val click: (Long) -> Unit) :
    BlockDelegate<GoodsRow>(GoodsRow::class.java) {
    override fun bind(item: GoodsRow, title: TextView, content: LinearLayout, action: MaterialButton) {
        title.show(title.context.getString(R.string.front_page_goods))
        item.categories.forEach { category -> content.entry(category.title) { click(category.id) } }
        // The show-all action is always visible because showAll is never null; a category tap
        // passes only the category's id.
        action.action(action.context.getString(R.string.front_page_show_all), showAll)
    }
}

class PublicationDelegate(private val showAll: () -> Unit, private val click: (String, String) -> Unit) :
    BlockDelegate<PublicationsRow>(PublicationsRow::class.java) {
    override fun bind(item: PublicationsRow, title: TextView, content: LinearLayout, action: MaterialButton) {
        title.show(item.title)
        item.items.forEach { publication ->
            content.entry(publication.name.orEmpty()) { publication.url?.let { click(publication.id, it) } }
        }
        action.action(action.context.getString(R.string.front_page_show_all), showAll)
    }
}

class ListBlockDelegate(
    private val showAll: (ListBlock) -> Unit,
    private val click: (Long) -> Unit,
    private val like: (Long, Boolean) -> Unit,
    private val config: ListBlockConfig,
) : BlockDelegate<ListBlock>(ListBlock::class.java) {
    override fun bind(item: ListBlock, title: TextView, content: LinearLayout, action: MaterialButton) {
        title.show(item.title)
        // config.layout 0 stacks the products vertically; any other value puts them side by side.
        content.orientation = if (config.layout == 0) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        // A null price gives empty text, so the entry becomes the title followed by two spaces.
        // Otherwise the price goes through formatPrice into the price string resource.
        item.products.forEach { product ->
            val price = product.price?.let { content.context.getString(R.string.price_euro_text_from_text, it.formatPrice()) }.orEmpty()
            val row = LinearLayout(content.context).apply { orientation = LinearLayout.HORIZONTAL }
            content.addView(row)
            row.entry("${product.title.orEmpty()}  $price") { click(product.id) }.apply {
                // Width 0 with weight 1 lets the title-and-price entry take all the room in the
                // row that the like entry leaves free.
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            }
            // The like entry names the current state, and a tap passes the opposite: a liked
            // product sends false.
            row.entry(content.context.getString(if (product.liked) R.string.front_page_liked else R.string.front_page_like)) {
                like(product.id, !product.liked)
            }
        }
        // The action hands back the whole block rather than an id.
        action.action(action.context.getString(R.string.front_page_show_all)) { showAll(item) }
    }
}

class ScrollToTopDelegate(private val onClick: () -> Unit) : BlockDelegate<ScrollToTopRow>(ScrollToTopRow::class.java) {
    override fun bind(item: ScrollToTopRow, title: TextView, content: LinearLayout, action: MaterialButton) {
        title.show(null)
        action.action(action.context.getString(R.string.front_page_scroll_to_top), onClick)
    }
}
