package com.solmeno.id3.ui.base

import androidx.databinding.BaseObservable

/**
 * Common parent of the view models that layouts bind as their item or screen variable.
 */
open class BaseXmlModel : BaseObservable()
