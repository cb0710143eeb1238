// Span size of the explore post grids: every 7th item (position % 7 == 1) is a 2x2 tile, the rest 1x1.
@file:JvmName("PostSpanSize")

package grid

import app.layout.IntPair

fun postSpanSize(position: Int): IntPair =
    if (position % 7 == 1) IntPair(2, 2) else IntPair(1, 1)
