/*
 * Parses status JSON with Gson and checks which AppStatus getAppStatus chooses. Plain JSON gives
 * Basic, maintenance JSON gives Maintenance with its end time, and with both flags set it gives
 * Update.
 */
package se.st1.st1mobility.core.data.model.backendStatus

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class BackendStatusResponseTest {

    private fun status(json: String) = Gson().fromJson(json, BackendStatusResponse::class.java).getAppStatus()

    @Test
    fun statusIsReadFromTheBackendsJsonNames() {
        assertEquals(AppStatus.Basic, status("""{"minimumVersion":"1.0"}"""))
        assertEquals(
            AppStatus.Maintenance("2026-12-24T06:00:00Z"),
            status("""{"minimumVersion":"1.0","underMaintenance":true,"maintenance":{"end":"2026-12-24T06:00:00Z"}}""")
        )
        // A required update wins over maintenance.
        assertEquals(AppStatus.Update, status("""{"minimumVersion":"9.0","updateNeeded":true,"underMaintenance":true}"""))
    }
}
