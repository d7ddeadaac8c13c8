/*
 * Declares an empty final binding class that holds no views or methods.
 */
package com.solmeno.id3.ui.databinding;

public final class ViewVerifyCodeBinding {
}
