/*
 * Injects three Android services, each field filled by get() on a singleton component provider. It
 * also serves as Hilt's ServiceComponent.
 */
package app.di;

import app.services.LocationServiceInjector;
import app.services.PushHandlerInjector;
import app.services.SnapServiceCallback;

import com.torletor.memorial.data.local.datastore.AppSettingDatastore;
import com.torletor.memorial.service.LocationService;
import com.torletor.memorial.service.MyPushNotificationHandler;
import com.torletor.memorial.service.SnapService;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ServiceInjectorImpl implements PushHandlerInjector, LocationServiceInjector, SnapServiceCallback,
    ServiceComponent, GeneratedComponent {
    public final AppComponent2 singletonComponent;

    public ServiceInjectorImpl(AppComponent2 singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public final void accept(SnapService snapService) {
        // SnapService's single injected field is appStateManager, taken from the networkMonitor
        // provider.
        snapService.appStateManager = singletonComponent.networkMonitor.get();
    }

    /**
     * Fills appSettingDatastore, plus notificationHelper from the appStateHolder provider.
     */
    @Override
    public final void inject(MyPushNotificationHandler myPushNotificationHandler) {
        AppComponent2 component = singletonComponent;
        myPushNotificationHandler.appSettingDatastore = component.appSettingDatastore.get();
        myPushNotificationHandler.notificationHelper = component.appStateHolder.get();
    }

    /**
     * Fills locationHelper and signalRClient; signalRClient comes from the networkMonitor
     * provider, as in HomeActivity.
     */
    @Override
    public final void inject(LocationService locationService) {
        AppComponent2 component = singletonComponent;
        locationService.locationHelper = component.locationHelper.get();
        locationService.signalRClient = component.networkMonitor.get();
        AppSettingDatastore datastore = component.appSettingDatastore.get();
    }
}
