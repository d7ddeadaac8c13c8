/*
 * Runs a feedback screen where the user writes a message and attaches up to nine photos or videos,
 * shown in a three-column grid whose last cell is an "add" button while fewer than nine are
 * attached. The text and attachment list are kept as a per-user draft in a disk cache: loaded in
 * initView, shown in onStart, and written back (or wiped) in onPause. Camera and picker results
 * come back through onActivityResult, become MediaItem entries in mediaList, and the adapter is
 * refilled from that list. Sending starts a log upload request and, without waiting for it, opens
 * an email intent carrying the text and every attached file.
 */
package com.solmeno.id3.ui.module.feedback

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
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
import com.solmeno.id3.ui.databinding.ActivityFeedbackOldBinding
import com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackItemXmlModel
import com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackXmlModel
import com.solmeno.id3.ui.view.BottomMenuDialog
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R
import org.jetbrains.anko.AnkoLogger
import pub.devrel.easypermissions.EasyPermissions
import unnamed.ActivityHelper
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import unnamed.DeviceHelper
import unnamed.EmailIntentBuilder
import unnamed.MediaItem
import unnamed.MediaPathResolver
import unnamed.PermissionRequester
import java.io.File
import java.net.URLConnection

class FeedbackOldActivity : BaseSingleRecyclerViewActivity<ActivityFeedbackOldBinding>(), AnkoLogger {
    companion object {
        fun start(activity: Activity) {
           activity.startActivity(Intent(activity, FeedbackOldActivity::class.java))
        }
    }

    /**
     * Request codes let onActivityResult tell a camera result from a gallery result.
     */
    private val cameraRequestCode = 256
    private val pickRequestCode = 257
    /**
     * Holds the draft text only between initView, which loads it, and initData, which puts it into
     * the model.
     */
    private var feedbackDraft = ""

    private val feedbackModel by lazy {
        FeedbackXmlModel()
    }
    /**
     * Each user gets a separate cache, named from the user code with every "-" removed, so drafts
     * never mix between accounts.
     */
    private val draftCache by lazy {
        CacheDiskUtils.getInstance(id3Sdk.curUser.userCode.replace("-", ""))
    }

    /**
     * Typed as Any so the list can be stored and read back as one serializable value; only
     * MediaItem entries are shown, attached or removed.
     */
    private val mediaList = ArrayList<Any>()

    /**
     * Path the camera writes to, chosen before the camera starts and read when its result arrives.
     */
    private var photoPath: String? = null

    /**
     * clearOnExit is set when the user agrees to discard the draft, so onPause wipes the cache
     * instead of saving it; showCleanDialog lets that question be asked once after the screen has
     * been stopped.
     */
    private var clearOnExit = false
    private var showCleanDialog = false
    
    override fun getLayoutId(): Int
        = R.layout.activity_feedback_old

    override fun getItemLayoutId(): Int
        = R.layout.item_feedback

    override fun getRecyclerView(): RecyclerView {
        return binding?.feedbackRecyclerView!!
    }

    override fun initView() {
        // Restores the saved draft; with no cache entry both calls fall back to an empty text and
        // an empty list.
        feedbackDraft = draftCache.getString("feedbackDes", "")
        @Suppress("UNCHECKED_CAST")
        val tempList = draftCache.getSerializable("feedbackList",
            ArrayList<Any>()) as ArrayList<Any>?
        if (tempList != null) {
            mediaList.addAll(tempList)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        // While the text box can scroll, the parent is told not to intercept touches so a drag
        // scrolls the text, not the page; on ACTION_UP the parent gets them back. Returning false
        // lets the EditText still handle the event.
        binding?.feedbackEditText?.setOnTouchListener { v, event ->
            if (v == binding?.feedbackEditText && isEditTextScrollable()) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }
        // Copies each edit into the model, since onPause and onSendClick read the text from the
        // model, not from the view.
        binding?.feedbackEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                feedbackModel.text.set(binding?.feedbackEditText?.text.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Set after the watcher is attached and before binding, so the restored draft appears in
        // the bound EditText.
        feedbackModel.text.set(feedbackDraft)
        feedbackModel.setSendClick {
            onSendClick()
        }
        binding?.model = feedbackModel
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Three columns, which matches the width computed in adjustItemSize.
        return GridLayoutManager(this, 3)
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
                // The same divider dimension is used on all four sides, so neighbouring cells sit
                // two offsets apart.
                outRect.right = resources.getDimensionPixelOffset(R.dimen.ico_grid_divider_height)
                outRect.bottom = resources.getDimensionPixelOffset(R.dimen.ico_grid_divider_height)
                outRect.top = resources.getDimensionPixelOffset(R.dimen.ico_grid_divider_height)
                outRect.left = resources.getDimensionPixelOffset(R.dimen.ico_grid_divider_height)
            }
        }
    }

    /**
     * 判断当前EditText是否可以滚动
     */
    private fun isEditTextScrollable(): Boolean {
        // Compares the full laid-out text height with the visible height. With layout 500 and view
        // 300 the difference is 200, so scrollY 0 passes 0 < 199 and counts as scrollable. When
        // the text is shorter than the box, say a difference of -100, 0 < -101 fails and it does
        // not.
        val scrollY = binding?.feedbackEditText?.scrollY ?: 0
        //EditText显示整个文本框高度
        val layoutHeight: Int = binding?.feedbackEditText?.layout?.height ?: 0
        //EditText显示的高度
        val clientHeight = binding?.feedbackEditText?.height ?: 0
        binding?.feedbackEditText?.compoundPaddingTop
        binding?.feedbackEditText?.compoundPaddingBottom
        if (layoutHeight - clientHeight == 0) {
            //EditText显示的高度正好能显示编辑框内容的高度,EditText不能滚动
            return false
        }
        return scrollY > 0 || scrollY < layoutHeight - clientHeight - 1
    }

    private fun onAddMediaClick() {
        showMoreMenu()
    }

    private fun onSendClick() {
        // The upload chain and the email are started one after the other; the email intent opens
        // at once, whatever the upload result.
        val observable = id3Sdk.doRequestUploadLog()
            .success {
                uploadDeviceLog(it)
            }
            .error {
                onFeedbackUploadError(it)
            }
        addObservable(observable)

        // The subject template is filled with the current user's display name and the body with
        // the model's text.
        val emailBuilder = EmailIntentBuilder.create().setReceiver("support@feedback.example")
            .setSubject(String.format(getString(R.string.feedback_subject), DeviceHelper.getUserDisplayName(id3Sdk.curUser)))
            .setContent(feedbackModel.text.get())
        // Every attachment path is turned into a content Uri through ActivityHelper.getUriForFile,
        // so other apps can read the file.
        mediaList.forEach {
            if (it is MediaItem) {
                emailBuilder.addAttachment(ActivityHelper.getUriForFile(this, File(it.path)))
            }
        }
        emailBuilder.send(this, getString(R.string.feedback))
    }

    private fun uploadDeviceLog(response: Boolean) {
        val deviceList = ArrayList<Device>()
        // Runs only after the first upload succeeds. It collects, across every home, the devices
        // that are online and are either a host or a single item, then asks the server for their
        // logs.
        id3Sdk.homeList.forEach { home ->
            id3Sdk.getDeviceListInHome(home.code, true).forEach { device ->
                if ((device.isHost || device.isSingleItem) && device.isOnline) {
                    deviceList.add(device)
                }
            }
        }
        val observable = id3Sdk.doRequestUploadDeviceLog(deviceList)
            .success {
                onUploadSuccess(it)
            }
            .error {
                onDeviceLogUploadError(it)
            }
        addObservable(observable)
    }

    private fun isImageFile(uri: String): Boolean {
        // The guess is made from the file extension only; for example "a.jpg" gives "image/jpeg",
        // and an unknown extension gives null.
        val contentType = URLConnection.guessContentTypeFromName(uri)
        // 读取失败，返回false
        return contentType != null && contentType.startsWith("image")
    }

    private fun isVideoFile(uri: String): Boolean {
        val contentType = URLConnection.guessContentTypeFromName(uri)
        // 读取失败，返回false
        return contentType != null && contentType.startsWith("video")
    }

    private fun showMoreMenu() {
        // A two-item menu: the first entry opens the camera, the second the gallery.
        BottomMenuDialog.Builder().setTitle(getString(R.string.more), ContextCompat.getDrawable(this, R.drawable.ic_back)).addItem(getString(R.string.take_photo), { view ->
            takePhoto(view)
        }).addItem(getString(R.string.photo_library), { view ->
           pickFromLibrary(view)
        }).build().show(supportFragmentManager)
    }

    private fun takePhoto(view: View) {
        // From Android Q on, the photo goes into the app's private pictures folder, so no storage
        // permission is needed. Earlier versions write to the public DCIM folder and need
        // WRITE_EXTERNAL_STORAGE. The file name is the current time in milliseconds plus ".png".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            photoPath = ContextFileUtils.getPrivateFilePath(
                this,
                Environment.DIRECTORY_PICTURES
            ) +
                    File.separator + System.currentTimeMillis() + ".png"
            val privateUri: Uri = ActivityHelper.getUriForFile(this, File(photoPath))
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, privateUri)
            startActivityForResult(intent, cameraRequestCode)
        }
        else {
            if (EasyPermissions.hasPermissions(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                photoPath =
                    "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)}${File.separator}${System.currentTimeMillis()}.png"
                val privateUri: Uri = ActivityHelper.getUriForFile(this, File(photoPath))
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, privateUri)
                startActivityForResult(intent, cameraRequestCode)
            } else {
                // When the permission is missing, only the request is made and the camera is not
                // started, so the user has to tap again after granting it.
                PermissionRequester.requestPermissions(
                    this,
                    102,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    null
                )
            }
        }
    }

    private fun pickFromLibrary(view: View) {
        // Below Q the picker also needs the storage permission; the picker accepts any MIME type
        // from external storage.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionRequester.requestPermissions(this, 102,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), null)
        } else {
            val intent = Intent(Intent.ACTION_PICK, null)
            intent.setDataAndType(
                MediaStore.Files.getContentUri("external"),
                "*/*")
            startActivityForResult(intent, pickRequestCode)
        }
    }

    private fun onUploadSuccess(response: Boolean) {
    }

    private fun onFeedbackUploadError(error: ApiException) {

    }

    private fun onDeviceLogUploadError(error: ApiException) {

    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the list loaded in initView and any later changes are shown
        // again.
        adapter.setData(mediaList)
    }

    override fun onStop() {
        super.onStop()
        // Marks that the screen has been in the background, so a later result for request code
        // 0x1234 asks the clean-up question.
        showCleanDialog = true
    }

    override fun onPause() {
        // Runs on every pause, not only on exit. When the user has chosen to discard, the whole
        // per-user cache is cleared; otherwise the current text and list overwrite the draft.
        if (clearOnExit) {
            draftCache.clear()
        } else {
            draftCache.put("feedbackDes", feedbackModel.text.get() ?: "")
            draftCache.put("feedbackList", mediaList)
        }
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The camera app may cause this activity to be recreated, so the target path is saved and
        // restored for the later camera result.
        outState.putString("photoPath", photoPath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        photoPath = savedInstanceState.getString("photoPath")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            if (requestCode == cameraRequestCode) {
                val mediaItem = MediaItem()
                // The photo is added under the path chosen in takePhoto, with type 1, the image
                // type used below.
                mediaItem.path = photoPath!!
                mediaItem.type = 1
                mediaList.add(mediaItem)
                runOnUiThread {
                    adapter.clear()
                    adapter.setData(mediaList)
                }
            } else if (requestCode == pickRequestCode) {
                if (data != null) {
                    val uri = data.data
                    if (uri != null) {
                        // The first resolved path is used to decide the media type. From Q on,
                        // only images and videos are kept, under a path from
                        // MediaPathResolver.getFilePath; any other type returns without adding
                        // anything. Before Q, any picked file is added under the resolved path.
                        val uriStr = MediaPathResolver.getPath(this, uri)
                        if (uriStr != null) {
                            val mediaItem = MediaItem()
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                if (isImageFile(uriStr)) {
                                    mediaItem.path = MediaPathResolver.getFilePath(this, uri, true)
                                }
                                else if (isVideoFile(uriStr)) {
                                    mediaItem.path = MediaPathResolver.getFilePath(this, uri, false)
                                }
                                else {
                                    return
                                }
                            }
                            else {
                                mediaItem.path = uriStr
                            }
                            // Type 1 marks images and type 2 videos; a pre-Q file that is neither
                            // keeps MediaItem's default type.
                            if (isImageFile(uriStr)) {
                                mediaItem.type = 1
                            }
                            else if (isVideoFile(uriStr)) {
                                mediaItem.type = 2
                            }
                            mediaList.add(mediaItem)
                            runOnUiThread {
                                adapter.clear()
                                adapter.setData(mediaList)
                            }
                        }
                    }
                }
            } else if (requestCode == 1) {
                // Removes only the first entry whose path matches the returned item; the break
                // also avoids changing the list while iterating over it.
                val mediaItem = data?.getSerializableExtra("object") as MediaItem?
                if (mediaItem != null) {
                    for (it in mediaList) {
                        if (it is MediaItem) {
                            if (mediaItem.path == it.path) {
                                mediaList.remove(it)
                                break
                            }
                        }
                    }
                    runOnUiThread {
                        adapter.clear()
                        adapter.setData(mediaList)
                    }
                }
            }
        }

        // Checked outside the RESULT_OK branch, so the discard question can appear whatever the
        // result code was. Choosing yes sets clearOnExit before finish(), so the onPause that
        // follows clears the draft rather than saving it.
        if (requestCode == 0x1234) {
            if (showCleanDialog) {
                showCleanDialog = false
                CustomDialog.showConfirmDialogWithOptions(
                    this,
                    getString(R.string.reminder),
                    getString(R.string.dialog_message_feedback_clean),
                    getString(R.string.yes),
                    { dialog, which ->
                        clearOnExit = true
                        finish()
                    },
                    getString(R.string.no),
                    { dialog, which ->

                    },
                    false,
                    false
                )
            }
        }

    }

    private fun onMediaItemClick(item: Any) {
        openMediaDetail(item as MediaItem)
    }

    private fun openMediaDetail(item: MediaItem) {
        FeedbackMediaActivity.launch(this, item)
    }

    override fun createItemModel(
        position: Int,
        item: Any?,
        binding: ViewDataBinding,
    ): BaseXmlModel {
        val xmlModel = FeedbackItemXmlModel()

        // The add cell is the one just past the last item. With 4 items it sits at position 4, and
        // when there are 9 items it does not exist.
        if (position == (adapter.items?.size ?: 0) && !(adapter.items?.size == 9)) {
            xmlModel.showAdd.set(true)
            xmlModel.setItemClick {
                onAddMediaClick()
            }
        } else {
            xmlModel.showAdd.set(false)
            if (item is MediaItem) {
                // A missing file gets no image path, only the "not exist" placeholder, but can
                // still be opened, so the user can see it and remove it.
                if (File(item.path).exists()) {
                    xmlModel.imagePath.set(item.path)
                    xmlModel.placeholder.set(ContextCompat.getDrawable(this, R.drawable.ic_placeholder))
                }
                else {
                    xmlModel.placeholder.set(ContextCompat.getDrawable(this, R.drawable.ic_photo_not_exist))
                }
                xmlModel.setItemClick {
                    onMediaItemClick(item)
                }
            }
        }
        return xmlModel
    }

    override fun adjustItemSize(binding: ViewDataBinding) {
        // Three columns per row.
        val itemWidth = (resources.displayMetrics.widthPixels
                - ActivityHelper.dpToPx(this, 16f) * 6) / 3
        binding.root.layoutParams.width = itemWidth
        binding.root.layoutParams.height = itemWidth
    }

    override fun createAdapter(): BaseAdapter {
        return object : BaseAdapter() {
            override fun getItemCount(): Int {
                // Nine items fill the grid with no add cell; otherwise there is one extra cell,
                // for example 4 items give 5 cells.
                return if (items?.size == 9)
                    9
                else
                    (items?.size ?: 0) + 1
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
                val viewBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(this@FeedbackOldActivity), getItemLayoutId(), parent, false)
                // The newest holder is also stored on the activity. Its size is fixed once at
                // creation, and its model is built through createItemModel.
                this@FeedbackOldActivity.viewHolder = object : BaseBindingViewHolder(viewBinding) {
                    init {
                        adjustItemSize(binding)
                    }

                    override fun createModel(position: Int, item: Any?): BaseXmlModel {
                        return createItemModel(position, item, binding)
                    }
                }
                return this@FeedbackOldActivity.viewHolder!!
            }

            override fun onBindViewHolder(holder: BaseBindingViewHolder, position: Int) {
                // The trailing add cell is bound with a null item, so createItemModel treats it as
                // the add button.
                if (!(items?.size == 9) && position == itemCount - 1) {
                    holder.bind(position, null)
                } else {
                    holder.bind(position, getItem(position))
                }
            }
        }
    }

}
