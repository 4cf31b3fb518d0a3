/*
 * Function object for Class.componentType; returns null for non-array classes.
 */
package reflect.adapter

/** Reference to [Class.getComponentType]. */
object ComponentTypeRef : (Class<*>) -> Class<*>? {
    override fun invoke(c: Class<*>): Class<*>? = c.componentType
}
