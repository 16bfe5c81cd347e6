package app.feature.ui;

public abstract class StateKeys {

    public static final L0.c_2 FIRST_KEY;
    public static final L0.c_2 SECOND_KEY;
    public static final L0.c_2 THIRD_KEY;
    public static final L0.c_2 FOURTH_KEY;

    static {
        StateKeyContent first = StateKeyContent.FIRST;
        FIRST_KEY = new L0.c_2(1982769384, first, false);
        StateKeyContent second = StateKeyContent.SECOND;
        SECOND_KEY = new L0.c_2(1100307549, second, false);
        StateKeyContent third = StateKeyContent.THIRD;
        THIRD_KEY = new L0.c_2(673037820, third, false);
        StateKeyContent fourth = StateKeyContent.FOURTH;
        FOURTH_KEY = new L0.c_2(245768091, fourth, false);
    }
}
