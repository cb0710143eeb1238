package com.torletor.memorial.data.adapter;

import P7.d_2;
import P7.e_2;
import P7.h;

import Q6.j_2;

import t7.D_2;

import java.lang.reflect.Type;

/**
 * Turns a call for S into one that yields a NetworkResponse of S or E.
 */
public final class NetworkResponseAdapter<S, E> implements e_2<S, d_2<NetworkResponse<? extends S, ? extends E>>> {
    private final h<D_2, E> errorBodyConverter;
    private final Type successType;

    public NetworkResponseAdapter(Type type, h<D_2, E> converter) {
        j_2.f("successType", type);
        j_2.f("errorBodyConverter", converter);
        this.successType = type;
        this.errorBodyConverter = converter;
    }

    @Override
    public d_2<NetworkResponse<? extends S, ? extends E>> adapt(d_2<S> call) {
        j_2.f("call", call);
        return new NetworkResponseCall(call, this.errorBodyConverter);
    }

    @Override
    public Type responseType() {
        return this.successType;
    }
}
