package com.torletor.memorial.data;

import Q6.f_2;

public abstract class ResponseWithData<V, E> {
    private ResponseWithData() {
    }

    /**
     * The argument is ignored; this only forwards to the private constructor.
     */
    public ResponseWithData(f_2 defaultConstructorMarker) {
        this();
    }
}
