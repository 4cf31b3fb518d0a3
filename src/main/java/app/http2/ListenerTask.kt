/*
 * Runs one HTTP/2 listener callback as a scheduled task: kind 0 hands the connection's listener
 * the peer settings, any other kind hands it a newly opened stream. For streams, an IOException
 * from the listener is reported through Platform with the connection name and the stream is closed
 * with PROTOCOL_ERROR.
 */
package app.http2

import concurrent.Task
import java.io.IOException
import kotlin.jvm.internal.Ref
import platform.Platform

class ListenerTask(
    name: String,
    val connection: Http2Connection,
    val payload: Any,
    val kind: Int,
) : Task(name, true) {
    override fun runOnce(): Long {
        // Kind 0 reports new peer settings, any other kind a newly opened stream.
        when (kind) {
            0 -> {
                val handler = connection.listener
                val conn = connection
                // The payload is a holder whose element was filled in before this task was
                // scheduled.
                val settings = payload as Ref.ObjectRef<Settings>
                handler.onSettings(conn, settings.element)
            }
            else -> {
                val stream = payload as Http2Stream
                // Only the listener's IOException is caught; errors while closing the stream are
                // dropped so the task still ends normally.
                try {
                    connection.listener.onStream(stream)
                } catch (e: IOException) {
                    Platform.i(4, "Http2Connection.Listener failure for " +
                        connection.connectionName, e)
                    try {
                        stream.close(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (e2: IOException) {
                    }
                }
            }
        }
        return -1L
    }
}
