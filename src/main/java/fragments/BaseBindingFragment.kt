package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.raldarel.android.core.ui.MainViewModel
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.raldarel.android.core.di.CoreInjector
import utils.NavigationHelper

/**
 * The base of the screens that have a view binding but no view model: the app graph sets their
 * @Inject members, and the binding lives with the view.
 */
abstract class BaseBindingFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : Fragment() {

    private var _binding: VB? = null

    val binding: VB get() = _binding ?: error("binding used outside the view lifecycle")

    override fun onCreate(savedInstanceState: Bundle?) {
        CoreInjector.graph(requireContext()).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        bindingInflater(inflater, container, false).also { _binding = it }.root

    /** The main screen's view model, which takes these screens' actions. */
    val viewModel: MainViewModel get() = ViewModelProvider(requireActivity(), CoreInjector.viewModelFactory)[MainViewModel::class.java]

    fun navigate(directions: NavDirections) = NavigationHelper.navigate(findNavController(), directions, null)

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
