/*
 * Shows the help menu, whose three entries open the FAQ screen, the feedback screen or a video
 * channel page. initData sets the model's faqClick, feedbackClick and videoClick listeners, binds
 * the model and leaves its question listeners null.
 */
package com.solmeno.id3.ui.module.help

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View.OnClickListener
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityHelpBinding
import com.solmeno.id3.ui.module.feedback.FeedbackOldActivity
import com.solmeno.id3.ui.module.help.xmlmodel.HelpXmlModel
import com.smarthome.app.connector.R

class HelpActivity : BaseBindingActivity<ActivityHelpBinding>() {
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, HelpActivity::class.java))
        }
    }

    private val modelLazy = lazy { HelpXmlModel() }
    private val xmlModel get() = modelLazy.value

    override fun getLayoutId(): Int {
        return R.layout.activity_help
    }

    /**
     * Each listener delegates to a private method, and the model is bound only after all three are
     * set, in the same order FaqActivity uses.
     */
    override fun initData() {
        xmlModel.faqClick = OnClickListener {
            openFaq()
        }
        xmlModel.feedbackClick = OnClickListener {
            openFeedback()
        }
        xmlModel.videoClick = OnClickListener {
            openYoutube()
        }
        binding?.model = xmlModel
    }

    override fun initView() {
    }

    private fun openFaq() {
        FaqActivity.start(this)
    }

    private fun openFeedback() {
        FeedbackOldActivity.start(this)
    }

    /**
     * Opens the channel page through a plain view intent, so any app that can view the link picks
     * it up. If there is no such app, startActivity throws ActivityNotFoundException.
     */
    private fun openYoutube() {
        val uri = Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }
}
