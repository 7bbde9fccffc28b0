/*
 * Routes clicks from the add, create, items and lists screens to their handlers, with each
 * constructor overload fixing a type code from 0 to 5 alongside its target. onClick switches on
 * that code and casts the target back to the class its constructor took, so code and target type
 * always match. Codes 0 to 3 go to static handlers that receive the target and the view, 4 asks
 * the items fragment to move to cart, and 5 goes to a lists row holder's onItemClick.
 */
package com.raldarel.android.senukai.ui.lists;

import android.view.View;

public final /* synthetic */ class ListViewClickListener implements View.OnClickListener {
    public final /* synthetic */ int type;
    public final /* synthetic */ Object target;

    public ListViewClickListener(ListAddAdapter.ListAddViewHolder target) {
        this.type = 0;
        this.target = target;
    }

    public ListViewClickListener(ListAddAdapter.ListCreateViewHolder target) {
        this.type = 1;
        this.target = target;
    }

    public ListViewClickListener(ListAddDialog target) {
        this.type = 2;
        this.target = target;
    }

    public ListViewClickListener(ListCreateDialog target) {
        this.type = 3;
        this.target = target;
    }

    public ListViewClickListener(ListItemsFragment target) {
        this.type = 4;
        this.target = target;
    }

    public ListViewClickListener(ListsListAdapter.OrderViewHolder target) {
        this.type = 5;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ListAddAdapter.onItemClick((ListAddAdapter.ListAddViewHolder) this.target, view);
                return;
            case 1:
                ListAddAdapter.onSubmitCreateClick((ListAddAdapter.ListCreateViewHolder) this.target, view);
                return;
            case 2:
                ListAddDialog.onCancelClick((ListAddDialog) this.target, view);
                return;
            case 3:
                ListCreateDialog.onCreateClick((ListCreateDialog) this.target, view);
                return;
            case 4:
                ((ListItemsFragment) this.target).moveToCartClick(view);
                return;
            // Only code 5 arrives here.
            default:
                ((ListsListAdapter.OrderViewHolder) this.target).onItemClick(view);
                return;
        }
    }
}
