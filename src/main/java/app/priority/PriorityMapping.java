package app.priority;


import com.google.android.datatransport.Priority;

import android.util.SparseArray;

import java.util.HashMap;

/**
 * Two-way mapping between transport Priority values and integer codes. The static block fills the
 * forward map with three entries and builds the reverse sparse array from it, so the two stay
 * consistent. A lookup that misses throws instead of returning a default.
 */
public final class PriorityMapping {
    public static final HashMap<Priority, Integer> VALUE_BY_PRIORITY;
    public static final SparseArray<Priority> PRIORITY_BY_VALUE;

    public static int toValue(Priority priority) {
        Integer val = VALUE_BY_PRIORITY.get(priority);
        if (val != null) {
            return val;
        }
        // A Priority without a code counts as a setup error, so this throws IllegalStateException.
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    public static Priority toPriority(int value) {
        Priority priority = PRIORITY_BY_VALUE.get(value);
        if (priority != null) {
            return priority;
        }
        // An unknown integer is bad input and gets IllegalArgumentException.
        throw new IllegalArgumentException("Unknown Priority for value " + value);
    }

    static {
        SparseArray<Priority> sparseArray = new SparseArray<Priority>();
        PRIORITY_BY_VALUE = sparseArray;
        HashMap<Priority, Integer> hashMap = new HashMap<>();
        VALUE_BY_PRIORITY = hashMap;
        hashMap.put(Priority.DEFAULT, 0);
        hashMap.put(Priority.VERY_LOW, 1);
        hashMap.put(Priority.HIGHEST, 2);
        for (Priority priority : hashMap.keySet()) {
            Integer value = hashMap.get(priority);
            // HashMap iteration order is unspecified, but SparseArray.append still keeps keys
            // sorted when they arrive out of order. For example, toPriority(2) returns HIGHEST and
            // toPriority(3) throws.
            sparseArray.append(value, priority);
        }
    }
}
