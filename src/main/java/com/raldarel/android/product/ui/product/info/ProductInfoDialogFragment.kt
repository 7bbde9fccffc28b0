/*
 * Builds a modal dialog that shows the title and description from the navigation arguments. Both
 * the OK button and the close button dismiss it.
 */
package com.raldarel.android.product.ui.product.info

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.navArgs
import com.raldarel.android.product.databinding.DialogProductInfoBinding
import com.raldarel.android.senukai.R
import dialogs.BaseDialogFragment
import productinfo.ProductInfoDialogArgs

class ProductInfoDialogFragment : BaseDialogFragment() {
    private val navArgs: ProductInfoDialogArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws IllegalStateException when the fragment has no activity, since both the inflater
        // and the dialog builder come from it.
        val activity = checkNotNull(activity) { "Activity cannot be null" }

        // Inflated with a null parent and left unattached, because the AlertDialog takes the view
        // through setView.
        val view = activity.layoutInflater.inflate(R.layout.dialog_product_info, null, false)
        return with(DialogProductInfoBinding.bind(view)) {
            val cardView = this.root

            productInfoTitleLabel.text = navArgs.info.title
            productInfoDescription.text = navArgs.info.description

            productInfoOkAction.setOnClickListener {
                dismiss()
            }
            closeBtn.setOnClickListener {
                dismiss()
            }

            AlertDialog.Builder(activity).setView(cardView)
                .create()
        }
    }
}
