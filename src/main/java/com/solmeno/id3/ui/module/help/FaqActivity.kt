/*
 * Shows a list of frequently asked questions, where tapping a question opens its answer as a web
 * page outside the app. initData builds one click listener per question, and each listener calls
 * openUrl with its own page anchor. It stores all nineteen listeners on a HelpXmlModel and then
 * hands that model to the layout binding. openUrl turns the address into a view intent and starts
 * it, so the system picks the activity that shows the answer. The screen keeps no state beyond the
 * model.
 */
package com.solmeno.id3.ui.module.help

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View.OnClickListener
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityFaqBinding
import com.solmeno.id3.ui.module.help.xmlmodel.HelpXmlModel
import com.smarthome.app.connector.R

class FaqActivity : BaseBindingActivity<ActivityFaqBinding>() {
    companion object {
        /**
         * Launches the screen from any activity with an explicit intent that carries no extras, so
         * nothing has to be prepared before the call.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, FaqActivity::class.java))
        }
    }

    /**
     * The model is built the first time xmlModel is read, not when the activity is constructed.
     * Every later read returns that same instance, so all listeners land on the object that is
     * given to the binding.
     */
    private val modelLazy = lazy { HelpXmlModel() }
    private val xmlModel get() = modelLazy.value

    override fun getLayoutId(): Int {
        return R.layout.activity_faq
    }

    /**
     * Fills q1Click through q19Click, each with a listener that opens that question's own section
     * of the same page. The model's faqClick, videoClick and feedbackClick stay null on this
     * screen.
     */
    override fun initData() {
        xmlModel.q1Click = OnClickListener {
            openUrl("https://sites.google.com/vendor.example/frequency-asked-questions/home?authuser=2#h.flzvlb5ijbjj")
        }
        xmlModel.q2Click = OnClickListener {
            openUrl("https://sites.google.com/vendor.example/frequency-asked-questions/home?authuser=2#h.ibfre0s57gl2")
        }
        xmlModel.q3Click = OnClickListener {
            openUrl("https://sites.google.com/vendor.example/frequency-asked-questions/home?authuser=2#h.2abgxqysi73s")
        }
        xmlModel.q4Click = OnClickListener {
            openUrl("https://sites.google.com/vendor.example/frequency-asked-questions/home?authuser=2#h.ykp2kflvi8gm")
        }
        xmlModel.q5Click = OnClickListener {
            openUrl("https://sites.google.com/vendor.example/frequency-asked-questions/home?authuser=2#h.6y19mae1c2za")
        }
        xmlModel.q6Click = OnClickListener {
            openUrl("https://sites.google.com/vendor.example/frequency-asked-questions/home?authuser=2#h.ax9a36li886m")
        }
        xmlModel.q7Click = OnClickListener {
            openUrl("https://sites.google.com/vendor.example/frequency-asked-questions/home?authuser=2#h.5qlxrg6dhijd")
        }
        xmlModel.q8Click = OnClickListener {
            openUrl("https://sites.google.com/vendor.example/frequency-asked-questions/home?authuser=2#h.80vm1x67q86c")
        }
        xmlModel.q9Click = OnClickListener {
            openUrl("https://sites.google.com/vendor.example/frequency-asked-questions/home?authuser=2#h.s268nagc2nba")
        }
        xmlModel.q10Click = OnClickListener {
            openUrl("https://sites.google.com/vendor.example/frequency-asked-questions/home?authuser=2#h.yzw0p5wl0ya")
        }
        xmlModel.q11Click = OnClickListener {
            openUrl("https://sites.google.com/vendor.example/frequency-asked-questions/home?authuser=2#h.qpm47grli8if")
        }
        xmlModel.q12Click = OnClickListener {
            openUrl("https://sites.google.com/vendor.example/frequency-asked-questions/home?authuser=2#h.7weqakywxljl")
        }
        xmlModel.q13Click = OnClickListener {
            openUrl("https://sites.google.com/vendor.example/frequency-asked-questions/home?authuser=2#h.mnv1lrxzsrif")
        }
        xmlModel.q14Click = OnClickListener {
            openUrl("https://sites.google.com/vendor.example/frequency-asked-questions/home?authuser=2#h.qc3qyfg5qpfj")
        }
        xmlModel.q15Click = OnClickListener {
            openUrl("https://sites.google.com/vendor.example/frequency-asked-questions/home?authuser=2#h.9br9c3w2g9qp")
        }
        xmlModel.q16Click = OnClickListener {
            openUrl("https://sites.google.com/vendor.example/frequency-asked-questions/home?authuser=2#h.nz41e1dn5hyd")
        }
        xmlModel.q17Click = OnClickListener {
            openUrl("https://sites.google.com/vendor.example/frequency-asked-questions/home?authuser=2#h.9snaxb7dom19")
        }
        xmlModel.q18Click = OnClickListener {
            openUrl("https://sites.google.com/vendor.example/frequency-asked-questions/home?authuser=2#h.y17yvy47qcuw")
        }
        xmlModel.q19Click = OnClickListener {
            openUrl("https://sites.google.com/vendor.example/frequency-asked-questions/home?authuser=2#h.rfbd0zr45gz8")
        }
        // Listeners are assigned first so the model is complete when it is handed over, since its
        // setters only store the value and send no change notice. When binding is null, the safe
        // call skips the assignment and the model is not attached.
        binding?.model = xmlModel
    }

    /**
     * Left empty, because all setup for this screen happens in initData.
     */
    override fun initView() {
    }

    /**
     * Parses the address and asks the system for any activity that can view it. If no installed
     * activity can handle the intent, startActivity throws ActivityNotFoundException, which is not
     * caught here.
     */
    private fun openUrl(url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }
}
