/*
 * Binds a range filter row in a RecyclerView. The row has a title that toggles expansion, a
 * summary subtitle, two numeric text fields and a two-thumb RangeSlider, and the code keeps them
 * in step. Binding stores the item and unit on the holder and sets the slider bounds and thumbs
 * from the item's RangeBoundValue options. Listeners created once per holder then read that stored
 * item: moving a thumb rewrites the subtitle and fields, releasing a thumb reports the bounds
 * through onValuesChanged, and debounced field edits are clamped and pushed back to the fields and
 * slider. Expansion itself is left to the onTitleClick caller.
 */
package com.raldarel.android.categoriespage.presentation.dynamicfilters.adapters

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.doOnNextLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.slider.RangeSlider

import com.raldarel.android.core.utils.textChanges
import com.raldarel.android.senukai.R

import filtervalues.FilterValue
import filtervalues.RangeBoundValue
import filtervalues.RangeFilterItem

import adapters.DelegateAdapter

import kotlin.math.ceil
import kotlin.math.floor

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import databinding.RangeFilterItemBinding

import utils.updateText

/**
 * onTitleClick gets the item title and the opposite of its current expanded state. Each holder
 * launches its text field flow in lifecycleScope, so that flow lasts as long as the scope, not as
 * long as the row is bound.
 */
class RangeCategoryFilterDelegateAdapter(
    private val onTitleClick: (String, Boolean) -> Unit,
    private val onValuesChanged: (List<FilterValue>) -> Unit,
    private val lifecycleScope: LifecycleCoroutineScope
) : DelegateAdapter<RangeFilterItem, RangeCategoryFilterDelegateAdapter.RangeCategoryFilterViewHolder>(
    RangeFilterItem::class.java
) {

    inner class RangeCategoryFilterViewHolder(val binding: RangeFilterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Set on every bind and read by the listeners in init, which do nothing while it is null.
         */
        var item: RangeFilterItem? = null

        /**
         * Suffix added after both numbers in the subtitle; copied from the bound item.
         */
        var unit: String = ""

        init {
            // Runs while a thumb is dragged and also when values are set in code, as at the end of
            // the text flow below; it only refreshes the display and reports nothing.
            val changeListener = RangeSlider.OnChangeListener { slider, _, _ ->

                item?.let { c ->

                    val leftFilter: Float = slider.values.firstOrNull() ?: 0f
                    val rightFilter: Float = slider.values.lastOrNull() ?: 0f

                    // The subtitle shows two decimals while the fields show whole numbers, e.g.
                    // thumbs at 12.4 and 80.6 give a subtitle of 12.40 to 80.60 and fields of 12
                    // and 81.
                    updateRangeText(left = leftFilter.toString(), right = rightFilter.toString())

                    binding.tvRangeFrom.updateText(String.format("%.0f", leftFilter))
                    binding.tvRangeTo.updateText(String.format("%.0f", rightFilter))
                }
            }

            val sliderTouchListener = object : RangeSlider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: RangeSlider) {
                    // do nothing
                }

                // Filter values are reported only when a drag ends, so dragging does not send a
                // change for each step.
                override fun onStopTrackingTouch(slider: RangeSlider) {
                    item?.let { c ->

                        // Missing or negative slider values are reported as 0
                        val leftValue = slider.values.firstOrNull()
                        // Rounded to a whole number before reporting, e.g. 12.6 becomes 13 and -3
                        // becomes 0.
                        val leftFilter: String = String.format(
                            "%.0f",
                            if ((leftValue ?: 0f) < 0f || leftValue == null) 0f else leftValue
                        )
                        val rightValue = slider.values.lastOrNull()
                        val rightFilter: String = String.format(
                            "%.0f",
                            if ((rightValue ?: 0f) < 0f || rightValue == null) 0f else rightValue
                        )

                        onValuesChanged(
                            buildValues(
                                c,
                                left = leftFilter,
                                right = rightFilter
                            )
                        )
                    }
                }
            }

            binding.rangeSlider.addOnChangeListener(changeListener)
            binding.rangeSlider.addOnSliderTouchListener(sliderTouchListener)

            // Each field is debounced for one second on its own. combine then waits until both
            // fields have emitted once, and after that it pairs each new value with the other
            // field's latest one.
            binding.tvRangeFrom.textChanges()
                .debounce(1_000L)
                .combine(
                    flow = binding.tvRangeTo.textChanges().debounce(1_000L),
                    transform = { from, to -> Pair(from, to) }
                )
                .onEach { (from, to) ->
                    item?.let { c ->

                        val fromValue = from.replace(",", ".", false).toFloatOrNull()
                        // Commas are read as decimal points; text that does not parse, or is
                        // negative, counts as 0.
                        var leftFilter =
                            if ((fromValue ?: 0f) < 0f || fromValue == null) 0f else fromValue

                        val toValue = to.replace(",", ".", false).toFloatOrNull()
                        var rightFilter =
                            if ((toValue ?: 0f) < 0f || toValue == null) 0f else toValue

                        // Limits come from the defaultValue of the first and last options, rounded
                        // outward, with the same 0 fallback, e.g. 12.3 and 99.4 give 12 and 100.
                        // Needs a non-empty options list, since first() and last() throw on empty.
                        val maxValue = c.options.last().defaultValue.toFloatOrNull()
                        val maxSliderValue = ceil(
                            (if ((maxValue ?: 0f) < 0f || maxValue == null) 0f else maxValue).toDouble()
                        ).toFloat()

                        val minValue = c.options.first().defaultValue.toFloatOrNull()
                        val minSliderValue = floor(
                            (if ((minValue ?: 0f) < 0f || minValue == null) 0f else minValue).toDouble()
                        ).toFloat()

                        // Left is clamped into the limits, e.g. with 12 and 100, typing 5 gives 12
                        // and typing 150 gives 100.
                        leftFilter = if (leftFilter < minSliderValue) {
                            minSliderValue
                        } else if (leftFilter > maxSliderValue) {
                            maxSliderValue
                        } else {
                            leftFilter
                        }

                        // Right may not fall below the clamped left nor rise above the maximum, so
                        // a from of 50 and a to of 20 both become 50.
                        rightFilter = if (rightFilter < leftFilter) {
                            leftFilter
                        } else if (rightFilter > maxSliderValue) {
                            maxSliderValue
                        } else {
                            rightFilter
                        }

                        // Clamped values are written back as whole numbers, so typing 12.7 shows
                        // 13.
                        binding.tvRangeFrom.updateText(String.format("%.0f", leftFilter))
                        binding.tvRangeTo.updateText(String.format("%.0f", rightFilter))

                        // This also fires the change listener above, which rewrites the subtitle
                        // and fields with these values. No filter is reported here, since only the
                        // touch listener calls onValuesChanged.
                        binding.rangeSlider.values = listOf(leftFilter, rightFilter)
                    }
                }
                .launchIn(lifecycleScope)
        }

        /**
         * Both strings are parsed with commas read as points, then shown with two decimals and the
         * unit, e.g. "12", "99,5" and unit "cm" give "12.00cm - 99.50cm" in a locale that writes
         * decimal points.
         */
        fun updateRangeText(left: String, right: String) {

            val leftFloatValue = left.replace(",", ".", false).toFloatOrNull()
            val rightFloatValue = right.replace(",", ".", false).toFloatOrNull()

            binding.subTitleTv.text = String.format("%.2f", leftFloatValue) + unit + " - " +
                    String.format("%.2f", rightFloatValue) + unit
        }

        /**
         * Left goes under the item's code and right under the second entry of codes. Each is added
         * only if its code exists, so the list has zero, one or two entries, left first.
         */
        fun buildValues(c: RangeFilterItem, left: String, right: String): List<FilterValue> {
            val rangeValues = mutableListOf<FilterValue>()

            c.code?.let { code ->
                rangeValues.add(FilterValue(code = code, value = left))
            }

            c.codes.getOrNull(1)?.let { code ->
                rangeValues.add(FilterValue(code = code, value = right))
            }
            return rangeValues.toList()
        }

        // Field text with dots shown as decimal commas
        val TextView.cleanText: String
            get() = text
                .toString()
                .replace(".", ",", false)
    }

    /**
     * Runs on every bind and rebind; the holder's listeners report nothing until this has set
     * item.
     */
    override fun onBindViewHolder(
        item: RangeFilterItem,
        viewHolder: RecyclerView.ViewHolder,
        payload: ArrayList<Any>
    ) {
        with(viewHolder as RangeCategoryFilterViewHolder) {
            // The listeners read item and unit when an event happens, so a recycled holder acts on
            // the row bound last.
            this.item = item
            this.unit = item.unit

            with(item) {
                binding.titleTv.text = title
                // The caret points down when collapsed and up when expanded.
                binding.titleTv.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (!isExpanded) {
                        R.drawable.ic_caret_down_20_bunker
                    } else {
                        R.drawable.ic_caret_up_20_bunker
                    },
                    0
                )

                binding.titleTv.setOnClickListener { _ ->
                    onTitleClick(title, !isExpanded)
                }

                // An option counts as chosen when it has a value that differs from its default.
                // The subtitle shows when any option is chosen or the row is expanded; the slider
                // group shows only when expanded.
                val isAnyOptionSelected = options.any {
                    it.value.isNotEmpty() && it.defaultValue != it.value
                }

                binding.subTitleTv.visibility = if (!isAnyOptionSelected && !item.isExpanded) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                binding.rangeGroup.visibility = if (!item.isExpanded) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                // Needs at least one RangeBoundValue option, since first() throws otherwise. Their
                // current values must parse as numbers for toFloat below.
                val rangeValues = options.filterIsInstance(RangeBoundValue::class.java)
                val leftRange = rangeValues.first().currentValue
                val rightRange = rangeValues.last().currentValue

                updateRangeText(left = leftRange, right = rightRange)

                val selectedLeftRangeString = RangeFilterItem.toDoubleRangeValue(leftRange)
                val fromView = binding.tvRangeFrom
                // The field is rewritten only when the value differs from its text with dots
                // turned into commas, so a rebind with an unchanged value leaves the field's text
                // alone.
                selectedLeftRangeString?.takeIf { it != fromView.cleanText }?.let(fromView::setText)

                val selectedRightRangeString = RangeFilterItem.toDoubleRangeValue(rightRange)
                val toView = binding.tvRangeTo
                selectedRightRangeString?.takeIf { it != toView.cleanText }?.let(toView::setText)

                // Whole-number bounds take signed integers, others take decimals
                val isInteger = options.first().defaultValue.toIntOrNull() != null
                // For example, a first default of "10" makes both fields signed integer inputs,
                // while "10.5" makes them decimal inputs without a sign.
                fromView.inputType = if (isInteger) {
                    InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_CLASS_NUMBER
                } else {
                    InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
                }
                toView.inputType = if (isInteger) {
                    InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_CLASS_NUMBER
                } else {
                    InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
                }

                // The slider range is the floor of the first bound and the ceiling of the last,
                // e.g. 0.5 and 249.2 give 0 and 250. These come from boundValue, while the text
                // flow uses defaultValue.
                val minRange = Math.floor(
                    options
                        .filterIsInstance(RangeBoundValue::class.java)
                        .first().boundValue
                        .toFloat().toDouble()
                ).toFloat()

                val maxRange = ceil(
                    options
                        .filterIsInstance(RangeBoundValue::class.java)
                        .last().boundValue
                        .toFloat().toDouble()
                ).toFloat()

                // Only the left thumb is raised to the minimum and only the right one lowered to
                // the maximum, e.g. current values 0 and 300 with a range of 1 to 250 give thumbs
                // at 1 and 250.
                val leftFloatValue = leftRange.toFloat().coerceAtLeast(minRange)
                val rightFloatValue = rightRange.toFloat().coerceAtMost(maxRange)

                val rangeSlider = binding.rangeSlider
                rangeSlider.valueTo = maxRange
                rangeSlider.valueFrom = minRange
                // This fires the change listener, which now sees the new item and refreshes the
                // subtitle and fields.
                rangeSlider.values = listOf(leftFloatValue, rightFloatValue)

                val tilFrom = binding.tilFrom

                // Applied at once if already laid out, otherwise on the next layout change; that
                // listener then removes itself.
                if (tilFrom.isLaidOut && !tilFrom.isLayoutRequested) {
                    tilFrom.setHintTextAppearance(R.style.SenukaiMediumHintAppearance)
                } else {
                    tilFrom.doOnNextLayout {
                        binding.tilFrom.setHintTextAppearance(R.style.SenukaiMediumHintAppearance)
                    }
                }

                val tilTo = binding.tilTo

                if (tilTo.isLaidOut && !tilTo.isLayoutRequested) {
                    tilTo.setHintTextAppearance(R.style.SenukaiMediumHintAppearance)
                } else {
                    tilTo.doOnNextLayout {
                        binding.tilTo.setHintTextAppearance(R.style.SenukaiMediumHintAppearance)
                    }
                }
            }
        }
    }

    /**
     * The binding is inflated without attaching to the parent, because RecyclerView adds the row
     * itself. Each new holder sets up its own listeners and text flow in init.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        RangeFilterItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let { RangeCategoryFilterViewHolder(it) }
}
