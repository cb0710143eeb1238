package app.di;

import app.activity.ActivityScopeBuilder;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Service-level component that hands out the activity scope builder and the instance behind b().
 */
public final class ServiceComponentImpl extends ServiceComponentBase {
    public final ServiceComponentImpl serviceComponentImpl = this;
    public final AppComponent2 singletonComponent;
    public final Provider<ActivityRetainedLifecycle> cachedProvider;

    public ServiceComponentImpl(AppComponent2 singletonComponent) {
        this.singletonComponent = singletonComponent;
        cachedProvider = DoubleCheck.provider(new SingletonProvider<>());
    }

    @Override
    public final ActivityScopeBuilder activityComponentBuilder() {
        ServiceComponentImpl serviceComponentImpl = this.serviceComponentImpl;
        AppComponent2 singletonComponent = this.singletonComponent;
        return new ActivityScopeBuilder(singletonComponent, serviceComponentImpl);
    }

    /**
     * Comes from cachedProvider, which wraps SingletonProvider. SingletonProvider on its own makes
     * a new RetainedLifecycleImpl on every get.
     */
    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return cachedProvider.get();
    }

    public static final class SingletonProvider<T> implements Provider<T> {
        @Override
        public final T get() {
            // Unchecked cast. A caller whose T is not a supertype of RetainedLifecycleImpl gets a
            // ClassCastException where the value is used.
            return (T) new RetainedLifecycleImpl();
        }
    }
}
