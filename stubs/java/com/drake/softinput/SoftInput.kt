/*
 * Stand-in for com.drake.softinput (the SoftInput library's Kotlin extensions), which the registry does
 * not serve. Shows and hides the soft keyboard through the InputMethodManager, and lets a dialog's window
 * resize above the keyboard.
 */
package com.drake.softinput

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.DialogFragment

/** Focuses this field and shows the soft keyboard for it. */
fun EditText.showSoftInput() {
    isFocusable = true
    isFocusableInTouchMode = true
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    if (!imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)) {
        // Not attached to a window yet: try again once it is.
        post { imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT) }
    }
}

/** Hides the soft keyboard this field's window shows. */
fun EditText.hideSoftInput() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Keeps [float] (a view anchored to the bottom of this dialog) above the soft keyboard: the dialog's
 * window (or the activity's, for a dialog fragment shown as a plain fragment) resizes when the keyboard
 * opens, which lifts the bottom-anchored view with it.
 */
@Suppress("UNUSED_PARAMETER")
fun DialogFragment.setWindowSoftInput(float: View? = null) {
    val window = dialog?.window ?: activity?.window ?: return
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}
