package app.signup

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The arguments of email_sent_route, which the e-mailed sign-in link fills: the process id of the
 * sent code and the code itself. Both are strings; a missing one reads as an empty string.
 */
object SignupArguments {
    @JvmField
    val processId: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
        defaultValue = ""
    }

    @JvmField
    val otp: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
        defaultValue = ""
    }
}
