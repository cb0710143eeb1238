package view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

// Yields the view itself, then all views below it when it is a group
val View.allViews: Sequence<View>
    get() = sequence {
        val root = this@allViews
        // The root always comes first, so a plain view gives a one-element sequence.
        yield(root)
        if (root !is ViewGroup) return@sequence
        return@sequence yieldAll(root.descendants)
    }
