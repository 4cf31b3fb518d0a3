// Stands in for Compose material-icons-core's Icons holder, which Maven Central does not serve.
package androidx.compose.material.icons

/** The icon themes; Default is Filled. */
object Icons {
    object Filled

    val Default = Filled
}
