package results

import com.raldarel.android.profile.data.ProfilePages

/** The profile's pages as loaded from the shop, or the load's failure. */
typealias LoadResult = Result<ProfilePages>
