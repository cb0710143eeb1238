/*
 * Component interface that performs field injection into a LocationProviderReceiver instance.
 */
package app.services;

public interface ReceiverInjector {
    void inject(LocationProviderReceiver locationProviderReceiver);
}
