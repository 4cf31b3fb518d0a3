package app.ui

import r0.a0_2
import r0.b0_2

class PlaceChildrenBlock(
    private val pin: b0_2,
    private val iconWidth: Int,
    private val badge: b0_2,
    private val cornerOverlap: Int,
    private val cornerOverlapY: Int,
) {
    operator fun invoke(scope: a0_2) {
        // pin gets 0 and iconWidth, while badge gets both corner overlap offsets.
        a0_2.g(scope, pin, 0, iconWidth)
        a0_2.g(scope, badge, cornerOverlap, cornerOverlapY)
    }
}
