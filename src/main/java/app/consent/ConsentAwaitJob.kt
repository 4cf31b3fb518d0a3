package app.consent

import K.n0_2

class ConsentAwaitJob(
    val preferences: n0_2,
) {
    /**
     * Suspends on preferences.a.b(), the same call the submit button launches.
     */
    suspend fun run() {
        this.preferences.a.b()
    }
}
