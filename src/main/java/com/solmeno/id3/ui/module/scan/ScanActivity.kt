/*
 * Extends the library capture screen with a custom layout that adds a torch toggle and a button to
 * pick a file from storage. initializeContent inflates that layout and returns the barcode view,
 * and live camera scans are handled by the base class. A picked file comes back through
 * onActivityResult, where it is loaded as a bitmap and decoded. A non-empty result is returned to
 * the caller with RESULT_OK and the activity finishes. An empty result shows a reminder and leaves
 * the scanner open.
 */
package com.solmeno.id3.ui.module.scan

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import com.solmeno.id3.ui.view.CustomDialog
import com.journeyapps.barcodescanner.CaptureActivity
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.smarthome.app.connector.R
import unnamed.QrImageDecoder

class ScanActivity : CaptureActivity() {

	private var barcodeView: DecoratedBarcodeView? = null
	/**
	 * Mirrors only what toggleTorch last requested; it starts false and is never read back from
	 * the camera.
	 */
	private var torchOn = false

	@SuppressLint("MissingInflatedId")
	override fun initializeContent(): DecoratedBarcodeView {
		setContentView(R.layout.activity_scan)

		barcodeView = findViewById<View>(R.id.zxing_barcode_scanner) as DecoratedBarcodeView

		findViewById<View>(R.id.btn).setOnClickListener {
			this.toggleTorch()
		}

		findViewById<View>(R.id.settingBtn).setOnClickListener {
			this.pickImage()
		}

		return barcodeView as DecoratedBarcodeView
	}

	private fun toggleTorch() {
		if (torchOn) {
			barcodeView?.setTorchOff()
			torchOn = false
		} else {
			barcodeView?.setTorchOn()
			torchOn = true
		}
	}

	private fun pickImage() {
		val intent = Intent(Intent.ACTION_PICK, null)
		intent.setDataAndType(MediaStore.Files.getContentUri("external"), "*/*")
		@Suppress("DEPRECATION")
		startActivityForResult(intent, 0x4444)
	}

	@Deprecated("Deprecated in Java")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// A cancelled pick, a missing Uri or another request code skips decoding and leaves only
		// the base class handling.
		if (resultCode == RESULT_OK && data != null && requestCode==0x4444 && data.data != null) {
			val uri = data.data

			var qrCodeString: String? = null
			var photoBmp: Bitmap?

			if (uri != null) {
				// Loading and decoding both run in this block on the UI thread, so the screen
				// waits until they return.
				runOnUiThread {
					photoBmp = QrImageDecoder.loadBitmap(this, uri)
					qrCodeString = QrImageDecoder.decodeQrCode(photoBmp)

					if (qrCodeString.isNullOrEmpty()) {
						CustomDialog.showReminder(
							this,
							this.getString(R.string.qr_code_error)
						)
					} else {
						// The decoded text goes under "SCAN_RESULT", the key the caller reads it
						// from.
						val intent = Intent("com.google.zxing.client.android.SCAN")
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
						intent.putExtra("SCAN_RESULT", qrCodeString)
						setResult(RESULT_OK, intent)
						finish()
					}
				}
			}
		}
	}
}
