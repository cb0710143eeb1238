package com.torletor.memorial.data.adapter;

import H7.O_2;

import P7.B_2;
import P7.d_2;
import P7.f_2;
import P7.h;

import Q6.j_2;

import t7.C_2;
import t7.D_2;
import t7.w_2;

import java.io.IOException;

/**
 * Every outcome, failures included, reaches the callback through onResponse as a NetworkResponse.
 * The callback's onFailure is never called from here.
 */
public final class NetworkResponseCall<S, E> implements d_2 {
    private final d_2<S> delegate;
    final h<D_2, E> errorConverter;

    public NetworkResponseCall(d_2<S> call, h<D_2, E> converter) {
        j_2.f("delegate", call);
        j_2.f("errorConverter", converter);
        this.delegate = call;
        this.errorConverter = converter;
    }

    @Override
    public void cancel() {
        this.delegate.cancel();
    }

    @Override
    public void enqueue(final f_2 callback) {
        j_2.f("callback", callback);
        this.delegate.enqueue(new f_2<S>() {
            @Override
            public void onResponse(d_2<S> call, B_2<S> response) {
                j_2.f("call", call);
                j_2.f("response", response);
                S body = response.b;
                t7.B_2 rawResponse = response.a;
                boolean successful = rawResponse.d();
                int code = rawResponse.t;
                if (successful) {
                    callback.onResponse(NetworkResponseCall.this, B_2.a(new NetworkResponse.Successful(body, code)));
                    return;
                }
                C_2 realResponseBody = response.c;
                E error = null;
                // Conversion is skipped when there is no error body or its r field is 0.
                if (realResponseBody != null && realResponseBody.r != 0L) {
                    try {
                        // A converter exception is swallowed, so error stays null.
                        error = NetworkResponseCall.this.errorConverter.a(realResponseBody);
                    } catch (Exception unused) {
                    }
                }
                // For example, a 404 with an empty body gives ApiError(null, 404). A 500 whose
                // body fails to convert gives UnknownError.
                if (error != null || (400 <= code && code < 500)) {
                    callback.onResponse(NetworkResponseCall.this, B_2.a(new NetworkResponse.ApiError(error, code)));
                } else {
                    callback.onResponse(NetworkResponseCall.this, B_2.a(new NetworkResponse.UnknownError(new Exception("No error body"))));
                }
            }

            @Override
            public void onFailure(d_2<S> call, Throwable throwable) {
                j_2.f("call", call);
                j_2.f("throwable", throwable);
                f_2 callback2 = callback;
                NetworkResponseCall networkResponseCall = NetworkResponseCall.this;
                // An IOException becomes NetworkError and anything else becomes UnknownError.
                NetworkResponse networkError = throwable instanceof IOException ? new NetworkResponse.NetworkError((IOException) throwable) : new NetworkResponse.UnknownError(throwable);
                callback2.onResponse(networkResponseCall, B_2.a(networkError));
            }
        });
    }

    @Override
    public B_2<NetworkResponse<S, E>> execute() throws IOException {
        E error;
        // Unlike enqueue, an IOException thrown here propagates rather than becoming NetworkError.
        // The rest mirrors onResponse above, and the two must stay in sync.
        B_2<S> response = this.delegate.execute();
        S body = response.b;
        t7.B_2 rawResponse = response.a;
        boolean successful = rawResponse.d();
        int code = rawResponse.t;
        if (successful) {
            return B_2.a(new NetworkResponse.Successful(body, code));
        }
        C_2 realResponseBody = response.c;
        if (realResponseBody == null || realResponseBody.r == 0L) {
            error = null;
        } else {
            try {
                error = this.errorConverter.a(realResponseBody);
            } catch (Exception unused) {
                error = null;
            }
        }
        return (error != null || (400 <= code && code < 500)) ? B_2.a(new NetworkResponse.ApiError(error, code)) : B_2.a(new NetworkResponse.UnknownError(new Exception("No error body")));
    }

    @Override
    public boolean isCanceled() {
        return this.delegate.isCanceled();
    }

    @Override
    public boolean isExecuted() {
        return this.delegate.isExecuted();
    }

    @Override
    public w_2 request() {
        w_2 request = this.delegate.request();
        j_2.e("request(...)", request);
        return request;
    }

    @Override
    public NetworkResponseCall<S, E> clone() {
        d_2<S> callClone = this.delegate.clone();
        j_2.e("clone(...)", callClone);
        // A new wrapper goes around the cloned delegate and shares the same error converter.
        return new NetworkResponseCall<>(callClone, this.errorConverter);
    }

    @Override
    public O_2 timeout() {
        O_2 timeout = this.delegate.timeout();
        j_2.e("timeout(...)", timeout);
        return timeout;
    }
}
