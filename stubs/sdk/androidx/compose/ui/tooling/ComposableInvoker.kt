// Stands in for ui-tooling's ComposableInvoker, which Maven Central does not serve: calls a
// @Composable method found by reflection, passing the composer and zero change and default flags.
package androidx.compose.ui.tooling

import androidx.compose.runtime.Composer
import java.lang.reflect.Modifier

object ComposableInvoker {
    /**
     * Invokes className.methodName(args..., composer, 0...) on the static method, or on a new
     * instance of the class for an instance method. The method is the one whose leading parameters
     * take args and are followed by the Composer and the int flags.
     */
    fun invokeComposable(className: String, methodName: String, composer: Composer, vararg args: Any?) {
        val composableClass = Class.forName(className)
        val method = composableClass.declaredMethods.firstOrNull { candidate ->
            val types = candidate.parameterTypes
            candidate.name == methodName &&
                types.size > args.size &&
                types[args.size] == Composer::class.java &&
                (args.size + 1 until types.size).all { types[it] == Int::class.javaPrimitiveType }
        } ?: throw NoSuchMethodException("$className.$methodName")
        method.isAccessible = true
        val flags = Array<Any?>(method.parameterTypes.size - args.size - 1) { 0 }
        val receiver = if (Modifier.isStatic(method.modifiers)) null else composableClass.getDeclaredConstructor().newInstance()
        method.invoke(receiver, *args, composer, *flags)
    }
}
