/*
 * A handle through which focus can be requested on the nodes registered with it.
 * FocusRequesterNode adds itself to the children list in p0 and removes itself in q0, so a search
 * only sees nodes registered at that moment. searchFocusedChildren walks the node tree below each
 * registered node, applies the predicate to the focus targets it reaches, and reports whether any
 * call succeeded. requestFocus is that search with a fixed predicate.
 */
package app.focus;

public final class FocusRequester {
    /**
     * These two shared instances act as sentinels compared by identity. Calling
     * searchFocusedChildren, and so requestFocus, on either one throws IllegalStateException.
     */
    public static final FocusRequester defaultRequester;
    public static final FocusRequester cancelRequester;
    public final F0.d_2 children;

    static {
        defaultRequester = new FocusRequester();
        cancelRequester = new FocusRequester();
    }

    public FocusRequester() {
        // Starts the holder list with a backing array of 16 slots. Entries are added and removed
        // only by FocusRequesterNode.
        this.children = new F0.d_2(new FocusRequesterHolder[16]);
    }

    // Walks the children of every attached requester node and applies the predicate
    // to the nearest focus targets below each of them.
    public final boolean searchFocusedChildren(pd.c_2 predicate) {
        if (this == FocusRequester.defaultRequester) {
            throw new IllegalStateException("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
        }
        if (this == FocusRequester.cancelRequester) {
            throw new IllegalStateException("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
        }
        F0.d_2 requesterNodes = this.children;
        // Fails with IllegalStateException when the holder list's m() returns false. The message
        // suggests forgetting to remember the requester, attach Modifier.focusRequester, or
        // requesting during composition.
        if (!requesterNodes.m()) {
            throw new IllegalStateException("\n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
        }
        // With y equal to 0 the method returns false without walking anything.
        int size = requesterNodes.y;
        if (size > 0) {
            Object[] content = requesterNodes.w;
            int index = 0;
            boolean found = false;
            do {
                // Each holder is cast to P0.q_2, and the search starts from its w node, which must
                // have n0 set or the method throws.
                P0.q_2 root = ((P0.q_2) content[index]).w;
                if (!root.n0) {
                    throw new IllegalStateException("visitChildren called on an unattached node");
                }
                // Each registered root gets its own work stack, seeded with the root's L_2 node,
                // or through o1.f_2.b when L_2 is null.
                F0.d_2 stack = new F0.d_2(new P0.q_2[16]);
                P0.q_2 child = root.L_2;
                if (child == null) {
                    o1.f_2.b(stack, root);
                } else {
                    stack.b(child);
                }
                // A match breaks only this while loop. The do-while still goes on to the next
                // registered root, so the predicate can run again for later roots, and found stays
                // true once it is set.
                search: while (stack.m()) {
                    P0.q_2 node = (P0.q_2) stack.o(stack.y - 1);
                    // Removes the element at index y - 1. If its z field lacks bit 0x400, it is
                    // handed to o1.f_2.b with the stack and skipped.
                    if ((node.z & 0x400) == 0) {
                        o1.f_2.b(stack, node);
                        continue;
                    }
                    // Follows the L_2 chain to the first node whose y field has bit 0x400,
                    // processes it, then stops the chain because of the break below.
                    for (; node != null; node = node.L_2) {
                        if ((node.y & 0x400) != 0) {
                            F0.d_2 pending = null;
                            while (node != null) {
                                if (node instanceof FocusTargetNode) {
                                    FocusTargetNode target = (FocusTargetNode) node;
                                    // A target that already has focus is tested by the predicate
                                    // directly, while any other target is passed to
                                    // ActionLambda.searchChildren with 7 and the same predicate.
                                    if (target.getFocusState().hasFocus ? ((Boolean) predicate.invoke(target)).booleanValue() : ActionLambda.searchChildren(target, 7, predicate)) {
                                        found = true;
                                        break search;
                                    }
                                } else if ((node.y & 0x400) != 0 && node instanceof o1.n_2) {
                                    P0.q_2 delegateNode = ((o1.n_2) node).p0;
                                    int count = 0;
                                    for (; delegateNode != null; delegateNode = delegateNode.L_2) {
                                        if ((delegateNode.y & 0x400) != 0) {
                                            // Example: matching delegates A, B and C. A becomes
                                            // node, then at B a pending list is created, A is
                                            // moved into it and node is cleared, B is added, and
                                            // then C is added, leaving pending as [A, B, C].
                                            if (++count == 1) {
                                                node = delegateNode;
                                            } else {
                                                if (pending == null) {
                                                    pending = new F0.d_2(new P0.q_2[16]);
                                                }
                                                if (node != null) {
                                                    pending.b(node);
                                                    node = null;
                                                }
                                                pending.b(delegateNode);
                                            }
                                        }
                                    }
                                    // With exactly one matching delegate, the loop continues on it
                                    // directly and no pending list is created.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                // The next node to visit comes from o1.f_2.f on the pending list,
                                // which may still be null if no list was created.
                                node = o1.f_2.f(pending);
                            }
                            break;
                        }
                    }
                }
            } while (++index < size);
            // True if the predicate or searchChildren succeeded for at least one registered root.
            return found;
        }
        return false;
    }

    public final void requestFocus() {
        // The boolean result of the search is discarded, but the sentinel and not-initialized
        // checks still throw.
        this.searchFocusedChildren(RequestFocusLambdas.INSTANCE);
    }
}
