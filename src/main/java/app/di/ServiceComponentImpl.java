package app.di;

import app.activity.ActivityScopeBuilder;

/**
 * Service-level component that hands out the activity scope builder and the instance behind b().
 */
public final class ServiceComponentImpl extends ServiceComponentBase {
    public final ServiceComponentImpl serviceComponentImpl = this;
    public final AppComponent2 singletonComponent;
    public final c6.c_2<U5.a_2> cachedProvider;

    public ServiceComponentImpl(AppComponent2 singletonComponent) {
        this.singletonComponent = singletonComponent;
        cachedProvider = c6.a_2.a(new SingletonProvider<>());
    }

    @Override
    public final ActivityScopeBuilder a() {
        ServiceComponentImpl serviceComponentImpl = this.serviceComponentImpl;
        AppComponent2 singletonComponent = this.singletonComponent;
        return new ActivityScopeBuilder(singletonComponent, serviceComponentImpl);
    }

    /**
     * Comes from cachedProvider, which wraps SingletonProvider. SingletonProvider on its own makes
     * a new X5.e_2 on every get.
     */
    @Override
    public final U5.a_2 b() {
        return cachedProvider.get();
    }

    public static final class SingletonProvider<T> implements c6.c_2<T> {
        @Override
        public final T get() {
            // Unchecked cast. A caller whose T is not a supertype of X5.e_2 gets a
            // ClassCastException where the value is used.
            return (T) new X5.e_2();
        }
    }
}
