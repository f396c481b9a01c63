/*
 * Builds a Handler on a given Looper whose messages post asynchronously where the platform allows.
 * When the object is first used, it wraps one for the main looper in a MainExecutor, and keeps an
 * ErrorResult instead if creation throws, so initialization itself does not fail. On API 28 and up
 * it calls Handler.createAsync by reflection. Below that it tries the three-argument constructor
 * with the async flag set and falls back to an ordinary Handler.
 */
package app.compat

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import app.result.ErrorResult
import java.lang.reflect.InvocationTargetException

object MainHandlers {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Any Throwable, including reflection errors from createHandler, becomes an ErrorResult
        // rather than escaping the object's initializer.
        val result: Any = try {
            MainExecutor(
                createHandler(
                    Looper.getMainLooper()
                )
            )
        } catch (th: Throwable) {
            ErrorResult(th)
        }
        val executor: MainExecutor? = (if (result is ErrorResult) null else result) as MainExecutor?
    }

    /**
     * @throws IllegalAccessException
     * @throws InstantiationException
     * @throws NoSuchMethodException
     * @throws InvocationTargetException
     */
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Chooses the path by SDK_INT. On 28 or higher the reflective exceptions listed above reach
     * the caller. Below 28 only a missing constructor is absorbed.
     */
    fun createHandler(looper: Looper): Handler {
        Build.VERSION.SDK_INT.let {
            if (it >= 28) {
                // createAsync is static, so invoke gets null as its target; a null return becomes
                // a NullPointerException before the cast.
                val invoke: Any =
                    Handler::class.java.getDeclaredMethod(
                        "createAsync",
                        Looper::class.java
                    )
                        .invoke(
                            null,
                            looper
                        ) ?: throw NullPointerException("null cannot be cast to non-null type android.os.Handler")
                return invoke as Handler
            } else {
                // Hidden async constructor; plain Handler when it is missing
                try {
                    // javaPrimitiveType makes the lookup match a primitive boolean parameter
                    // rather than java.lang.Boolean. The arguments are the looper, no callback and
                    // true.
                    return Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                        .newInstance(
                            looper,
                            null,
                            true
                        )
                } catch (unused: NoSuchMethodException) {
                    return Handler(looper)
                }
            }
        }
    }
}
