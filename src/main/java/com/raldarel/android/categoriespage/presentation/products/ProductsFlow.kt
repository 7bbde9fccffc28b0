package com.raldarel.android.categoriespage.presentation.products

import kotlinx.coroutines.flow.Flow

/** A catalogue flow handed on through the step its case names; 1, the values as they come. */
class ProductsFlow<T>(upstream: Flow<T>, @Suppress("unused") private val case: Int) : Flow<T> by upstream
