/*
 * Wraps a native Rust object that answers typed lookups by key, each with a caller-supplied
 * default, and records events. Every method lowers its Kotlin arguments through an FfiConverter
 * and makes the native call inside callWithPointer and rustCall. It then lifts the raw result back
 * into a Kotlin value or detail record. The pointer comes from a constructor or newForTest, and
 * freeRustArcPtr hands it to the native free function.
 */
package com.velrifen.mobile

import com.sun.jna.Pointer

class VelriFen: FFIObject, VelriFenInterface
{

    // Adopts an existing native pointer; the other constructor and newForTest both end up here
    // with the pointer their native call returns.
    constructor(pointer: Pointer) : super(pointer)

    // Builds the native object from the lowered config and user.
    constructor(config: FpConfig, user: FpUser) :
        this(
    rustCall() { _status ->
    _UniFFILib.INSTANCE.velrifen_1876_VelriFen_new(FfiConverterTypeFpConfig.lower(config),FfiConverterTypeFpUser.lower(user), _status)
})

    // Used for executing Rust destructor
    override protected fun freeRustArcPtr() {
        // Passes this.pointer straight to the native free function rather than going through
        // callWithPointer.
        rustCall() { _status ->
        _UniFFILib.INSTANCE.ffi_velrifen_1876_VelriFen_object_free(this.pointer, _status)
        }
    }

    // Calls the native close, which is a separate native function from the free in freeRustArcPtr.
    override fun close() =
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.velrifen_1876_VelriFen_close(it, _status)
}
    }

    // The default is sent to native code along with the key, so any fallback to it is decided on
    // the Rust side, not here.
    override fun boolValue(key: String, defaultValue: Boolean): Boolean =
            FfiConverterBoolean.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.velrifen_1876_VelriFen_bool_value(it, FfiConverterString.lower(key),FfiConverterBoolean.lower(defaultValue), _status)
}
    })



    // Takes the same inputs as boolValue but lifts an FpBoolDetail record instead of a bare
    // Boolean.
    override fun boolDetail(key: String, defaultValue: Boolean): FpBoolDetail =
            FfiConverterTypeFpBoolDetail.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.velrifen_1876_VelriFen_bool_detail(it, FfiConverterString.lower(key),FfiConverterBoolean.lower(defaultValue), _status)
}
    })



    override fun numberValue(key: String, defaultValue: Double): Double =
            FfiConverterDouble.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.velrifen_1876_VelriFen_number_value(it, FfiConverterString.lower(key),FfiConverterDouble.lower(defaultValue), _status)
}
    })



    override fun numberDetail(key: String, defaultValue: Double): FpNumDetail =
            FfiConverterTypeFpNumDetail.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.velrifen_1876_VelriFen_number_detail(it, FfiConverterString.lower(key),FfiConverterDouble.lower(defaultValue), _status)
}
    })



    override fun stringValue(key: String, defaultValue: String): String =
            FfiConverterString.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.velrifen_1876_VelriFen_string_value(it, FfiConverterString.lower(key),FfiConverterString.lower(defaultValue), _status)
}
    })



    override fun stringDetail(key: String, defaultValue: String): FpStrDetail =
            FfiConverterTypeFpStrDetail.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.velrifen_1876_VelriFen_string_detail(it, FfiConverterString.lower(key),FfiConverterString.lower(defaultValue), _status)
}
    })



    // The JSON travels as a String both ways and is never parsed in Kotlin.
    override fun jsonValue(key: String, defaultValue: String): String =
            FfiConverterString.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.velrifen_1876_VelriFen_json_value(it, FfiConverterString.lower(key),FfiConverterString.lower(defaultValue), _status)
}
    })



    override fun jsonDetail(key: String, defaultValue: String): FpJsonDetail =
            FfiConverterTypeFpJsonDetail.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.velrifen_1876_VelriFen_json_detail(it, FfiConverterString.lower(key),FfiConverterString.lower(defaultValue), _status)
}
    })



    // A null value is lowered through FfiConverterOptionalDouble, so the native side receives it
    // as absent.
    override fun track(event: String, value: Double?) =
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.velrifen_1876_VelriFen_track(it, FfiConverterString.lower(event),FfiConverterOptionalDouble.lower(value), _status)
}
    }

    companion object {
         /**
          * Builds an instance from a toggles string alone, with no config or user.
          */
         fun newForTest(toggles: String): VelriFen =
                VelriFen(
    rustCall() { _status ->
    _UniFFILib.INSTANCE.velrifen_1876_VelriFen_new_for_test(FfiConverterString.lower(toggles), _status)
})
    }
}
