package com.torletor.memorial

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The shown view under [root] described as [label], else the one whose text is [label]; fails when no shown view says it. */
fun labelled(root: View, label: String): View {
    fun all(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { all(g.getChildAt(it)) } } ?: emptySequence())
    val shown = all(root).filter { it.isShown }
    return shown.firstOrNull { it.contentDescription?.toString() == label }
        ?: shown.firstOrNull { it is TextView && it.text.toString() == label }
        ?: throw AssertionError("no shown view says \"$label\"")
}

fun labelled(activity: Activity, label: String) = labelled(activity.window.decorView, label)

/** The control a label belongs to: the view itself, or the nearest clickable view around it. */
fun View.control(): View = if (isClickable) this else (parent as View).control()
