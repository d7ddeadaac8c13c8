/*
 * Crops the picture passed as the intent's data and returns the saved file. initData loads the uri
 * into the layout's crop view; the done item crops into a new PNG in the app's private pictures
 * directory and returns its absolute path. Callers launch through start and match results with
 * getRequestCode.
 */
package com.solmeno.id3.ui.module.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.Menu
import android.view.MenuItem
import com.solmeno.id3.sdk.utils.ContextFileUtils
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityPictureCropBinding
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import java.io.File
import java.io.IOException

/**
 * Crops the picture given as the intent's data to a square. The saved file's path comes back
 * under "object".
 */
class PictureCropActivity : BaseBindingActivity<ActivityPictureCropBinding>() {
    companion object {
        private const val REQUEST_CODE = 258

        fun getRequestCode(): Int {
            return REQUEST_CODE
        }

        fun start(activity: Activity, uri: Uri?) {
            val intent = Intent(activity, PictureCropActivity::class.java)
            intent.data = uri
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_picture_crop
    }

    override fun initView() {
    }

    override fun initData() {
        title = getString(R.string.title_picture_crop)
        try {
            // With no data the crop view stays empty; a load IOException is shown in a dialog and
            // the screen stays open.
            intent.data?.let { binding?.cropView?.setImageUri(it) }
        } catch (e: IOException) {
            CustomDialog.showMessage(this, e.message)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.add(0, 1, 0, getString(R.string.done))?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Named by the current time in milliseconds, so each save writes a new file.
        val file = File(ContextFileUtils.getPrivateFilePath(this, Environment.DIRECTORY_PICTURES), "${System.currentTimeMillis()}.png")
        try {
            binding?.cropView?.crop(file)
            setResult(Activity.RESULT_OK, Intent().putExtra("object", file.absolutePath))
            finish()
        } catch (e: IOException) {
            CustomDialog.showMessage(this, e.message)
        }
        return super.onOptionsItemSelected(item)
    }
}
