package com.raldarel.android.senukai.base.view.lci;

import android.view.View;

/**
 * Switches a loading/content/info screen between its three views: the one asked for is shown,
 * the other two are hidden.
 */
public final class LciAnimator {

    private LciAnimator() {
    }

    public static void showContent(View loadingView, View contentView, View infoView) {
        show(contentView, loadingView, infoView);
    }

    public static void showInfoView(View loadingView, View contentView, View infoView) {
        show(infoView, loadingView, contentView);
    }

    public static void showLoading(View loadingView, View contentView, View infoView) {
        show(loadingView, contentView, infoView);
    }

    private static void show(View shown, View hidden, View otherHidden) {
        hidden.setVisibility(View.GONE);
        otherHidden.setVisibility(View.GONE);
        shown.setVisibility(View.VISIBLE);
    }
}
