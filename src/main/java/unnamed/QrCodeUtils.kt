package unnamed

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

/**
 * Draws text as a QR code bitmap of the given size.
 */
object QrCodeUtils {
    fun createQrCode(content: String?, width: Int, height: Int): Bitmap =
        BarcodeEncoder().encodeBitmap(content, BarcodeFormat.QR_CODE, width, height)
}
