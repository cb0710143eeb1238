package app.bottomappbar;

import x3.e_2;

/**
 * All fields are primitive floats, each 0 until assigned.
 */
public final class BottomAppBarCradleParams extends e_2 implements Cloneable {
    public float fabCradleMargin;
    public float fabCradleRadius;
    public float fabCradleVerticalOffset;
    public float cradleCornerRadius;
    public float cradleWidth;
}
