package com.raldarel.android.product.ui.product

// Adds or replaces one title entry in the accumulated map.
internal class TitlesStateFlow :
        suspend (Map<String, Boolean>, Pair<String, Boolean>) -> Map<String, Boolean> {

    override suspend fun invoke(
            titleMap: Map<String, Boolean>,
            titleEntry: Pair<String, Boolean>
    ): Map<String, Boolean> {
        val (key, value1) = titleEntry
        // Returns a new map; a repeated key takes the new value and keeps its place.
        return titleMap.plus(key to value1)
    }
}
