/*
 * Shows a MaterialDialog that asks for a new list name. The create button passes the current text,
 * even if empty, to CreateListener.onCreate and then dismisses. Cancel only dismisses. Build it
 * with newInstance, set a listener, then call show.
 */
package com.raldarel.android.senukai.ui.lists;

import com.afollestad.materialdialogs.MaterialDialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

public class ListCreateDialog {

	private final MaterialDialog dialog;
	private final EditText nameInput;

	private CreateListener createListener;

	public interface CreateListener {
		void onCreate(String text);
	}

	/**
	 * Looks up the buttons and the input once in the dialog's custom view; the lambdas go through
	 * the static bridges to the private handlers.
	 */
	private ListCreateDialog(MaterialDialog dialog) {
		this.dialog = dialog;
		View view = dialog.getCustomView();

		View btnCreate = view.findViewById(2131362777);
		View btnCancel = view.findViewById(2131362011);

		nameInput = view.findViewById(2131362282);

		btnCreate.setOnClickListener(v -> onCreateClick(this, v));
		btnCancel.setOnClickListener(v -> onCancelClick(this, v));
	}

	public static ListCreateDialog newInstance(Context context) {
		MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
		builder.customView(2131558557, false);
		return new ListCreateDialog(builder.build());
	}

	public void setListener(CreateListener listener) {
		this.createListener = listener;
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}

	private void handleCreate(View view) {
		// Without a listener the text is discarded, but the dialog still closes.
		if (createListener != null) {
			createListener.onCreate(nameInput.getText().toString());
		}
		dismiss();
	}

	private void handleCancel(View view) {
		dismiss();
	}

	public static void onCreateClick(ListCreateDialog listCreateDialog,
	                                 View view) {
		listCreateDialog.handleCreate(view);
	}

	public static void onCancelClick(ListCreateDialog listCreateDialog,
			View view) {
		listCreateDialog.handleCancel(view);
	}
}
