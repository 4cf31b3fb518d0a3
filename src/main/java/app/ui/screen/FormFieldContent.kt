/*
 * Stores every argument of a form text field call and replays it when invoked, passing along the
 * composer it receives.
 */
package app.ui.screen

import E.m0_2
import E.n0_2
import app.ui.form.FormFields

class FormFieldContent(
    val modifier: Y.o_2,
    val layout: G0.A_2,
    val label: String,
    val selected: Boolean?,
    val content: Function2<*, *, *>,
    val leadingContent: Function2<*, *, *>,
    val trailingContent: Function2<*, *, *>,
    val shape: n0_2,
    val enabled: m0_2,
    val onChange: Int,
    val hint: String,
    val onChangeCallback: Function1<*, *>,
    val enabledValue: Boolean,
    val readOnly: Boolean,
    val changed: Int,
    val changed1: Int,
    val changed2: Int,
) : (M.n_2, Int) -> Unit {

    /**
     * The changed argument of invoke is not used; the stored values are sent instead.
     */
    override fun invoke(
        composer: M.n_2,
        changed: Int,
    ) {
        // Only the first stored changed gets its lowest bit set. changed1 goes through C0 without
        // it, and changed2 is passed as it is.
        val flags = M.t_2.C0(this.changed or 0x1)
        val flags1 = M.t_2.C0(changed1)
        FormFields.formTextField(
            modifier, layout, label, selected, content, leadingContent, trailingContent, shape, enabled,
            onChange, hint, onChangeCallback, enabledValue, readOnly, composer, flags, flags1, changed2,
        )
    }
}
