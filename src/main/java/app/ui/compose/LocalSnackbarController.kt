package app.ui.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import app.delegates.CommonStyles
import app.delegates.SnackbarController

/** The SnackbarController in effect (CommonStyles.tertiaryStyle); reading it unprovided throws. */
@Suppress("UNCHECKED_CAST")
val LocalSnackbarController: ProvidableCompositionLocal<SnackbarController> =
    CommonStyles.tertiaryStyle as ProvidableCompositionLocal<SnackbarController>
