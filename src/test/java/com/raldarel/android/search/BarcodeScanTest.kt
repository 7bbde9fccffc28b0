/*
 * Checks the catalogue app's barcode scanner by putting a picture of a Code 128 barcode in front
 * of the camera and checking which screen the app moves to. scan starts the app, opens the scanner
 * through the account settings event and only then shows the picture. tearDown clears the picture
 * and stops the app, so a later test sees no code.
 */
package com.raldarel.android.search

import com.raldarel.android.core.settle
import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.raldarel.android.categoriespage.CatalogApp
import com.raldarel.android.search.presentation.screens.search.barcode.BarcodeScanFragment
import com.raldarel.android.search.presentation.screens.search.barcode.BarcodeScanNotFoundFragment
import com.raldarel.android.senukai.R
import navigation.AccountSettingsEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The scanner reads the code the camera sees; a known code opens its product, an unknown one the not-found screen. */
@RunWith(RobolectricTestRunner::class)
class BarcodeScanTest {

    private val app = CatalogApp()

    @After
    fun tearDown() {
        ProcessCameraProvider.showScene(null)
        app.stop()
    }

    /** Opens the scanner as the interim screen's barcode button does, with the camera allowed. */
    private fun scan(code: String) {
        // The permission is granted before the app starts, so the scanner opens the camera without
        // asking.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        app.start()
        assertTrue(settle { app.shown()?.isResumed == true })
        AccountSettingsEvent.send(AccountSettingsEvent.BarcodeScanner)
        assertTrue(settle { (app.shown() as? BarcodeScanFragment)?.isResumed == true })
        // The code is drawn as a 400 by 120 bit matrix. Each set bit becomes a black pixel, and
        // each clear bit a white one, on a bitmap of the same size.
        val matrix = MultiFormatWriter().encode(code, BarcodeFormat.CODE_128, 400, 120)
        val picture = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) picture.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        // The picture is shown only after the scanner is resumed, so the scanner is already
        // running when the code comes into view.
        ProcessCameraProvider.showScene(picture)
    }

    @Test
    fun aKnownCodeOpensItsProduct() {
        scan("4059952512345")
        // A product page is recognised by its destination's parent being the product navigation
        // graph; the argument check then expects the product id 1001.
        assertTrue(settle { app.host.navController.currentDestination?.parent?.id == R.id.navigationProduct })
        assertEquals(1001L, app.host.navController.currentBackStackEntry?.arguments?.getLong("productId"))
    }

    @Test
    fun anUnknownCodeShowsTheNotFoundScreenWhoseButtonScansAgain() {
        scan("1234567890")
        assertTrue(settle { (app.shown() as? BarcodeScanNotFoundFragment)?.view != null })
        // The camera no longer sees the code, or the new scanner would read it again at once and leave.
        ProcessCameraProvider.showScene(null)
        app.shown()!!.requireView().findViewById<android.view.View>(R.id.scanAgainBtn).performClick()
        assertTrue(settle { app.shown() is BarcodeScanFragment })
    }
}
