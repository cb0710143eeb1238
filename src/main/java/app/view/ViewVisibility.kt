// Show/hide helpers for views (hide = GONE); Java calls them as ViewVisibility.show(view).
@file:JvmName("ViewVisibility")

package app.view

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}
