/*
 * Adapts the search activity to two callback interfaces. As an Rx Action1 it receives text-change
 * emissions and forwards them to onTextChanged. As a dialog button callback it forwards the press
 * to onVoiceMissingConfirm.
 */
package com.raldarel.android.senukai.ui.search;

import com.afollestad.materialdialogs.DialogAction;

import com.afollestad.materialdialogs.MaterialDialog;

public final class SearchActivityListener implements rx.functions.Action1, MaterialDialog.SingleButtonCallback {
	public final SearchActivity activity;

	public SearchActivityListener(final SearchActivity searchActivity, final int value) {
		this.activity = searchActivity;
	}

	/**
	 * Each emitted value must be a CharSequence, or the cast throws ClassCastException.
	 */
	@Override
	public void call(final Object text) {
		activity.onTextChanged((CharSequence) text);
	}

	@Override
	public void onClick(final MaterialDialog dialog, final DialogAction action) {
		activity.onVoiceMissingConfirm(dialog, action);
	}

}
