/*
 * Shows a MaterialDialog with a ListAddAdapter where the user changes which wish lists an entry
 * belongs to. Submit reports the adapter's pending added and removed ids through
 * CreateListener.onSubmit and closes the dialog, while cancel only closes it. A name typed in the
 * create row goes to onCreateList, and any list later passed to addWishList appears at the top,
 * checked.
 */
package com.raldarel.android.senukai.ui.lists;

import com.afollestad.materialdialogs.MaterialDialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.data.models.response.wishlists.WishList;
import com.raldarel.android.senukai.utils.widgets.recycler.ListDividerDecoration;

import java.util.List;

public class ListAddDialog {

	private final MaterialDialog dialog;

	public interface CreateListener {
		void onCreateList(String listName);
		void onSubmit(String added, String removed);
	}
	private CreateListener createListener;

	private ListAddAdapter adapter;

	/**
	 * Reached through newInstance, which builds the dialog with the custom view searched here.
	 */
	private ListAddDialog(MaterialDialog dialog, List<WishList> wishLists,
			List<Long> addedIds) {
		this.dialog = dialog;
		View view = dialog.getCustomView();


		View btnSubmit = view.findViewById(2131362777);
		View btnCancel = view.findViewById(2131362011);

		RecyclerView recyclerView = view.findViewById(2131362338);

		btnSubmit.setOnClickListener(v -> onSubmitClick(this, v));
		btnCancel.setOnClickListener(v -> onCancelClick(this, v));

		adapter = new ListAddAdapter(wishLists, addedIds);
		adapter.setListener(name -> onCreateListClick(this, name));
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(dialog.getContext()));
		recyclerView.addItemDecoration(ListDividerDecoration.createDefault(
				dialog.getContext()));
	}

	//region - handler -
	private void handleSubmit(View view) {
		// Both strings may be null when nothing changed, and the dialog closes even without a
		// listener.
		CreateListener listener = createListener;
		if (listener != null) {
			listener.onSubmit(adapter.getAdded(), adapter.getRemoved());
		}
		dismiss();
	}

	private void handleCancel(View view) {
		dismiss();
	}

	private void handleCreateList(String name) {
		// Empty names are dropped here, and TextUtils.isEmpty treats null as empty too.
		if (createListener != null && !TextUtils.isEmpty(name)) {
			createListener.onCreateList(name);
		}
	}

	public static void onSubmitClick(
			ListAddDialog dialog, View
			v) {
		dialog.handleSubmit(v);
	}

	public static void onCancelClick(
			ListAddDialog dialog, View v) {
		dialog.handleCancel(v);
	}

	public static void onCreateListClick(ListAddDialog dialog,
			String name) {
		dialog.handleCreateList(name);
	}
	//endregion

	public static ListAddDialog newInstance(Context context,
			List<WishList> wishLists,
			List<Long> existingIds) {
		MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
		// Passing false keeps the custom view out of a ScrollView, so scrolling is left to the
		// RecyclerView.
		builder.customView(2131558555, false);
		return new ListAddDialog(builder.build(),
				wishLists, existingIds);
	}

	public void dismiss() {
		dialog.dismiss();
	}

	public boolean isShowing() {
		MaterialDialog dialog = this.dialog;
		return dialog != null && dialog.isShowing();
	}

	public ListAddDialog show() {
		dialog.show();
		return this;
	}

	/**
	 * Returns this so the call can be chained with show().
	 */
	public ListAddDialog setListener(CreateListener listener) {
		this.createListener = listener;
		return this;
	}

	public void addWishList(WishList wishList) {
		// Always records the new list as a pending addition, so it is included in the next
		// onSubmit.
		adapter.addWishList(wishList, true);
	}
}
