package com.raldarel.android.auth.ui.signup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** A created member as the page's action: the confirmation e-mail went to [email]. [kind] 0 is the only kind. */
internal class AuthConsentViewModel(upstream: Flow<Unit>, email: String, kind: Int) :
    Flow<ComparisonHeaderGroupDelegateAdapter> by upstream.map({ ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder(email) })
