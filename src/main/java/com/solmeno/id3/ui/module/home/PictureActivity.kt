/*
 * Shows a three-column grid of built-in icons chosen by the "pictype" extra, and also lets the
 * user take a photo or pick one from the gallery, which is then sent to PictureCropActivity. A
 * chosen result leaves in one of two ways. If a callback was stored in the companion, it receives
 * a HashMap with keys "ico", "uri" and "file", and the loading indicator stays up until the caller
 * invokes the Noti's ok or fail. Otherwise the result goes back through setResult and the activity
 * finishes. photoUri carries the camera's target file through the camera round trip and through
 * instance state.
 */
package com.solmeno.id3.ui.module.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.TypedArray
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solmeno.id3.sdk.utils.ContextFileUtils
import com.solmeno.id3.ui.app.Noti
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityPictureBinding
import com.solmeno.id3.ui.module.home.xmlmodel.PictureXmlModel
import com.solmeno.id3.ui.view.BottomMenuDialog
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R

import java.io.File

import pub.devrel.easypermissions.EasyPermissions

import unnamed.ActivityHelper
import unnamed.PermissionRequester
import unnamed.DeviceIconResolver
import androidx.core.content.ContextCompat

/**
 * The callback and the Noti sit in the companion, so they are shared by every instance of this
 * screen. Only the latest assignment wins, and onDestroy clears both when the screen finishes.
 */
class PictureActivity : BaseSingleRecyclerViewActivity<ActivityPictureBinding>() {
    companion object {
        /**
         * Matched in onRequestPermissionsResult, where a grant launches the camera straight away.
         */
        const val PERMISSION_REQUEST_CAMERA = 8738

        private var resultCallback: ((result: HashMap<String, Any>) -> Unit)? = null
        private var noti: Noti? = null

        /**
         * Returns the Noti installed by the most recent onStart. Calling ok finishes the screen,
         * and calling fail shows an error dialog while the screen stays open.
         */
        fun getNoti(): Noti? {
            return noti
        }

        fun setCallback(callback: ((result: HashMap<String, Any>) -> Unit)?) {
            updateResultCallback(callback)
        }

        /**
         * Launches with request code 2 and leaves any callback already stored in the companion
         * untouched, so a leftover callback still takes precedence over setResult.
         */
        fun start(activity: Activity, picType: Int) {
            val intent = Intent(activity, PictureActivity::class.java)
            intent.putExtra("pictype", picType)
            activity.startActivityForResult(intent, 2)
        }

        fun startWithCallback(
            activity: Activity,
            picType: Int,
            callback: ((result: HashMap<String, Any>) -> Unit)?
        ) {
            val intent = Intent(activity, PictureActivity::class.java)
            intent.putExtra("pictype", picType)
            activity.startActivityForResult(intent, 2)
            // The callback is only read once the user picks an icon or a crop result arrives,
            // which happens after this launch.
            setCallback(callback)
        }

        private fun updateResultCallback(callback: ((result: HashMap<String, Any>) -> Unit)?) {
            resultCallback = callback
        }

        /**
         * launchCamera acts only on API 29+, so on older devices the block below can only request
         * CAMERA or show the rationale. The actual capture there comes from the DCIM branch above.
         */
        private fun onCameraClick(activity: PictureActivity, view: View) {
            // Before Android 10 the photo is stored in the public DCIM folder
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (EasyPermissions.hasPermissions(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                ) {
                    // The file name is the current time in milliseconds plus ".png", so each tap
                    // gets a fresh file in DCIM.
                    activity.photoUri =
                        ActivityHelper.getUriForFile(
                            activity,
                            File(
                                "${
                                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                                }${File.separator}${System.currentTimeMillis()}.png"
                            )
                        )
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.photoUri)
                    activity.startActivityForResult(intent, activity.cameraRequestCode)
                } else {
                    // Request code 102 is not matched in onRequestPermissionsResult, so after a
                    // grant the user has to tap Take photo again.
                    PermissionRequester.requestPermissions(
                        activity,
                        102,
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        ),
                        null
                    )
                }
            }
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                if (activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    ActivityHelper.showPermissionRationale(activity)
                } else {
                    activity.requestPermissions(
                        arrayOf(Manifest.permission.CAMERA),
                        PERMISSION_REQUEST_CAMERA
                    )
                }
            } else {
                activity.launchCamera()
            }
        }

        /**
         * Accepts any image MIME type from external storage. The chosen item's Uri comes back as
         * data.data under pickRequestCode.
         */
        private fun onPickClick(activity: PictureActivity, view: View) {
            val intent = Intent(Intent.ACTION_PICK, null)
            intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*"
            )
            activity.startActivityForResult(intent, activity.pickRequestCode)
        }

        private fun onFailed(activity: PictureActivity, error: String?) {
            // Hides the loading indicator and shows the message. The activity stays open so
            // another choice can be made.
            activity.showErrorDialog(error)
        }

        private fun finishOnOk(activity: PictureActivity) {
            // Hides the loading indicator before finishing the screen.
            activity.dismissAndFinish()
        }

        private fun onItemClick(activity: PictureActivity, tag: Any?, position: Int, v: View) {
            // Adapter positions are zero-based but the reported index is one-based, so tapping the
            // first icon reports 1.
            activity.onIconPicked(tag, position + 1)
        }
    }

    /**
     * The camera branch of onActivityResult crops this field, not the returned Intent, so it must
     * be set before the capture starts. It is saved and restored in case the activity is recreated
     * while the camera is in front.
     */
    private var photoUri: Uri? = null
    /**
     * These codes must differ from each other and from PictureCropActivity.getRequestCode(),
     * because onActivityResult tests them in that order and the first match wins.
     */
    private val cameraRequestCode = 256
    private val pickRequestCode = 257

    /**
     * -1 matches no type in readIntent, which leaves the grid empty.
     */
    private var picType = -1

    private val icoResIds = ArrayList<Int>()

    override fun createItemModel(
        position: Int,
        item: Any?,
        itemBinding: ViewDataBinding
    ): BaseXmlModel {
        val model = PictureXmlModel()
        // An item that is not an Int leaves ico at its default.
        if (item is Int) {
            model.ico.set(item)
        }
        // The lambda captures this item and position, so each cell reports its own icon and index.
        model.setItemClick { view -> onItemClick(this, item, position, view) }
        return model
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_picture
    }

    override fun readIntent() {
        picType = intent.getIntExtra("pictype", -1)
        // An unknown or missing picType yields null, and icoResIds stays empty.
        val intIDs: TypedArray? = when (picType) {
            DeviceIconResolver.SCENE_TYPE -> resources.obtainTypedArray(R.array.scene_icos)
            DeviceIconResolver.ROOM_TYPE -> resources.obtainTypedArray(R.array.room_icos)
            DeviceIconResolver.TIMER_TYPE -> resources.obtainTypedArray(R.array.timer_icos)
            DeviceIconResolver.DEVICE_TYPE -> resources.obtainTypedArray(R.array.device_icos)
            else -> null
        }
        if (intIDs != null) {
            for (index in 0 until intIDs.length()) {
                // Entries that are not resources come back as 0. The TypedArray is recycled only
                // after every index has been read.
                icoResIds.add(intIDs.getResourceId(index, 0))
            }
            intIDs.recycle()
        }
    }

    override fun getRecyclerView(): RecyclerView {
        val binding = binding
        // Throws if the binding has not been set yet.
        return binding?.recyclerView!!
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // The same dimension goes on all four sides. Neighbouring cells are therefore
                // separated by twice it, while the outer edges get it once.
                outRect.right = resources.getDimensionPixelOffset(R.dimen.ico_grid_divider_height)
                outRect.bottom = resources.getDimensionPixelOffset(R.dimen.ico_grid_divider_height)
                outRect.top = resources.getDimensionPixelOffset(R.dimen.ico_grid_divider_height)
                outRect.left = resources.getDimensionPixelOffset(R.dimen.ico_grid_divider_height)
            }
        }
    }

    override fun adjustItemSize(itemBinding: ViewDataBinding) {
        // For example, with a 1080 px wide screen and dpToPx returning 48, the width is (1080 -
        // 48*6)/3 = 264 px. Each cell is square.
        val width = (resources.displayMetrics.widthPixels - ActivityHelper.dpToPx(this,16F)*6)/3
        itemBinding.root.layoutParams.width = width
        itemBinding.root.layoutParams.height = width
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(this, 3)
    }

    override fun initView() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_picture
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, re-setting the adapter data and replacing the shared Noti with
        // one bound to this instance.
        adapter.setData(icoResIds)
        noti = object : Noti {
            override var ok: (() -> Unit)? = { -> finishOnOk(this@PictureActivity) }
            override var fail: ((error: String?) -> Unit)? = { error ->
                onFailed(
                    this@PictureActivity,
                    error
                )
            }
        }
    }

    private fun showMenuDialog() {
        BottomMenuDialog.Builder()
            .setTitle(getString(R.string.more), ContextCompat.getDrawable(this, R.drawable.ic_back))
            .addItem(getString(R.string.take_photo), { v -> onCameraClick(this, v) })
            .addItem(getString(R.string.photo_library), { v -> onPickClick(this, v) })
            .build()
            .show(supportFragmentManager)
    }

    private fun showErrorDialog(error: String?) {
        dismissLoadingDialog()
        CustomDialog.showMessage(this, error)
    }

    private fun dismissAndFinish() {
        dismissLoadingDialog()
        finish()
    }

    private fun onIconPicked(tag: Any?, position: Int) {
        // In the callback path the loading indicator stays up until the caller answers through the
        // Noti. The tag cast throws if the tag is not an Int. "uri" carries the one-based index
        // and "file" false marks a built-in icon.
        if (resultCallback != null) {
            showLoading()
            resultCallback?.let {
                it(hashMapOf<String, Any>("ico" to (tag as Int), "uri" to position, "file" to false))
            }
        } else {
            val intent = Intent()
            // Without a callback, "object" holds the icon resource id and "picInex" the one-based
            // index.
            intent.putExtra("object", tag as Int)
            intent.putExtra("picInex", position)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Non-OK results are ignored, which leaves photoUri as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == cameraRequestCode) {
                startCrop(photoUri)
            } else if (requestCode == pickRequestCode) {
                // The gallery's Uri also replaces photoUri so it survives instance state. A null
                // data or data.data does nothing.
                val photoUri = data?.data
                if (photoUri != null) {
                    this.photoUri = photoUri
                    startCrop(photoUri)
                }
            } else if (requestCode == PictureCropActivity.getRequestCode()) {
                if (data != null) {
                    if (resultCallback != null) {
                        showLoading()
                        resultCallback?.let {
                            // A missing "object" extra becomes an empty string. The same file name
                            // fills both "ico" and "uri", and "file" true marks a cropped picture.
                            val fileName = data.getStringExtra("object") ?: ""
                            it(
                                hashMapOf<String, Any>(
                                    "ico" to fileName,
                                    "uri" to fileName,
                                    "file" to true
                                )
                            )
                        }
                    } else {
                        // Without a callback the crop activity's Intent is passed back unchanged.
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Item id 2 is added here, but onOptionsItemSelected opens the menu dialog for any
        // selected item regardless of id.
        menu?.add(0, 2, 0, getString(R.string.picture))?.setIcon(R.drawable.ic_more)
            ?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // On a recreation such as rotation, isFinishing is false, so the shared callback and Noti
        // survive for the new instance. Only a real finish clears them.
        if (isFinishing) {
            noti = null
            resultCallback = null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the camera target across recreation so the camera result can still be cropped.
        outState.putParcelable("photoUri", photoUri)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        photoUri = savedInstanceState.getParcelable("photoUri")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        showMenuDialog()
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CAMERA) {
            // Only the first result is checked because the matching request asks for CAMERA alone.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera()
            }
        }
    }

    private fun launchCamera() {
        // Below API 29 nothing happens here. From 29 on, the photo goes into the app's private
        // Pictures directory under a time-in-milliseconds name.
        if (Build.VERSION.SDK_INT >= 29) {
            photoUri =
                ActivityHelper.getUriForFile(
                    this,
                    File(
                        "${ContextFileUtils.getPrivateFilePath(this, Environment.DIRECTORY_PICTURES)}${File.separator}${System.currentTimeMillis()}.png"
                    )
                )
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            startActivityForResult(intent, cameraRequestCode)
        }
    }

    private fun startCrop(photoUri: Uri?) {
        // The crop result comes back through onActivityResult, where it is matched on
        // PictureCropActivity.getRequestCode().
        PictureCropActivity.start(this, photoUri)
    }
}
