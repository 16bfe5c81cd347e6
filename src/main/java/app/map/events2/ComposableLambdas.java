/*
 * Holds seven shared ComposableLambda instances, one per SectionContent block, created once when
 * this class is initialized and read by callers through the static fields.
 */
package app.map.events2;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableLambdas {
    /**
     * Each instance gets its own key and false as the second argument of composableLambdaInstance;
     * the key serves as the lambda's group key, so keep keys distinct when adding entries.
     */
    public static final ComposableLambda lambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-847568283, false, SectionContent.HEADER_TITLE);
    public static final ComposableLambda lambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1729751041, false, SectionContent.SUBTITLE_TEXT);
    public static final ComposableLambda lambda3 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1822043870, false, SectionContent.SECTION_LABEL);
    public static final ComposableLambda lambda4 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-225216699, false, SectionContent.ANIMATED_SPACER);
    public static final ComposableLambda lambda5 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1893834276, false, SectionContent.ANIMATED_ICON);
    public static final ComposableLambda lambda6 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-833824206, false, SectionContent.ANIMATED_SPACER_ALT);
    public static final ComposableLambda lambda7 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(638454387, false, SectionContent.ANIMATED_ICON_ALT);
}
