/*
 * Wraps a Factory2 so that, when it gives no view for a dotted class name and the provider allows
 * it, the inflater creates the view itself with this call's context.
 */
package ui.inflater

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ui.inflation.ResourceLoadingRuleProvider

class CustomViewFactory(
    factory: LayoutInflater.Factory2,
    val inflater: CustomLayoutInflater,
) : DelegatingFactory(factory) {

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet?,
    ): View? {
        var result: View? = (factory as LayoutInflater.Factory2).onCreateView(parent, name, context, attrs)
        // Names without a dot are left alone, and only fully qualified names reach createView,
        // which is called with a null prefix.
        if (ResourceLoadingRuleProvider.get().customViewCreationEnabled &&
            result == null &&
            name.indexOf('.') > -1) {
            if (inflater.useCloneFactory) {
                // On newer APIs a clone bound to the context creates the view, so the shared
                // inflater stays untouched.
                result = inflater.cloneInContext(context).createView(name, null, attrs)
            } else {
                // Point the inflater's constructor arguments at this context while creating the view.
                val constructorArgsField = CustomLayoutInflater.CONSTRUCTOR_ARGS_FIELD
                val constructorArgs = constructorArgsField[inflater] as Array<Any>
                val lastContext = constructorArgs[0]
                constructorArgs[0] = context
                constructorArgsField.setFieldValue(inflater, constructorArgs)
                try {
                    result = inflater.createView(name, null, attrs)
                } catch (e: ClassNotFoundException) {
                    // The class could not be loaded; no view is created.
                } finally {
                    // Restoring this in finally keeps a failed creation from leaving the inflater
                    // pointed at the caller's context.
                    constructorArgs[0] = lastContext
                    constructorArgsField.setFieldValue(inflater, constructorArgs)
                }
            }
        }
        return result
    }
}
