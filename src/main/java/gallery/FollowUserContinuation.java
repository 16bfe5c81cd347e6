/*
 * Resumes GalleryRepository.followUser after it suspends. The resumed value goes into result,
 * label gets its sign bit, and followUser is re-entered with this object. The owner and this
 * continuation therefore share label and result across suspension points.
 */
package gallery;

import kotlin.coroutines.Continuation;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FollowUserContinuation
extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final GalleryRepository owner;

    public FollowUserContinuation(GalleryRepository galleryRepository, Continuation continuation) {
        super(continuation);
        this.owner = galleryRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // sign bit marks a resumed call for the owner's state machine
        this.label |= Integer.MIN_VALUE;
        object = this.owner.followUser(null, this);
        // Returning the marker unchanged keeps the caller suspended; other values have to pass
        // through boxResult.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return ad.KotlinKt.boxResult(object);
    }
}
