package app.coroutines

import api.error.ErrorResponseModel
import com.google.gson.Gson
import retrofit2.Response
import java.io.IOException

/**
 * Runs one backend request and turns its outcome into a Result: a 2xx body is a success; a refused
 * request is a SpecificServerException when the error body carries a message, otherwise a
 * ResumeSignal; a request that never got an answer (no connection, timeout) is a CancelSignal.
 */
class ApiRequestExecutor(private val gson: Gson) {

    suspend fun <T> call(request: suspend () -> Response<T>): Result<T> {
        val response = try {
            request()
        } catch (e: IOException) {
            return Result.failure(CancelSignal().apply { initCause(e) })
        }
        return toResult(response)
    }

    /**
     * Same as call; kept for the callers that name it so.
     */
    suspend fun <T> safeApiCall(request: suspend () -> Response<T>): Result<T> = call(request)

    fun <T> toResult(response: Response<T>): Result<T> {
        if (response.isSuccessful) {
            // Every endpoint answers with a JSON body; an empty one is treated as a failed request.
            val body = response.body()
            return if (body != null) Result.success(body) else Result.failure(ResumeSignal())
        }
        val message = response.errorBody()?.use { errorBody ->
            runCatching { gson.fromJson(errorBody.charStream(), ErrorResponseModel::class.java) }
                .getOrNull()?.message
        }
        return Result.failure(
            if (message.isNullOrBlank()) ResumeSignal() else SpecificServerException(message, response.code())
        )
    }
}
