/*
 * Builds a PNG in the app cache that may carry a QR code, then hands it to ScanActivity as the
 * answer to the picker that its settings button starts. `picture` makes the file and `pick` drives
 * the activity, and each test calls them in that order. A picture with a code should finish the
 * activity with RESULT_OK and the text in the SCAN_RESULT extra. A blank picture should leave the
 * qr_code_error text as the shown message.
 */
package com.solmeno.id3.ui.module.transfer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.smarthome.app.connector.R
import com.solmeno.id3.ui.module.location.HomesFixture.message
import com.solmeno.id3.ui.module.location.HomesFixture.open
import com.solmeno.id3.ui.module.scan.ScanActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** A QR code is read from a picture; a picture without one is refused. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanTest {

    /**
     * The bitmap is 300 by 300 and starts all white, and a null text leaves it blank, which is the
     * no-code case.
     */
    private fun picture(text: String?): Uri {
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        if (text != null) {
            val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
            // The matrix is asked for at the bitmap's own 300 by 300 size, so each set cell turns
            // the pixel at the same x, y black.
            for (x in 0 until 300) for (y in 0 until 300) if (m[x, y]) bitmap.setPixel(x, y, Color.BLACK)
        }
        // Kotlin's hashCode on a null String is 0, so the blank picture is written to pic0.png,
        // and each coded text gets a name from its own hash.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "pic${text.hashCode()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private fun pick(uri: Uri): ScanActivity {
        // The camera permission is granted before the activity is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val scan = open(ScanActivity::class.java)
        scan.findViewById<View>(R.id.settingBtn).performClick()
        // The settings button is expected to start the picker for a result; that launch is read
        // back and answered with the file's URI as if the user had chosen it.
        val picker = shadowOf(scan).nextStartedActivityForResult
        shadowOf(scan).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        return scan
    }

    @Test
    fun aPictureOfACodeIsReturnedAsTheScan() {
        val scan = pick(picture("TRANSFER42"))
        // A decoded picture finishes the screen with RESULT_OK and the exact encoded text.
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        assertEquals("TRANSFER42", shadowOf(scan).resultIntent.getStringExtra("SCAN_RESULT"))
    }

    @Test
    fun aPictureWithoutACodeIsRefused() {
        val scan = pick(picture(null))
        assertEquals(scan.getString(R.string.qr_code_error), message())
    }
}
