/*
 * Resumes GalleryRepository.uploadPhoto after it suspends. invokeSuspend stores the resumed value
 * and flags label, then re-enters uploadPhoto with seven null arguments and this continuation. The
 * Double, String and stateHolder fields are never read or written here, so their values persist
 * across resumes only as other code sets them.
 */
package gallery;

import kotlin.coroutines.Continuation;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class UploadPhotoContinuation
extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Double firstDouble;
    public Double secondDouble;
    public String firstString;
    public Object result;
    public int label;
    public GalleryRepository stateHolder;
    public String secondString;
    public String thirdString;
    public String fourthString;
    public final GalleryRepository owner;

    public UploadPhotoContinuation(GalleryRepository galleryRepository, Continuation continuation) {
        super(continuation);
        this.owner = galleryRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // sign bit marks a resumed call for the owner's state machine
        this.label |= Integer.MIN_VALUE;
        object = this.owner.uploadPhoto(null, null, null, null, null, null, null, this);
        // The marker is returned unchanged so the suspension propagates; only a completed value is
        // boxed.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return ad.KotlinKt.boxResult(object);
    }
}
