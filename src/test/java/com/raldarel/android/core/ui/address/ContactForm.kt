package com.raldarel.android.core.ui.address

import com.raldarel.android.core.databinding.FragmentContactDetailsBinding

/** Fills core's contact form with Ona Onaitė's address in Kaunas and saves it. */
fun FragmentContactDetailsBinding.saveOnasAddress() {
    nameEt.setText("Ona")
    surnameEt.setText("Onaitė")
    phonePrefixTil.editText.setText("61234567")
    streetEt.setText("Savanorių pr. 1")
    postCodeEt.setText("44001")
    // As a pick from the drop-down: the city's name in the field, its id from the list.
    cityEt.setText("Kaunas", false)
    cityEt.onItemClickListener.onItemClick(null, null, 1, 0)
    saveBtn.performClick()
}
