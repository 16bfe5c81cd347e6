package gallery;

import app.coroutine2.Continuation;

import result.Result;

import coroutine.core.CoroutineSingletons;

/**
 * Resumes GalleryRepository.loadPhotoDetails; result keeps the value passed in on resume.
 */
public final class LoadPhotoDetailsContinuation
extends Continuation {
    public Object result;
    public int label;
    public final GalleryRepository owner;

    public LoadPhotoDetailsContinuation(GalleryRepository galleryRepository, Continuation continuation) {
        super(continuation);
        this.owner = galleryRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // sign bit marks a resumed call for the owner's state machine
        this.label |= Integer.MIN_VALUE;
        object = this.owner.loadPhotoDetails(null, this);
        // A suspension marker passes up unchanged; other values are wrapped in Result.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return new Result(object);
    }
}
