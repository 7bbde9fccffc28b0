package categoriesbase

import android.os.Bundle
import androidx.navigation.NavArgs
import com.raldarel.android.categoriespage.presentation.products.models.navigation.InterimCategoryNavData

/** The interim categories screen's navigation arguments (Safe Args form, written by hand; directions.InterimCategoryDirections puts them). */
data class InterimCategoriesFragmentArgs(val args: InterimCategoryNavData) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = InterimCategoriesFragmentArgs(requireNotNull(bundle.getParcelable("args")))
    }
}
