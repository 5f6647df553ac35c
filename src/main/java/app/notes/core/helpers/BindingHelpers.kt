/*
 * Extension functions the layout bindings call to size views and to color them from a note's color
 * string, plus date formatting and string lookup. The tint and text-color helpers share
 * noteColorRes, so null or empty maps to text_default and any other string to
 * text_default_colorful.
 */
@file:JvmName("BindingHelpers")

package app.notes.core.helpers

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import sk.zallarix.simplenotesreminder.AndroidApp
import sk.zallarix.simplenotesreminder.R
import java.text.SimpleDateFormat
import java.util.Locale

// Helpers the binding classes call to set what the layouts bind

fun View.setLayoutHeight(height: Float) {
    // Views without layout params get new 0 by 0 MarginLayoutParams; toInt truncates, so 23.7
    // becomes 23.
    val params = layoutParams ?: ViewGroup.MarginLayoutParams(0, 0)
    params.height = height.toInt()
    layoutParams = params
}

fun View.setLayoutWidth(width: Float) {
    val params = layoutParams ?: ViewGroup.MarginLayoutParams(0, 0)
    params.width = width.toInt()
    layoutParams = params
}

fun View.setLayoutMargin(margin: Float) {
    // Params that are null or not MarginLayoutParams leave the view unchanged.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(margin.toInt(), margin.toInt(), margin.toInt(), margin.toInt())
    layoutParams = params
}

fun ImageView.setImageRes(resId: Int) = setImageResource(resId)

fun ImageView.setTintRes(colorRes: Int) =
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)))

fun TextView.setTextSizeSp(size: Int) = setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())

// A note without a color ("" or null) keeps the default colors; a colored note gets the colorful ones
private fun noteColorRes(noteColor: String?) =
    if (noteColor.isNullOrEmpty()) R.color.text_default else R.color.text_default_colorful

fun ImageView.setNoteTint(noteColor: String?) = setTintRes(noteColorRes(noteColor))

/**
 * A non-empty color goes through Color.parseColor, which throws IllegalArgumentException on a
 * string it cannot parse; null or empty gives a transparent background.
 */
fun View.setNoteBackground(noteColor: String?) =
    setBackgroundColor(if (noteColor.isNullOrEmpty()) Color.TRANSPARENT else Color.parseColor(noteColor))

fun TextView.setNoteTextColor(noteColor: String?, hint: Boolean) {
    val color = ContextCompat.getColor(context, noteColorRes(noteColor))
    // With hint true only the hint color changes; the text color is left as it was.
    if (hint) setHintTextColor(color) else setTextColor(color)
}

fun formatDateTime(time: Long): String = SimpleDateFormat("dd. MMMM HH:mm", Locale.getDefault()).format(time)

fun getString(resId: Int): String = AndroidApp.getInstance().getString(resId)
