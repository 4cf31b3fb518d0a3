package app.ui.model

/** A station service and the drawable that stands for it (mapServicesToIcons). */
data class ServiceIcon(val name: String, val iconRes: Int)
