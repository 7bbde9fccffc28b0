package com.raldarel.android.senukai.ui.checkout.payment;

import androidx.fragment.app.Fragment;

import com.raldarel.android.senukai.data.models.response.addresses.Address;

/**
 * Payment details form of the checkout; keeps the billing address that its loader hands over.
 */
public class PaymentInfoFormFragment extends Fragment {

    public Address address;

    public static void onAddressLoaded(PaymentInfoFormFragment fragment, Address address) {
        fragment.address = address;
    }
}
