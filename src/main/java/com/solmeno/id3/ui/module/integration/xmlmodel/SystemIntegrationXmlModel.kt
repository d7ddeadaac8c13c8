/*
 * Holds click listeners, visibility flags, a counter and an item for a data-bound
 * system-integration layout. The Observable fields notify bound views whenever their value is set,
 * while the listener vars are plain properties. The read-only getters below return these same
 * objects under other names, so a change made through either name reaches every view bound to the
 * other.
 */
package com.solmeno.id3.ui.module.integration.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.solmeno.id3.ui.base.BaseXmlModel

class SystemIntegrationXmlModel : BaseXmlModel() {
    var smartClick: View.OnClickListener? = null
    var amazonClick: View.OnClickListener? = null
    var googleClick: View.OnClickListener? = null
    var iftttClick: View.OnClickListener? = null
    var linkClick: View.OnClickListener? = null
    var allowClick:View.OnClickListener? = null
    var notAllowClick:View.OnClickListener? = null
    val item = ObservableField<Any>()
    val amazonVisible = ObservableBoolean(false)
    val googleVisible = ObservableBoolean(false)
    val iftttVisible = ObservableBoolean(false)
    val smartVisible = ObservableBoolean(false)
    val count = ObservableInt(0)
    val linkVisible = ObservableBoolean(false)
    /**
     * These two start visible while the other flags start hidden.
     */
    val allowVisible = ObservableBoolean(true)
    val notAllowVisible = ObservableBoolean(true)

    /** The layouts' names for the fields above. */
    val smartClickListener get() = smartClick
    val amazonClickListener get() = amazonClick
    val googleClickListener get() = googleClick
    val iftttClickListener get() = iftttClick
    val linkClickListener get() = linkClick
    val image get() = item
    val linkState get() = linkVisible
    /** The account-linking result: allow stays shown while the request runs, not-allow on success. */
    val busy get() = allowVisible
    val success get() = notAllowVisible
}
