package com.raldarel.android.senukai.ui.search;

/**
 * One object serves both the text-change callback and the dialog button callback.
 */
public final class SearchActivityListener implements lg.b_2, g.g_2.f_2 {
	public final SearchActivity activity;

	public SearchActivityListener(final SearchActivity searchActivity, final int value) {
		this.activity = searchActivity;
	}

	@Override
	public void call(final Object o) {
		// The event object must be a CharSequence; anything else fails the cast.
		SearchActivity.onSearchTextChanged(activity, (CharSequence) o);
	}

	@Override
	public void f(final g.g_2 dialog, final g.b_2 action) {
		SearchActivity.onVoiceAppMissingConfirm(activity, dialog, action);
	}

}
