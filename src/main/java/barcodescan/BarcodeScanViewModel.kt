package barcodescan

import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.search.data.datasource.SuggestRepo
import com.raldarel.android.search.presentation.screens.search.barcode.BarcodeScanSearchTransform
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** The shop's product for a scanned code (SuggestRepo.search). */
class BarcodeSearchUseCase @Inject constructor(val repository: SuggestRepo)

/**
 * The barcode scanner: the code the camera read ([searchQuery]), its look-up at the shop, and the
 * torch. A code the shop does not know sets [isNotFound], which the screen reads as [isScanning].
 */
class BarcodeScanViewModel @Inject constructor(val searchUseCase: BarcodeSearchUseCase) : BaseViewModel() {

    val searchQuery = MutableStateFlow("")

    val isLoading = MutableStateFlow(false)

    val isNotFound = MutableStateFlow(false)

    val isScanning: MutableStateFlow<Boolean> get() = isNotFound

    val torchEnabled = MutableStateFlow(false)

    /** How long a found product waits before it opens, so a burst of frames opens it once. */
    val searchDelay = 500L

    /** The product id of [barcode]; nothing when the look-up fails (see BarcodeScanSearchTransform). */
    fun findProductId(barcode: String): Flow<Long?> =
        flow { with(BarcodeScanSearchTransform(this@BarcodeScanViewModel)) { transform(barcode) } }.map { it as Long? }
}

/** The scanner's toolbar: the torch switch and the back button, or the not-found screen's scan-again action. */
interface BarcodeSearchToolbarListener {
    fun onFlashlightChanged(isFlashlight: Boolean) = Unit
    fun onBackClicked() = Unit

    /** The toolbar's check box: on the scanner, the torch. */
    fun onCheckedChanged(checked: Boolean) = onFlashlightChanged(checked)

    /** The toolbar's button: on the scanner, back. */
    fun onScanAgainClicked() = onBackClicked()
}
