/*
 * Sends view creation through ResourceLoadingRuleProvider so that inflation can be intercepted.
 * Every Factory or Factory2 set on the inflater is wrapped, and clones keep this subclass. The
 * first inflate may install a private factory by reflection when the context is itself a Factory2.
 * Views are made by the provider's inflate, which gets one of two InflaterFactory objects, and the
 * invokeSuper methods expose the platform's own creation, with classes that cannot be loaded
 * giving null.
 */
package ui.inflater

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import org.xmlpull.v1.XmlPullParser
import ui.inflation.InflateRequest
import ui.inflation.ResourceLoadingRuleProvider

class CustomLayoutInflater(
    original: LayoutInflater, newContext: Context,
    cloned: Boolean,
) : LayoutInflater(original, newContext) {
    /**
     * True on API 29 and above; CustomViewFactory then creates views through a clone instead of
     * editing the constructor arguments.
     */
    val useCloneFactory =
        Build.VERSION.SDK_INT > 28 || Build.VERSION.SDK_INT >= 29
    /**
     * The second argument tells the two factories apart: privateFactory serves the onCreateView
     * that takes a parent, defaultFactory the one that takes only a name.
     */
    val defaultFactory = InflaterFactory(this,0)
    val privateFactory = InflaterFactory(this,1)

    var factoryInstalled = false

    init {
        ResourceLoadingRuleProvider.get()
        // For an inflater that is not a clone, any factory already present and not yet wrapped is
        // passed back through the setters below, which wrap it.
        if (!cloned) {
            if (factory2 != null && factory2 !is Factory2Wrapper) {
                setFactory2(factory2)
            }
            if (factory != null && factory !is FactoryWrapper) {
                setFactory(factory)
            }
        }
    }

    override fun inflate(parser: XmlPullParser, root: ViewGroup?, attachToRoot: Boolean): View {
        // This runs at most once per inflater, because factoryInstalled is set on both branches,
        // so later inflates skip the reflection even when setPrivateFactory was missing or failed.
        if (!factoryInstalled && ResourceLoadingRuleProvider.get().reflectionEnabled) {
            if (context is Factory2) {
                // The method is looked up by name among the public methods of LayoutInflater, and
                // if none is found nothing is installed.
                val setPrivateFactory = LayoutInflater::class.java.methods.find {
                    it.name == "setPrivateFactory"
                }
                setPrivateFactory?.let { it.isAccessible = true }
                val factoryWrapper = PrivateFactoryWrapper(context as Factory2, this)
                if (setPrivateFactory != null) {
                    try {
                        setPrivateFactory.invoke(this, factoryWrapper)
                    } catch (e: IllegalAccessException) {
                        // Reflection failures are only logged, so inflation goes on without the
                        // private factory.
                        Log.d("ReflectionUtils", "Can't access method using reflection", e)
                    } catch (e: InvocationTargetException) {
                        Log.d("ReflectionUtils", "Can't invoke method using reflection", e)
                    }
                }
                factoryInstalled = true
            } else {
                factoryInstalled = true
            }
        }

        return super.inflate(parser, root, attachToRoot)
    }

    override fun onCreateView(parent: View?, name: String, attrs: AttributeSet?): View? {
        // Both onCreateView overrides hand the work to the provider and return the view in its
        // result, which may be null.
        return ResourceLoadingRuleProvider.get().inflate(InflateRequest(name, context, attrs, parent, privateFactory)).view
    }

    override fun onCreateView(name: String, attrs: AttributeSet?): View? {
        return ResourceLoadingRuleProvider.get().inflate(InflateRequest(name, context, attrs, null, defaultFactory)).view
    }

    public override fun inflate(resId: Int, root: ViewGroup?, attachToRoot: Boolean): View? {
        return super.inflate(resId, root, attachToRoot)
    }

    fun invokeSuperOnCreateView(parent: View?, name: String, attrs: AttributeSet?): View? {
        return try {
            // A class that cannot be loaded gives null instead of an exception.
            super.onCreateView(parent, name, attrs)
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    fun invokeSuperOnCreateViewByName(name: String, attrs: AttributeSet?): View? {
        return try {
            super.onCreateView(name, attrs)
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    override fun cloneInContext(newContext: Context): LayoutInflater {
        // Clones pass true, so their init does not rewrap the factories they copied.
        return CustomLayoutInflater(this, newContext, true)
    }

    override fun setFactory(factory: Factory) {
        // A factory that is already wrapped is set as it is, so wrappers never nest.
        if (factory !is FactoryWrapper) {
            super.setFactory(FactoryWrapper(factory))
        } else {
            super.setFactory(factory)
        }
    }

    override fun setFactory2(factory2: Factory2) {
        if(factory2 !is Factory2Wrapper) {
            super.setFactory2((Factory2Wrapper(factory2)))
        } else {
            super.setFactory2(factory2)
        }
    }

    companion object {
        val ALLOWED_PREFIXES: Set<String> = setOf("android.widget.", "android.webkit.")
        /**
         * Resolved on first use; the private mConstructorArgs field is made accessible so that
         * CustomViewFactory can swap the context it holds.
         */
        val CONSTRUCTOR_ARGS_FIELD: Field by lazy {
            val field = LayoutInflater::class.java.getDeclaredField("mConstructorArgs")
            field.isAccessible = true
            field
        }
    }
}
