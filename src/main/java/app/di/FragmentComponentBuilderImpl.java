package app.di;

import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.internal.stacktrace.MiddleOutStrategy;
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

// Holds either trimming strategies or the component graph, depending on the constructor used.
public final class FragmentComponentBuilderImpl implements StackTraceTrimmingStrategy, FragmentComponentBuilder {
    public Object primary;
    public final Object secondary;

    public FragmentComponentBuilderImpl(Object secondary) {
        this.secondary = secondary;
    }

    // Trims stack traces longer than 1024 frames, falling back to the second strategy.
    @Override
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] elements) {
        // Traces of 1024 frames or fewer are returned unchanged.
        if (elements.length <= 1024) {
            return elements;
        }
        // This cast holds only for instances built with the varargs constructor, which must pass
        // at least one strategy because index 0 is read.
        StackTraceTrimmingStrategy[] strategies = (StackTraceTrimmingStrategy[]) this.primary;
        StackTraceElement[] trimmed = elements;
        for (int index = 0; index < 1; index++) {
            StackTraceTrimmingStrategy strategy = strategies[index];
            if (trimmed.length <= 1024) {
                break;
            }
            trimmed = strategy.getTrimmedStackTrace(elements);
        }
        // Last resort: anything still over 1024 frames goes to secondary. Example: a 2000-frame
        // trace goes to the first strategy, and if the result is still over 1024 frames, MiddleOutStrategy
        // handles it.
        return trimmed.length > 1024 ? ((MiddleOutStrategy) secondary).getTrimmedStackTrace(trimmed) : trimmed;
    }

    public FragmentComponentBuilderImpl(StackTraceTrimmingStrategy... strategies) {
        this.primary = strategies;
        secondary = new MiddleOutStrategy(1024);
    }

    public FragmentComponentBuilderImpl(AppComponent2 singletonComponent, ServiceComponentImpl serviceComponent,
            ActivityInjectorImpl activityComponent) {
        this.primary = singletonComponent;
        this.secondary = activityComponent;
    }

    // The fragment itself is not kept: no fragment-scoped binding reads it.
    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        return this;
    }

    @Override
    public FragmentComponent build() {
        return new FragmentInjectorImpl((AppComponent2) primary, (ActivityInjectorImpl) secondary);
    }
}
