package com.raldarel.android.core.views.stickyheader

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A vertical list whose section headers are rows of the list; they scroll with it. */
class StickyHeadersLinearLayoutManager(context: Context) : LinearLayoutManager(context)
