package navigationresults

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.raldarel.android.categoriespage.presentation.products.navigation.CategoryFiltersNavigationData

/** Hands a product list's new filters back to the list, which listens for "requestKeyFiltersResult". */
fun Fragment.setNavigationResult(data: CategoryFiltersNavigationData) {
    requireActivity().supportFragmentManager.setFragmentResult("requestKeyFiltersResult", bundleOf("result" to data))
}
