/*
 * Gson-serialized body of an analytics event: each property maps to a lowercase JSON key.
 */
package se.st1.st1mobility.core.data.model.analytics

import com.google.gson.annotations.SerializedName

/**
 * Customer number and user id may be null, while source and operating system default to fixed
 * strings.
 */
data class EventRequest(
    @SerializedName("st1customernumber") val st1CustomerNumber: String?,
    @SerializedName("st1userid") val st1userId: String?,
    @SerializedName("type") val type: String,
    @SerializedName("source") val source: String = "St1Mobility",
    @SerializedName("appversion") val appVersion: String,
    @SerializedName("operatingsystem") val operatingSystem: String = "android",
)
