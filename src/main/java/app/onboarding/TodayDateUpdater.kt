/*
 * Formats today's local date with the yyyy-MM-dd pattern and passes the string to saveAccessToken.
 */
package app.onboarding

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class TodayDateUpdater(private val owner: LoginViewModel) {

    suspend fun update() {
        val date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        owner.dispatcher.saveAccessToken(date)
    }
}
