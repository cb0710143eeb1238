/*
 * Defines the client for the auth service. The connection base class gets the service's start
 * action and interface descriptor from it, and createServiceInterface turns the connected binder
 * into the proxy type. isAccountReady reports true only when the configured account has a
 * non-empty name and at least one scope is requested. The constructor creates an empty extras
 * bundle, and getExtras returns it as is.
 */
package app.auth;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

import authapi.AuthApis;
import authapi.AuthOptions;
import gms.ApiOptionsEntry;
import gms.ClientConfig;
import gms.ServiceClient;
import gmsapi.ApiClient;

public final class AuthClient extends ServiceClient {
    public final Bundle extras;

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final boolean isAccountReady() {
        Account account = this.clientConfig.account;
        // A null account counts the same as an empty name, so either one gives false without
        // looking at the scopes.
        boolean result = TextUtils.isEmpty(account == null ? null : account.name);
        if(!result) {
            Object setting = this.clientConfig.apiOptions.get(AuthApis.authApi);
            if(((ApiOptionsEntry)setting) != null) {
                throw null;
            }

            if(!this.clientConfig.scopes.isEmpty()) {
                result = true;
            }
            else {
                result = false;
            }
        }
        else {
            result = false;
        }

        return result;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        AuthBinderProxy proxy;
        if(binder == null) {
            proxy = null;
        }
        else {
            // A binder in this process may already return a proxy object for the same descriptor,
            // and that object is reused; any other binder gets a fresh wrapper.
            IInterface local = binder.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");
            if(local instanceof AuthBinderProxy) {
                proxy = ((AuthBinderProxy)local);
            }
            else {
                proxy = new AuthBinderProxy(binder);
            }
        }

        return proxy;
    }

    @Override
    public final Bundle getExtras() {
        return this.extras;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.service.START";
    }

    @Override
    public final boolean requiresSignIn() {
        return true;
    }

    public AuthClient(Context context, Looper looper, ClientConfig config, AuthOptions options, ApiClient.ConnectionCallbacks callbacks, ApiClient.ConnectionFailedListener failedListener) {
        super(context, looper, 16, config, callbacks, failedListener);
        // Non-null options are rejected.
        if(options != null) {
            throw null;
        }

        this.extras = new Bundle();
    }
}
