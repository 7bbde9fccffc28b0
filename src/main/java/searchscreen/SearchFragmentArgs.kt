package searchscreen

import android.os.Bundle
import androidx.navigation.NavArgs
import com.raldarel.android.search.presentation.models.navigation.SearchNavigationData

/** The search screen's arguments, written by hand in the form of a Safe Args class: the main screen's "query". */
data class SearchFragmentArgs(val searchParams: SearchNavigationData) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs = SearchFragmentArgs(SearchNavigationData(bundle.getString("query")))
    }
}
