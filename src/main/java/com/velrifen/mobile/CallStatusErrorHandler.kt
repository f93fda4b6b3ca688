package com.velrifen.mobile

// Turns the error buffer of a failed rust call into the matching error value.
interface CallStatusErrorHandler<E> {
    /**
     * E is the error type that one kind of failing rust call can raise.
     */
    fun lift(error_buf: RustBuffer.ByValue): E;
}
