/*
 * Applies settings received from the peer to an HTTP/2 connection. Under the writer lock and then
 * the connection lock it builds the new peer settings, records the change of initial window size,
 * snapshots open streams, stores the settings and schedules a ListenerTask; still holding the
 * writer lock it writes the settings acknowledgement. The window change is then added to every
 * snapshotted stream outside the connection lock.
 */
package app.http2

import concurrent.Task
import java.io.IOException
import kotlin.jvm.internal.Ref

class SettingsTask(
    name: String,
    val connection: ReaderRunnable,
    val settings: Settings,
) : Task(name, true) {
    val clearPrevious = false

    override fun runOnce(): Long {
        val scope = settings

        val holder = Ref.ObjectRef<Settings>()
        val conn = connection.e
        var change = 0L
        var streams: Array<Http2Stream>? = null

        // Writer lock is taken before the connection lock; keeping this order everywhere avoids
        // lock-order deadlocks.
        synchronized(conn.writer) {
            synchronized(conn) {
                val peer = conn.peerSettings
                // clearPrevious is false, so the incoming settings are merged onto a copy of the
                // current peer settings rather than replacing them.
                val next = if (clearPrevious) scope
                else {
                    val merged = Settings()
                    merged.merge(peer)
                    merged.merge(scope)
                    merged
                }
                holder.element = next
                // E.g. peer initial window 65535 and new 131072 give a change of 65537; streams
                // are only snapshotted when the change is nonzero and streams exist.
                change = next.initialWindowSize.toLong() - peer.initialWindowSize.toLong()
                streams = if (change != 0L && conn.streams.isNotEmpty())
                    conn.streams.values.toTypedArray()
                else null
                conn.peerSettings = holder.element
                val executor = conn.n
                val label = conn.connectionName + " onSettings"
                val task = ListenerTask(label, conn, holder, 0)
                executor.schedule(task, 0L)
            }
            try {
                // Runs under the writer lock so the acknowledgement is written before any other
                // frame; a write failure fails the whole connection.
                conn.writer.applyAndAckSettings(holder.element)
            } catch (e: IOException) {
                conn.failConnection(e)
            }
        }

        // Apply the change of the initial window size to every open stream.
        streams?.let { block ->
            for (stream in block) {
                synchronized(stream) {
                    stream.writeBytesMaximum += change
                    // Waiting writers are woken only when the window grows; a shrink just lowers
                    // the limit.
                    if (change > 0L) {
                        (stream as Object).notifyAll()
                    }
                }
            }
        }
        return -1L
    }
}
