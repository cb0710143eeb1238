/*
 * Application base class that builds its AppComponent2 through Hilt's ApplicationComponentManager.
 * On the first onCreate it resolves that component before calling the platform's onCreate.
 */
package app.di;

import android.app.Application;

import com.torletor.memorial.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableApplication extends Application implements GeneratedComponentManager<Object> {
	public boolean injected = false;
	/**
	 * The supplier captures this application in an ApplicationContextModule, so the component is
	 * built against this instance.
	 */
	public final ApplicationComponentManager componentManager =
			new ApplicationComponentManager(() -> new AppComponent2(new ApplicationContextModule(this)));

	@Override
	public final Object generatedComponent() {
		return componentManager.generatedComponent();
	}

	// Resolves the application component once, before the first onCreate.
	@Override
	public void onCreate() {
		// The flag makes repeated onCreate calls skip the resolution and go straight to
		// super.onCreate().
		if (!injected) {
			injected = true;
			// The cast throws ClassCastException if the component does not implement
			// BaseApplicationInjector.
			BaseApplicationInjector injector = (BaseApplicationInjector) componentManager.generatedComponent();
			// Requires the concrete application class to be a BaseApplication, or this cast throws
			// ClassCastException.
			BaseApplication application = (BaseApplication) this;
			// Throws NullPointerException if the component resolved to null.
			injector.getClass();
		}
		super.onCreate();
	}
}
