/*
 * Holds the click listeners that the help and FAQ layouts read through data binding. The fields
 * are nullable, start empty and are filled by the activity that owns the screen. Each field keeps
 * only the value last assigned to it. The row-named properties at the end read these fields again
 * on every call, so a later assignment is seen through both names.
 */
package com.solmeno.id3.ui.module.help.xmlmodel

import android.view.View.OnClickListener
import com.solmeno.id3.ui.base.BaseXmlModel

class HelpXmlModel : BaseXmlModel() {
    /**
     * The explicit accessors just store and return the backing field, so the property behaves like
     * a plain var and nothing is notified when it changes.
     */
    var faqClick: OnClickListener? = null
        get() = field
        set(value) { field = value }

    var videoClick: OnClickListener? = null
        get() = field
        set(value) { field = value }

    /**
     * feedbackClick is the only one of the three help listeners with no separate row-named
     * property below.
     */
    var feedbackClick: OnClickListener? = null
        get() = field
        set(value) { field = value }

    /**
     * In the code shown, only FaqActivity sets q1Click to q19Click, one per question, and they
     * stay null on the help screen.
     */
    var q1Click: OnClickListener? = null
        get() = field
        set(value) { field = value }

    var q2Click: OnClickListener? = null
        get() = field
        set(value) { field = value }

    var q3Click: OnClickListener? = null
        get() = field
        set(value) { field = value }

    var q4Click: OnClickListener? = null
        get() = field
        set(value) { field = value }

    var q5Click: OnClickListener? = null
        get() = field
        set(value) { field = value }

    var q6Click: OnClickListener? = null
        get() = field
        set(value) { field = value }

    var q7Click: OnClickListener? = null
        get() = field
        set(value) { field = value }

    var q8Click: OnClickListener? = null
        get() = field
        set(value) { field = value }

    var q9Click: OnClickListener? = null
        get() = field
        set(value) { field = value }

    var q10Click: OnClickListener? = null
        get() = field
        set(value) { field = value }

    var q11Click: OnClickListener? = null
        get() = field
        set(value) { field = value }

    var q12Click: OnClickListener? = null
        get() = field
        set(value) { field = value }

    var q13Click: OnClickListener? = null
        get() = field
        set(value) { field = value }

    var q14Click: OnClickListener? = null
        get() = field
        set(value) { field = value }

    var q15Click: OnClickListener? = null
        get() = field
        set(value) { field = value }

    var q16Click: OnClickListener? = null
        get() = field
        set(value) { field = value }

    var q17Click: OnClickListener? = null
        get() = field
        set(value) { field = value }

    var q18Click: OnClickListener? = null
        get() = field
        set(value) { field = value }

    var q19Click: OnClickListener? = null
        get() = field
        set(value) { field = value }

    /**
     * The layouts' names for the listeners above: the help rows are help, middle and feedback,
     * and the FAQ's question rows start at its second row.
     */
    val helpClick get() = faqClick
    /**
     * Returns the current videoClick each time it is read, so it is null until an activity assigns
     * videoClick.
     */
    val middleClick get() = videoClick
    /**
     * Row names are shifted by one from question numbers: row N returns the listener for question
     * N minus one. So rowTwoListener gives q1Click, and rowTenListener gives q9Click.
     */
    val rowTwoListener get() = q1Click
    val rowThreeListener get() = q2Click
    val rowFourListener get() = q3Click
    val rowFiveListener get() = q4Click
    val rowSixListener get() = q5Click
    val rowSevenListener get() = q6Click
    val rowEightListener get() = q7Click
    val rowNineListener get() = q8Click
    val rowTenListener get() = q9Click
    val rowElevenListener get() = q10Click
    val rowTwelveListener get() = q11Click
    val rowThirteenListener get() = q12Click
    val rowFourteenListener get() = q13Click
    val rowFifteenListener get() = q14Click
    val rowSixteenListener get() = q15Click
    val rowSeventeenListener get() = q16Click
    val rowEighteenListener get() = q17Click
    val rowNineteenListener get() = q18Click
    /**
     * The last alias, where row twenty maps to q19Click, the final question listener.
     */
    val rowTwentyListener get() = q19Click
}
