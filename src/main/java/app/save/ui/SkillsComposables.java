package app.save.ui;

import L0.c_2;

public abstract class SkillsComposables {
    public static final c_2 buttonLambda;

    static {
        // Built once at class initialization and shared by every use.
        buttonLambda = new c_2(-761095125, ButtonComposable.ButtonLambda, false);
        new c_2(-1723120245, ButtonComposable.PreviewLambda, false);

    }

}
