package searchview

/**
 * What a search field reports: the query, and taps on its clear, voice, camera and barcode buttons.
 * A screen whose field only opens the search screen (interim categories) takes a tap on the field
 * ([onSearchClick]) and the voice, query and back calls under its own names.
 */
interface SearchViewClickListener {
    fun onQuerySubmit(query: String) = onQuerySubmitted(query)
    fun onQueryChange(newText: String) = onQueryChanged(newText)
    fun onClearClick() = Unit
    fun onVoiceClick() = onVoiceSearchClick()
    fun onCameraClick() = Unit
    fun onBarcodeClick() = Unit

    fun onSearchClick() = Unit
    fun onQuerySubmitted(query: String) = Unit
    fun onQueryChanged(query: String?) = Unit
    fun onVoiceSearchClick() = Unit
    fun onBackClick() = Unit
    fun onSearchClosed() = Unit
}
