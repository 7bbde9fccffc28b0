/*
 * Loading, content and info activity with a toolbar. It swaps the delegate factory so the cached
 * delegate is a toolbar delegate, and forwards title, colour, navigation icon, navigation click
 * and menu handling to it.
 */
package com.raldarel.android.senukai.base.view.lci;

import android.view.MenuItem;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;

import com.raldarel.android.senukai.base.presenter.BaseLciPresenter;
import com.raldarel.android.senukai.base.view.BaseToolbarActivityDelegate;
import com.raldarel.android.senukai.base.view.BaseToolbarActivityDelegateImpl;

public abstract class BaseToolbarLciViewStateActivity<
        C extends View, M, V extends BaseMvpLciView<M>,
        P extends BaseLciPresenter<V, M>>
        extends BaseLciViewStateActivity<C, M, V, P> {

    public Toolbar getToolbar() {
        return getBaseDelegate().getToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The delegate handles the item first; the superclass is asked only if the delegate
        // returns false.
        return getBaseDelegate().onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // The delegate receives the layout id only after the layout is set, so its views exist.
        getBaseDelegate().setContentView(layoutResID);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Does not call super, so the title is set only through the delegate.
        getBaseDelegate().setTitle(title);
    }

    public void setToolbarColor(int color) {
        getBaseDelegate().setToolbarColor(color);
    }

    public void setToolbarNavigationClickListener(View.OnClickListener listener) {
        getBaseDelegate().setToolbarNavigationClickListener(listener);
    }

    public void setToolbarNavigationIcon(@DrawableRes int iconRes) {
        getBaseDelegate().setToolbarNavigationIcon(iconRes);
    }

    public boolean navigationBackRequired() {
        // Read once, when the delegate is first built; later changes to the returned value are
        // ignored.
        return true;
    }

    @Override
    public BaseToolbarActivityDelegate createBaseDelegate() {
        return new BaseToolbarActivityDelegateImpl(this, navigationBackRequired());
    }

    @Override
    public BaseToolbarActivityDelegate getBaseDelegate() {
        // The cast holds because createBaseDelegate above builds a toolbar delegate.
        return (BaseToolbarActivityDelegate) super.getBaseDelegate();
    }
}
