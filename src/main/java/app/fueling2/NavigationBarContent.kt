/*
 * Builds the bottom navigation bar as a Compose content lambda that takes a scope, a Composer and
 * a change-bits number. An instance whose kind is not 0 draws a shadowed, test-tagged
 * NavigationBar on the theme background. It uses a second instance with kind 0 as that bar's row
 * content. The kind 0 instance walks the items in the row scope and emits a NavigationBarItem for
 * each enabled item, with theme colors, an icon lambda carrying the badge count and a label
 * lambda. Clicks go through ItemClickAction, which forwards an analytics event and calls onSelect
 * only for an item not already selected.
 */
package app.fueling2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.compose.ScreenContentLambda
import app.delegates.EventForwarder
import app.ui.components.NoRippleInteractionSource
import app.ui.layout.callComposable
import app.ui.theme.LocalAppColors
import app.ui4.AppContentLambda

/**
 * Both kinds use the same fields, and kind only picks the branch of invoke, so only a kind 0
 * instance may be handed a RowScope as its first argument.
 */
class NavigationBarContent(
    private val items: List<NavItem>,
    private val selectedItem: NavItem,
    private val eventHandler: EventForwarder,
    private val onSelect: (NavItem) -> Unit,
    private val badgeCount: Int?,
    private val kind: Int
) : (Any?, Any?, Any?) -> Unit {
    /**
     * p1 is the scope, p2 the Composer and p3 the change bits; an argument of the wrong type
     * throws ClassCastException at its cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val p1r = p1 as RowScope
                var rbits = (p3 as Number).toInt()
                val cI = p2 as Composer
                // When none of the bits in 14 are set, the scope's state is worked out here: 4 if
                // the composer reports p1r changed, else 2, so p3 = 0 with an unchanged scope
                // gives 2.
                if ((rbits and 14) == 0) {
                    rbits = rbits or if (cI.changed(p1r)) 4 else 2
                }
                // Skips the items when the scope is unchanged and the composer allows skipping
                if ((rbits and 91) != 18 || !cI.skipping) {
                    // Each item opens and closes its own replaceable group even when disabled, so
                    // the group structure stays balanced, but a disabled item emits nothing inside
                    // it.
                    for (item in items) {
                        cI.startReplaceableGroup(-1934009211)
                        if (item.enabled) {
                            // Selection is decided by == against selectedItem, so it rests on
                            // NavItem's equals.
                            val s = selectedItem == item
                            // Only the selected item uses NoRippleInteractionSource; every other item gets
                            // a fresh plain interaction source.
                            val indicationSource: MutableInteractionSource =
                                if (s) {
                                    NoRippleInteractionSource()
                                } else {
                                    MutableInteractionSource()
                                }
                            // All five colors are read from LocalAppColors on every pass: selected
                            // icon and text share textPrimary, unselected icon and text share
                            // inactiveIconTint, and the indicator uses the background.
                            var selectedIconColor = cI.callComposable(0) { LocalAppColors.current }.textPrimary
                            var unselectedIconColor = cI.callComposable(0) { LocalAppColors.current }.inactiveIconTint
                            var selectedTextColor = cI.callComposable(0) { LocalAppColors.current }.textPrimary
                            var unselectedTextColor = cI.callComposable(0) { LocalAppColors.current }.inactiveIconTint
                            var indicatorColor = cI.callComposable(0) { LocalAppColors.current }.background
                            // This inner group wraps the default-color lookup and is closed right
                            // after the NavigationBarItemColors is built, so it stays paired
                            // inside the item's group.
                            cI.startReplaceableGroup(-1618564327)
                            val unspecified = Color.Unspecified
                            val defaults =
                                cI.callComposable(0) { NavigationBarItemDefaults.colors() }
                            // Unspecified colors fall back to the theme's defaults
                            if (selectedIconColor == unspecified) {
                                selectedIconColor = defaults.selectedIconColor
                            }
                            if (selectedTextColor == unspecified) {
                                selectedTextColor = defaults.selectedTextColor
                            }
                            if (indicatorColor == unspecified) {
                                indicatorColor = defaults.selectedIndicatorColor
                            }
                            if (unselectedIconColor == unspecified) {
                                unselectedIconColor = defaults.unselectedIconColor
                            }
                            if (unselectedTextColor == unspecified) {
                                unselectedTextColor = defaults.unselectedTextColor
                            }
                            val disabledIconColor =
                                if (unspecified != unspecified) unspecified else defaults.disabledIconColor
                            val disabledTextColor =
                                if (unspecified != unspecified) unspecified else defaults.disabledTextColor
                            val itemColors =
                                NavigationBarItemColors(
                                    selectedIconColor,
                                    selectedTextColor,
                                    indicatorColor,
                                    unselectedIconColor,
                                    unselectedTextColor,
                                    disabledIconColor,
                                    disabledTextColor
                                )
                            cI.endReplaceableGroup()
                            // The icon lambda is a ScreenContentLambda given the item and badge
                            // count, and the label an AppContentLambda given the item, each
                            // wrapped with composableLambda under this composer.
                            val icon = composableLambda(
                                    cI,
                                    -1623705366,
                                    true,
                                    ScreenContentLambda(22, item, badgeCount)
                                )
                            val label = composableLambda(
                                    cI,
                                    1170357383,
                                    true,
                                    AppContentLambda(18, item)
                                )
                            // Only the scope bits (rbits and 14) from this call are passed on to
                            // NavigationBarItem, combined with the constant flags.
                            cI.callComposable(rbits and 14 or 0x180c00) {
                                p1r.NavigationBarItem(
                                    selected = s,
                                    onClick = ItemClickAction(eventHandler, item, s, onSelect),
                                    icon = { icon(currentComposer, 0) },
                                    label = { label(currentComposer, 0) },
                                    colors = itemColors,
                                    interactionSource = indicationSource
                                )
                            }
                        }
                        cI.endReplaceableGroup()
                    }
                } else {
                    // When skipping, the composer jumps past the rest of the group, so no item is
                    // emitted again and the earlier output is kept.
                    cI.skipToGroupEnd()
                }
            }

            else -> {
                // This branch discards the change bits after the cast and has no skip check, so it
                // emits the bar every time it runs.
                val p1r = p1 as AnimatedVisibilityScope
                val cI = p2 as Composer
                (p3 as Number).toInt()
                // The test tag lets UI tests find the bar by tag; the shadow elevation is 8 dp.
                val m = Modifier.shadow(8.dp).testTag("NavigationBottomBarTestTag")
                // A kind 0 copy holding the same fields becomes the bar's row content, so both
                // levels use one items list, selection, badge count and click handler.
                val content = composableLambda(
                        cI,
                        -1980127255,
                        true,
                        NavigationBarContent(
                            items,
                            selectedItem,
                            eventHandler,
                            onSelect,
                            badgeCount,
                            0
                        )
                    )
                cI.callComposable(196614) {
                    // Inside NavigationBar's content, this is the RowScope passed to the kind 0
                    // lambda with zero change bits, which makes that branch work out the scope bit
                    // from the composer itself.
                    NavigationBar(
                        m,
                        LocalAppColors.current.background,
                        content = { content(this, currentComposer, 0) }
                    )
                }
            }
        }
    }
}
