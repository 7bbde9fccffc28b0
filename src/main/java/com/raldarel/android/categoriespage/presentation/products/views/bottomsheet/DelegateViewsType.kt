package com.raldarel.android.categoriespage.presentation.products.views.bottomsheet

/** A row delegate of the sheets' lists, by the item type it shows. */
typealias DelegateViewsType<T> = adapters.DelegateAdapter<T, *>
