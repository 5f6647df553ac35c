@file:JvmName("ViewExtensions")

package app.notes.core.helpers

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import org.apmem.tools.layouts.FlowLayout
import sk.zallarix.simplenotesreminder.R

// Helpers the screens and adapters call on their views

// Adds one label chip; on a colored note the chip takes the colorful text color
fun FlowLayout.addLabel(@LayoutRes layout: Int, name: String, hasColor: Boolean) {
    val label = LayoutInflater.from(context).inflate(layout, this, false) as TextView
    label.text = name
    label.setTextColor(ContextCompat.getColor(context, if (hasColor) R.color.text_default_colorful else R.color.text_default))
    addView(label)
}

fun EditText.focusAndShowKeyboard() = showSoftKeyboard()

// A reminder whose time has passed is struck through
fun MaterialButton.markExpired(expired: Boolean) {
    paintFlags = if (expired) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

fun View.showSoftKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun Activity.hideSoftKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
}
