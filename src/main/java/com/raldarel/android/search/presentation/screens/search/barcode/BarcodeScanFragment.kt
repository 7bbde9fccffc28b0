/*
 * Opens the back camera once camera permission is held or granted, shows its preview, and runs ML
 * Kit barcode detection on each analysis frame on a single-thread executor, writing the first
 * detected raw value into the view model's searchQuery. While the view is STARTED, observeLiveData
 * turns the first non-empty query into a product id and sends a product-details event, mirrors
 * isLoading onto the progress bar, redirects to the products list when isScanning turns true, and
 * applies torchEnabled to the bound camera. startCamera obtains cameraProvider before
 * bindCameraUseCases uses it, and onDestroy releases the executor and scanner left by the last
 * binding.
 */
package com.raldarel.android.search.presentation.screens.search.barcode

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.OptIn
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope

import barcodescan.BarcodeScanViewModel
import barcodescan.BarcodeSearchToolbarListener
import com.raldarel.android.core.base.fragment.BaseFragment

import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

import com.raldarel.android.core.ui.model.navigation.ProductSource
import com.raldarel.android.search.databinding.FragmentScanBarcodeBinding

import errors.ErrorReporter

import navigation.AccountSettingsEvent

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class BarcodeScanFragment : BaseFragment<BarcodeScanViewModel, FragmentScanBarcodeBinding>(
    BarcodeScanViewModel::class.java, FragmentScanBarcodeBinding::inflate,
) {

    /**
     * Receives the camera provider and binding exceptions, which are reported here instead of
     * being rethrown.
     */
    @Inject
    lateinit var exceptionService: ErrorReporter
    lateinit var cameraProvider: ProcessCameraProvider
    lateinit var cameraPreview: Preview
    lateinit var imageAnalysis: ImageAnalysis
    /**
     * Stays null until a preview binding succeeds; the torch collector resets the toggle while it
     * is null.
     */
    var camera: Camera? = null
    /**
     * Hold the scanner and executor of the current analysis binding so that a rebind or onDestroy
     * can release them.
     */
    private var activeBarcodeScanner: BarcodeScanner? = null
    private var activeCameraExecutor: ExecutorService? = null
    private val cameraSelector: CameraSelector =
        CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
    /**
     * The flashlight toggle only writes torchEnabled; the torch collector in observeLiveData is
     * what switches the torch.
     */
    private val toolbarListener = object : BarcodeSearchToolbarListener {
        override fun onFlashlightChanged(isFlashlight: Boolean) {
            viewModel.torchEnabled.value = isFlashlight
        }

        override fun onBackClicked() {
            parentViewModel.navigateBack()
        }
    }

    /**
     * Registered in a field initializer because activity-result launchers must be registered
     * before the fragment is created; a denial leaves the screen with no camera, so it navigates
     * back.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                startCamera()
            } else {
                parentViewModel.navigateBack()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (requireContext().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            startCamera()
        else
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)

        binding.barcodeToolbar.setBarcodeSearchToolbarListener(toolbarListener)
    }

    override fun observeLiveData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // take(1) means only the first non-empty scanned value per STARTED period is
                    // looked up, although the analyzer keeps overwriting searchQuery. Results of
                    // findProductId are debounced by searchDelay, and stateIn starts from null,
                    // which the let below skips.
                    viewModel.searchQuery
                        .filter { it.isNotEmpty() }
                        .take(1)
                        .flatMapLatest { barcode -> viewModel.findProductId(barcode) }
                        .debounce(viewModel.searchDelay)
                        .stateIn(this, SharingStarted.Eagerly, null)
                        .collect { productId ->
                            productId?.let {
                                // Clearing the query and both flags before navigating leaves a
                                // reset state behind; the empty query is dropped by the filter
                                // above.
                                viewModel.searchQuery.value = ""
                                viewModel.isLoading.value = false
                                viewModel.isScanning.value = false
                                parentViewModel.sendEvent(
                                    AccountSettingsEvent.ProductDetails(
                                        it, 0L, ProductSource.BARCODE
                                    )
                                )
                            }
                        }
                }

                launch {
                    viewModel.isLoading.collect {
                        binding.progressBar.isVisible = it
                    }
                }

                launch {
                    // A true value resets the same state as a found product, then opens the
                    // products list; setting isScanning back to false keeps a later collection
                    // from redirecting again on the same flag.
                    viewModel.isScanning.collect {
                        if (it) {
                            viewModel.searchQuery.value = ""
                            viewModel.isLoading.value = false
                            viewModel.isScanning.value = false
                            parentViewModel.sendEvent(AccountSettingsEvent.OpenProductsListScreen)
                        }
                    }
                }

                launch {
                    viewModel.torchEnabled.collect { isEnabled ->
                        val boundCamera = camera
                        // If the camera has no flash unit, the request is ignored and the toolbar
                        // toggle stays checked.
                        if (boundCamera != null) {
                            if (boundCamera.cameraInfo.hasFlashUnit()) {
                                boundCamera.cameraControl.enableTorch(isEnabled)
                            }
                        } else {
                            // Without a bound camera the torch can't be switched, so the toggle is reset
                            viewModel.torchEnabled.value = false
                            binding.barcodeToolbar.uncheck()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Releases whatever the last bindCameraUseCases call created; both are null if the camera
        // was never bound.
        activeCameraExecutor?.shutdown()
        activeBarcodeScanner?.close()
        super.onDestroy()
    }

    fun startCamera() {
        // getInstance can throw IllegalStateException; it is reported and the camera is simply not
        // started.
        val cameraProviderFuture = try {
            ProcessCameraProvider.getInstance(requireContext().applicationContext)
        } catch (e: IllegalStateException) {
            exceptionService.report(e)
            return
        }
        // The listener runs on the main executor because binding use cases touches the views and
        // CameraX expects bindToLifecycle on the main thread.
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    @OptIn(ExperimentalGetImage::class)
    fun bindCameraUseCases() {
        // Unbinding the earlier preview lets a repeated call replace it instead of adding a second
        // one.
        if (::cameraPreview.isInitialized) {
            cameraProvider.unbind(cameraPreview)
        }
        // Rotation falls back to 0 when the preview view is not yet attached to a display.
        cameraPreview = Preview.Builder()
            .setTargetRotation(binding.previewView.display?.rotation ?: 0)
            .build()
        cameraPreview.setSurfaceProvider(binding.previewView.surfaceProvider)
        try {
            // Bound to the fragment's own lifecycle rather than the view's; on failure camera
            // keeps its previous value, null on the first call.
            camera = cameraProvider.bindToLifecycle(this, cameraSelector, cameraPreview)
        } catch (e: IllegalStateException) {
            exceptionService.report(e)
        } catch (e: IllegalArgumentException) {
            exceptionService.report(e)
        }

        if (::imageAnalysis.isInitialized) {
            cameraProvider.unbind(imageAnalysis)
        }
        // The previous executor and scanner are released before new ones are created, so each
        // rebind owns exactly one of each.
        activeCameraExecutor?.shutdown()
        activeBarcodeScanner?.close()

        val barcodeScanner = BarcodeScanning.getClient(
            BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS).build()
        )
        val cameraExecutor = Executors.newSingleThreadExecutor()
        activeBarcodeScanner = barcodeScanner
        activeCameraExecutor = cameraExecutor
        imageAnalysis = ImageAnalysis.Builder()
            .setTargetRotation(binding.previewView.display?.rotation ?: 0)
            .build()
        // Each frame's proxy must be closed for analysis to continue: a frame without an image is
        // closed at once, otherwise the complete listener closes it after either success or
        // failure. Only the first barcode found in a frame is used.
        imageAnalysis.setAnalyzer(cameraExecutor) { imageProxy ->
            val mediaImage = imageProxy.image
            if (mediaImage == null) {
                imageProxy.close()
                return@setAnalyzer
            }
            val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
            barcodeScanner.process(image)
                .addOnSuccessListener { barcodes ->
                    barcodes.firstOrNull()?.rawValue?.let { viewModel.searchQuery.value = it }
                }
                .addOnCompleteListener { imageProxy.close() }
        }
        try {
            // Analysis is bound in its own call, so a failure here is reported while the preview
            // binding above stays in place.
            cameraProvider.bindToLifecycle(this, cameraSelector, imageAnalysis)
        } catch (e: IllegalStateException) {
            exceptionService.report(e)
        } catch (e: IllegalArgumentException) {
            exceptionService.report(e)
        }
    }
}
