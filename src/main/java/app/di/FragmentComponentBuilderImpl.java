package app.di;

import P2.N2_2;

// Holds either trimming strategies or the component graph, depending on the constructor used.
public final class FragmentComponentBuilderImpl implements e4.a_2 {
    public Object primary;
    public final Object secondary;

    public FragmentComponentBuilderImpl(N2_2 secondary) {
        this.secondary = secondary;
    }

    // Trims stack traces longer than 1024 frames, falling back to the second strategy.
    @Override
    public StackTraceElement[] a(StackTraceElement[] elements) {
        // Traces of 1024 frames or fewer are returned unchanged.
        if (elements.length <= 1024) {
            return elements;
        }
        // This cast holds only for instances built with the varargs constructor, which must pass
        // at least one strategy because index 0 is read.
        e4.a_2[] strategies = (e4.a_2[]) this.primary;
        StackTraceElement[] trimmed = elements;
        for (int index = 0; index < 1; index++) {
            e4.a_2 strategy = strategies[index];
            if (trimmed.length <= 1024) {
                break;
            }
            trimmed = strategy.a(elements);
        }
        // Last resort: anything still over 1024 frames goes to secondary. Example: a 2000-frame
        // trace goes to the first strategy, and if the result is still over 1024 frames, W5.a_2
        // handles it.
        return trimmed.length > 1024 ? ((W5.a_2) secondary).a(trimmed) : trimmed;
    }

    public FragmentComponentBuilderImpl(e4.a_2... strategies) {
        this.primary = strategies;
        secondary = new W5.a_2();
    }

    public FragmentComponentBuilderImpl(AppComponent2 singletonComponent, ServiceComponentImpl serviceComponent,
            ActivityInjectorImpl activityComponent) {
        this.primary = singletonComponent;
        this.secondary = activityComponent;
    }
}
