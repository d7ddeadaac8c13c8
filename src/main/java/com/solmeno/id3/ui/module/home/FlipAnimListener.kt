package com.solmeno.id3.ui.module.home

import android.animation.Animator
import com.solmeno.id3.sdk.data.Timer
import com.solmeno.id3.ui.module.home.xmlmodel.TimerItemXmlModel

/**
 * Ends a timer card's flip: taps wait while it runs, and at its end the card shows the side it
 * turned to, which the fragment keeps across rebinds.
 */
class FlipAnimListener(
    private val isDown: Boolean,
    private val selectedSwitch: TimerItemXmlModel,
    private val fragment: TimerFragment,
    private val timer: Timer?
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        fragment.clickEnabled = false
    }

    override fun onAnimationEnd(animation: Animator) {
        // The shared animator keeps its listeners, so this one leaves once its flip is done.
        animation.removeListener(this)
        fragment.clickEnabled = true
        selectedSwitch.frontVisible.set(!isDown)
        selectedSwitch.backVisible.set(isDown)
        timer?.timerCode?.let {
            if (isDown) fragment.expandedTimerCodes.add(it) else fragment.expandedTimerCodes.remove(it)
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
