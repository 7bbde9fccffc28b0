package searchview

/** What a search field reports: the query, and taps on its clear, voice, camera and barcode buttons. */
interface SearchViewClickListener {
    fun onQuerySubmit(query: String)
    fun onQueryChange(newText: String)
    fun onClearClick()
    fun onVoiceClick()
    fun onCameraClick()
    fun onBarcodeClick()
}
