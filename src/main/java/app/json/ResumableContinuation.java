/*
 * Continuation that holds the suspended state of JsonSession.parseElement. On resume it stores the
 * result, sets the sign bit of label while keeping its lower bits, and calls parseElement with
 * owner, a null second argument and itself. The session, parser, key and attributes fields are
 * public, and invokeSuspend does not touch them.
 */
package app.json;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.lang.Parser;

import java.util.LinkedHashMap;

public final class ResumableContinuation extends ContinuationImpl {
    public final JsonSession owner;
    public Object result;
    public JsonSession session;
    public Parser parser;
    public String key;
    public LinkedHashMap attributes;
    public int label;
    
    public ResumableContinuation(final JsonSession owner, final BaseContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return JsonSession.parseElement(this.owner, null, this);
    }
}
