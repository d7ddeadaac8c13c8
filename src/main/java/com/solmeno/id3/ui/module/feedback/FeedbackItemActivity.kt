/*
 * Shows one feedback case: its topic, its message history, and a grid where the user attaches
 * pictures or videos to a reply before sending it. initData loads the case through id3Sdk and
 * fills the records list. Each record can hold its own picture grid, whose images are fetched as
 * URLs when tapped. Camera, gallery and preview results land in onActivityResult and are added to
 * or removed from pendingPics, and the reply grid is then rebuilt from that list. submitFeedback
 * uploads the text and the paths in pendingPics, and the options menu can close the case.
 */
package com.solmeno.id3.ui.module.feedback

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmeno.id3.sdk.data.FeedBackInfoRecords
import com.solmeno.id3.sdk.utils.ContextFileUtils
import com.solmeno.id3.ui.base.BaseAdapter
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityFeedbackItemBinding
import com.solmeno.id3.ui.databinding.ItemFeedbackRecordsBinding
import com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackItemXmlModel
import com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackXmlModel
import com.solmeno.id3.ui.view.BottomMenuDialog
import com.solmeno.id3.ui.view.CustomDialog
import com.libra.superrecyclerview.WrapperAdapter
import com.smarthome.app.connector.R
import java.io.File
import java.io.Serializable
import java.net.URLConnection
import org.jetbrains.anko.AnkoLogger
import pub.devrel.easypermissions.EasyPermissions
import unnamed.ActivityHelper
import unnamed.CustomTagHandler
import unnamed.MediaItem
import unnamed.FeedbackNotifier
import unnamed.HtmlUtils
import unnamed.PermissionRequester
import unnamed.MediaPathResolver

/**
 * This activity is used for feedback detail page.
 * Action: send feedback and support staff can close this case.
 */
class FeedbackItemActivity : BaseSingleRecyclerViewActivity<ActivityFeedbackItemBinding>(), AnkoLogger {

    /**
     * Case number read from the "object" extra in initData; every SDK call in this class uses it
     * as the key.
     */
    private var feedbackNo = ""
    /**
     * Attachments of the record most recently bound, rebuilt on every bindRecordItem call and
     * handed to setupPhotoList.
     */
    private val recordPics = ArrayList<Any>()
    /**
     * Set to true once an add-record call returns, whether it succeeded or failed; onDestroy then
     * sends one more refresh notice.
     */
    private var needsRefresh = false
    private val xmlModel by lazy { FeedbackXmlModel() }
    private val records = ArrayList<FeedBackInfoRecords>()
    /**
     * Media the user has attached to the reply but not yet sent; it backs the reply grid, and its
     * MediaItem paths are what submitFeedback uploads.
     */
    private val pendingPics = ArrayList<Any>()
    /**
     * Each of these two holds only the holder its adapter created last, and is overwritten on
     * every onCreateViewHolder.
     */
    var picHolder: BaseBindingViewHolder? = null
    var recordsHolder: BaseBindingViewHolder? = null
    /**
     * Read from the "extra" extra; when true, the close action is neither added to the menu nor
     * acted on.
     */
    private var isClosed = false
    private var isFirstLoad = true

    /**
     * Path of the photo taken by the camera
     */
    private var imagePath: String? = null

    override fun getLayoutId(): Int = R.layout.activity_feedback_item

    override fun bindListeners() {
        binding?.editText?.apply {
            // The listener returns false, so the EditText still handles every touch itself. While
            // the text can scroll, the parent is only told not to steal the gesture, and on
            // ACTION_UP that request is released again.
            setOnTouchListener { view, motionEvent ->
                if (view.id == R.id.editText && canScrollEditText()) {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    if (motionEvent.action == MotionEvent.ACTION_UP) {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                return@setOnTouchListener false
            }
        }
        // On every edit, the full text is copied into xmlModel.inputText.
        binding?.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                xmlModel.inputText.set(binding?.editText?.text.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Reply and cancel only toggle replyMode; the model is bound to the layout after all of
        // its callbacks are set.
        xmlModel.setSendClick {
            submitFeedback()
        }
        xmlModel.setReplyClick {
            xmlModel.replyMode.set(true)
        }
        xmlModel.setCancleClick {
            xmlModel.replyMode.set(false)
        }
        binding?.setModel(xmlModel)
    }

    /**
     * Reads the two extras that start writes, then loads the case. A case with no records returns
     * right after the topic is set, so setupRecordsList never runs for it.
     */
    override fun initData() {
        feedbackNo = intent.getStringExtra("object").toString()
        isClosed = intent.getBooleanExtra("extra", false)
        // An empty number shows a reminder and loads nothing. The loading dialog is never shown in
        // that case.
        if (feedbackNo.isEmpty()) {
            CustomDialog.showReminder(this, getString(R.string.feedback_not_exist))
            return
        }
        title = feedbackNo
        showLoading()
        addObservable(id3Sdk.getFeedbackInfo(feedbackNo).success {
            dismissLoadingDialog()
            xmlModel.topic.set(it.getFbTopic())
            // records is cleared before the empty check, so a reload with no records leaves the
            // list empty.
            records.clear()
            if (it.getRecords().isEmpty()) {
                return@success
            }
            records.addAll(it.getRecords())
            xmlModel.topic.set(it.getFbTopic())
            if (records.isEmpty()) {
                binding?.recordsRecyclerView?.visibility = View.GONE
            } else {
                binding?.recordsRecyclerView?.visibility = View.VISIBLE
            }
            // Each successful load builds a new records adapter and adds another item decoration.
            setupRecordsList()
        }.error {
            dismissLoadingDialog()
            CustomDialog.showReminder(this, it.message)
        })
    }

    /**
     * If the edit text can scroll, its parent should not intercept the touch events
     */
    private fun canScrollEditText(): Boolean {
        // The scroll range is the text layout height minus the view height. Example: a layout of
        // 600 and a view of 200 give 400, so at scrollY 0 the test 0 < 399 holds and the text
        // counts as scrollable. A layout of 150 gives -50, and then both tests fail at scrollY 0.
        val scrollY = binding?.editText?.scrollY ?: 0
        val scrollRange = binding?.editText?.layout?.height ?: 0
        val contentHeight = binding?.editText?.height ?: 0
        binding?.editText?.compoundPaddingTop
        binding?.editText?.compoundPaddingBottom
        val scrollDifference = scrollRange - contentHeight
        // When the text fits the view exactly, there is nothing to scroll.
        return if (scrollDifference == 0) {
            false
        } else {
            scrollY > 0 || scrollY < (scrollDifference - 1)
        }
    }

    companion object {

        fun start(activity: Activity, fbNo: String, closed: Boolean) {
            // Writes the keys that initData reads: "object" for the case number and "extra" for
            // the closed flag.
            val params = arrayOf<Pair<String, Any?>>("object" to fbNo, "extra" to closed)
            val intent = Intent(activity, FeedbackItemActivity::class.java)
            for (param in params) {
                // Only the String and Boolean branches match these two values. A null value
                // matches no branch and adds no extra.
                when (val value = param.second) {
                    is String -> intent.putExtra(param.first, value)
                    is Int -> intent.putExtra(param.first, value)
                    is Long -> intent.putExtra(param.first, value)
                    is Double -> intent.putExtra(param.first, value)
                    is Float -> intent.putExtra(param.first, value)
                    is Boolean -> intent.putExtra(param.first, value)
                    is Serializable -> intent.putExtra(param.first, value)
                    is Parcelable -> intent.putExtra(param.first, value)
                }
            }
            activity.startActivity(intent)
        }
    }

    /**
     * The records list is a second RecyclerView, separate from the picture grid that the base
     * class manages through getRecyclerView.
     */
    fun getRecordsRecyclerView(): RecyclerView = binding!!.recordsRecyclerView

    override fun getRecyclerView(): RecyclerView = binding!!.pictureRecyclerView

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        // The same offset goes on all four sides. It is used for the reply grid, the records list
        // and each record's photo grid.
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.right = resources.getDimensionPixelOffset(R.dimen.ico_grid_divider_height)
                outRect.bottom = resources.getDimensionPixelOffset(R.dimen.ico_grid_divider_height)
                outRect.top = resources.getDimensionPixelOffset(R.dimen.ico_grid_divider_height)
                outRect.left = resources.getDimensionPixelOffset(R.dimen.ico_grid_divider_height)
            }
        }
    }

    override fun getItemLayoutId(): Int = R.layout.item_feedback

    fun getRecordLayoutId(): Int = R.layout.item_feedback_records

    /**
     * Three columns, used for the reply grid and for every record's photo grid.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(this, 3)

    fun createRecordsLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    /**
     * Adapter for the reply grid. It keeps one extra trailing cell for adding media until five
     * items are attached.
     */
    override fun createAdapter(): BaseAdapter {
        return object : BaseAdapter() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
                val itemBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(this@FeedbackItemActivity),
                        R.layout.item_feedback, parent, false)
                picHolder = object : BaseBindingViewHolder(itemBinding) {
                    init {
                        adjustItemSize(binding)
                    }

                    override fun createModel(position: Int, item: Any?): BaseXmlModel {
                        return createItemModel(position, item, this.binding)
                    }
                }
                return picHolder!!
            }

            /**
             * Example: with 2 items there are 3 cells, and position 2 is the add cell. With 5
             * items there are exactly 5 cells and no add cell.
             */
            override fun getItemCount(): Int = if (items?.size == 5)
                5
            else
                (items?.size ?: 0) + 1

            override fun onBindViewHolder(holder: BaseBindingViewHolder, position: Int) {
                // The trailing add cell is bound with a null item; createItemModel recognises it
                // by its position, not by the item.
                if (items?.size != 5 && position == itemCount - 1) {
                    holder.bind(position, null)
                } else {
                    holder.bind(position, getItem(position))
                }
            }

        }
    }

    override fun createItemModel(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel {
        val model = FeedbackItemXmlModel()
        // The last cell is the "add" button unless the limit of five pictures is reached
        if (position == (adapter.items?.size ?: 0) && adapter.items?.size != 5) {
            model.showAdd.set(true)
            model.setItemClick {
                showPhotoMenu()
            }
            return model
        }
        model.showAdd.set(false)
        // A local file that no longer exists shows ic_photo_not_exist and gets no URL. One that
        // exists shows a placeholder while imageUrl loads. Tapping opens the image dialog with the
        // local path.
        if (item is MediaItem) {
            if (File(item.path).exists()) {
                model.imageUrl.set(item.path)
                model.imageDrawable.set(ContextCompat.getDrawable(this, R.drawable.ic_placeholder))
            } else {
                model.imageDrawable.set(ContextCompat.getDrawable(this, R.drawable.ic_photo_not_exist))
            }
            model.setItemClick {
                CustomDialog.showImageDialog(this, getString(R.string.picture), "", item.path)
            }
        }
        return model
    }

    /**
     * Adapter for feedback records
     */
    private fun createRecordsAdapter(): BaseAdapter {
        return object : BaseAdapter() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
                val itemBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(this@FeedbackItemActivity),
                        getRecordLayoutId(), parent, false)
                recordsHolder = object : BaseBindingViewHolder(itemBinding) {
                    init {
                        // setItemSize reads useLargeIcon, which setupPhotoList switches to true,
                        // so record cells created after any record's photo grid has been set up
                        // use the larger margin.
                        setItemSize(binding)
                    }

                    override fun createModel(position: Int, item: Any?): BaseXmlModel {
                        return bindRecordItem(position, item, this.binding)
                    }
                }
                return recordsHolder!!
            }
        }
    }

    /**
     * Builds the model for one record and fills the title text directly through the cast binding.
     * This cast fails for any binding that is not ItemFeedbackRecordsBinding.
     */
    fun bindRecordItem(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel {
        val model = FeedbackItemXmlModel()
        val recodeItemBinding = binding as ItemFeedbackRecordsBinding
        if (item is FeedBackInfoRecords) {
            // The content is first passed through HtmlUtils.html2Text and then parsed as HTML,
            // with CustomTagHandler handling "newSpan" tags. LinkMovementMethod makes the
            // resulting links tappable.
            val content = HtmlUtils.html2Text(item.getContent())
            recodeItemBinding.titleText.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT, null, CustomTagHandler("newSpan", this))
            recodeItemBinding.titleText.movementMethod = LinkMovementMethod.getInstance()
            // An actionType or readStatus of 0 means from the user and unread. A null value is not
            // 0, so both flags stay false.
            model.fromUser.set(item.getActionType()?.toInt() == 0)
            model.unread.set(item.getReadStatus()?.toInt() == 0)
            // A message from the user shows the current user's email; any other message shows the
            // fixed support sender.
            if (model.fromUser.get())
                model.sender.set(id3Sdk.getCurUser().getEmail())
            else
                model.sender.set("support@vendor.example")
            val ps = ArrayList<Any>()
            recordPics.clear()
            // Each attachment string becomes an image MediaItem (type 1), and this record's own
            // inner list is then set up with recordPics.
            if (item.getAttList() != null && item.getAttList()?.isNotEmpty() as Boolean) {
                model.hasPhotos.set(true)
                item.getAttList()?.forEach {
                    val pics = MediaItem()
                    pics.path = it
                    pics.type = 1
                    ps.add(pics)
                }
                recordPics.addAll(ps)
                setupPhotoList(recodeItemBinding.itemList)
            }
            model.time.set(ActivityHelper.formatDateTime(item.getRecordTime().toLong()))
            // The divider is hidden under the last record only. Example: with 3 records, position
            // 2 has none.
            if (position == recordsAdapter?.itemCount!! - 1) {
                model.showDivider.set(false)
            } else {
                model.showDivider.set(true)
            }
        }
        return model
    }

    /**
     * On each ACTION_DOWN, the keyboard is hidden when ActivityHelper judges that the touch falls
     * outside the focused view. The event is always passed on to super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            if (it.action == MotionEvent.ACTION_DOWN) {
                if (ActivityHelper.shouldHideKeyboard(currentFocus, ev)) {
                    currentFocus?.let { focus ->
                        ActivityHelper.hideKeyboard(focus)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Sets up a record's inner attachment grid with the shared 3-column layout and decoration. It
     * also switches on the larger item margin for setItemSize.
     */
    fun setupPhotoList(recyclerView: RecyclerView) {
        recyclerView.layoutManager = createLayoutManager()
        val decoration = createItemDecoration()
        decoration?.let { recyclerView.addItemDecoration(it) }
        useLargeIcon = true
        picAdapter = createRecordPicAdapter()
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = WrapperAdapter(this, picAdapter)
        picAdapter!!.setData(recordPics)
    }

    /**
     * Initialize the records list
     */
    fun setupRecordsList() {
        getRecordsRecyclerView().layoutManager = createRecordsLayoutManager()
        val decoration = createItemDecoration()
        decoration?.let { getRecordsRecyclerView().addItemDecoration(it) }
        recordsAdapter = createRecordsAdapter()
        getRecordsRecyclerView().isNestedScrollingEnabled = false
        getRecordsRecyclerView().adapter = WrapperAdapter(this, recordsAdapter)
        // The records list is handed to the adapter only after the layout manager, decoration and
        // adapter are in place.
        recordsAdapter!!.setData(records)
    }

    /**
     * Adapter for a record's attachments. It has no add cell, and its item count is exactly the
     * size of the list.
     */
    fun createRecordPicAdapter(): BaseAdapter {
        return object : BaseAdapter() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
                val itemBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(this@FeedbackItemActivity),
                        getItemLayoutId(), parent, false)
                // The holder is stored in the base class's viewHolder field, overwriting whatever
                // holder was stored there before.
                this@FeedbackItemActivity.viewHolder = object : BaseBindingViewHolder(itemBinding) {
                    init {
                        adjustItemSize(binding)
                    }

                    override fun createModel(position: Int, item: Any?): BaseXmlModel {
                        return bindRecordPicItem(position, item, this.binding)
                    }
                }
                return this@FeedbackItemActivity.viewHolder!!
            }

            override fun getItemCount(): Int = items?.size!!

            override fun onBindViewHolder(holder: BaseBindingViewHolder, position: Int) {
                holder.bind(position, getItem(position))
            }
        }
    }

    /**
     * Attachment cells show only a placeholder. Tapping one asks the SDK for that file's URL and
     * displays it.
     */
    fun bindRecordPicItem(position: Int, item: Any?, binding: ViewDataBinding): BaseXmlModel {
        val model = FeedbackItemXmlModel()
        model.showAdd.set(false)
        if (item is MediaItem) {
            model.imageDrawable.set(ContextCompat.getDrawable(this, R.drawable.ic_placeholder))
            model.setItemClick {
                fetchPictureUrl(item)
            }
        }
        return model
    }

    private var useLargeIcon = false

    private var picAdapter: BaseAdapter? = null

    private var recordsAdapter: BaseAdapter? = null

    /**
     * Cell side = (screen width − 6 × margin) / 3, with a margin of 16 dp, or 22 dp once
     * useLargeIcon is set. Example: on a 1080-pixel screen where 16 dp converts to 48 pixels,
     * (1080 − 288) / 3 = 264, and the height is made equal to the width.
     */
    fun setItemSize(itemBinding: ViewDataBinding) {
        var oneThirdPic = 16f
        if (useLargeIcon) {
            oneThirdPic = 22f
        }
        itemBinding.root.layoutParams.width = (resources.displayMetrics.widthPixels - ActivityHelper.dpToPx(this, oneThirdPic) * 6) / 3
        itemBinding.root.layoutParams.height = itemBinding.root.layoutParams.width
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Id 2 is the close item that onCreateOptionsMenu adds. It asks for confirmation before
        // closing.
        if (item.itemId == 2 && !isClosed) {
            CustomDialog.showYesCancelDialog(this, getString(R.string.staff_close_case),
                    getString(R.string.dialog_close_feedback_des), getString(R.string.close)) { _, _ ->
                closeFeedback2()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.let {
            // The close action appears only for open cases, shown in the bar when there is room.
            if (!isClosed)
                it.add(0, 2, 0, getString(R.string.staff_close_case))?.apply {
                    setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
                }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Closes the case through the SDK. On success the screen finishes; on failure it stays open
     * and shows the error.
     */
    fun closeFeedback2() {
        showLoading()
        addObservable(id3Sdk.closeFeedback(feedbackNo).success {
            dismissLoadingDialog()
            finish()
        }.error {
            dismissLoadingDialog()
            CustomDialog.showReminder(this, it.message)
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The camera path is saved so that it survives if this activity is recreated while the
        // camera app is in front. onActivityResult needs it.
        outState.putString("imagePath", imagePath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        imagePath = savedInstanceState.getString("imagePath")
    }

    /**
     * If a reply was sent or attempted, listeners are told to refresh once more as the screen goes
     * away.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (needsRefresh) {
            runOnUiThread {
                FeedbackNotifier.notifyRefresh(this)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 8738 matches the camera request in showPhotoMenu.
        if (requestCode == 8738 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera()
        }
    }

    /**
     * Every time the screen starts, the reply grid is reloaded from pendingPics. With no items it
     * still shows the single add cell.
     */
    override fun onStart() {
        super.onStart()
        adapter.setData(pendingPics)
    }

    /**
     * All three refresh helpers clear the grid and reload it from pendingPics, which is the list
     * that onActivityResult has just changed.
     */
    private fun refreshPicsAfterCapture() {
        adapter.clear()
        adapter.setData(pendingPics)
    }

    private fun refreshPicsAfterPick() {
        adapter.clear()
        adapter.setData(pendingPics)
    }

    private fun refreshPicsAfterRemove() {
        adapter.clear()
        adapter.setData(pendingPics)
    }

    /**
     * The text is read from xmlModel.content; an empty value shows a hint and sends nothing. A
     * success notifies listeners and finishes. A failure also notifies listeners and marks
     * needsRefresh, but keeps the screen open.
     */
    fun submitFeedback() {
        val content = xmlModel.content.get()
        if (content.isNullOrEmpty()) {
            CustomDialog.showReminder(this, getString(R.string.feedback_title_hint))
            return
        }
        needsRefresh = false
        showLoading()
        val urls = ArrayList<String>()
        // The MediaItem paths are gathered and the request is started together on the UI thread.
        runOnUiThread {
            // Only MediaItem entries contribute paths to the upload.
            for (pic in pendingPics) {
                if (pic is MediaItem) {
                    urls.add(pic.path)
                }
            }
            addObservable(id3Sdk.addFeedbackRecord(xmlModel.content.get(), feedbackNo, urls).success {
                dismissLoadingDialog()
                FeedbackNotifier.notifyRefresh(this)
                needsRefresh = true
                finish()
            }.error {
                dismissLoadingDialog()
                FeedbackNotifier.notifyRefresh(this)
                needsRefresh = true
                CustomDialog.showReminder(this, it.message)
            })
        }
    }

    /**
     * Bottom menu with two choices: take a photo or pick from the library.
     */
    fun showPhotoMenu() {
        BottomMenuDialog.Builder().setTitle(getString(R.string.more), ContextCompat.getDrawable(this, R.drawable.ic_back)).addItem(getString(R.string.take_photo)) {
            // Before Android Q, the storage and camera permissions are checked together. If both
            // are granted, the capture starts directly without going through openCamera. Otherwise
            // both are requested with code 102 and nothing more happens here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (EasyPermissions.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.CAMERA")) {
                    // The photo goes to the public DCIM folder, named by the current time in
                    // milliseconds.
                    imagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + System.currentTimeMillis() + ".png"
                    val imageUri = ActivityHelper.getUriForFile(this, File(imagePath))
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                    startActivityForResult(intent, 4626)
                } else {
                    PermissionRequester.requestPermissions(this, 102,
                            arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"), null)
                }
                return@addItem
            }
            // When a rationale is due, the settings dialog is shown instead of asking again.
            if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                    ActivityHelper.showPermissionRationale(this)
                    return@addItem
                }
                requestPermissions(arrayOf("android.permission.CAMERA"), 8738)
                return@addItem
            }
            // From Q on, once the camera permission is granted, openCamera does the capture.
            openCamera()
        }.addItem(getString(R.string.photo_library)) {
            openAlbum()
        }.build().show(supportFragmentManager)
    }

    /**
     * Before Q, storage permission is required first. Without it, the method only requests it with
     * code 102 and returns.
     */
    private fun openAlbum() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && !EasyPermissions.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            PermissionRequester.requestPermissions(this, 102, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), null)
            return
        }
        val intent = Intent(Intent.ACTION_PICK, null)
        // Any file type is allowed from the external files content URI. The result returns under
        // code 17476.
        intent.setDataAndType(MediaStore.Files.getContentUri("external"), "*/*")
        startActivityForResult(intent, 17476)
    }

    /**
     * Asks the SDK for the download URL of one attachment of this case and shows the image from
     * that URL.
     */
    fun fetchPictureUrl(mediaPic: MediaItem?) {
        showLoading()
        addObservable(id3Sdk.getFeedbackUrl(feedbackNo, mediaPic?.path).success {
            CustomDialog.showImageDialog(this, getString(R.string.picture), "", it)
            dismissLoadingDialog()
        }.error {
            dismissLoadingDialog()
            CustomDialog.showReminder(this, it.message)
        })
    }

    private fun isVideoFile(path: String): Boolean {
        // The MIME type is guessed from the file name's extension alone. An unknown extension
        // gives null, so the check is false.
        val mimeType = URLConnection.guessContentTypeFromName(path)
        return mimeType != null && mimeType.startsWith("video")
    }

    private fun isImageFile(path: String): Boolean {
        // Example: "a.png" gives "image/png", so the check is true.
        val mimeType = URLConnection.guessContentTypeFromName(path)
        return mimeType != null && mimeType.startsWith("image")
    }

    /**
     * Acts only on Q and later, where the photo goes to the app's private Pictures folder. Earlier
     * versions start the capture directly in showPhotoMenu.
     */
    fun openCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val dir = ContextFileUtils.getPrivateFilePath(this, Environment.DIRECTORY_PICTURES)
            imagePath = dir + File.separator + System.currentTimeMillis() + ".png"
            val imageUri = ActivityHelper.getUriForFile(this, File(imagePath))
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            startActivityForResult(intent, 4626)
        }
    }

    /**
     * Results that are not RESULT_OK are ignored. Each request code matches the one used when the
     * activity was started.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                /**
                 * Take picture
                 */
                4626 -> {
                    val feePic = MediaItem()
                    // Relies on imagePath having been set before the capture, or restored in
                    // onRestoreInstanceState.
                    feePic.path = imagePath!!
                    feePic.type = 1
                    pendingPics.add(feePic)
                    runOnUiThread {
                        refreshPicsAfterCapture()
                    }
                }
                /**
                 * Request from gallery
                 */
                17476 -> {
                    // A pick result with no URI adds nothing.
                    if (data?.data == null) {
                        return
                    }
                    val uri = data.data
                    // A URI that MediaPathResolver cannot resolve to a path is skipped by the let.
                    var path = MediaPathResolver.getPath(this, uri)
                    path?.let {
                        val file = MediaItem()
                        // From Q the picked item is resolved through getFilePath, with true for
                        // images and false for videos. A file that is neither is not added.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (isImageFile(path)) {
                                val resultPath = MediaPathResolver.getFilePath(this, uri, true)
                                file.path = resultPath
                            } else if (isVideoFile(path)) {
                                val resultPath = MediaPathResolver.getFilePath(this, uri, false)
                                file.path = resultPath
                            } else return@let
                        } else {
                            file.path = path
                        }
                        when {
                            isImageFile(path) -> {
                                file.type = 1
                            }
                            isVideoFile(path) -> {
                                file.type = 2
                            }
                        }
                        pendingPics.add(file)
                        runOnUiThread {
                            refreshPicsAfterPick()
                        }
                    }
                }
                /**
                 * Picture removed from the preview
                 */
                1 -> {
                    // The preview returns the removed item under "object", and it is matched
                    // against pendingPics by path.
                    val model = data?.getSerializableExtra("object") as MediaItem?
                    model?.let {
                        for (pic in pendingPics) {
                            if (pic is MediaItem && it.path == pic.path) {
                                // Only the first match is removed. The break ends the loop right
                                // after the removal, so the list is not iterated again after it
                                // has changed.
                                pendingPics.remove(pic)
                                break
                            }
                        }
                        runOnUiThread {
                            refreshPicsAfterRemove()
                        }
                    }
                }
            }
        }
    }
}
