package unnamed

import android.app.Application

/**
 * Reports uncaught exceptions to the given handler, then lets the previous handler end the
 * process as before.
 */
object CrashHandler {
    fun install(application: Application, handler: (Thread, Throwable) -> Unit) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            handler(thread, error)
            previous?.uncaughtException(thread, error)
        }
    }
}
