/*
 * Displays an illustration layout turned 90 degrees. Its width and height are set to the screen's
 * dimensions swapped, so that after rotation it covers the whole display.
 */
package com.solmeno.id3.ui.module.login

import android.app.Activity
import android.content.Intent
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityIllustrateBinding
import com.smarthome.app.connector.R

class IllustrateActivity : BaseBindingActivity<ActivityIllustrateBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_illustrate
    }

    override fun initView() {

    }

    override fun initData() {
        var metrics: DisplayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        // Hpix holds the width and Wpix the height, so H ends up as the screen height and W as the
        // screen width.
        var Hpix = metrics.widthPixels
        var Wpix = metrics.heightPixels
        var H = Wpix
        var W = Hpix

        // lay the content out rotated by 90 degrees to fill the screen in landscape
        var rlayout = findViewById<View>(R.id.linlayout) as LinearLayout
        // The layout gets width H and height W, which are the screen's dimensions swapped.
        var params = LinearLayout.LayoutParams(H, W)
        rlayout.setLayoutParams(params)
        rlayout.rotation = 90.0f
        // Rotation pivots on the view's center by default, so these offsets place that center at
        // the screen's center. On a 1080x1920 screen the view is 1920x1080, with x = -420 and y =
        // 420, which puts its center at (540, 960).
        rlayout.y = ((H - W) / 2).toFloat()
        rlayout.x = ((W - H) / 2).toFloat()
    }

    companion object Launcher {
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, IllustrateActivity::class.java))
        }
    }
}
