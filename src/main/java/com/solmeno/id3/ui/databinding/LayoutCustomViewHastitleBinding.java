/*
 * Declares an empty final class with no fields, methods or binding behaviour.
 */
package com.solmeno.id3.ui.databinding;

public final class LayoutCustomViewHastitleBinding {}
