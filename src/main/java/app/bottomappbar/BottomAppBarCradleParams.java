/*
 * Plain holder of five mutable float values with no methods of its own; it extends EdgeTreatment
 * and declares Cloneable.
 */
package app.bottomappbar;

import com.google.android.material.shape.EdgeTreatment;

public final class BottomAppBarCradleParams extends EdgeTreatment implements Cloneable {
    public float fabCradleMargin;
    public float fabCradleRadius;
    public float fabCradleVerticalOffset;
    public float cradleCornerRadius;
    public float cradleWidth;
}
