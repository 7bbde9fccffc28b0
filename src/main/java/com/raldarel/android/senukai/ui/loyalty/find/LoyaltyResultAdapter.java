/*
 * Single-choice list adapter for found loyalty cards. It supplies the row layout and a view holder
 * that fills in the card name, masked number, email and phone from each LoyaltyCard. Radio
 * selection is inherited from BaseRadioSelectionAdapter.
 */
package com.raldarel.android.senukai.ui.loyalty.find;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.selection.BaseRadioSelectionAdapter;
import com.raldarel.android.senukai.data.models.response.loyalty.LoyaltyCard;

public class LoyaltyResultAdapter extends BaseRadioSelectionAdapter<LoyaltyCard> {
    @Override
    public BaseSelectionViewHolder createViewHolder(View view) {
        return new LoyaltyCardSelectionViewHolder(view);
    }

    @Override
    public int getViewResourceId() {
        return R.layout.item_loyalty_card_selection;
    }

    public class LoyaltyCardSelectionViewHolder extends BaseRadioSelectionViewHolder {
        public final TextView titleView;
        public final TextView maskedNumberView;
        public final TextView emailView;
        public final TextView phoneView;

        public LoyaltyCardSelectionViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.title);
            this.maskedNumberView = itemView.findViewById(R.id.loyalty_card_number);
            this.emailView = itemView.findViewById(R.id.loyalty_card_email);
            this.phoneView = itemView.findViewById(R.id.loyalty_card_phone);
        }

        @Override
        public void bind(LoyaltyCard item) {
            // Calls the base bind first, so selection state is applied before the card fields are
            // filled.
            super.bind(item);
            Context context = itemView.getContext();
            titleView.setText(item.getFormattedCardName(context));
            maskedNumberView.setText(item.getFormattedMaskedCardNumber(context));
            // Rows for a missing email or phone are set to GONE so the item collapses. Their text
            // is still set either way.
            emailView.setVisibility(item.hasEmail() ? View.VISIBLE : View.GONE);
            emailView.setText(item.getFormattedEmail(context));
            phoneView.setVisibility(item.hasPhoneNumber() ? View.VISIBLE : View.GONE);
            phoneView.setText(item.getFormattedPhoneNumber(context));
        }
    }
}
