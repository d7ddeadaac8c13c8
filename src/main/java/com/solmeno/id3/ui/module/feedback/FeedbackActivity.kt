/*
 * Collects a feedback text with image or video attachments, shows the attachments in a
 * three-column grid with a trailing add tile, and submits them through the SDK along with optional
 * app and device log uploads. Drafts outlive the screen: onPause writes the title, description and
 * media list to a per-user disk cache, and initView reads them back. A successful send sets
 * feedbackSent so the next onPause clears that cache instead. Attachments arrive in
 * onActivityResult from the camera or a picker, are appended to selectedMedia, and the adapter is
 * reset from that list.
 */
package com.solmeno.id3.ui.module.feedback

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CacheDiskUtils
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.sdk.utils.ContextFileUtils
import com.solmeno.id3.ui.base.BaseAdapter
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityFeedbackBinding
import com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackItemXmlModel
import com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackXmlModel
import com.solmeno.id3.ui.view.BottomMenuDialog
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import java.io.File
import java.net.URLConnection
import org.jetbrains.anko.AnkoLogger
import pub.devrel.easypermissions.EasyPermissions
import unnamed.ActivityHelper
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import unnamed.DeviceHelper
import unnamed.MediaItem
import unnamed.MediaPathResolver
import unnamed.PermissionRequester

/**
 * The base class builds the grid from the layout ids, adapter, decoration and layout manager
 * returned by the overrides below.
 */
class FeedbackActivity : BaseSingleRecyclerViewActivity<ActivityFeedbackBinding>(), AnkoLogger {

    /**
     * Absolute path the camera is told to write to; the capture branch of onActivityResult reads
     * it with !!, so it must be set before capture starts, and it is kept in the instance state
     * for that reason.
     */
    private var cameraImagePath: String? = null
    /**
     * True only after the server accepted the feedback; onPause uses it to choose between clearing
     * and saving the draft.
     */
    private var feedbackSent = false
    private var stopped = false
    /**
     * True only after a successful send, so onDestroy clears the DeviceHelper cache again.
     */
    private var needsCleanup = false
    /**
     * Draft values loaded in initView and copied into the model in bindListeners, so they only
     * show if initView runs first.
     */
    private var feedbackTitle: String = ""
    private var feedbackDes: String = ""
    /**
     * Holds MediaItem entries and is handed to the adapter directly and serialized to the cache as
     * a whole; only MediaItem entries are sent.
     */
    private val selectedMedia = ArrayList<Any>()


    /**
     * Acts only on Android 10 and later, where the photo goes to the app's private Pictures folder
     * under a timestamp name, so no storage permission is needed; the request code matches the
     * capture branch in onActivityResult.
     */
    private fun openCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            cameraImagePath =
                ContextFileUtils.getPrivateFilePath(this, Environment.DIRECTORY_PICTURES) + File.separator + System.currentTimeMillis() + ".png"
            val uri = ActivityHelper.getUriForFile(this, File(cameraImagePath))
            val it = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            it.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            startActivityForResult(it, 0x1212)
        }
    }

    private val modelLazy = lazy { FeedbackXmlModel() }
    private val model: FeedbackXmlModel by modelLazy

    /**
     * Cache is named by the current user's code with dashes stripped, e.g. "ab-12" becomes "ab12",
     * so each user keeps a separate draft; first access needs a current user.
     */
    private val cacheLazy = lazy {
        CacheDiskUtils.getInstance(
            id3Sdk.getCurUser().getUserCode().replace("-", "")
        )
    }
    private val cache: CacheDiskUtils by cacheLazy

    override fun initView() {
        //恢复文字
        feedbackTitle = cache.getString("feedbackTitle", "")
        feedbackDes = cache.getString("feedbackDes", "")
        // Defaults to an empty list; the entries are appended to selectedMedia rather than
        // replacing it.
        val selectedMediaFromCache =
            (cache.getSerializable("feedbackList", ArrayList<Any>()) as ArrayList<Any>?)
        selectedMediaFromCache?.let { selectedMedia.addAll(it) }
    }

    /**
     * Compares the scroll offset with how far the laid-out text exceeds the box. Example: text
     * 600px, box 400px gives 200; scrollY 0 gives 0 < 199, true. Text shorter than the box gives a
     * negative value, so an unscrolled box returns false, as does text of exactly the box height.
     */
    private fun canEditTextScroll(): Boolean {
        val top = binding?.editText?.scrollY ?: 0
        val textHeight = binding?.editText?.layout?.height ?: 0
        val editTextHeight = binding?.editText?.height ?: 0
        val correctHeight = textHeight - editTextHeight
        if (correctHeight == 0) {
            return false
        }
        return top > 0 || top < correctHeight - 1
    }

    /**
     * Bottom sheet with two entries, take photo and photo library, each checking permissions that
     * depend on the Android version.
     */
    private fun showAttachMenu() {
        BottomMenuDialog.Builder()
            .setTitle(getString(R.string.more), ContextCompat.getDrawable(this, R.drawable.ic_back))
            .addItem(getString(R.string.take_photo)) {
                // Below Android 10 the photo goes to the public DCIM folder
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Below Android 10 writing to DCIM needs storage as well as camera permission;
                    // without both, PermissionRequester asks for them and no capture starts.
                    if (EasyPermissions.hasPermissions(
                            this,
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.CAMERA"
                        )
                    ) {
                        cameraImagePath =
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + System.currentTimeMillis() + ".png"
                        val uri = ActivityHelper.getUriForFile(this, File(cameraImagePath))
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        startActivityForResult(intent, 0x1212)
                    } else {
                        PermissionRequester.requestPermissions(
                            this,
                            102,
                            arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"),
                            null
                        )
                    }
                }
                // On Android 10+ a missing camera permission shows a rationale or asks with
                // CAM_PERMISSION_REQUEST, answered in onRequestPermissionsResult. Below 10 this
                // condition is false, so openCamera is reached but its own version check makes it
                // do nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                    ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    if (shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                        ActivityHelper.showPermissionRationale(this)
                    } else {
                        requestPermissions(arrayOf("android.permission.CAMERA"), CAM_PERMISSION_REQUEST)
                    }
                } else {
                    openCamera()
                }
            }
            .addItem(getString(R.string.photo_library)) {
                // Storage permission is required only below Android 10; otherwise the picker opens
                // over external files of any MIME type and returns under REQUEST_PICK_FILE.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                    !EasyPermissions.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE")
                ) {
                    PermissionRequester.requestPermissions(
                        this,
                        102,
                        arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                        null
                    )
                } else {
                    val intent = Intent(Intent.ACTION_PICK, null)
                    intent.setDataAndType(MediaStore.Files.getContentUri("external"), "*/*")
                    startActivityForResult(intent, REQUEST_PICK_FILE)
                }
            }
            .build().show(supportFragmentManager)
    }

    override fun bindListeners() {
        // Let the text box scroll its own content instead of the page while it can scroll
        binding?.editText?.setOnTouchListener { view, event ->
            if (view.id == R.id.editText && canEditTextScroll()) {
                // Stops the page from taking the gesture while the box can scroll, and releases it
                // on ACTION_UP; returning false lets the EditText still handle the touch.
                view.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }
        binding?.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Keeps the model in step with the box, since submit and onPause read the text
                // from the model.
                model.feedbackDes.set(binding?.editText?.text.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        model.run {
            feedbackTitle.set(this@FeedbackActivity.feedbackTitle)
            feedbackDes.set(this@FeedbackActivity.feedbackDes)
            sendClick = View.OnClickListener { runOnUiThread { submitWithLogs() } }
            // Each click flips the flag that submitWithLogs checks before starting that upload.
            uploadAppClick =
                View.OnClickListener { uploadAppLog.set(!uploadAppLog.get()) }
            uploadDeviceClick =
                View.OnClickListener { uploadDeviceLog.set(!uploadDeviceLog.get()) }
        }

        binding?.setModel(model)
    }

    /**
     * MIME type is guessed from the file extension only, e.g. "a.png" gives "image/png"; an
     * unknown extension gives null and so false.
     */
    private fun isImageFile(path: String) = URLConnection.guessContentTypeFromName(path)
        ?.startsWith("image") == true

    private fun isVideoFile(path: String) = URLConnection.guessContentTypeFromName(path)
        ?.startsWith("video") == true

    /**
     * The log uploads are started on their own and do not gate the feedback request, which is sent
     * either way.
     */
    private fun submitWithLogs() {
        needsCleanup = false
        if (model.uploadAppLog.get()) {
            addObservable(id3Sdk.doRequestUploadLog()
                .success { onLogUploaded(it) }
                .error { onLogUploadError(it) }
            )
        }
        if (model.uploadDeviceLog.get()) {
            val devices = ArrayList<Device>()
            // Collects, over every home, devices that are hosts or single items and are online;
            // offline devices are skipped.
            id3Sdk.getHomeList().forEach { home ->
                id3Sdk.getDeviceListInHome(home.getCode(), true).forEach {
                    if ((it.isHost() || it.isSingleItem()) && it.isOnline()) {
                        devices.add(it)
                    }
                }
            }
            addObservable(id3Sdk.doRequestUploadDeviceLog(devices)
                .success { onDeviceLogUploaded(it) }
                .error { onDeviceLogUploadError(it) }
            )
        }
        // Only paths of MediaItem entries are sent; blank fields go as empty strings, with the
        // description passed before the title.
        val list = ArrayList<String>()
        runOnUiThread {
            selectedMedia.forEach { media ->
                if (media is MediaItem) list.add(media.path)
            }
            showLoadingIfHidden()
            addObservable(id3Sdk.addFeedback(
                model.feedbackDes.get() ?: "", model.feedbackTitle.get() ?: "", "1001", list
            )
                .success { onFeedbackSuccess(it) }
                .error { onFeedbackError(it) }
            )
        }
    }

    private fun onLogUploaded(it: Boolean) {

    }

    private fun onLogUploadError(it: ApiException) {

    }

    private fun onDeviceLogUploaded(it: Boolean) {

    }

    private fun onDeviceLogUploadError(it: ApiException) {

    }

    /**
     * feedbackSent is set before finish so the following onPause clears the saved draft rather
     * than storing it again.
     */
    private fun onFeedbackSuccess(it: String) {
        dismissLoadingDialog()
        needsCleanup = true
        DeviceHelper.clearCache(this)
        feedbackSent = true
        finish()
    }

    /**
     * Leaves the draft intact so the user can retry, and shows the server's message.
     */
    private fun onFeedbackError(it: ApiException) {
        dismissLoadingDialog()
        needsCleanup = false
        CustomDialog.showMessage(this, it.message)
    }

    /**
     * The cell one past the last item becomes the add tile unless five items are listed. Example:
     * with 2 items, positions 0 and 1 show media and 2 opens the attach menu. A media entry whose
     * file is gone gets the not-exist drawable but stays clickable.
     */
    override fun createItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel {
        return FeedbackItemXmlModel().apply {
            if (position == (adapter.items?.size ?: 0) && !(adapter.items?.size == 5)) {
                this.addMode.set(true)
                itemClick = View.OnClickListener { showAttachMenu() }
            } else {
                this.addMode.set(false)
                if (item is MediaItem) {
                    if (File(item.path).exists()) {
                        this.imagePath.set(item.path)
                        this.imageDrawable.set(
                            ContextCompat.getDrawable(
                                this@FeedbackActivity,
                                R.drawable.ic_placeholder
                            )
                        )
                    } else {
                        this.imageDrawable.set(
                            ContextCompat.getDrawable(
                                this@FeedbackActivity,
                                R.drawable.ic_photo_not_exist
                            )
                        )
                    }
                    this.itemClick =
                        View.OnClickListener { openMedia(item) }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_feedback
    }

    /**
     * Throws if the binding is not yet inflated, so the base class must ask only after that.
     */
    override fun getRecyclerView(): RecyclerView = binding?.recyclerViewImages!!

    override fun createAdapter(): BaseAdapter {
        return object : BaseAdapter() {
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): BaseBindingViewHolder {
                val itemBinding: ViewDataBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(this@FeedbackActivity), getItemLayoutId(), parent, false
                )
                // Stored in the base class field; the init block sizes each cell square as it is
                // created.
                viewHolder = object : BaseBindingViewHolder(itemBinding) {
                    init {
                        adjustItemSize(itemBinding)
                    }

                    override fun createModel(position: Int, item: Any?): BaseXmlModel {
                        return createItemModel(position, item, itemBinding)
                    }
                }
                return viewHolder!!
            }

            override fun getItemCount(): Int {
                // One extra cell for the add tile until five items exist. Example: 3 items give 4
                // cells, 5 give 5, no list gives 1 cell holding only the add tile.
                return if (items?.size == 5) 5 else (items?.size ?: 0) + 1
            }

            override fun onBindViewHolder(holder: BaseBindingViewHolder, position: Int) {
                // The last cell is bound with null while under five items, which createItemModel
                // turns into the add tile.
                if (items?.size == 5 || position < itemCount - 1) {
                    holder.bind(position, getItem(position))
                } else {
                    holder.bind(position, null)
                }
            }
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every side gets the same inset, so neighbouring cells end up twice that distance
                // apart.
                super.getItemOffsets(outRect, view, parent, state)

                outRect.right =
                    resources.getDimensionPixelOffset(R.dimen.ico_grid_divider_height)
                outRect.bottom =
                    resources.getDimensionPixelOffset(R.dimen.ico_grid_divider_height)
                outRect.top =
                    resources.getDimensionPixelOffset(R.dimen.ico_grid_divider_height)
                outRect.left =
                    resources.getDimensionPixelOffset(R.dimen.ico_grid_divider_height)
            }

        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Three columns, matching the division by 3 in adjustItemSize.
        return GridLayoutManager(this, 3)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            // On a touch down outside the focused field the keyboard is hidden; the event is still
            // dispatched normally.
            if (ActivityHelper.shouldHideKeyboard(currentFocus, ev)) {
                currentFocus?.let { ActivityHelper.hideKeyboard(it) }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun adjustItemSize(binding: ViewDataBinding) {
        // Screen width minus six 16dp gaps, split in three. Example: 1080px at density 3 gives
        // (1080 - 288) / 3 = 264px per square cell.
        val width = (resources.displayMetrics.widthPixels - ActivityHelper.dpToPx(this, 16f) * 6) / 3
        binding.root.layoutParams.width = width
        binding.root.layoutParams.height = width
    }


    private fun openMedia(item: MediaItem) {
        FeedbackMediaActivity.launch(this, item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so a capture that was backed out of adds
        // nothing.
        if (resultCode == Activity.RESULT_OK) run {
            when (requestCode) {
                0x1212 -> {
                    val mediaItem = MediaItem().apply {
                        // Type 1 marks an image, as in the picker branch; the path comes from
                        // before the camera was launched.
                        path = cameraImagePath!!
                        type = 1
                    }
                    selectedMedia.add(mediaItem)
                    runOnUiThread { refreshListAfterCapture() }
                }
                REQUEST_MEDIA_DELETE -> {
                    // The first entry with the same path is removed; break leaves the loop at
                    // once, since continuing to iterate after remove would throw. A result without
                    // the extra returns early.
                    val deletedMedia = data?.getSerializableExtra("object") as? MediaItem
                    deletedMedia?.let { media ->
                        for (m in selectedMedia) {
                            if (m is MediaItem && media.path == m.path) {
                                selectedMedia.remove(m)
                                break
                            }
                        }
                        runOnUiThread { refreshListAfterDelete() }
                    } ?: return
                }
                // On Android 10+ the stored path comes from getFilePath, with the flag true for
                // images and false for videos, and any other file is dropped. Below 10 the
                // resolved path is kept for any type, and type stays unset unless the name is an
                // image or video.
                REQUEST_PICK_FILE -> {//GET MEDIA FROM OTHER APPS
                    data?.data?.let { uri ->
                        val path = MediaPathResolver.getPath(this, uri)
                        path?.let {
                            val media = MediaItem()
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                if (isImageFile(path)) {
                                    val contentUriPath =
                                        MediaPathResolver.getFilePath(this, uri, true)
                                    media.path = contentUriPath
                                } else if (isVideoFile(path)) {
                                    val contentUriPath =
                                        MediaPathResolver.getFilePath(this, uri, false)
                                    media.path = contentUriPath
                                } else return@let
                            } else {
                                media.path = path
                            }

                            if (isImageFile(path)) {
                                media.type = 1
                            } else if (isVideoFile(path)) {
                                media.type = 2
                            }
                            selectedMedia.add(media)
                            runOnUiThread { refreshListAfterPick() }
                        }
                    }
                    return
                }
            }
        }
    }

    /**
     * Clears and reloads the adapter from the whole list, so order always follows selectedMedia.
     */
    private fun refreshListAfterDelete() {
        adapter.clear()
        adapter.setData(selectedMedia)
    }

    private fun refreshListAfterCapture() {
        adapter.clear()
        adapter.setData(selectedMedia)
    }

    private fun refreshListAfterPick() {
        adapter.clear()
        adapter.setData(selectedMedia)
    }


    override fun onDestroy() {
        super.onDestroy()
        if (needsCleanup) {
            runOnUiThread { DeviceHelper.clearCache(this) }
        }
    }

    /**
     * Runs on every pause, including while the camera or picker is open, so the draft is stored
     * before leaving; after a send the user's cache is wiped instead.
     */
    override fun onPause() {
        if (feedbackSent) {
            cache.clear()
        } else {
            cache.put("feedbackTitle", model.feedbackTitle.get() ?: "")
            cache.put("feedbackDes", model.feedbackDes.get() ?: "")
            // The media list is stored as a Serializable and read back the same way in
            // initView.
            cache.put("feedbackList", selectedMedia)
        }
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the camera request code is handled here; only CAMERA was requested, so the first
        // grant result decides.
        if (requestCode == CAM_PERMISSION_REQUEST && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) openCamera()
    }

    override fun onStart() {
        super.onStart()
        // Hands the list to the adapter on each start, so entries restored in initView appear.
        adapter.setData(selectedMedia)
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets a recreated activity still know where the camera wrote the photo when the capture
        // result arrives.
        outState.putString("cameraImagePath", cameraImagePath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        cameraImagePath = savedInstanceState.getString("cameraImagePath")
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, FeedbackActivity::class.java))
        }

        /**
         * Request codes kept distinct from each other and from the capture code so
         * onActivityResult and onRequestPermissionsResult can tell the results apart.
         */
        const val CAM_PERMISSION_REQUEST = 0x2222
        const val REQUEST_MEDIA_DELETE = 1
        const val REQUEST_PICK_FILE = 0x4444
    }
}
