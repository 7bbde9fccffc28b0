/*
 * Renders a nullable list of `ServiceData` as stacked sections inside a Material card, building
 * every child view and constraint in code. Each section has a title row with an arrow, an optional
 * agency badge and, when the service is expanded, a description, option rows with price and
 * checkbox grouped under category headers, and a terms button. The view keeps no expansion or
 * selection state of its own. Taps are passed to three callbacks registered through the setters,
 * and a change shows on screen only after `setViewData` runs again with new data. A checkbox finds
 * its section through the tag on that section's layout, and from there it collects the state of
 * every checkbox in the section.
 */
package com.raldarel.android.core.views.services

import androidx.core.content.ContextCompat
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.constraintlayout.widget.Group
import androidx.core.view.children

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import com.raldarel.android.senukai.R

import databinding.ServicesBinding

import services.ServiceData
import services.ServiceOption


import services.SelectedService

import styleables.ServicesViewStyleable

import extensions.dpToPx
import utils.setDrawableLeft

import formatting.PriceFormatter

/**
 * A card that draws its own border unless the borderless attribute is set, and whose content is
 * rebuilt on each call to `setViewData`.
 */
class ServicesView(
    context: Context,
    attrs: AttributeSet?
): MaterialCardView(context, attrs) {

    /**
     * Inflated on first access and attached to this card (`attachToParent` is true), so
     * `binding.container` is the parent that holds the section layouts.
     */
    private val binding by lazy { ServicesBinding.inflate(LayoutInflater.from(context), this, true) }
    /**
     * The three callbacks are `lateinit` and are only assigned through their setters. If one is
     * invoked before its setter has run, Kotlin throws `UninitializedPropertyAccessException`, so
     * hosts must register all three before the user can tap.
     */
    private lateinit var onServiceSelectionClickAction: (List<SelectedService>) -> Unit
    private lateinit var termsConditionClickAction: (Int) -> Unit
    private lateinit var expandStateServiceClickAction: (Int, Boolean) -> Unit

    /**
     * The border styling runs only when XML attributes are supplied. A card created with null
     * `attrs` gets none of the styling below.
     */
    init {
        attrs?.let {
            val array = context.obtainStyledAttributes(it, ServicesViewStyleable.servicesViewAttrs, 0, 0)
            try {
                // Index 0 of the styleable array is read as the borderless flag. It defaults to
                // false, so a card that omits the attribute is bordered.
                val borderLess = array.getBoolean(0, false)
                if (!borderLess) {
                    strokeColor = context.getColor(R.color.alto)
                    setCardBackgroundColor(context.getColor(R.color.white))
                    radius = 8.dpToPx.toFloat()
                    strokeWidth = 1.dpToPx
                }
            } finally {
                // `recycle` sits in `finally` so the `TypedArray` is released even if reading or
                // applying an attribute throws.
                array.recycle()
            }
        }
    }

    /**
     * Builds the listener for one checkbox. Whenever that box toggles, it reports the full
     * selection of the box's section, not just the one option. For example, a section with options
     * whose `serviceId` values are 5 and 7, where the user ticks 5 while 7 is unticked, produces
     * two `SelectedService` entries: one true for 5 and one false for 7, both carrying the
     * section's key.
     */
    private fun getCheckBoxChangeListener(serviceOptionId: Long) =
        CompoundButton.OnCheckedChangeListener { compoundButton, isChecked ->
            // checkbox -> option row -> options list -> service layout tagged with the service key
            val root = compoundButton.parent.parent.parent as ViewGroup
            // The key is the section container's tag, which `setViewData` sets to `service.id`.
            // Both sides are compared as strings because the tag is stored as an object.
            val requestKey = root.tag.toString()
            // Only section layouts whose tag matches are searched. Inside each one, only
            // `LinearLayout` children (the options container) are scanned. Category header
            // `TextView`s are not `ViewGroup`s and yield no children, so only the checkboxes
            // inside option rows are reached.
            val serviceIds = binding.container.children
                .filter { it.tag.toString() == requestKey }
                .flatMap { serviceLayout ->
                    (serviceLayout as ViewGroup).children
                        .filterIsInstance<LinearLayout>()
                        .flatMap { optionsLayout ->
                            optionsLayout.children
                                .flatMap { (it as? ViewGroup)?.children ?: emptySequence() }
                                .filterIsInstance<CheckBox>()
                                .map { checkBox ->
                                    val option = checkBox.tag as ServiceOption
                                    // Options whose `serviceId` matches this listener's id take
                                    // the new `isChecked` value passed to the callback. Every
                                    // other box reports its current `isChecked`.
                                    SelectedService(
                                        if (option.serviceId == serviceOptionId) isChecked else checkBox.isChecked,
                                        option.serviceId,
                                        requestKey
                                    )
                                }
                        }
                }
                .toList()
            // The list can be empty if no section tag matches. It is still passed on in that case.
            onServiceSelectionClickAction.invoke(serviceIds)
        }

    fun createDivider(constraints: ConstraintSet, bottomView: View): View {
        return View(context).apply {
            id = View.generateViewId()
            setBackgroundColor(context.getColor(R.color.alto))
            constraints.apply {
                constrainWidth(id, ConstraintSet.MATCH_CONSTRAINT)
                constrainHeight(id, 1.dpToPx)
                connect(id, START, PARENT_ID, START, 0)
                connect(id, END, PARENT_ID, END, 0)
                connect(id, TOP, bottomView.id, BOTTOM, 10.dpToPx)
            }
        }
    }

    /**
     * Receives the service id and the state being requested, which is always the opposite of the
     * service's current `isExpanded`.
     */
    fun setOnExpandStateServiceClickAction(onClickAction: (catID: Int, isServiceExpandState: Boolean) -> Unit) {
        expandStateServiceClickAction = onClickAction
    }

    /**
     * Receives the selection list built by `getCheckBoxChangeListener` each time any option
     * checkbox toggles.
     */
    fun setOnServiceClickAction(onClickAction: (services: List<SelectedService>) -> Unit) {
        onServiceSelectionClickAction = onClickAction
    }

    /**
     * The argument passed is the section's position in the list given to `setViewData`, not a
     * field of the service.
     */
    fun setOnTermsConditionClickAction(onClickAction: (serviceId: Int) -> Unit) {
        termsConditionClickAction = onClickAction
    }

    /**
     * Clears the card and rebuilds one `ConstraintLayout` per service. Each child's constraints
     * are gathered in a `ConstraintSet` and applied just before that section is added. A null list
     * leaves the card empty.
     */
    fun setViewData(services: List<ServiceData>?) {
        binding.container.removeAllViews()
        // `draw` is false only for the last service, so a divider separates sections but never
        // follows the final one. For three services, indices 0 and 1 get a divider and index 2
        // does not.
        services?.forEachIndexed{ index, service ->
            val draw = index != services.size - 1

            // This tag is the key `getCheckBoxChangeListener` uses to map a checkbox back to its
            // section.
            val container = ConstraintLayout(context).apply {
                tag = service.id
            }
            // Cloned while the container is still empty, so the set starts blank and holds only
            // the constraints added below.
            val constraints = ConstraintSet().apply {
                clone(container)
            }

            // The title's width is `MATCH_CONSTRAINT` but only its start is anchored here. Its end
            // is connected afterwards, either to the agency badge or to the arrow.
            val tvTitle = TextView(context).apply {
                id = View.generateViewId()
                text = service.title
                setTextAppearance(R.style.SenukaiMediumTextAppearance)
                setTextColor(context.getColor(R.color.bunker))
                gravity = Gravity.CENTER_VERTICAL
                compoundDrawablePadding = 8.dpToPx
                setDrawableLeft(service.iconRes, 20.dpToPx, 20.dpToPx, null)
                constraints.apply {
                    constrainWidth(id, ConstraintSet.MATCH_CONSTRAINT)
                    constrainHeight(id, ConstraintSet.WRAP_CONTENT)
                    connect(id, START, PARENT_ID, START, 16.dpToPx)
                    connect(id, TOP, PARENT_ID, TOP, 14.dpToPx)
                }
            }.also {
                container.addView(it)
            }

            // The arrow is vertically centred on the title by tying its top and bottom to the
            // title's top and bottom.
            val ivArrow = ImageView(context).apply {
                id = View.generateViewId()
                setImageResource(if (service.isExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)
            }.apply {
                constraints.apply {
                    constrainWidth(id, ConstraintSet.WRAP_CONTENT)
                    constrainHeight(id, ConstraintSet.WRAP_CONTENT)
                    connect(id, END, PARENT_ID, END, 16.dpToPx)
                    connect(id, TOP, tvTitle.id, TOP, 0)
                    connect(id, BOTTOM, tvTitle.id, BOTTOM, 0)
                }
            }.also {
                container.addView(it)
            }

            // An invisible view spanning the full width and the title's height. It is added after
            // the title and arrow, so it lies on top of them and takes taps for the whole row.
            val clickArea = View(context).apply {
                id = View.generateViewId()
            }.apply {
                constraints.apply {
                    constrainWidth(id, ConstraintSet.MATCH_CONSTRAINT)
                    constrainHeight(id, ConstraintSet.MATCH_CONSTRAINT)
                    connect(id, START, PARENT_ID, START, 0)
                    connect(id, END, PARENT_ID, END, 0)
                    connect(id, TOP, tvTitle.id, TOP, 0)
                    connect(id, BOTTOM, tvTitle.id, BOTTOM, 0)
                }
            }.also {
                container.addView(it)
                // The view does not toggle anything itself. It only reports the opposite of the
                // current `isExpanded` to the callback.
                it.setOnClickListener {
                    if (service.isExpanded) {
                        expandStateServiceClickAction.invoke(service.id, false)
                    } else {
                        expandStateServiceClickAction.invoke(service.id, true)
                    }
                }
            }

            // The `let` block ends in a declaration and so returns `Unit`, which is non-null. The
            // `?: run` branch therefore runs only when `agencyName` is null.
            service.agencyName?.let { name ->
                val tvAgency = TextView(context).apply {
                    id = View.generateViewId()
                    text = name.uppercase()
                    setTextAppearance(R.style.SenukaiMediumTextAppearance)
                    setTextColor(context.getColor(R.color.white))
                    textSize = 8f
                    background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_24dp_green)
                    setPadding(8.dpToPx, 2.dpToPx, 8.dpToPx, 2.dpToPx)
                    setLineSpacing(2.dpToPx.toFloat(), 1f)
                }.also {
                    container.addView(it)
                }.apply {
                    constraints.apply {
                        constrainWidth(id, ConstraintSet.WRAP_CONTENT)
                        constrainHeight(id, ConstraintSet.WRAP_CONTENT)
                        connect(id, BOTTOM, tvTitle.id, BOTTOM)
                        connect(id, TOP, tvTitle.id, TOP)
                        connect(id, START, tvTitle.id, END, 8.dpToPx)
                        connect(id, END, ivArrow.id, START, 16.dpToPx)
                        // Connecting the title's end to the badge's start keeps a long title from
                        // running under the badge. The badge itself is pinned between the title
                        // and the arrow.
                        connect(tvTitle.id, END, id, START, 8.dpToPx)
                    }
                }
            } ?: run {
                // Without a badge, the title ends 16dp before the arrow.
                constraints.apply {
                    connect(tvTitle.id, END, ivArrow.id, START, 16.dpToPx)
                }
            }

            // Only expanded services get the description, options, terms button and group.
            // Collapsed ones get just the title row and possibly a divider.
            if (service.isExpanded) {
                ivArrow.setImageResource(R.drawable.ic_arrow_up)

                // Line spacing is converted from sp using the system display metrics rather than
                // the context's resources.
                val tvDescription = TextView(context).apply {
                    id = View.generateViewId()
                    text = service.description
                    setTextAppearance(R.style.SenukaiRegularTextAppearance)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    setLineSpacing(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP,
                            6f, Resources.getSystem().displayMetrics
                        ), 1f
                    )
                }.also {
                    container.addView(it)
                }.apply {
                    constraints.apply {
                        constrainWidth(id, ConstraintSet.MATCH_CONSTRAINT)
                        constrainHeight(id, ConstraintSet.WRAP_CONTENT)
                        connect(id, START, PARENT_ID, START, 16.dpToPx)
                        connect(id, END, PARENT_ID, END, 16.dpToPx)
                        connect(id, TOP, tvTitle.id, BOTTOM, 14.dpToPx)
                    }
                }

                // Options are laid out as a vertical `LinearLayout` of header and row children,
                // not through the `ConstraintSet`. This nesting (checkbox, row, options container,
                // section) is exactly the parent chain the checkbox listener walks up.
                val optionsContainer = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    id = View.generateViewId()
                }

                service.categories.forEach { category ->
                    TextView(context).apply {
                        id = View.generateViewId()
                        // The category name goes through a formatted string resource. The same
                        // resource is used for the option names below.
                        text = context.getString(R.string.terms_and_conditions_month, category.name)
                        setTextAppearance(R.style.SenukaiMediumTextAppearance)
                        textSize = 14f
                        setTextColor(context.getColor(R.color.bunker))

                    }.also {
                        optionsContainer.addView(
                            it,
                            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                setMargins(0, 16.dpToPx, 16.dpToPx, 16.dpToPx)
                            }
                        )
                    }
                    category.servicesOptions.forEach { option ->
                        ConstraintLayout(context).apply {
                            // Each option row is a small `ConstraintLayout` laid out right to
                            // left: the checkbox at the end, the price before it, and the name
                            // taking the rest of the width.
                            val checkBox = MaterialCheckBox(context, null).apply {
                                id = View.generateViewId()
                                tag = option
                                // The checked state is set before the listener is attached, so
                                // restoring `option.isActive` does not fire the selection callback
                                // while the view is being built.
                                isChecked = option.isActive
                                isFocusable = false
                                isFocusableInTouchMode = false
                                // The listener is keyed by `option.serviceId`. This id decides
                                // which checkbox uses the incoming checked value when the
                                // section's selection is reported.
                                setOnCheckedChangeListener(getCheckBoxChangeListener(option.serviceId))
                            }.also {
                                addView(it)
                            }.apply {
                                // `addView` has already given the child default
                                // `ConstraintLayout.LayoutParams`, which is why the cast holds.
                                // Reassigning them afterwards makes the new constraints take
                                // effect.
                                val params = layoutParams as ConstraintLayout.LayoutParams
                                params.apply {
                                    endToEnd = PARENT_ID
                                    topToTop = PARENT_ID
                                    bottomToBottom = PARENT_ID
                                    width = 24.dpToPx
                                    height = 24.dpToPx
                                }
                                layoutParams = params
                            }
                            val tvPrice = TextView(context).apply {
                                id = View.generateViewId()
                                text = context.getString(R.string.terms_and_conditions_price, PriceFormatter.format(option.price))
                                setTextAppearance(R.style.SenukaiBoldTextAppearance)
                                textSize = 14f
                                setTextColor(context.getColor(R.color.bunker))
                            }.also {
                                addView(it)
                            }.apply {
                                val params = layoutParams as ConstraintLayout.LayoutParams
                                params.apply {
                                    // The price is placed 16dp to the start of the checkbox, so
                                    // the checkbox must be created first to have an id.
                                    endToStart = checkBox.id
                                    topToTop = PARENT_ID
                                    bottomToBottom = PARENT_ID
                                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    setMargins(0, 0, 16.dpToPx, 0)
                                }
                                layoutParams = params
                            }

                            TextView(context).apply {
                                id = View.generateViewId()
                                text = context.getString(R.string.terms_and_conditions_month, option.name)
                                setTextAppearance(R.style.SenukaiRegularTextAppearance)
                                textSize = 14f
                                setTextColor(context.getColor(R.color.bunker))
                            }.also {
                                addView(it)
                            }.apply {
                                val params = layoutParams as ConstraintLayout.LayoutParams
                                params.apply {
                                    startToStart = PARENT_ID
                                    topToTop = PARENT_ID
                                    bottomToBottom = PARENT_ID
                                    endToStart = tvPrice.id
                                    // A width of 0 in `ConstraintLayout.LayoutParams` means
                                    // match-constraint, so the name fills the space between the
                                    // parent's start and the price.
                                    width = 0
                                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    setMargins(0, 14.dpToPx, 16.dpToPx, 14.dpToPx)
                                }
                                layoutParams = params
                            }
                        }.also {
                            optionsContainer.addView(
                                it,
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            )
                        }
                    }
                }
                // The options block sits 16dp under the description, inset 16dp on both sides.
                optionsContainer.also {
                    container.addView(it)
                }.apply {
                    constraints.apply {
                        constrainWidth(id, ConstraintSet.MATCH_CONSTRAINT)
                        constrainHeight(id, ConstraintSet.WRAP_CONTENT)
                        connect(id, END, PARENT_ID, END, 16.dpToPx)
                        connect(id, START, PARENT_ID, START, 16.dpToPx)
                        connect(id, TOP, tvDescription.id, BOTTOM, 16.dpToPx)
                    }
                }

                // The terms button is stacked below the options block.
                val btnTerms = MaterialButton(context, null).apply {
                    id = View.generateViewId()
                    // It passes `index`, the service's position in the list, rather than its id.
                    setOnClickListener { termsConditionClickAction.invoke(index) }
                    text = context.getString(R.string.terms_and_conditions_label)
                    setTextAppearance(R.style.SenukaiMediumTextAppearance)
                    setTextColor(context.getColor(R.color.bunker))
                    setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4f, Resources.getSystem().displayMetrics), 1f)
                    textSize = 12f
                    isAllCaps = false
                    setCornerRadius(8.dpToPx)
                    backgroundTintList = context.getColorStateList(R.color.alabaster)

                }.also {
                    container.addView(it)
                }.apply {
                    constraints.apply {
                        constrainWidth(id, ConstraintSet.MATCH_CONSTRAINT)
                        constrainHeight(id, ConstraintSet.WRAP_CONTENT)
                        connect(id, END, PARENT_ID, END, 16.dpToPx)
                        connect(id, START, PARENT_ID, START, 16.dpToPx)
                        connect(id, TOP, optionsContainer.id, BOTTOM, 16.dpToPx)
                    }
                }.also {
                    // In expanded sections the divider hangs below the terms button, the last view
                    // in the section.
                    if (draw) {
                        container.addView(createDivider(constraints, it))
                    }
                }

                // Groups the three expanded-only views so that their visibility can be switched
                // together through one `Group`.
                Group(context).apply {
                    id = View.generateViewId()
                    referencedIds = intArrayOf(btnTerms.id, optionsContainer.id, tvDescription.id)
                }.also {
                    container.addView(it)
                }
            } else {
                // In collapsed sections the divider is placed below the title row's click area,
                // since nothing else follows the title.
                ivArrow.setImageResource(R.drawable.ic_arrow_down)
                if (draw) {
                    container.addView(createDivider(constraints, clickArea))
                }
            }

            // The collected constraints are applied to the section container before it is added to
            // the card. Any view created above but left out of `container` would not pick up its
            // constraints.
            binding.container.apply {
                container.also { it.setConstraintSet(constraints) }
                addView(container)
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
