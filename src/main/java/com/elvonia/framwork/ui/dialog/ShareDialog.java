/*
 * Declares an empty final class with no fields or methods.
 */
package com.elvonia.framwork.ui.dialog;

public final class ShareDialog {
}
