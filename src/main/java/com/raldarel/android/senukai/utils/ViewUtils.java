/*
 * Helpers for views hosted in an activity: finding the activity behind a view's context, adding
 * and removing fragments synchronously, starting an activity for result through a headless
 * fragment, sizing a bottom sheet, self-removing view-tree listeners and looking up menu action
 * views. startActivityForResult adds an AuxiliaryFragment under the tag RESULT_FRAGMENT. When the
 * result arrives, that fragment sends an Action, built from its stored action string and the
 * result Intent, through the Dispatcher. removeResultFragment later removes the fragment by the
 * same tag.
 */
package com.raldarel.android.senukai.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.raldarel.android.senukai.base.view.BaseDaggerActivity;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

public class ViewUtils {

    /**
     * Condition polled by the view-tree listeners; returning true detaches the listener.
     */
    public interface Func1 {
        boolean call();
    }

    /**
     * commit only schedules the transaction, so executePendingTransactions runs it at once and the
     * fragment is attached when this returns. startActivityForResult relies on this before it
     * calls into the fragment.
     */
    public static void addFragment(View view, Fragment fragment, String tag) {
        FragmentManager fragmentManager = getActivity(view).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction().add(fragment, tag);
        transaction.commit();

        fragmentManager.executePendingTransactions();
    }

    public static void startActivityForResult(
            View view,
            Intent intent,
            int requestCode,
            String action) {
        AuxiliaryFragment resultFragment = AuxiliaryFragment.newInstance(action);
        // This tag must match the one removeResultFragment looks up.
        ViewUtils.addFragment(view, resultFragment, "RESULT_FRAGMENT");

        // Starting through the fragment makes the result come back to the fragment's
        // onActivityResult rather than to the activity's.
        resultFragment.startActivityForResult(intent, requestCode);
    }

    public static void removeResultFragment(View view) {
        removeFragment(view, "RESULT_FRAGMENT");
    }

    /**
     * Mirror of addFragment: the fragment looked up by tag is removed, and the transaction is
     * executed before returning.
     */
    public static void removeFragment(View view, String tag) {
        FragmentManager fragmentManager = getActivity(view).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .remove(fragmentManager.findFragmentByTag(tag));
        transaction.commit();

        fragmentManager.executePendingTransactions();
    }

    /**
     * Accepts only a context that is a BaseDaggerActivity, either directly or beneath any number
     * of ContextThemeWrapper layers. Any other context, such as an application context, throws
     * IllegalStateException.
     */
    public static AppCompatActivity getActivity(View view) {
        Context context = view.getContext();
        if (context instanceof BaseDaggerActivity) {
            return (AppCompatActivity) context;
        } else if (context instanceof ContextThemeWrapper) {
            return getActivityFromThemeWrapper((ContextThemeWrapper) context);
        }

        throw new IllegalStateException("View must be placed in Activity!");
    }

    /**
     * Unwraps one base context per call, recursing until it reaches a BaseDaggerActivity or a
     * context that is not a ContextThemeWrapper.
     */
    private static AppCompatActivity getActivityFromThemeWrapper(ContextThemeWrapper context) {
        Context baseContext = context.getBaseContext();
        if (baseContext instanceof BaseDaggerActivity) {
            return (AppCompatActivity) baseContext;
        } else if (baseContext instanceof ContextThemeWrapper) {
            return getActivityFromThemeWrapper((ContextThemeWrapper) baseContext);
        }

        throw new IllegalStateException("View must be placed in Activity!");
    }

    public static void setPadding(View view, int padding) {
        view.setPadding(padding, padding, padding, padding);
    }

    /**
     * The value and unit go to Utils.convert2Pixels, and the resulting pixel count is applied to
     * all four sides.
     */
    public static void setPadding(View view, int padding, int unit) {
        int paddingPx = Utils.convert2Pixels(view.getContext(), padding, unit);
        setPadding(view, paddingPx);
    }

    /**
     * Sets the sheet's height to 80% of the screen height in pixels and turns on skipCollapsed for
     * the behavior. For example, 1920 px gives 1920 * 8 / 10 = 1536. The parent of bottomSheet
     * must be the view that carries the BottomSheetBehavior, because BottomSheetBehavior.from
     * throws otherwise.
     */
    public static BottomSheetBehavior setBottomSheetBehaviorFullScreen(Dialog dialog, View bottomSheet) {
        ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
        // A sheet without layout params gets a MATCH_PARENT pair, whose height is replaced just
        // below.
        if (params == null) {
            params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
        }

        // Multiplying before dividing keeps integer precision; the result is truncated toward
        // zero.
        int height = bottomSheet.getContext().getResources().getDisplayMetrics().heightPixels;
        params.height = height * 8 / 10;

        bottomSheet.setLayoutParams(params);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) bottomSheet.getParent());
        behavior.setSkipCollapsed(true);
        return behavior;
    }

    /**
     * The listener runs on every global layout pass until condition returns true, then removes
     * itself. If condition never returns true, it stays attached.
     */
    public static void onGlobalLayoutListener(View view, Func1 condition) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (condition.call()) {
                            removeOnGlobalLayoutListener(view, this);
                        }
                    }
                }
        );
    }

    public static void removeOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    public static void onPreDrawListener(View view, Func1 condition) {
        view.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        if (condition.call()) {
                            removeOnPreDrawListener(view, this);
                        }

                        // Always true, so drawing goes ahead whether or not the condition was met.
                        return true;
                    }
                }
        );
    }

    public static void removeOnPreDrawListener(View view, ViewTreeObserver.OnPreDrawListener listener) {
        view.getViewTreeObserver().removeOnPreDrawListener(listener);
    }

    /**
     * Returns the item's action view cast to clazz. Returns null when menu is null, the item is
     * absent, or the action view is missing or of another type, since isInstance is false for
     * null.
     */
    @Nullable
    public static <T> T getMenuItem(Menu menu, @IdRes int itemId, Class<T> clazz) {
        if (menu != null) {
            MenuItem menuItem = menu.findItem(itemId);
            if (menuItem != null) {
                View view = menuItem.getActionView();
                if (clazz.isInstance(view)) {
                    return clazz.cast(view);
                }
            }
        }

        return null;
    }

    /**
     * Headless fragment that receives an activity result and republishes it; the action string in
     * its arguments names the Action that is sent.
     */
    public static class AuxiliaryFragment extends Fragment {

        public static AuxiliaryFragment newInstance(String action) {
            Bundle bundle = new Bundle();
            bundle.putString("key.action", action);

            return newInstance(bundle);
        }

        public static AuxiliaryFragment newInstance(Bundle bundle) {
            AuxiliaryFragment fragment = new AuxiliaryFragment();
            fragment.setArguments(bundle);

            return fragment;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);

            // requestCode and resultCode are not forwarded. The Action carries only the action
            // string and the result Intent, which can be null when the started activity returned
            // no data.
            Dispatcher.get().send(Action.create(getAction(), data));
        }

        private String getAction() {
            Bundle bundle = getArguments();

            // Without arguments the action is an empty string; with arguments that lack
            // key.action, getString yields null.
            return bundle != null ? bundle.getString("key.action") : "";
        }
    }
}
