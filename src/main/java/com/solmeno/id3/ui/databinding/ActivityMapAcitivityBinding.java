/*
 * Declares an empty final binding class with no views, variables or behaviour.
 */
package com.solmeno.id3.ui.databinding;

public final class ActivityMapAcitivityBinding {
}
