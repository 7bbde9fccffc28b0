package mapper

import dto.SortingDto
import model.SortingOption

object SortingOptionMapper {
    /**
     * The sort option of [dto]: chosen when [filterValues] name it for the sort key, else as the shop
     * says; an option without a value is dropped.
     */
    fun map(dto: SortingDto, filterValues: Map<String, Any>): SortingOption? {
        if (dto.value.isBlank()) return null
        val chosen = filterValues[SortingOption.SORT_KEY]?.let { it == dto.value } ?: dto.selected
        return SortingOption(dto.title, dto.value, chosen)
    }
}
