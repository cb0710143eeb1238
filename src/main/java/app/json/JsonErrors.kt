/*
 * Collects helpers that share no state apart from the companion's mutable ioThread field. It trims
 * repeated frames out of stack traces, turns a type into a serializer or fails with a readable
 * error, and does small geometry maths. Its main job is building JSON encoding and decoding
 * exceptions. Most of those builders cut long input down with excerptAround, and the decoding ones
 * go through jsonTokenException, which adds an offset prefix only when the position is
 * non-negative. The remaining members wrap an executor, a drawable lookup, a media Uri check,
 * coroutine context switching and a run of migration clean-ups.
 */
package app.json

import app.dispatch2.K_2
import app.dispatch2.V_2
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import app.appcompat.DrawableManager
import app.crash.StackTraceTrimmer
import app.datastore.DataInitializer
import app.datastore.MigrationUpdate
import app.descriptors.TypeDescriptor
import app.flowinternal.StackFrameContinuation
import app.jsoninternal.CharTokenTable
import app.jsoninternal.JsonDecodingException
import app.jsoninternal.JsonEncodingException
import app.jsoninternal.JsonLexer
import app.serialization.SerializationException
import app.serialization.Serializer
import app.serialization.Serializers
import app.serialmodule.SerializerModule
import app.shape.ShapePath
import app.threadcontext.ThreadContextUtil
import java.lang.reflect.Type
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

open class JsonErrors : StackTraceTrimmer, Authenticator {
    /**
     * Returning null tells OkHttp not to retry with credentials, so the challenged response
     * reaches the caller unchanged.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        return null
    }

    /**
     * Keeps each frame once, but when a frame reappears and the run of frames since its last
     * sighting repeats right after, that run is copied again only while the repeat counter is
     * under 10. Example: twelve identical frames X come out as ten.
     */
    override fun trim(stackTrace: Array<StackTraceElement>): Array<out StackTraceElement?> {
        val lastIndices = HashMap<StackTraceElement, Int>()
        val buffer = arrayOfNulls<StackTraceElement>(stackTrace.size)
        var repeats = 1
        var trimmedLength = 0
        var index = 0
        while (index < stackTrace.size) {
            val element = stackTrace[index]
            // previousIndex is the most recent index where this same frame was recorded, so
            // cycleLength is the distance back to it.
            val previousIndex = lastIndices[element]
            var lastIndex = index
            var repeated = false
            if (previousIndex != null) {
                val cycleLength = index - previousIndex
                // The candidate repeat is only compared when a whole cycle still fits before the
                // end of the array; otherwise the frame is kept as an ordinary one.
                if (index + cycleLength <= stackTrace.size) {
                    var offset = 0
                    while (offset < cycleLength) {
                        if (stackTrace[previousIndex + offset] != stackTrace[index + offset]) {
                            break
                        }
                        offset++
                    }
                    if (offset >= cycleLength) {
                        // The frames since the previous occurrence repeat; at most 10 copies are kept
                        repeated = true
                        if (repeats < 10) {
                            System.arraycopy(stackTrace, index, buffer, trimmedLength, cycleLength)
                            trimmedLength += cycleLength
                            repeats++
                        }
                        // A matched cycle is consumed in one step, whether or not it was copied,
                        // so the loop resumes at the first frame after it.
                        lastIndex = index + cycleLength - 1
                    }
                }
            }
            // Any frame that does not start a matching cycle is kept and resets the counter, so a
            // new run of repeats can again keep up to ten copies.
            if (!repeated) {
                buffer[trimmedLength] = stackTrace[index]
                trimmedLength++
                repeats = 1
            }
            // Only the cycle's first frame has its position updated here; frames inside a skipped
            // cycle keep their older indices.
            lastIndices[element] = index
            index = lastIndex + 1
        }
        val result = arrayOfNulls<StackTraceElement>(trimmedLength)
        System.arraycopy(buffer, 0, result, 0, trimmedLength)
        // When nothing was dropped the input array itself is returned, not the copy.
        return if (trimmedLength < stackTrace.size) {
            result
        } else {
            stackTrace
        }
    }

    open fun getCornerPath(shapePath: ShapePath, angle: Float, interpolation: Float) {
        throw NullPointerException()
    }

    companion object {
        const val minIndex = 0
        const val maxIndex = 0
        const val initialOffset = 0

        @JvmField
        var ioThread: Thread? = null

        @JvmStatic
        fun serializerFor(
            theIcon: SerializerModule,
            jsonLoader: Type
        ): Serializer<Any> =
            Serializers.serializerOrNull(theIcon, jsonLoader, true)
                ?: Serializers.rawClass(jsonLoader).let {
                    // Runs only when no serializer was found; the message names the raw class,
                    // with a placeholder when Kotlin reports no simple name.
                    throw SerializationException(
                        "Serializer for class '${it.kotlin.simpleName ?: "<local class name not available>"}' is not found.\n" +
                                "Please ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"
                    )
                }

        @JvmStatic
        fun lerp(point_1: Float, point_2: Float, fraction: Float): Float {
            // Returns point_1 at fraction 0 and point_2 at fraction 1, and extrapolates outside
            // that range. Example: lerp(2, 6, 0.25) = 0.75·2 + 0.25·6 = 3.
            return (1 - fraction) * point_1 + fraction * point_2
        }

        @JvmStatic
        fun distance(x_ : Float, y_: Float, xx_ : Float, yy_: Float): Float {
            // Euclidean distance between (x_, y_) and (xx_, yy_). Example: (0, 0) to (3, 4) gives
            // 5.
            return hypot(xx_ - x_, yy_ - y_)
        }

        @JvmStatic
        fun excerptAround(input: CharSequence, index: Int): CharSequence {
            // Inputs shorter than 200 characters are returned whole, whatever the index.
            if (input.length < 200) return input
            // Index -1 means "no position", so the tail is shown instead: the last 60 characters
            // after a "....." marker.
            if (index == -1) {
                val sb = ".....${input.substring( max(input.length - 60, 0), input.length)}"
                return sb
            } else {
                // Otherwise a window of 30 characters on each side of index is taken. Example:
                // length 500 and index 100 give "....." + chars 70..130 + ".....". Index 10 drops
                // the prefix and takes 0..40.
                val startFrom = index - 30
                val endAt = index + 30
                val prefix = if (startFrom <= 0) "" else "....."
                val suffix = if (endAt >= input.length) "" else "....."
                val sb = prefix + input.substring(
                    startIndex = max(startFrom, 0),
                    endIndex = min(endAt, input.length)
                ) + suffix
                return sb
            }
        }

        @JvmStatic
        fun invalidMapKeyException(property: TypeDescriptor): JsonEncodingException {
            // Built for a map key whose descriptor kind is neither primitive nor enum; the message
            // shows the serial name and the kind.
            return JsonEncodingException(
                "Value of type '${property.serialName}' can't be used in JSON as a key in the map. " +
                        "It should have either primitive or enum kind, but its kind is '${property.kind}'.\n" +
                        "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays."
            )
        }

        @JvmStatic
        fun specialFloatWriteException(main: Number, traceStep: String): JsonEncodingException {
            // Encoding side: the excerpt uses index -1, so long output is cut to its last 60
            // characters.
            return JsonEncodingException(
                "Unexpected special floating-point value $main. By default, non-finite floating point values are prohibited because they do not conform JSON specification. " +
                        "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\n" +
                        "Current output: ${
                            excerptAround(
                                traceStep,
                                -1
                            )
                        }"
            )
        }

        @JvmStatic
        fun specialFloatException(floatState: Number, key: String, traceStep: String): JsonDecodingException {
            // Position -1 keeps jsonTokenException from adding an offset prefix, so the message
            // begins with the value and its key.
            return jsonTokenException(
                position = -1,
                message =
                "Unexpected special floating-point value $floatState with key $key. By default, non-finite floating point values are prohibited because they do not conform JSON specification. " +
                        "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\n" +
                        "Current output: ${
                            excerptAround(
                                traceStep,
                                -1
                            )
                        }"
            )
        }

        @JvmStatic
        fun jsonTokenException(
            position: Int,
            message: String
        ): JsonDecodingException {
            // Offset 0 is a real position and still gets the prefix; only negative positions leave
            // the message bare.
            val fullMessage = if (position >= 0) {
                "Unexpected JSON token at offset $position: $message"
            } else {
                message
            }
            return JsonDecodingException(fullMessage)

        }

        @JvmStatic
        fun tokenDescription(token: Byte): String = when (token.toInt()) {
            1 -> "quotation mark '\"'"
            2 -> "string escape sequence '\\'"
            4 -> "comma ','"
            5 -> "colon ':'"
            6 -> "start of the object '{'"
            7 -> "end of the object '}'"
            8 -> "start of the array '['"
            9 -> "end of the array ']'"
            10 -> "end of the input"
            127 -> "invalid token"
            else -> "valid token"
        }

        @JvmStatic
        fun Executor.asDispatcher(): V_2 {
            // The type check has no effect; a new dispatcher is always created
            val isDispatcherExecutor = this is K_2
            return V_2(this)
        }

        @JvmStatic
        fun Context.loadDrawable(resId: Int): Drawable? {
            // Delegates to the shared DrawableManager instance and passes on its nullable result.
            return DrawableManager.get().getDrawable(this, resId)
        }

        @JvmStatic
        fun charToToken(byte: Char): Byte =
            if (byte < '~') {
                // Only characters below '~' are looked up in CharTokenTable; '~' itself and
                // anything above map to token 0.
                CharTokenTable.tokens[byte.code]
            } else 0

        @JvmStatic
        fun jsonInputException(
            path: Int, message: String, jsonEvent: CharSequence
        ): JsonDecodingException {
            // path is used both as the reported offset and as the centre of the excerpt. A path of
            // -1 therefore gives no offset prefix and shows the input's tail.
            return jsonTokenException(
                path,
                "$message\nJSON input: ${excerptAround(jsonEvent, path)}"
            )

        }

        @JvmStatic
        fun Uri?.isMediaContentUri(): Boolean =
            this != null && "content" == this.scheme && "media" == this.authority

        // Runs the block in the given context, passing the caller's continuation through a frame that carries it
        @JvmStatic
        suspend fun <T, V> withCoroutineContext(
            context: CoroutineContext,
            value: V,
            countOrElement: Any?,
            block: suspend (V) -> T
        ): T = suspendCoroutineUninterceptedOrReturn { continuation ->
            val oldValue = ThreadContextUtil.update(context, countOrElement)
            // The finally block runs as soon as the block returns or first suspends, so the thread
            // context changed by update is put back before control goes back to the caller.
            try {
                val frame = StackFrameContinuation(continuation, context)
                block.startCoroutineUninterceptedOrReturn(value, frame)
            } finally {
                ThreadContextUtil.restore(context, oldValue)
            }
        }

        @JvmStatic
        fun JsonLexer.throwSpecialFloat(value: Number): Nothing =
            fail("Unexpected special floating-point value $value. By default, non-finite floating point values are " +
                        "prohibited because they do not conform JSON specification",
                hint = "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'")

        // Runs every collected clean-up; the first failure is thrown with the later ones suppressed
        @JvmStatic
        suspend fun asProcessor(migrations: List<Any?>, initializer: DataInitializer) {
            // updateData receives this list inside MigrationUpdate and may add clean-ups to it.
            // They run only after updateData returns, and none run if it throws.
            val cleanUps = ArrayList<suspend () -> Unit>()
            initializer.updateData(MigrationUpdate(migrations, cleanUps, null))
            var failure: Throwable? = null
            // Example: with three clean-ups where the second and third fail, the second's
            // exception is thrown with the third's attached as suppressed.
            cleanUps.forEach { cleanUp ->
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    val firstFailure = failure
                    if (firstFailure == null) {
                        failure = e
                    } else {
                        firstFailure.addSuppressed(e)
                    }
                }
            }
            failure?.let { throw it }
        }

        @JvmStatic
        fun JsonLexer.throwTrailingComma(entity: String): Nothing {
            val message = "Trailing comma before the end of JSON $entity"
            // The reported offset is one before the lexer's current position.
            failAt(
                currentPosition - 1,
                message,
                "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingCommas = true' in 'Json {}' builder to support them."
            )
        }

        @JvmStatic
        fun JsonLexer.throwTrailingCommaObject(): Nothing =
            throwTrailingComma("object")
    }
}
