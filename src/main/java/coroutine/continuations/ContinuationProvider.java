/*
 * Declares one method returning a ProvidedContinuation; each implementer decides how it is
 * obtained.
 */
package coroutine.continuations;

public interface ContinuationProvider {

    ProvidedContinuation getContinuation();

}
