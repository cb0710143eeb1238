// Builder of the activity component (ActivityInjectorImpl), handed out by the retained component.
package app.activity;

import android.app.Activity;

import app.di.ActivityInjectorImpl;
import app.di.AppComponent2;
import app.di.ServiceComponentImpl;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityScopeBuilder implements ActivityComponentBuilder {
    public final AppComponent2 singletonComponent;
    public final ServiceComponentImpl serviceComponent;

    public ActivityScopeBuilder(AppComponent2 singletonComponent, ServiceComponentImpl serviceComponent) {
        this.singletonComponent = singletonComponent;
        this.serviceComponent = serviceComponent;
    }

    // No activity-scoped binding reads the activity, so it is not kept.
    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        return this;
    }

    @Override
    public ActivityComponent build() {
        return new ActivityInjectorImpl(singletonComponent, serviceComponent);
    }
}
