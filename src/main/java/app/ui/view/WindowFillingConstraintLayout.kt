// Root of a screen whose views are placed against the window's edges (Home's map, header and bottom card):
// MemorialActivity puts the screen's root in a vertical column with the default (wrap-content) height, so this
// root takes the column's remaining height instead.
package app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout

class WindowFillingConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        if (params is LinearLayout.LayoutParams) {
            params.height = 0
            params.weight = 1f
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        super.setLayoutParams(params)
    }
}
