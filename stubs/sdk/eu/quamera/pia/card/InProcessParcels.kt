package eu.quamera.pia.card

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Part of the card-payment SDK stand-in: the SDK's launcher inputs carry the app's registration
 * callbacks, which cannot be written to a parcel. They travel by reference instead: a parcel holds
 * a key, and reading it back gives the same object (the SDK's screens run in the app's process).
 */
internal object InProcessParcels {
    private val objects = ConcurrentHashMap<String, Parcelable>()

    fun write(value: Parcelable, parcel: Parcel) {
        val key = UUID.randomUUID().toString()
        objects[key] = value
        parcel.writeString(key)
    }

    fun read(parcel: Parcel): Parcelable? = parcel.readString()?.let { objects[it] }

    /** A Parcelable.Creator that reads back what [write] wrote. */
    class Creator<T : Parcelable> : Parcelable.Creator<T> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): T = read(parcel) as T

        @Suppress("UNCHECKED_CAST")
        override fun newArray(size: Int): Array<T?> = arrayOfNulls<Parcelable>(size) as Array<T?>
    }
}
