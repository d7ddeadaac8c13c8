/*
 * Holds five nullable click listeners for a bound layout and no other state.
 */
package com.solmeno.id3.ui.module.user.xmlmodel

import android.view.View
import com.solmeno.id3.ui.base.BaseXmlModel

class PermissionXmlModel : BaseXmlModel() {
    var cameraClick: View.OnClickListener? = null
        /**
         * Each property setter gets a different JVM name so that the matching explicit setXxxClick
         * function can exist without a signature clash. Both routes write the same backing field.
         */
        @JvmName("assignCameraClick") set
    fun setCameraClick(listener: View.OnClickListener?) { cameraClick = listener }
    var integrationClick: View.OnClickListener? = null
        @JvmName("assignIntegrationClick") set
    fun setIntegrationClick(listener: View.OnClickListener?) { integrationClick = listener }
    var locationClick: View.OnClickListener? = null
        @JvmName("assignLocationClick") set
    fun setLocationClick(listener: View.OnClickListener?) { locationClick = listener }
    var logClick: View.OnClickListener? = null
        @JvmName("assignLogClick") set
    fun setLogClick(listener: View.OnClickListener?) { logClick = listener }
    var phoneLibraryClick: View.OnClickListener? = null
        @JvmName("assignPhoneLibraryClick") set
    fun setPhoneLibraryClick(listener: View.OnClickListener?) { phoneLibraryClick = listener }
}
