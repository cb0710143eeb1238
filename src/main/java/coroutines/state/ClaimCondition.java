/*
 * Declares one predicate that takes a success value and a cause and answers yes or no.
 */
package coroutines.state;

public interface ClaimCondition<R> {

    public boolean test(Object successValue, Object cause);
}
