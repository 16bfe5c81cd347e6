// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), which is not rebuilt here.
// It keeps only the members the app's own code calls: a Task finished through its
// TaskCompletionSource, with complete/failure listeners and continueWithTask.
package com.google.android.gms.tasks

import java.util.concurrent.Executor

fun interface OnCompleteListener<TResult> {
    fun onComplete(task: Task<TResult>)
}

fun interface OnSuccessListener<TResult> {
    fun onSuccess(result: TResult)
}

fun interface OnFailureListener {
    fun onFailure(exception: Exception)
}

fun interface Continuation<TResult, TContinuationResult> {
    @Throws(Exception::class)
    fun then(task: Task<TResult>): TContinuationResult
}

/** Thrown by [Task.result] when the task failed. */
class RuntimeExecutionException(cause: Throwable) : RuntimeException(cause)

/**
 * Task here has no continueWith, onSuccessTask, addOnCanceledListener, or success and failure
 * listeners without an executor, unlike Play services' Task, which has them all.
 */
abstract class Task<TResult> {
    abstract val isComplete: Boolean
    abstract val isSuccessful: Boolean
    abstract val isCanceled: Boolean
    abstract val result: TResult
    abstract val exception: Exception?

    abstract fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult>

    abstract fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<TResult>): Task<TResult>

    abstract fun addOnFailureListener(executor: Executor, listener: OnFailureListener): Task<TResult>

    abstract fun <TContinuationResult> continueWithTask(
        executor: Executor,
        continuation: Continuation<TResult, Task<TContinuationResult>>
    ): Task<TContinuationResult>

    open fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<TResult>): Task<TResult> =
        addOnCompleteListener(executor) { task -> if (task.isSuccessful) listener.onSuccess(task.result) }
}

/**
 * This stub's source has no constructor that takes a CancellationToken, unlike Play services, so
 * its task can't be canceled through a token.
 */
class TaskCompletionSource<TResult> {
    private val impl = SourceTask<TResult>()

    val task: Task<TResult> get() = impl

    fun setResult(result: TResult) {
        check(impl.finish(result, null, false)) { "Task is already complete" }
    }

    fun trySetResult(result: TResult): Boolean = impl.finish(result, null, false)

    fun setException(e: Exception) {
        check(impl.finish(null, e, false)) { "Task is already complete" }
    }

    fun trySetException(e: Exception): Boolean = impl.finish(null, e, false)
}

private class SourceTask<TResult> : Task<TResult>() {
    private val lock = Any()
    private var done = false
    private var canceled = false
    private var value: TResult? = null
    private var error: Exception? = null
    private val listeners = ArrayList<Pair<Executor, OnCompleteListener<TResult>>>()

    override val isComplete: Boolean get() = synchronized(lock) { done }
    override val isSuccessful: Boolean get() = synchronized(lock) { done && !canceled && error == null }
    override val isCanceled: Boolean get() = synchronized(lock) { canceled }
    override val exception: Exception? get() = synchronized(lock) { error }

    @Suppress("UNCHECKED_CAST")
    override val result: TResult
        get() = synchronized(lock) {
            check(done) { "Task is not yet complete" }
            if (canceled) throw java.util.concurrent.CancellationException("Task is already canceled.")
            error?.let { throw RuntimeExecutionException(it) }
            value as TResult
        }

    fun finish(result: TResult?, e: Exception?, cancel: Boolean): Boolean {
        val toRun: List<Pair<Executor, OnCompleteListener<TResult>>>
        synchronized(lock) {
            if (done) return false
            done = true
            value = result
            error = e
            canceled = cancel
            toRun = ArrayList(listeners)
            listeners.clear()
        }
        for ((executor, listener) in toRun) executor.execute { listener.onComplete(this) }
        return true
    }

    override fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult> =
        addOnCompleteListener(MainThread, listener)

    override fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<TResult>): Task<TResult> {
        val now = synchronized(lock) {
            if (!done) listeners.add(executor to listener)
            done
        }
        if (now) executor.execute { listener.onComplete(this) }
        return this
    }

    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener): Task<TResult> =
        addOnCompleteListener(executor) { task ->
            val e = task.exception
            if (e != null) listener.onFailure(e)
        }

    override fun <TContinuationResult> continueWithTask(
        executor: Executor,
        continuation: Continuation<TResult, Task<TContinuationResult>>
    ): Task<TContinuationResult> {
        val next = SourceTask<TContinuationResult>()
        addOnCompleteListener(executor) { task ->
            val inner = try {
                continuation.then(task)
            } catch (e: Exception) {
                // A RuntimeExecutionException from the continuation, such as reading a failed
                // task's result throws, fails the next task as it is. Play services instead passes
                // on its cause when that cause is an Exception.
                next.finish(null, e, false)
                return@addOnCompleteListener
            }
            inner.addOnCompleteListener(DirectExecutor) { done ->
                if (done.isCanceled) next.finish(null, null, true)
                else if (done.exception != null) next.finish(null, done.exception, false)
                else next.finish(done.result, null, false)
            }
        }
        return next
    }
}

private object DirectExecutor : Executor {
    override fun execute(command: Runnable) = command.run()
}

/** Listeners without an executor run on the main thread, as in Play services. */
private object MainThread : Executor {
    private val handler by lazy { android.os.Handler(android.os.Looper.getMainLooper()) }

    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
