package com.torletor.memorial.data.adapter;

import P7.C_2;
import P7.d_2;
import P7.e_2;
import P7.h;

import Q6.j_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class NetworkCallAdapterFactory extends e_2.a_2 {

    @Override
    public e_2<?, ?> get(Type returnType, final Annotation[] annotations, final C_2 retrofit) {
        j_2.f("returnType", returnType);
        j_2.f("annotations", annotations);
        j_2.f("retrofit", retrofit);
        Class<?> responseType = e_2.a_2.getRawType(returnType);
        if (!j_2.a(responseType, d_2.class)) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("return type must be parameterized as Call<NetworkResponse<T> or Call<NetworkResponse<out T>>");
        }
        // For Call<NetworkResponse<S, E>>, parameter 0 of the call type is NetworkResponse<S, E>.
        Type networkResponseType = e_2.a_2.getParameterUpperBound(0, (ParameterizedType) returnType);
        if (!j_2.a(e_2.a_2.getRawType(networkResponseType), NetworkResponse.class)) {
            return null;
        }
        if (!(networkResponseType instanceof ParameterizedType)) {
            throw new IllegalStateException("Response must be parameterized as NetworkResponse<T> or NetworkResponse<out T>");
        }
        ParameterizedType parameterizedType = (ParameterizedType) networkResponseType;
        // Argument 0 is the success type and argument 1 the error type. For example,
        // NetworkResponse<User, ApiErr> gives a success type of User and a converter from
        // retrofit.c for ApiErr, built with this method's annotations.
        Type type = e_2.a_2.getParameterUpperBound(0, parameterizedType);
        final h converter = retrofit.c(e_2.a_2.getParameterUpperBound(1, parameterizedType), annotations);
        j_2.c(type);
        return new NetworkResponseAdapter(type, converter);
    }
}
