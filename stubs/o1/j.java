// Stands in for the renamed androidx.compose.ui.node.ComposeUiNode.Companion (package o1): the node
// factory and the setters that the inlined Layout uses. ComposeUiNode is @PublishedApi internal in
// Kotlin, so the values are typed as plain function objects here.
package o1;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("rawtypes")
public final class j {
    private j() {
    }

    /** Constructor. */
    public static final Function0 b = ComposeUiNode.Companion.getConstructor();
    /** SetMeasurePolicy. */
    public static final Function2 g = ComposeUiNode.Companion.getSetMeasurePolicy();
    /** SetResolvedCompositionLocals. */
    public static final Function2 f = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    /** SetCompositeKeyHash. */
    public static final Function2 j = ComposeUiNode.Companion.getSetCompositeKeyHash();
    /** SetModifier. */
    public static final Function2 d = ComposeUiNode.Companion.getSetModifier();
}
