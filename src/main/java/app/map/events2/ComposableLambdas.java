package app.map.events2;

import L0.c_2;

/**
 * Each field is built once when the class loads and shared by every reader; each wraps one
 * SectionContent entry.
 */
public abstract class ComposableLambdas {
    public static final c_2 lambda1 = new c_2(-847568283, SectionContent.HEADER_TITLE, false);
    public static final c_2 lambda2 = new c_2(1729751041, SectionContent.SUBTITLE_TEXT, false);
    public static final c_2 lambda3 = new c_2(1822043870, SectionContent.SECTION_LABEL, false);
    public static final c_2 lambda4 = new c_2(-225216699, SectionContent.ANIMATED_SPACER, false);
    public static final c_2 lambda5 = new c_2(1893834276, SectionContent.ANIMATED_ICON, false);
    public static final c_2 lambda6 = new c_2(-833824206, SectionContent.ANIMATED_SPACER_ALT, false);
    public static final c_2 lambda7 = new c_2(638454387, SectionContent.ANIMATED_ICON_ALT, false);
}
