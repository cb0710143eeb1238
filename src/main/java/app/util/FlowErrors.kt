// The one error wrapper of the repositories' flows (imported under several names by them).
package app.util

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.RequestError
import com.torletor.memorial.data.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retry

/**
 * Which call a repository flow belongs to. Every category is wrapped the same way.
 */
enum class ErrorCategory { General, NearestPosts, PostDetail, PostList, UserProfile }

/**
 * A thrown exception becomes a Failure with an empty RequestError, as AuthRepositoryImpl spells
 * out with catch.
 */
@Suppress("UNUSED_PARAMETER")
fun <T> Flow<Response<T>>.catchErrors(category: ErrorCategory = ErrorCategory.General): Flow<Response<T>> =
    catch { emit(Failure(RequestError())) }

/**
 * Collects the flow again, at most twice, after an exception, as AuthRepositoryImpl's retry(2).
 */
@Suppress("UNUSED_PARAMETER")
fun <T> Flow<T>.retryErrors(category: ErrorCategory = ErrorCategory.General): Flow<T> = retry(2)
