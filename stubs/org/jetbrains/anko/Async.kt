// Stand-in for org.jetbrains.anko (anko-commons), which no registry serves: only what the app
// calls, written from its callers. doAsync runs the block on a background thread.
package org.jetbrains.anko

import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private val executor: ExecutorService = Executors.newCachedThreadPool { task ->
    Thread(task, "doAsync").apply { isDaemon = true }
}

fun <T> T.doAsync(task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return executor.submit<Unit> { context.task() }
}
