/*
 * Component interface that performs field injection into the push notification handler.
 */
package app.services;

import com.torletor.memorial.service.MyPushNotificationHandler;

public interface PushHandlerInjector {
    void inject(MyPushNotificationHandler myPushNotificationHandler);
}
