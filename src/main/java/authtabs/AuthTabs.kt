package authtabs

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.raldarel.android.auth.databinding.FragmentAuthBinding
import com.raldarel.android.senukai.R

private val pageTitles = intArrayOf(R.string.auth_log_in, R.string.auth_sign_up)

/** Names the auth tabs by their pages. [kind] 0 is the only kind. */
class AuthTabConfigurator(kind: Int, private val fragment: Fragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.getString(pageTitles[position])
    }
}

/** Titles the toolbar after the page shown. */
class AuthPageChangeCallback(private val fragment: Fragment, private val binding: FragmentAuthBinding) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        binding.toolbarAuth.title = fragment.getString(pageTitles[position])
    }
}

/** The toolbar's close: leaves the auth screen. */
class AuthToolbarClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().popBackStack()
    }
}
