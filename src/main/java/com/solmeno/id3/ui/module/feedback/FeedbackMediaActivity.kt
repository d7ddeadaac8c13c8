/*
 * Shows one feedback media item on its own screen and lets the user confirm its deletion. The
 * caller starts it through launch, which puts the item under the "object" extra, and waits for a
 * result. initView reads that item together with the "from" and "extra" extras. When "from" is
 * false, the SDK is asked for a URL and the result is loaded into the thumbnail view. Otherwise
 * afterInit shows the local file as an image, a looping video or a placeholder, and the lifecycle
 * callbacks pause, resume and stop that video. A confirmed delete hands the same item back under
 * "object" with RESULT_OK.
 */
package com.solmeno.id3.ui.module.feedback

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.ImageSource
import com.solmeno.id3.sdk.service.ApiException
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityFeedbackMediaBinding
import com.solmeno.id3.ui.view.CustomDialog
import com.smarthome.app.connector.R

import java.io.File
import java.io.Serializable

import unnamed.ActivityHelper
import androidx.core.content.ContextCompat
import unnamed.MediaItem

class FeedbackMediaActivity : BaseBindingActivity<ActivityFeedbackMediaBinding>() {

    private var extra: String? = null
    private var feedbackItem: MediaItem? = null
    /**
     * Defaults to true when the "from" extra is absent, and launch never sets it, so items opened
     * through launch always take the local-file path.
     */
    private var fromSource = true

    override fun initData() {
    }

    @Suppress("deprecation")
    override fun initView() {
        fromSource = intent.getBooleanExtra("from", true)
        extra = intent.getStringExtra("extra")
        // The item must have been stored as a Serializable under "object" for this cast to find
        // it.
        feedbackItem = intent.getSerializableExtra("object") as MediaItem?
        if (feedbackItem == null) {
            finish()
        }
        if (!fromSource) {
            showLoadingIfHidden()
            // This is the remote path: the spinner stays up until showImage or showError dismisses
            // it.
            addObservable(id3Sdk.getFeedbackUrl(extra, feedbackItem?.path)
                .success {
                    showImage(it)
                }
                .error {
                    showError(it)
                }
            )
        }
    }

    override fun afterInit() {
        // The local-file display only applies when fromSource is true; the remote path is handled
        // entirely in initView.
        if (!fromSource) {
            return
        }
        val file = File(feedbackItem!!.path)
        // If the path no longer exists on disk, a "not exist" placeholder is shown instead, and
        // the title stays unchanged.
        if (!file.exists()) {
            binding?.placeholderView?.apply {
                visibility = View.VISIBLE
                setImageDrawable(ContextCompat.getDrawable(this@FeedbackMediaActivity, R.drawable.ic_photo_not_exist_big))
            }
        } else {
            if (feedbackItem!!.isPhoto()) {
                title = getString(R.string.title_delete_photo)
                binding?.imageView?.apply {
                    visibility = View.VISIBLE
                    // The image is loaded through a content URI built from the file, rather than
                    // from the raw path.
                    setImage(ImageSource.uri(ActivityHelper.getUriForFile(this@FeedbackMediaActivity, file)))
                }
            } else if (feedbackItem!!.isVideo()) {
                title = getString(R.string.title_delete_video)
                binding?.videoView?.apply {
                    // After the first playback finishes, startLooping restarts the player and
                    // turns looping on, so every later pass repeats on its own.
                    setOnCompletionListener { startLooping(it) }
                }
                binding?.videoView?.apply {
                    visibility = View.VISIBLE
                    setVideoPath(feedbackItem!!.path)
                    start()
                }
            } else {
                binding?.placeholderView?.apply {
                    visibility = View.VISIBLE
                    setImageDrawable(ContextCompat.getDrawable(this@FeedbackMediaActivity, R.drawable.ic_placeholder_big))
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback_media
    }

    private fun startLooping(it: MediaPlayer?) {
        it?.start()
        it?.isLooping = true
    }

    private fun showImage(url: String?) {
        binding?.thumbnailView?.apply {
            visibility = View.VISIBLE
            // Glide loads the URL asynchronously, but the loading dialog is dismissed right away
            // and does not wait for the image to appear.
            Glide.with(this@FeedbackMediaActivity).load(url).into(this)
        }
        dismissLoadingDialog()
    }

    private fun showError(it: ApiException) {
        dismissLoadingDialog()
        CustomDialog.showReminder(this, it.message)
    }

    override fun onPause() {
        super.onPause()
        // In remote mode there is no video, so nothing needs pausing here.
        if (!fromSource) {
            return
        }
        binding?.videoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        if (!fromSource) {
            return
        }
        // A false result only occurs when videoView exists and is stopped; a null binding yields
        // null and skips the restart.
        if (binding?.videoView?.isPlaying == false) {
            binding?.videoView?.start()
        }
    }

    @Suppress("deprecation")
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (fromSource) {
            // The trash action uses item id 0x2 with an empty title and is only added in local
            // mode.
            menu?.add(Menu.NONE, 0x2, 0, "")?.setIcon(R.drawable.ic_trash)?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (fromSource) {
            // Any selected item opens the delete dialog in local mode, without checking the item
            // id.
            showDeleteDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    fun showDeleteDialog() {
        val title = if (feedbackItem?.isPhoto() == true) {
            getString(R.string.title_delete_photo)
        } else if (feedbackItem?.isVideo() == true) {
            getString(R.string.title_delete_video)
        } else {
            getString(R.string.delete)
        }
        val message = if (feedbackItem?.isPhoto() == true) {
            getString(R.string.dialog_message_delete_photo)
        } else if (feedbackItem?.isVideo() == true) {
            getString(R.string.dialog_message_delete_video)
        } else {
            // Items that are neither photo nor video reuse the photo deletion message.
            getString(R.string.dialog_message_delete_photo)
        }
        val yes = getString(R.string.delete)

        CustomDialog.showYesCancelDialog(this, title, message, yes) { _, _ ->
            val intent = Intent()
            // Returning the item under the same "object" key lets the caller identify which media
            // to remove.
            intent.putExtra("object", feedbackItem)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!fromSource) {
            return
        }
        binding?.videoView?.stopPlayback()
    }

    companion object {

        fun launch(activity: Activity, feedbackItem: MediaItem) {
            val params = arrayOf<Pair<String, Any?>>("object" to feedbackItem)
            val intent = Intent(activity, FeedbackMediaActivity::class.java)
            // Copy each supported value type into the intent extras
            for (param in params) {
                // Branches are tried in order, so a value that is both Serializable and Parcelable
                // is stored as Serializable, and unmatched types are silently skipped.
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
            // Request code 0x1 marks this launch, so the caller can match the RESULT_OK it gets
            // back.
            activity.startActivityForResult(intent, 0x1)
        }
    }
}
