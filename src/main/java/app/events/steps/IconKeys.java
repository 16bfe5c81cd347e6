/*
 * Builds eight ComposableLambda handles once, in the static initializer, and publishes them as
 * constants. Each handle comes from Compose's composableLambdaInstance, which is given a fixed int
 * key, false for its tracked flag, and one ComposableSections object as the body. The class is
 * abstract and has no instance members, so it is only ever used through these static fields.
 */
package app.events.steps;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class IconKeys {
    public static final ComposableLambda backIcon;
    public static final ComposableLambda closeIcon;
    public static final ComposableLambda deleteIcon;
    public static final ComposableLambda editIcon;
    public static final ComposableLambda menuIcon;
    public static final ComposableLambda moreIcon;
    public static final ComposableLambda searchIcon;
    public static final ComposableLambda shareIcon;

    static {
        // Each field wraps the section object named next to it, whatever the field name says. For
        // example, backIcon wraps headerSection and deleteIcon wraps iconVisibility.
        ComposableSections composableSections0 = ComposableSections.headerSection;
        // The int is the key passed to the Compose runtime for this lambda, and each of the eight
        // calls uses a different key. Reading ComposableSections here requires that class to be
        // initialized first, which the JVM does on first access.
        backIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1869140235, false, composableSections0);
        ComposableSections composableSections1 = ComposableSections.titleSection;
        closeIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-403873486, false, composableSections1);
        ComposableSections composableSections2 = ComposableSections.subtitleSection;
        searchIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1959136529, false, composableSections2);
        ComposableSections composableSections3 = ComposableSections.labelSection;
        menuIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(458231982, false, composableSections3);
        ComposableSections composableSections4 = ComposableSections.dividerSection;
        moreIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1097050915, false, composableSections4);
        ComposableSections composableSections5 = ComposableSections.iconSection;
        shareIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(736591204, false, composableSections5);
        ComposableSections composableSections6 = ComposableSections.dividerVisibility;
        editIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1073469846, false, composableSections6);
        ComposableSections composableSections7 = ComposableSections.iconVisibility;
        deleteIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(588524597, false, composableSections7);
    }
}
