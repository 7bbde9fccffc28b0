/*
 * Shows mixed items by handing each one to the row delegate stored under a view type key.
 * getItemViewType finds the key whose delegate accepts the item, and row creation and binding look
 * that same delegate up by the key again. setItems replaces every row at once, while submitList,
 * which the other submit names call, sends only the row changes.
 */
package com.raldarel.android.core.base.recyclerview.adapter

import android.annotation.SuppressLint
import android.util.SparseArray
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.util.forEach
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter that hands each item to the row delegate (adapters.DelegateAdapter) registered
 * for it; the delegate's key is its view type.
 */
open class DelegateAdapter(delegates: SparseArray<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** A list of plain text rows. */
    constructor() : this(SparseArray<Any>().apply { put(0, TextRowDelegate()) })

    /**
     * Copies the given entries into a typed map; a value that is not a delegate fails the cast
     * here, when the adapter is constructed.
     */
    @Suppress("UNCHECKED_CAST")
    private val delegates = SparseArray<adapters.DelegateAdapter<Any?, *>>().also { target ->
        delegates.forEach { key, value -> target.put(key, value as adapters.DelegateAdapter<Any?, *>) }
    }

    var items: List<Any?> = emptyList()
        private set

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<Any?>) {
        // A copy, so later changes to the caller's list do not reach the adapter; every row is
        // then redrawn.
        items = newItems.toList()
        notifyDataSetChanged()
    }

    /** Replaces the items (none for null), telling the list only which rows changed; then [commitCallback]. */
    fun submitList(newItems: List<Any?>?, commitCallback: (() -> Unit)? = null) {
        // Kept before items is replaced, because the diff compares it with the new list. Rows
        // match by equality only, so for old [a, b] and new [a, c], b is removed and c inserted.
        val old = items
        items = newItems.orEmpty().toList()
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = items.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == items[newPosition]
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == items[newPosition]
        }).dispatchUpdatesTo(this)
        // Runs right after the updates are dispatched, on the same thread.
        commitCallback?.invoke()
    }

    fun updateItems(newItems: List<Any?>) = submitList(newItems)

    fun submit(newItems: List<Any?>) = submitList(newItems)

    fun submitItems(newItems: List<Any?>) = submitList(newItems)

    fun replaceItems(newItems: List<Any?>) = submitList(newItems)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // SparseArray keeps its keys ascending, so the lowest key whose delegate accepts the item
        // wins; an item that no delegate accepts throws IllegalStateException.
        for (index in 0 until delegates.size()) {
            if (delegates.valueAt(index).isForItem(item)) return delegates.keyAt(index)
        }
        error("no row delegate for ${item?.javaClass}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates[viewType].onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // The holder's view type picks the delegate, so the delegate that created the holder also
        // binds it.
        delegates[holder.itemViewType].onBindViewHolder(items[position], holder, ArrayList(payloads))
    }

    /** Registers delegates under the view types 0, 1, 2 ... in the order they are added. */
    class Builder {
        private val delegates = SparseArray<Any>()

        /**
         * The next key is the current count. Keys run 0 to n-1 without gaps, so after two adds the
         * third delegate gets 2.
         */
        fun add(delegate: adapters.DelegateAdapter<*, *>): Builder = apply { delegates.put(delegates.size(), delegate) }

        fun build(): DelegateAdapter = DelegateAdapter(delegates)
    }
}

/** Shows a text item as one line of the list. */
class TextRowDelegate : adapters.DelegateAdapter<CharSequence, RecyclerView.ViewHolder>(CharSequence::class.java) {

    /**
     * Padding is in pixels, 8 above and 8 below.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(0, 8, 0, 8) }) {}

    override fun onBindViewHolder(item: CharSequence, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder.itemView as TextView).text = item
    }
}
