/*
 * Queues each command on the handler's looper instead of running it inline.
 */
package app.compat

import android.os.Handler
import java.util.concurrent.Executor

/**
 * Runs each command on the thread of its handler.
 */
class MainExecutor(private val handler: Handler) : Executor {
    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
