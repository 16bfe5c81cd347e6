/*
 * Abstract base declaring ContinuationProvider, leaving getContinuation for subclasses to
 * implement.
 */
package coroutine.continuations;

public abstract class AbstractContinuationProvider implements ContinuationProvider {

}
