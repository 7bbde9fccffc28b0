package com.raldarel.android.core.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A vertical list that lays out [preloadCount] screens' worth of rows beyond the visible ones. */
class PreLoadLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    var preloadCount: Int = 0

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        val extra = height * preloadCount
        extraLayoutSpace[0] = extra
        extraLayoutSpace[1] = extra
    }
}
