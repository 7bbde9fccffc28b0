/*
 * Builds a radio list of payment methods for a RecyclerView. setItems stores the selected id,
 * folds the raw methods into rows with transformOptions and redraws. bind checks the row whose id
 * equals selectedId, and a row tap hands that row's method to the listener. A tap never changes
 * selectedId itself; it only changes through setItems or setSelected. Rows are built in code, with
 * no layout file.
 */
package com.raldarel.android.senukai.ui.checkout.payment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.response.checkout.PaymentMethod;
import com.raldarel.android.senukai.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The payment options of the checkout, one radio row each. All bank links share one row (the
 * bank is picked on its own screen), shown by the chosen bank or else the first one.
 */
public class PaymentMethodSelectionAdapter
    extends RecyclerView.Adapter<PaymentMethodSelectionAdapter.ViewHolder> {

  /**
   * Receives the method behind a tapped row; for the folded bank row this is whichever bank link
   * that row holds at the time.
   */
  public interface ItemSelectionListener {
    void onItemSelected(PaymentMethod paymentMethod);
  }

  /**
   * Holds the rows after folding, not the raw list given to setItems; it is cleared and refilled
   * in place.
   */
  public final List<PaymentMethod> items = new ArrayList<>();
  public final ItemSelectionListener listener;
  /**
   * Id of the checked method; bind compares it with each row's id, and transformOptions compares
   * it with later bank link ids.
   */
  public long selectedId;

  public PaymentMethodSelectionAdapter(ItemSelectionListener listener) {
    this.listener = listener;
  }

  /** The rows for these methods: the bank links folded into the one of the selected bank. */
  public static List<PaymentMethod> transformOptions(PaymentMethodSelectionAdapter adapter,
      List methods) {
    // Example: methods card(1), bank A(10), bank B(11), cash(2) with selectedId 11 give card, B,
    // cash; with selectedId 1 they give card, A, cash.
    List<PaymentMethod> options = new ArrayList<>();
    // Index of the single bank row, -1 until the first bank link is met; the row keeps the slot
    // where the first bank link stood.
    int bankRow = -1;
    for (Object item : methods) {
      PaymentMethod method = (PaymentMethod) item;
      if (!method.isBankLink()) {
        options.add(method);
      } else if (bankRow < 0) {
        bankRow = options.size();
        options.add(method);
      } else if (method.getId() == adapter.selectedId) {
        options.set(bankRow, method);
      }
    }
    return options;
  }

  public void setItems(List<PaymentMethod> methods, long selectedId) {
    // Set before folding, because transformOptions reads adapter.selectedId to pick which bank
    // fills the row.
    this.selectedId = selectedId;
    items.clear();
    // A null list just leaves the adapter empty.
    if (methods != null) {
      items.addAll(transformOptions(this, methods));
    }
    notifyDataSetChanged();
  }

  public void setSelected(long selectedId) {
    // Only rebinds, without folding again: if the new id is a bank link other than the one in the
    // folded row, no row is checked and that row keeps the generic bank label.
    this.selectedId = selectedId;
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LinearLayout row = new LinearLayout(parent.getContext());
    row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    // 12dp converted to pixels for the current density, used on all four sides.
    int padding = Utils.convertDp2Pixels(parent.getContext(), 12);
    row.setPadding(padding, padding, padding, padding);
    return new ViewHolder(row);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    holder.bind(items.get(position));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    public final RadioButton radioButton;
    public final TextView descriptionView;

    public ViewHolder(LinearLayout row) {
      super(row);
      row.setOrientation(LinearLayout.VERTICAL);
      radioButton = new RadioButton(row.getContext());
      // Taps fall through to the row's listener instead, so the checked state is driven only by
      // selectedId in bind.
      radioButton.setClickable(false);
      descriptionView = new TextView(row.getContext());
      row.addView(radioButton);
      row.addView(descriptionView);
      row.setOnClickListener(this::onClick);
    }

    void bind(PaymentMethod method) {
      // A bank link shows its own name only while it is the selected one; otherwise the row reads
      // as the generic bank link label.
      radioButton.setText(method.isBankLink() && method.getId() != selectedId
          ? itemView.getContext().getString(R.string.str_bank_link) : method.getName());
      radioButton.setChecked(method.getId() == selectedId);
      descriptionView.setText(method.getDescription());
      // Hidden for a null or empty description, so the row has no blank line.
      descriptionView.setVisibility(
          TextUtils.isEmpty(method.getDescription()) ? View.GONE : View.VISIBLE);
    }

    private void onClick(View view) {
      // NO_POSITION comes back while the row is being removed or the data changed before layout;
      // such taps are dropped.
      int position = getAdapterPosition();
      if (position != RecyclerView.NO_POSITION) {
        listener.onItemSelected(items.get(position));
      }
    }
  }
}
