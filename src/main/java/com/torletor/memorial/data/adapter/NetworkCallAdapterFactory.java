/*
 * Retrofit call-adapter factory that claims only service methods returning Call<NetworkResponse<S,
 * E>>. It builds a NetworkResponseAdapter with S as the success type and a converter for E that
 * later parses error bodies. Returning null lets Retrofit try its other factories. A raw Call or a
 * raw NetworkResponse throws instead.
 */
package com.torletor.memorial.data.adapter;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class NetworkCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, final Annotation[] annotations, final Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(returnType, "returnType");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Class<?> responseType = CallAdapter.Factory.getRawType(returnType);
        // Non-Call return types (for example a plain data class or another wrapper) are left to
        // other factories by returning null.
        if (!Intrinsics.areEqual(responseType, Call.class)) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("return type must be parameterized as Call<NetworkResponse<T> or Call<NetworkResponse<out T>>");
        }
        // The upper bound is taken so that a wildcard such as Call<NetworkResponse<out T>> still
        // resolves to the NetworkResponse type.
        Type networkResponseType = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) returnType);
        if (!Intrinsics.areEqual(CallAdapter.Factory.getRawType(networkResponseType), NetworkResponse.class)) {
            return null;
        }
        if (!(networkResponseType instanceof ParameterizedType)) {
            throw new IllegalStateException("Response must be parameterized as NetworkResponse<T> or NetworkResponse<out T>");
        }
        ParameterizedType parameterizedType = (ParameterizedType) networkResponseType;
        Type type = CallAdapter.Factory.getParameterUpperBound(0, parameterizedType);
        // The converter is looked up for the second type argument E, using the method's
        // annotations, so error bodies are decoded like any other response body of type E.
        final Converter converter = retrofit.responseBodyConverter(CallAdapter.Factory.getParameterUpperBound(1, parameterizedType), annotations);
        Intrinsics.checkNotNull(type);
        return new NetworkResponseAdapter(type, converter);
    }
}
