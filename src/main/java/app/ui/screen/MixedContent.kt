/*
 * Replays a content call with the stored modifier, index and flags. Kind 0 goes to the form
 * section and every other kind to the message screen.
 */
package app.ui.screen

import app.home.MessageScreens
import app.ui.form.FormFields

class MixedContent(
    val modifier: Y.o_2,
    val index: Int,
    val changed: Int,
    val changedMask: Int,
    val kind: Int,
) : (M.n_2, Int) -> Unit {

    /**
     * The changed argument is not used; the stored changed gets its lowest bit set.
     */
    override fun invoke(composer: M.n_2, changed: Int) {
        when (kind) {
            0 -> FormFields.sectionContent(
                modifier,
                index,
                composer,
                M.t_2.C0(this.changed or 1),
                changedMask,
            )

            else -> MessageScreens.screenContent(
                modifier,
                index,
                composer,
                M.t_2.C0(this.changed or 1),
                changedMask,
            )
        }
    }
}
