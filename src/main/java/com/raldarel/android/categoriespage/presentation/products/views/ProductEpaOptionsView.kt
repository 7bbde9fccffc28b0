/*
 * Shows up to two option rows, each a checkbox with a title, inside a ConstraintLayout. init
 * inflates item_epa_options, adds it as a child and builds EpaOptionsBinding by hand from the two
 * option views found by ID, failing at construction with NullPointerException if either is
 * missing. setProductEpaOptions then copies the checked state and text from the list into those
 * rows.
 */
package com.raldarel.android.categoriespage.presentation.products.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import com.raldarel.android.core.utils.FormFieldUtils
import com.raldarel.android.senukai.R
import itembindings.EpaOptionBinding
import layoutbindings.EpaOptionsBinding
import options.EpaOption
import viewlookup.ViewFinder

class ProductEpaOptionsView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
  private val binding: EpaOptionsBinding

  init {
    val view = LayoutInflater.from(getContext())
      .inflate(R.layout.item_epa_options, this, false)
    addView(view)
    val firstView = ViewFinder.findChildViewById(view, R.id.firstEpaOption)
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.firstEpaOption))
    val firstOption = EpaOptionBinding.bind(firstView)
    val secondView = ViewFinder.findChildViewById(view, R.id.secondEpaOption)
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.secondEpaOption))
    val secondOption = EpaOptionBinding.bind(secondView)
    binding = EpaOptionsBinding(view as ConstraintLayout, firstOption, secondOption)
  }

  /**
   * A null list hides the root through FormFieldUtils.hide, and nothing here shows it again. Items
   * after the second are ignored, and a row with no matching item keeps its previous state.
   */
  fun setProductEpaOptions(items: List<EpaOption>?) {
    if (items == null) {
      FormFieldUtils.hide(binding.root)
      return
    }

    val firstOption = binding.firstOption
    items.getOrNull(0)?.let {
      (firstOption.checkBox as MaterialCheckBox).setChecked(it.checked)
      (firstOption.title as MaterialTextView).text = it.text
    }
    items.getOrNull(1)?.let {
      val secondOption = binding.secondOption
      (secondOption.checkBox as MaterialCheckBox).setChecked(it.checked)
      (secondOption.title as MaterialTextView).text = it.text
    }
  }
}
