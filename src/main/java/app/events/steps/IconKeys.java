package app.events.steps;

import L0.c_2;

public abstract class IconKeys {
    public static final c_2 backIcon;
    public static final c_2 closeIcon;
    public static final c_2 deleteIcon;
    public static final c_2 editIcon;
    public static final c_2 menuIcon;
    public static final c_2 moreIcon;
    public static final c_2 searchIcon;
    public static final c_2 shareIcon;

    static {
        // Each key gets its own int paired with a distinct ComposableSections constant, always
        // with false. The assignments do not depend on one another, so their order carries no
        // meaning. Keep each int with its section when editing.
        ComposableSections composableSections0 = ComposableSections.headerSection;
        backIcon = new c_2(-1869140235, composableSections0, false);
        ComposableSections composableSections1 = ComposableSections.titleSection;
        closeIcon = new c_2(-403873486, composableSections1, false);
        ComposableSections composableSections2 = ComposableSections.subtitleSection;
        searchIcon = new c_2(1959136529, composableSections2, false);
        ComposableSections composableSections3 = ComposableSections.labelSection;
        menuIcon = new c_2(458231982, composableSections3, false);
        ComposableSections composableSections4 = ComposableSections.dividerSection;
        moreIcon = new c_2(1097050915, composableSections4, false);
        ComposableSections composableSections5 = ComposableSections.iconSection;
        shareIcon = new c_2(736591204, composableSections5, false);
        ComposableSections composableSections6 = ComposableSections.dividerVisibility;
        editIcon = new c_2(1073469846, composableSections6, false);
        ComposableSections composableSections7 = ComposableSections.iconVisibility;
        deleteIcon = new c_2(588524597, composableSections7, false);
    }
}
