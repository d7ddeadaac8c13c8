/*
 * Holds a guide page's badge, icon and two selectable items' flags, an icon drawable, a step label
 * and number, and one click listener.
 */
package com.solmeno.id3.ui.module.home.xmlmodel

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solmeno.id3.ui.base.BaseXmlModel

class GuideXmlModel : BaseXmlModel() {
    val badgeVisible = ObservableBoolean(false)
    val firstSelected = ObservableBoolean(false)
    val firstVisible = ObservableBoolean(false)
    val iconDrawable = ObservableField<Drawable>()
    val iconVisible = ObservableBoolean(false)
    val secondSelected = ObservableBoolean(false)
    /**
     * ObservableField<Int> starts null, unlike an ObservableInt that starts at 0.
     */
    val stepLabel = ObservableField<Int>()
    val stepNumber = ObservableField<Int>()

    var onClick: View.OnClickListener? = null
}
