package app.json;

import app.coroutine2.BaseContinuationFrame;
import app.coroutine2.ContinuationFrame;

import app.lang.Parser;

import java.util.LinkedHashMap;

public final class ResumableContinuation extends ContinuationFrame {
    public final JsonSession owner;
    public Object result;
    public JsonSession session;
    public Parser parser;
    public String key;
    public LinkedHashMap attributes;
    public int label;
    
    public ResumableContinuation(final JsonSession owner, final BaseContinuationFrame continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of label and leaves its lower bits unchanged. Then it re-enters
        // JsonSession.parseElement with this frame and a null second argument.
        this.label |= Integer.MIN_VALUE;
        return JsonSession.parseElement(this.owner, null, this);
    }
}
