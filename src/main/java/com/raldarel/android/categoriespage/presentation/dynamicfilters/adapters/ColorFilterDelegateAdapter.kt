/*
 * Colour options of a filter list. Each option's checkbox is tinted with the colour parsed from
 * the option's value. A value that does not parse is handed to ColorCategoryFilterErrorHandler,
 * and the box keeps its untinted look. A tap reports the filter's key, the option's value and the
 * new selection to onFilterClicked.
 */
package com.raldarel.android.categoriespage.presentation.dynamicfilters.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.senukai.R
import filteradapters.OptionsFilterDelegateAdapter
import filtervalues.FilterValueState
import filtervalues.OptionsFilterItem

/**
 * A filter of colours: each value is a colour, its box drawn in it; a value that is no colour is
 * handed to [onBindInvoked] and drawn plain.
 */
class ColorCategoryFilterDelegateAdapter(
    private val onBindInvoked: (IllegalArgumentException) -> Unit,
    onFilterOpened: (String, Boolean) -> Unit,
    private val onFilterClicked: (String, String, Boolean) -> Unit,
) : OptionsFilterDelegateAdapter(OptionsFilterItem.Kind.COLOR, onFilterOpened) {

    /**
     * An inner class, so each holder keeps a reference to its adapter. outer exposes that
     * reference, which lets code given only the holder reach onError.
     */
    inner class ColorCategoryFilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val outer: ColorCategoryFilterDelegateAdapter get() = this@ColorCategoryFilterDelegateAdapter
    }

    fun onError(e: IllegalArgumentException) = onBindInvoked(e)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ColorCategoryFilterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_filter_options, parent, false))

    /**
     * Color.parseColor accepts forms such as "#FF0000", "#80FF0000" or a colour name like "red",
     * and throws IllegalArgumentException on anything else. The cast below needs a holder made by
     * onCreateViewHolder.
     */
    override fun decorate(box: CheckBox, option: FilterValueState, holder: RecyclerView.ViewHolder) {
        try {
            box.buttonTintList = ColorStateList.valueOf(Color.parseColor(option.value))
        } catch (e: IllegalArgumentException) {
            ColorCategoryFilterErrorHandler(holder as ColorCategoryFilterViewHolder)(e)
        }
    }

    /**
     * The selection is passed on as the tap reports it; this adapter keeps no state of its own.
     */
    override fun onValueClick(item: OptionsFilterItem, option: FilterValueState, select: Boolean) =
        onFilterClicked(item.key, option.value, select)
}

typealias ColorFilterDelegateAdapter = ColorCategoryFilterDelegateAdapter
