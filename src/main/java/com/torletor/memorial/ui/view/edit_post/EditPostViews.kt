// View helpers of the edit-post screen: visibility by flag, delayed actions and colour lookups.
package com.torletor.memorial.ui.view.edit_post

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat

/** VISIBLE for true, GONE for false. */
fun View.show(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Runs action on the main thread after delayMillis, unless the view is detached first. */
fun View.postDelay(delayMillis: Long, action: () -> Unit) {
    postDelayed({ action() }, delayMillis)
}

fun Context.colorStateList(colorRes: Int): ColorStateList? =
    ContextCompat.getColorStateList(this, colorRes)
