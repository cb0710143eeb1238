/*
 * Retrofit call adapter that reports successType as the type Retrofit should decode successful
 * bodies into. It wraps each service Call in a NetworkResponseCall carrying the error-body
 * converter.
 */
package com.torletor.memorial.data.adapter;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;

import java.lang.reflect.Type;

public final class NetworkResponseAdapter<S, E> implements CallAdapter<S, Call<NetworkResponse<? extends S, ? extends E>>> {
    private final Converter<ResponseBody, E> errorBodyConverter;
    private final Type successType;

    public NetworkResponseAdapter(Type type, Converter<ResponseBody, E> converter) {
        Intrinsics.checkNotNullParameter(type, "successType");
        Intrinsics.checkNotNullParameter(converter, "errorBodyConverter");
        this.successType = type;
        this.errorBodyConverter = converter;
    }

    @Override
    public Call<NetworkResponse<? extends S, ? extends E>> adapt(Call<S> call) {
        Intrinsics.checkNotNullParameter(call, "call");
        // A fresh wrapper is made per call, while the converter is shared across all of them.
        return new NetworkResponseCall(call, this.errorBodyConverter);
    }

    @Override
    public Type responseType() {
        // Retrofit uses this type to choose the converter for successful bodies, so S is what
        // response.body() yields inside the wrapper.
        return this.successType;
    }
}
