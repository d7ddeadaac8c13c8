/*
 * Holds observable flags, texts and counters plus one click listener for a data-binding layout, so
 * setting any of them refreshes the bound views; it has no logic of its own. The getters at the
 * bottom return these same observable objects under other names, so a write through either name
 * reaches the same view.
 */
package com.solmeno.id3.ui.module.hub.xmlmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.solmeno.id3.ui.base.BaseXmlModel

class HubUpdateXmlModel : BaseXmlModel() {

    var checking = ObservableBoolean(false)
    var downloading = ObservableBoolean(false)
    var installing = ObservableBoolean(false)
    var rebooting = ObservableBoolean(false)

    /**
     * These four start out holding null, so bound text stays blank until a caller sets them.
     */
    var currentVersion = ObservableField<String>()
    var latestVersion = ObservableField<String>()
    var releaseNotes = ObservableField<String>()
    var statusText = ObservableField<String>()
    var progress = ObservableInt(0)

    var errorText = ObservableField<String>("")
    var failed = ObservableBoolean(false)

    var totalSize = ObservableInt(0)
    var downloadedBytes = ObservableInt(0)

    var percent = ObservableInt(0)

    var updateClick: View.OnClickListener? = null

    // The layout's names for the states above: the three bars follow progress, totalSize and
    // downloadedBytes; installing is the failed state and rebooting the successful one.
    val titleText get() = currentVersion
    val actionText get() = latestVersion
    val buttonText get() = statusText
    val buttonClickListener get() = updateClick
    val buttonVisible get() = downloading
    val progressVisible get() = checking
    val upperProgress get() = progress
    val lowerProgress get() = totalSize
    /**
     * Each alias is a getter returning the field's current object, so if a field is given a new
     * object, the alias returns that new one.
     */
    val success get() = rebooting
}
