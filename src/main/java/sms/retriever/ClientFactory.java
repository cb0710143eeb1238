/*
 * Supplies the client for the SMS retriever API. Each call returns a new UserListComponentBuilder
 * with the constant 126, passing on the context, looper, config, callbacks and failure listener;
 * the options argument is not used.
 */
package sms.retriever;

import android.content.Context;
import android.os.Looper;

import api.ConnectionClient;
import api.ServiceApi;

import client.UserListComponentBuilder;

import settings.ClientConfig;

public final class ClientFactory extends ServiceApi.ClientBuilder {

    @Override
    public final ServiceApi.Client buildClient(Context context, Looper looper, ClientConfig clientConfig, Object options, ConnectionClient.Callbacks callbacks, ConnectionClient.FailureListener failureListener) {
        return new UserListComponentBuilder(context, looper, 126, clientConfig, callbacks, failureListener);
    }
}
