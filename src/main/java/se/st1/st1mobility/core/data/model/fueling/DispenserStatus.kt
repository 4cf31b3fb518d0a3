package se.st1.st1mobility.core.data.model.fueling

import f6.c_2

/**
 * value repeats each constant's annotated key in lowercase.
 */
enum class DispenserStatus(val value: String) {

    @c_2("busy") BUSY("busy"),
    @c_2("config") CONFIG("config"),
    @c_2("error") ERROR("error"),
    @c_2("idle") IDLE("idle"),
    @c_2("stop") STOP("stop"),
    @c_2("unknown") UNKNOWN("unknown"),
}
