package navigationevents

/** What a screen without its own view model asks of the main screen (MainViewModel.onAction). */
sealed class ReviewProductsViewModel {
    /** The barcode scanner, again. */
    data object OpenBarcodeScanner : ReviewProductsViewModel()
}
