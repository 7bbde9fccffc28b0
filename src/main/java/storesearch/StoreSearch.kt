package storesearch

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.raldarel.android.profile.presentation.stores.ProfileStoresFragment
import storelist.CityStores
import databinding.FragmentProfileStoresBinding

/** The store list's search field: each change narrows the list. */
internal class SearchTextWatcher(
    @Suppress("unused") private val binding: FragmentProfileStoresBinding,
    private val fragment: ProfileStoresFragment,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.searchQuery.value = s?.toString().orEmpty()
    }
}

/** Shows the reset button while the field has focus; without focus it takes [unfocusedVisibility] unless text is there. */
internal class SearchFocusChangeListener(
    private val unfocusedVisibility: Int,
    private val binding: FragmentProfileStoresBinding,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        binding.ivResetSearch.visibility =
            if (hasFocus || binding.searchEt.text.isNotEmpty()) View.VISIBLE else unfocusedVisibility
    }
}

/** The city's stores as rows of the list. */
fun CityStores.toStoreItems(): List<CityStores.StoreOption> = storeOptions
