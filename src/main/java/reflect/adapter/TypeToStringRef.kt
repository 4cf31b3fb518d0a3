/*
 * Function object that hands any Type straight to TypeNames.typeToString.
 */
package reflect.adapter

import java.lang.reflect.Type

/** Reference to [TypeNames.typeToString]. */
object TypeToStringRef : (Type) -> String {
    override fun invoke(type: Type): String = TypeNames.typeToString(type)
}
