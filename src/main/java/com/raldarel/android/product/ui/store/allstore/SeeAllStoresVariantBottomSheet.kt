/*
 * Builds a bottom sheet that lists stores grouped by city from the navigation arguments, with one
 * tappable row per store showing its name, its address with the city, and a stock amount. All rows
 * are created in code once the view exists: a city header, then for each store description a
 * horizontal row holding a text column, an amount label and an arrow icon. Tapping a row passes
 * that description to the view model. Store items the view model then emits on its navigation
 * state are collected while the view is started, and each one opens the store info screen.
 */
package com.raldarel.android.product.ui.store.allstore

import androidx.core.content.ContextCompat
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.raldarel.android.core.domain.models.store.StoreItem
import com.raldarel.android.core.views.storeinfo.navigation.StoreInfoNavData
import com.raldarel.android.product.databinding.BottomsheetSeeAllStoreVariantBinding
import com.raldarel.android.senukai.R
import com.raldarel.android.core.base.bottomSheet.BaseBottomSheet as BaseBindingBottomSheet
import stores.SeeAllStoresNavArgs
import viewmodel.SeeAllStoresVariantViewModel as SeeAllStoresViewModel
import stores.StoreInfoDirections
import kotlinx.coroutines.launch
import utils.dp
import utils.navigateOnce

class SeeAllStoresVariantBottomSheet : BaseBindingBottomSheet<SeeAllStoresViewModel, BottomsheetSeeAllStoreVariantBinding>(
  SeeAllStoresViewModel::class.java,
  BottomsheetSeeAllStoreVariantBinding::inflate
) {
  override val isGrappleVisible: Boolean = true

  /**
   * Read lazily from the fragment arguments, so they must be present by the time onViewCreated
   * first touches them.
   */
  private val navArgs by navArgs<SeeAllStoresNavArgs>()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.closeBtn.setOnClickListener {
      this@SeeAllStoresVariantBottomSheet.dismiss()
    }
    val container = binding.storesContentView
    // List order is display order: each entry adds its city header first and then its stores below
    // it. An empty list leaves the container with no rows.
    navArgs.storesData.storeInfos.forEach {
      container.addView(
        it.city.getCityTextView(),
        LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT
        )
      )
      it.storeInfoDescriptions.forEach { storeInfoDescription ->
        val layout = LinearLayout(context).apply {
          // The fragment's context is named explicitly because inside this apply a bare context
          // would resolve to the enclosing row layout's context.
          val storeContainer = LinearLayout(this@SeeAllStoresVariantBottomSheet.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(
              storeInfoDescription.name.getStoreNameTextView(),
              LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
              )
            )
            // The address line repeats the city after a comma, so address "Main St 1" in city
            // "Town" reads "Main St 1, Town".
            addView(
              "${storeInfoDescription.address}, ${it.city}".getStoreAddressTextView(),
              LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
              )
            )
          }
          addView(
            storeContainer,
            LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT,
              LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
              weight = 1F
              setMargins(16.dp, 14.dp, 8.dp, 14.dp)
            }
          )
          // The amount is turned into a string here and then placed into the stock label resource
          // by getStoreAmountTextView.
          addView(
            storeInfoDescription.amount.toString().getStoreAmountTextView(),
            LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT,
              LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
              weight = 3F
              setMargins(0, 8.dp, 8.dp, 8.dp)
              gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }
          )
          // The icon's size is a fixed 12 by 12 dp, and it is centred vertically in the row.
          addView(
            createArrowIconImageView(),
            LinearLayout.LayoutParams(
              12.dp,
              12.dp
            ).apply {
              gravity = Gravity.CENTER_VERTICAL
              setMargins(8.dp, 8.dp, 8.dp, 8.dp)
            }
          )
          // The whole row is the click target. The view model decides what happens, and any
          // resulting navigation comes back through observeViewModelEvents.
          setOnClickListener { _ ->
            viewModel.onStoreClicked(storeInfoDescription)
          }
        }
        container.addView(
          layout,
          LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
          )
        )
      }
    }
    // Collection starts only after every row is built and bound to its click listener.
    observeViewModelEvents()
  }

  // Opens the store info screen for every store item the view model emits while the view is started.
  private fun observeViewModelEvents() {
    viewLifecycleOwner.lifecycleScope.launch {
      // repeatOnLifecycle cancels the collection when the view drops below STARTED and restarts it
      // on return, so no navigation is attempted while the sheet is stopped.
      viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
          viewModel.navigation.navigationState.collect(::navigateToStoreInfo)
        }
      }
    }
  }

  private fun navigateToStoreInfo(storeItem: StoreItem) {
    // The emitted store item is wrapped with a true flag into the store info destination, and null
    // is passed as the second argument.
    findNavController().navigateOnce(
      StoreInfoDirections(
        StoreInfoNavData(storeItem, true),
      ),
      null
    )
  }

  private fun createArrowIconImageView(): ImageView =
    ImageView(context).apply {
      setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_right))
    }

  private fun String.getStoreAddressTextView(): TextView =
    TextView(context).apply {
      // Each view created in code gets a fresh id from generateViewId, so ids do not clash between
      // rows.
      id = View.generateViewId()
      text = this@getStoreAddressTextView
      setTextAppearance(R.style.SenukaiRegularTextAppearance)
      textSize = 14f
      setLineSpacing(6F, 1f)
      gravity = Gravity.CENTER_VERTICAL
    }

  private fun String.getStoreAmountTextView(): TextView =
    TextView(context).apply {
      id = View.generateViewId()
      // The amount string fills the format argument of the stock amount label resource.
      text = context.getString(R.string.delivery_options_stock_amount_label, this@getStoreAmountTextView)
      setTextAppearance(R.style.SenukaiBoldTextAppearance)
      textSize = 16f
      setLineSpacing(10F, 1f)
      setTextColor(context.getColor(R.color.bunker))
    }

  private fun String.getStoreNameTextView(): TextView =
    TextView(context).apply {
      id = View.generateViewId()
      text = this@getStoreNameTextView
      setTextAppearance(R.style.SenukaiMediumTextAppearance)
      textSize = 14f
      setTextColor(context.getColor(R.color.bunker))
      setLineSpacing(4F, 1F)
      gravity = Gravity.CENTER_VERTICAL
    }

  private fun String.getCityTextView(): TextView =
    TextView(context).apply {
      id = View.generateViewId()
      // Only the city header is upper-cased. The city inside each address line keeps its original
      // casing.
      text = this@getCityTextView.uppercase()
      setTextAppearance(R.style.SenukaiBoldTextAppearance)
      setTextColor(context.getColor(R.color.bunker))
      textSize = 10f
      setLineSpacing(6F, 1F)
      gravity = Gravity.CENTER_VERTICAL or Gravity.START
      // The header's own padding and alabaster background set it apart from the store rows beneath
      // it.
      setPadding(16.dp, 14.dp, 16.dp, 14.dp)
      setBackgroundColor(context.getColor(R.color.alabaster))
    }
}
