package com.torletor.memorial.data;

import Q6.f_2;

public abstract class Response<V> {
    private Response() {
    }

    /**
     * The argument is ignored; this only forwards to the private constructor.
     */
    public Response(f_2 defaultConstructorMarker) {
        this();
    }
}
