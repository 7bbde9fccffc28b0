/*
 * Lists product attributes passed in through fragment arguments. newInstance stores the list in a
 * Bundle under the same key the activity uses. onCreateView inflates the layout and keeps the
 * RecyclerView. onActivityCreated runs after it, sets up the layout manager, divider and adapter,
 * and then loads the list. Because the data comes from arguments, it is still there when the
 * fragment is recreated.
 */
package com.raldarel.android.senukai.ui.products.attributes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.products.Attribute;
import com.raldarel.android.senukai.ui.products.ProductInjection;
import com.raldarel.android.senukai.utils.ResourceUtils;
import com.raldarel.android.senukai.utils.widgets.recycler.ListDividerDecoration;

import java.util.ArrayList;

public class AttributesFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public AttributesAdapter adapter;

    public static AttributesFragment newInstance(ArrayList<Attribute> attributes) {
        AttributesFragment attributesFragment =
                new AttributesFragment();
        Bundle bundle = new Bundle();
        // The framework keeps arguments across fragment recreation, unlike plain fields set after
        // construction.
        bundle.putParcelableArrayList("extra.attributes", attributes);
        attributesFragment.setArguments(bundle);
        return attributesFragment;
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((ProductInjection.Component) component).inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.adapter = new AttributesAdapter();
        // Depends on recyclerView having been set in onCreateView, which the fragment lifecycle
        // runs before onActivityCreated.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.addItemDecoration(new ListDividerDecoration(ResourceUtils.getDrawable(getContext(), 2131230915)));
        this.recyclerView.setAdapter(this.adapter);
        Bundle arguments = getArguments();
        // With no arguments the adapter stays empty; a missing list inside the arguments reaches
        // set as null and becomes an empty list there.
        if (arguments != null) {
            this.adapter.set(arguments.getParcelableArrayList("extra.attributes"));
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                             @Nullable Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(2131558500, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.attributes_recycler);
        return inflate;
    }
}
