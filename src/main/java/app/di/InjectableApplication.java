package app.di;

import android.app.Application;

import com.torletor.memorial.BaseApplication;

public abstract class InjectableApplication extends Application implements b6.b_2 {
	public boolean injected = false;
	public final Y5.d_2 componentManager = new Y5.d_2(new Object() {});

	@Override
	public final Object c() {
		return componentManager.c();
	}

	// Resolves the application component once, before the first onCreate.
	@Override
	public void onCreate() {
		// The flag limits the component lookup to the first onCreate call, even if onCreate runs
		// again.
		if (!injected) {
			injected = true;
			// componentManager.c() must return a BaseApplicationInjector, or this cast throws.
			BaseApplicationInjector injector = (BaseApplicationInjector) componentManager.c();
			BaseApplication application = (BaseApplication) this;
			// Throws NullPointerException if the lookup returned null, before super.onCreate()
			// runs.
			injector.getClass();
		}
		super.onCreate();
	}
}
