package providers

import androidx.fragment.app.Fragment

/** The screen whose view model and retries a ViewModelDelegate serves. */
class ViewModelOwnerProvider(val fragment: Fragment)
