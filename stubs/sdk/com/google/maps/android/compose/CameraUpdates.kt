// Stand-in for the camera part of the maps SDK that maps-compose drives: without Play services no
// CameraUpdateFactory delegate exists, so this one describes each update as a function of the
// current camera position, which CameraPositionState applies.
package com.google.maps.android.compose

import android.os.IBinder
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Registers itself once as the delegate behind CameraUpdateFactory, so each CameraUpdate wraps a
 * function from the current position to the next one, which apply unwraps and calls.
 */
internal object CameraUpdates : ICameraUpdateFactoryDelegate {
    private var installed = false

    @Synchronized
    fun install() {
        if (!installed) {
            CameraUpdateFactory.zza(this)
            installed = true
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun apply(update: CameraUpdate, current: CameraPosition): CameraPosition =
        (ObjectWrapper.unwrap<Any>(update.zza()) as (CameraPosition) -> CameraPosition)(current)

    private fun wrap(change: (CameraPosition) -> CameraPosition): IObjectWrapper = ObjectWrapper.wrap(change)

    private fun at(target: LatLng, zoom: Float, from: CameraPosition) = CameraPosition(target, zoom, from.tilt, from.bearing)

    override fun asBinder(): IBinder? = null

    override fun newCameraPosition(position: CameraPosition) = wrap { position }

    override fun newLatLng(latLng: LatLng) = wrap { at(latLng, it.zoom, it) }

    override fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = wrap { at(bounds.center, it.zoom, it) }

    override fun newLatLngBoundsWithSize(bounds: LatLngBounds, width: Int, height: Int, padding: Int) =
        wrap { at(bounds.center, it.zoom, it) }

    override fun newLatLngZoom(latLng: LatLng, zoom: Float) = wrap { at(latLng, zoom, it) }

    /**
     * Leaves the position unchanged, unlike the maps SDK, which scrolls the camera by x and y
     * pixels.
     */
    override fun scrollBy(x: Float, y: Float) = wrap { it }

    override fun zoomBy(amount: Float) = wrap { at(it.target, it.zoom + amount, it) }

    override fun zoomByWithFocus(amount: Float, x: Int, y: Int) = wrap { at(it.target, it.zoom + amount, it) }

    override fun zoomIn() = wrap { at(it.target, it.zoom + 1f, it) }

    override fun zoomOut() = wrap { at(it.target, it.zoom - 1f, it) }

    override fun zoomTo(zoom: Float) = wrap { at(it.target, zoom, it) }
}
