package app.mainthread

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.InvocationTargetException

object MainThreadHandlers {
    @JvmField
    val ASYNC_FLAG = 0

    // Dispatcher for the main looper, or null if the async handler could not be created
    private val mainDispatcher: HandlerDispatcher? = runCatching {
        // runCatching swallows any failure, including the reflection exceptions, leaving the
        // dispatcher null.
        HandlerContext(createAsyncHandler(Looper.getMainLooper()))
    }.getOrNull()

    /**
     * Volatile so a write from one thread is seen by the others.
     */
    @Volatile
    private var choreographer: Choreographer? = null

    // Handler.createAsync is called through reflection
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun createAsyncHandler(looper: Looper): Handler {
        // createAsync is static, hence the null receiver.
        return Handler::class.java.getDeclaredMethod(
            "createAsync",
            Looper::class.java
        ).invoke(null, looper) as Handler
    }
}
