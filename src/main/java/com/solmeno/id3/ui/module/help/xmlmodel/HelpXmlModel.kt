package com.solmeno.id3.ui.module.help.xmlmodel

import android.view.View.OnClickListener
import com.solmeno.id3.ui.base.BaseXmlModel

/**
 * The help and FAQ screens share this model. Each screen fills only its own listeners, so any
 * listener may be null when bound.
 */
class HelpXmlModel : BaseXmlModel() {
    /**
     * The explicit getter and setter only read and write the backing field and fire no change
     * notification. Values must therefore be in place before the model is bound. The same holds
     * for every property below.
     */
    var faqClick: OnClickListener? = null
        get() = field
        set(value) { field = value }

    var videoClick: OnClickListener? = null
        get() = field
        set(value) { field = value }

    var feedbackClick: OnClickListener? = null
        get() = field
        set(value) { field = value }

    /**
     * q1Click to q19Click are set only by the FAQ screen, one per question entry.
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
}
