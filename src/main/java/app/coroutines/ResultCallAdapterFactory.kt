package app.coroutines

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets a Retrofit method return kotlin.Result<T> (for suspend methods: `suspend fun x(): Result<T>`).
 * The outcome is mapped by ApiRequestExecutor.toResult, so these methods fail with the same
 * Signal types as the calls wrapped by ApiRequestExecutor.call; they never throw.
 */
class ResultCallAdapterFactory(private val executor: ApiRequestExecutor) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != Result::class.java || resultType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, resultType)
        return object : CallAdapter<Any, Call<Result<Any>>> {
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any>): Call<Result<Any>> = ResultCall(call, executor)
        }
    }

    private class ResultCall<T>(
        private val delegate: Call<T>,
        private val executor: ApiRequestExecutor,
    ) : Call<Result<T>> {

        override fun enqueue(callback: Callback<Result<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    callback.onResponse(this@ResultCall, Response.success(executor.toResult(response)))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    val error = if (t is IOException) CancelSignal().apply { initCause(t) } else t
                    callback.onResponse(this@ResultCall, Response.success(Result.failure(error)))
                }
            })
        }

        override fun execute(): Response<Result<T>> = try {
            Response.success(executor.toResult(delegate.execute()))
        } catch (e: IOException) {
            Response.success(Result.failure(CancelSignal().apply { initCause(e) }))
        }

        override fun clone(): Call<Result<T>> = ResultCall(delegate.clone(), executor)
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}

/**
 * Creates [service] with Retrofit. A suspend method returning kotlin.Result that completes without
 * suspending must hand back the unboxed value (its caller unboxes only a resumed value), while
 * Retrofit hands back the Result itself: such a value is unboxed here.
 */
fun <T> Retrofit.createService(service: Class<T>): T {
    val delegate = create(service)
    val value = Result::class.java.getDeclaredField("value").apply { isAccessible = true }
    return service.cast(Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, args ->
        val returned = try {
            method.invoke(delegate, *(args ?: emptyArray()))
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        if (returned is Result<*>) value.get(returned) else returned
    })
}
