/*
 * Publishes the SMS retriever API as a static descriptor, built once from its name, a
 * ClientFactory and a fresh key. Concrete subclasses supply the options type.
 */
package sms.retriever;

import android.app.Activity;
import android.content.Context;

import api.ServiceApi;
import api.ServiceClient;

import client.UserListComponentBuilder;

public abstract class SmsRetrieverClient extends ServiceClient<ServiceApi.Options.Empty> {
    public static final ServiceApi<ServiceApi.Options.Empty> API;

    static {
        final ServiceApi.Key<UserListComponentBuilder> key = new ServiceApi.Key<>();
        final ClientFactory clientFactory = new ClientFactory();
        API = new ServiceApi<>("SmsRetriever.API",  clientFactory, key);
    }

    /**
     * Passes every argument to ServiceClient unchanged.
     */
    public SmsRetrieverClient(Context context, Activity activity, ServiceApi api, ServiceApi.Options options, ServiceClient.Settings settings) {
        super(context, activity, api, options, settings);
    }
}
