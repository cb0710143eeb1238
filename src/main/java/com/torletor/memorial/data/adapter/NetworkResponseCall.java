/*
 * Wraps a Retrofit call so that every outcome reaches the caller as a successful Response holding
 * a NetworkResponse variant, including HTTP errors and, for enqueue, transport failures. A 2xx
 * code gives Successful with the body and code. Other codes give ApiError when the error body
 * converts or the code is 4xx, and UnknownError otherwise. Cancellation, state queries, request
 * and timeout all go to the delegate. Unlike enqueue, execute maps no exception: one thrown by the
 * delegate's execute propagates to the caller.
 */
package com.torletor.memorial.data.adapter;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;
import okhttp3.ResponseBody;

import okio.Timeout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

import java.io.IOException;

public final class NetworkResponseCall<S, E> implements Call {
    private final Call<S> delegate;
    final Converter<ResponseBody, E> errorConverter;

    public NetworkResponseCall(Call<S> call, Converter<ResponseBody, E> converter) {
        Intrinsics.checkNotNullParameter(call, "delegate");
        Intrinsics.checkNotNullParameter(converter, "errorConverter");
        this.delegate = call;
        this.errorConverter = converter;
    }

    @Override
    public void cancel() {
        this.delegate.cancel();
    }

    @Override
    public void enqueue(final Callback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The caller's callback only ever receives onResponse; both outcomes of the delegate are
        // turned into a NetworkResponse.
        this.delegate.enqueue(new Callback<S>() {
            @Override
            public void onResponse(Call<S> call, Response<S> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                S body = response.body();
                okhttp3.Response rawResponse = response.raw();
                // isSuccessful is OkHttp's 200–299 range, so redirects and error codes go down the
                // error path.
                boolean successful = rawResponse.isSuccessful();
                int code = rawResponse.code();
                if (successful) {
                    // The body is passed through even if null, for example on a 204 with no
                    // content.
                    callback.onResponse(NetworkResponseCall.this, Response.success(new NetworkResponse.Successful(body, code)));
                    return;
                }
                ResponseBody realResponseBody = response.errorBody();
                E error = null;
                // Only an explicit length of 0 skips conversion; an unknown length (-1) still
                // attempts it.
                if (realResponseBody != null && realResponseBody.contentLength() != 0L) {
                    try {
                        // A conversion exception is swallowed, leaving error null so the
                        // status-code rule below decides.
                        error = NetworkResponseCall.this.errorConverter.convert(realResponseBody);
                    } catch (Exception unused) {
                    }
                }
                // Worked cases: a 404 with an unparseable body gives ApiError(null, 404); a 500
                // whose body converts gives ApiError(body, 500); a 503 with an empty body gives
                // UnknownError.
                if (error != null || (400 <= code && code < 500)) {
                    callback.onResponse(NetworkResponseCall.this, Response.success(new NetworkResponse.ApiError(error, code)));
                } else {
                    // This variant carries no status code, so the code of a non-4xx failure
                    // without a usable body is not passed on.
                    callback.onResponse(NetworkResponseCall.this, Response.success(new NetworkResponse.UnknownError(new Exception("No error body"))));
                }
            }

            @Override
            public void onFailure(Call<S> call, Throwable throwable) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                Callback callback2 = callback;
                NetworkResponseCall networkResponseCall = NetworkResponseCall.this;
                // An IOException, such as a timeout or a dropped connection, becomes NetworkError;
                // any other throwable becomes UnknownError.
                NetworkResponse networkError = throwable instanceof IOException ? new NetworkResponse.NetworkError((IOException) throwable) : new NetworkResponse.UnknownError(throwable);
                callback2.onResponse(networkResponseCall, Response.success(networkError));
            }
        });
    }

    @Override
    public Response<NetworkResponse<S, E>> execute() throws IOException {
        E error;
        // Blocking, and any IOException thrown here propagates instead of becoming NetworkError.
        Response<S> response = this.delegate.execute();
        S body = response.body();
        okhttp3.Response rawResponse = response.raw();
        boolean successful = rawResponse.isSuccessful();
        int code = rawResponse.code();
        if (successful) {
            return Response.success(new NetworkResponse.Successful(body, code));
        }
        ResponseBody realResponseBody = response.errorBody();
        // Same classification rules as in enqueue, applied synchronously.
        if (realResponseBody == null || realResponseBody.contentLength() == 0L) {
            error = null;
        } else {
            try {
                error = this.errorConverter.convert(realResponseBody);
            } catch (Exception unused) {
                error = null;
            }
        }
        return (error != null || (400 <= code && code < 500)) ? Response.success(new NetworkResponse.ApiError(error, code)) : Response.success(new NetworkResponse.UnknownError(new Exception("No error body")));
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
    public Request request() {
        Request request = this.delegate.request();
        Intrinsics.checkNotNullExpressionValue(request, "request(...)");
        return request;
    }

    @Override
    public NetworkResponseCall<S, E> clone() {
        Call<S> callClone = this.delegate.clone();
        Intrinsics.checkNotNullExpressionValue(callClone, "clone(...)");
        // Clones the delegate, so the copy can be executed again, and shares the same error
        // converter.
        return new NetworkResponseCall<>(callClone, this.errorConverter);
    }

    @Override
    public Timeout timeout() {
        Timeout timeout = this.delegate.timeout();
        Intrinsics.checkNotNullExpressionValue(timeout, "timeout(...)");
        return timeout;
    }
}
