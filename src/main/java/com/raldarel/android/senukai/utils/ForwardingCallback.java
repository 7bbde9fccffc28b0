/*
 * Wraps one of four callback targets behind a single object that implements several listener
 * interfaces. Each interface method casts the stored target to the type it needs and passes it,
 * with the callback's arguments, to a static handler on that type. Which method may be called
 * depends on the constructor used: the AppRemoteConfig target serves a, the permission listener
 * serves f, the delegation serves call, and the adapter serves onItemClick.
 */
package com.raldarel.android.senukai.utils;

import android.view.View;

import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.DispatcherDelegate;
import com.raldarel.android.senukai.utils.widgets.recycler.ClickableViewHolder;
import com.raldarel.android.senukai.utils.widgets.recycler.adapter.header.AbstractHeaderFooterRecyclerAdapter;

import g.g_2;

public final class ForwardingCallback implements
        a6.c_2, g_2.f_2, lg.b_2, ClickableViewHolder.OnItemClickListener {

    /**
     * Typed as Object because it holds whichever of the four targets was passed in. Each override
     * casts it back, so calling an override that does not match the stored target throws
     * ClassCastException.
     */
    public final Object target;

    public ForwardingCallback(AppRemoteConfig target) {
        this.target = target;
    }

    public ForwardingCallback(PermissionHelper.SinglePermissionRequestListener target) {
        this.target = target;
    }

    public ForwardingCallback(DispatcherDelegate.DispatcherDelegation target) {
        this.target = target;
    }

    public ForwardingCallback(AbstractHeaderFooterRecyclerAdapter target) {
        this.target = target;
    }

    @Override
    public void f(g_2 request, g.b_2 token) {
        PermissionHelper.onListenerDialogAction(
                (PermissionHelper.SinglePermissionRequestListener) target, request, token);
    }

    @Override
    public void call(Object target) {
        // The parameter shadows the field, so this.target is the delegation and the argument is
        // the Action being dispatched.
        DispatcherDelegate.dispatchAction((DispatcherDelegate.DispatcherDelegation) this.target, (Action) target);
    }

    @Override
    public void a(com.google.android.gms.tasks.c_2 task) {
        AppRemoteConfig.onRefreshComplete((AppRemoteConfig) target, task);
    }

    @Override
    public void onItemClick(View view, int position) {
        AbstractHeaderFooterRecyclerAdapter.dispatchItemClick((AbstractHeaderFooterRecyclerAdapter) target, view, position);
    }
}
