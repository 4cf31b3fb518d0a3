/*
 * Forwards a stored code, title and flags to one of two calls, picked by kind; the int passed to
 * invoke is not used.
 */
package app.ui.screen

import app.ui.title.Titles

class ChoiceComposable private constructor(
    val kind: Int,
    val code: Int,
    val title: String,
    val flags: Int,
) : (M.n_2, Int) -> Unit {

    constructor(code: Int, title: String, flags: Int) : this(1, code, title, flags)

    constructor(title: String, code: Int, flags: Int) : this(0, code, title, flags)

    override fun invoke(composer: M.n_2, int: Int) {
        when (kind) {
            // Here the low bit is ORed onto code, while the else branch ORs it onto flags instead.
            0 -> G8.C_2.g(M.t_2.C0(code or 1), flags, composer, title)
            else -> Titles.title(code, M.t_2.C0(flags or 1), composer, title)
        }
    }
}
