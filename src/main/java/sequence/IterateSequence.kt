package sequence

import seed.InitialLimit

/**
 * Each iteration restarts from the seed; the sequence ends at the first null from nextFunction,
 * and a null seed yields nothing.
 */
class IterateSequence<T: Any>(private val nextFunction: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> {
        return iterator {
            // the seed value is yielded first, later values come from nextFunction
            var nextIterator: T? = InitialLimit.value() as T?
            while (nextIterator != null) {
                yield(nextIterator)
                nextIterator = nextFunction(nextIterator)
            }
        }
    }
}
