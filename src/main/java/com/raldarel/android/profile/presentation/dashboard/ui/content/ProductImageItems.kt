package com.raldarel.android.profile.presentation.dashboard.ui.content
