/*
 * Creates each new SemaphoreSegment from its index and previous segment, passing 0 as the third
 * constructor argument every time.
 */
package app.concurrent.semaphore

import kotlinx.coroutines.sync.SemaphoreSegment

public object SemaphoreSegmentFactory : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    override fun invoke(index: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(index, prev, 0)
    }
}
