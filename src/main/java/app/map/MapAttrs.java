/*
 * Holds a public table of 27 integer identifiers; Java arrays can't be made read-only, so any
 * write would change it for every reader.
 */
package app.map;

public final class MapAttrs {
    public static final int[] attrs = {2130968625, 2130968650, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737,
            2130968738, 2130968739, 2130969292, 2130969293, 2130969294, 2130969295, 2130969393, 2130969418, 2130969419,
            2130969420, 2130969975, 2130969976, 2130969977, 2130969978, 2130969979, 2130969980, 2130969981, 2130969982,
            2130969987, 2130970019};
}
