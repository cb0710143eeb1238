/*
 * Three static arrays of attribute resource ids. Code that reads them treats an index as the
 * attribute's position, so entries must not be reordered.
 */
package app.di;

// Styleable attribute id arrays.
public final class ResourceIds {
    /**
     * Fourteen ids, each one above the last.
     */
    public static final int[] attrIdsPrimary = {
            2130969720,
            2130969721,
            2130969722,
            2130969723,
            2130969724,
            2130969725,
            2130969726,
            2130969727,
            2130969728,
            2130969729,
            2130969730,
            2130969731,
            2130969732,
            2130969733
    };

    /**
     * Sixteen ids in ascending order.
     */
    public static final int[] attrIdsSecondary = {
            16843056,
            16843090,
            2130968995,
            2130968997,
            2130969199,
            2130969250,
            2130969252,
            2130969263,
            2130969272,
            2130969281,
            2130969373,
            2130969376,
            2130969425,
            2130969636,
            2130969750,
            2130969996
    };

    /**
     * Two consecutive ids.
     */
    public static final int[] attrIdsTertiary = {
            2130968848,
            2130968849
    };
}
