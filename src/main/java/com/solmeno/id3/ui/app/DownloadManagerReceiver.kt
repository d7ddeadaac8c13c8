/*
 * Starts the package installer on the downloaded file once the download whose id was recorded
 * through setDownLoadId completes. The id sits in a companion field shared by every instance and
 * held only in this process's memory. setDownLoadId must therefore run before the completion
 * broadcast arrives.
 */
package com.solmeno.id3.ui.app

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Opens the installer when the app update started with setDownLoadId has finished downloading.
 */
class DownloadManagerReceiver : BroadcastReceiver() {

    companion object {
        private var downloadId = -1L

        fun setDownLoadId(id: Long) {
            downloadId = id
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        // -1L marks both a missing extra and the unset state, so nothing matches until an id has
        // been recorded.
        if (id == -1L || id != downloadId) return
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // A download that did not succeed gives a null URI, and the receiver then does nothing.
        val uri = manager.getUriForDownloadedFile(id) ?: return
        // NEW_TASK is needed because a receiver's context is not an activity; the read grant lets
        // the installer open the content URI.
        val install = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(install)
    }
}
