package com.raldarel.android.auth.ui.login

import authmodels.AuthItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** An e-mail log-in's answer as the screen's action: signed in. [kind] 0 is the only kind. */
internal class LogInEmailResultFlow(upstream: Flow<AuthItem>, kind: Int) :
    Flow<ComparisonHeaderGroupDelegateAdapter> by upstream.map({ ComparisonHeaderGroupDelegateAdapter.ProgressStepWrapper(it) })
