package app.compose

import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import app.fueling2.NavItem
import app.ui.layout.callComposable
import kotlin.jvm.internal.Lambda

/**
 * A composable lambda of the navigation bar, chosen by kind: every kind draws the icon of the
 * NavItem in first with a badge showing the count in second when it is above 0.
 */
class ScreenContentLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val c = p1 as Composer
        if (((p2 as Number).toInt() and 0xb) != 2 || !c.skipping) {
            val item = first as NavItem
            val badgeCount = second as Int?
            c.callComposable(0) {
                BadgedBox(badge = {
                    if (badgeCount != null && badgeCount > 0) {
                        Badge { Text(badgeCount.toString()) }
                    }
                }) {
                    Icon(painterResource(item.icon), contentDescription = null)
                }
            }
        } else c.skipToGroupEnd()
        return Unit
    }
}
