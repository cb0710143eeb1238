/*
 * Gathers stateless helpers on a companion object. The flow helpers bound retries, tell upstream
 * from downstream failures during collection, take the first element or move a flow to another
 * context. The precondition checks throw with messages built by badPositionMessage. There is also
 * range-checked reading of system properties, logging under fixed tags, and small JSON, status,
 * text and view helpers. The companion holds no mutable state, only constants and the shared
 * DEFAULT instance, while the instance members wrap SystemClock and a conditional log line.
 */
package app.util

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.TextView
import com.torletor.memorial.R
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first as firstElement
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen
import org.json.JSONException
import org.json.JSONObject
import com.google.android.gms.tasks.Task
import kotlin.String.Companion as CollectionUtils
import com.google.android.material.textfield.TextInputLayout as HintProvider

class CoroutineUtils() {

    /**
     * The variant is discarded, so this builds the same instance as the no-argument constructor.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(variant: Int) : this()

    companion object {
        const val FLAGS_NONE = 0
        const val OFFSET_NONE = 0
        const val COUNT_NONE = 0
        const val INDEX_NONE = 0
        const val ID_NONE = 0
        const val STATE_NONE = 0
        const val MODE_NONE = 0

        // @JvmField makes Java see this shared instance as a static field rather than a getter.
        @JvmField
        val DEFAULT = CoroutineUtils(0)

        fun <T> Flow<T>.retryOnFailure(maxTries: Long): Flow<T> =
            retryOnFailure(maxTries) { true }

        fun <T> Flow<T>.retryOnFailure(maxTries: Long, predicate: suspend (Throwable) -> Boolean): Flow<T> {
            // Zero or a negative count throws IllegalArgumentException before any collection.
            require(maxTries > 0) { "Expected positive amount of retries, but had $maxTries" }
            // retryWhen numbers retries from 0, so maxTries = 3 allows retries at attempts 0, 1
            // and 2, which is up to four collections in all. The predicate runs only while
            // attempts remain, and the last failure is rethrown.
            return retryWhen { cause, attempt -> attempt < maxTries && predicate(cause) }
        }

        // A property that is missing, or that can't be read because of a SecurityException, gives
        // default, which is returned without a range check. A non-numeric or out-of-range value
        // throws IllegalStateException through error(). For example, "42" with min 1 and max 10
        // throws.
        fun getLongProperty(name: String, default: Long, min: Long, max: Long): Long {
            val value = try {
                System.getProperty(name)
            } catch (e: SecurityException) {
                null
            }
            return if (value != null) {
                if (value.toLongOrNull() == null) {
                    error("System property '$name' has unrecognized value '$value'")
                } else {
                    val longValue = value.toLong()
                    if (longValue !in min..max) {
                        error("System property '$name' should be in range $min..$max, but is '$longValue'")
                    }
                    longValue
                }
            } else default
        }

        // min defaults to 1, so zero or negative values are rejected unless a lower min is passed.
        // Both bounds are Int, so any value that passes fits through toInt unchanged.
        fun getIntProperty(name: String, default: Int, min: Int = 1, max: Int = Int.MAX_VALUE): Int =
            getLongProperty(name, default.toLong(), min.toLong(), max.toLong()).toInt()

        @JvmStatic
        fun EditText.getTrimmedText(): String {
            return text.toString().trim()
        }

        // Returns index + 1 for index 0, 1 or 2, and 1 for anything else: index 2 gives 3, and
        // index 5 gives 1.
        fun valueForIndex(index: Int): Int {
            val values = intArrayOf(1, 2, 3)
            for (j in 0 until 3) {
                val b = values[j]
                if (b - 1 == index) return b
            }
            return 1
        }

        @JvmStatic
        fun appendPlaceholders(count: Int, builder: StringBuilder) {
            // A count of 3 appends "?,?,?". Zero or a negative count appends nothing.
            for (i in 0 until count) {
                builder.append("?")
                if (i < count - 1) builder.append(",")
            }
        }

        // A negative index is reported first, then a negative size throws
        // IllegalArgumentException. Any other input reaches the last branch, which assumes the
        // caller already found index > size. For example, ("index", 5, 3) gives "index (5) must
        // not be greater than size (3)".
        fun badPositionMessage(description: String, index: Int, size: Int): String = when {
            index < 0 -> CollectionUtils.format("%s (%s) must not be negative", description, index)
            size < 0 -> throw IllegalArgumentException("negative size: $size")
            else -> CollectionUtils.format("%s (%s) must not be greater than size (%s)", description, index, size)
        }

        // Collects the flow and returns the upstream exception, rethrowing those raised downstream or by cancellation.
        @OptIn(InternalCoroutinesApi::class)
        suspend fun <T> Flow<T>.collectSafely(collector: FlowCollector<T>): Throwable? {
            // Holds whatever the collector threw, so the catch below can tell by identity whether
            // a failure came from downstream or upstream.
            var fromDownstream: Throwable? = null
            try {
                collect { value ->
                    try {
                        collector.emit(value)
                    } catch (e: Throwable) {
                        fromDownstream = e
                        throw e
                    }
                }
            } catch (e: Throwable) {
                val downstream = fromDownstream
                // The same instance came back out, so upstream didn't replace it, and it is
                // propagated unchanged.
                if (downstream != null && downstream == e) throw e
                val job = coroutineContext[Job]
                // Cancellation of the collecting coroutine itself is propagated, not returned.
                if (job != null && job.isCancelled && job.getCancellationException() == e) throw e
                // Only upstream failed, so its exception becomes the return value.
                if (downstream == null) return e
                // Upstream turned the downstream failure into a cancellation. The downstream
                // exception wins, with the cancellation attached as suppressed.
                if (e is CancellationException) {
                    downstream.addSuppressed(e)
                    throw downstream
                }
                // Upstream threw a different exception after the downstream one. The upstream
                // exception wins and carries the downstream one as suppressed.
                e.addSuppressed(downstream)
                throw e
            }
            return null
        }

        fun checkArgument(message: String, value: Boolean) {
            require(value) { message }
        }

        fun checkNotNull(value: Any?) {
            checkNotNullMessage("Argument must not be null", value)
        }

        fun checkNotNullMessage(message: String, value: Any?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        fun checkIndex(index: Int, size: Int) {
            // This is a position check, so index == size passes: size 3 accepts 0 through 3 and
            // rejects 4 and -1.
            if (index !in 0..size) {
                throw IndexOutOfBoundsException(badPositionMessage("index", index, size))
            }
        }

        fun checkNonNegative(value: Int, name: String) {
            require(value >= 0) { "$name cannot be negative but was: $value" }
        }

        fun checkFromToIndices(fromIndex: Int, toIndex: Int, size: Int) {
            // Passes only when 0 <= fromIndex <= toIndex <= size. The message names the first
            // broken bound, so from 2, to 1, size 5 gives "end index (1) must not be less than
            // start index (2)".
            if (fromIndex !in 0..toIndex || toIndex > size) {
                throw IndexOutOfBoundsException(
                    when {
                        fromIndex < 0 || fromIndex > size -> badPositionMessage("start index", fromIndex, size)
                        toIndex < 0 || toIndex > size -> badPositionMessage("end index", toIndex, size)
                        else -> CollectionUtils.format(
                            "end index (%s) must not be less than start index (%s)",
                            toIndex,
                            fromIndex
                        )
                    }
                )
            }
        }

        fun checkElementIndex(index: Int, size: Int) {
            // This is an element check, so size itself is out of range: size 3 accepts 0 to 2, and
            // index 3 gives "index (3) must be less than size (3)". A negative size throws
            // IllegalArgumentException unless the index is negative too.
            if (index !in 0 until size) {
                throw IndexOutOfBoundsException(
                    when {
                        index < 0 -> CollectionUtils.format("%s (%s) must not be negative", "index", index)
                        size < 0 -> throw IllegalArgumentException("negative size: $size")
                        else -> CollectionUtils.format("%s (%s) must be less than size (%s)", "index", index, size)
                    }
                )
            }
        }

        @JvmStatic
        fun logDebug(message: String) {
            Log.i("Memorial DEBUG", message)
        }

        // The name DelegatingCallback logs its SignalR events under.
        @JvmStatic
        fun log(message: String) = logDebug(message)

        @JvmStatic
        fun logError(message: String) {
            Log.e("Logger", message)
        }

        suspend inline fun <T> Flow<T>.first(): T {
            // Suspends until the first value arrives, then stops collecting. An empty flow throws
            // NoSuchElementException.
            return firstElement()
        }

        // The form callers use: CoroutineUtils.first(flow).
        @JvmName("firstOf")
        suspend fun <T> first(flow: Flow<T>): T = flow.firstElement()

        fun Flow<*>.flowWithContext(context: CoroutineContext): Flow<*> {
            // flowOn doesn't accept a Job in its context, so a Job is rejected here up front with
            // IllegalArgumentException.
            require(context[Job] == null) { "Flow context cannot contain job in it. Had $context" }

            return when {
                // An empty context returns the same flow without adding a flowOn layer.
                context != EmptyCoroutineContext -> this.flowOn(context)
                else -> this
            }
        }

        // Malformed JSON, or a missing "message" key, throws JSONException.
        @Throws(JSONException::class)
        fun getJsonMessage(json: String): String = JSONObject(json).getString("message")

        @JvmStatic
        fun messageResIdForStatus(status: Int) = when (status) {
            // 401 and 406 map to null, meaning no resource. Every other status, 500 for example,
            // maps to the general error string.
            401, 406 -> null
            else -> R.string.memorial_error_general
        }

        // The extension form the repositories call.
        @JvmName("getJsonMessageOf")
        fun String.getJsonMessage(): String = getJsonMessage(this)

        // The extension form some repositories call.
        @JvmName("messageResIdForStatusOf")
        fun Int.messageResIdForStatus() = messageResIdForStatus(this)

        // theta is in radians, as cos and sin in kotlin.math expect. theta 0 with r 2 gives [2,
        // 0], and theta π/2 gives about [0, 2].
        fun polarToCartesian(theta: Float, r: Float) =
            floatArrayOf((cos(theta.toDouble()) * r).toFloat(), (sin(theta.toDouble()) * r).toFloat())

        fun interleave(left: String, right: String): String {
            // left must be as long as right or one character longer. Anything else throws
            // IllegalArgumentException.
            require((left.length - right.length) in 0..1) { "Invalid input received" }
            val builder = StringBuilder(left.length + right.length)

            // Each character of left is followed by the character of right at the same index, when
            // there is one: "ace" and "bd" give "abcde".
            left.withIndex().forEach { (index, value) ->
                builder.append(value)
                if (right.length > index) {
                    builder.append(right[index])
                }
            }
            return builder.toString()
        }

        fun applyEditorHint(outAttrs: EditorInfo, connection: InputConnection?, view: TextView) {
            // Nothing is set when there is no connection, and an existing hint is never
            // overwritten.
            if (connection == null || outAttrs.hintText != null) {
                return
            }

            // Walks up the parents, stopping at the first one that isn't a View, and takes the
            // hint of the nearest HintProvider. If none is found, hintText is set to null.
            outAttrs.hintText = generateSequence(view.parent) { it.parent }
                .takeWhile { it is View }
                .filterIsInstance<HintProvider>()
                .firstOrNull()?.getHint()
        }

        fun Context.dpToPx(dp: Int): Int {
            val density = resources.displayMetrics.density
            // Adding 0.5 before truncating rounds a non-negative dp to the nearest pixel: 3 dp at
            // density 1.5 gives 4.5 + 0.5 = 5.
            return (dp.toFloat() * density + 0.5f).toInt()
        }
    }

    fun applyTo(window: Window) {}

    /**
     * Milliseconds since boot, including deep sleep, so it doesn't jump when the wall clock
     * changes.
     */
    fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    fun onComplete(task: Task<*>): Any? = null

    fun logEvent(params: Bundle) {
        // Nothing is written unless the FirebaseCrashlytics tag is loggable at DEBUG level.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }
}
