/*
 * Resumable state for a suspended SearchViewModel.fetchResults call: on resume it stores the
 * incoming result, sets label's top bit and re-enters fetchResults with itself.
 */
package app.actions;

public final class RetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public SearchViewModel spilledViewModel;
    public boolean spilledFlag;
    public Object result;
    public final SearchViewModel this$0;

    public RetryContinuation(SearchViewModel searchViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = searchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR leaves label's lower bits as they were and only adds the top bit.
        this.label |= Integer.MIN_VALUE;
        return SearchViewModel.fetchResults(this.this$0, false, this);
    }
}
