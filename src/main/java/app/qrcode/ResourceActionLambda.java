/*
 * Composable callback that draws one of three pieces of content with a stored Modifier, String and
 * int; the constructor used picks which one.
 */
package app.qrcode;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import U4.l6_2;

import kotlin.Unit;

import app.core2.ContentLabelKt;
import app.core2.SpacingResolver;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ResourceActionLambda implements Function2 {
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ int requestCode;
    public final /* synthetic */ String source;
    public final /* synthetic */ Modifier source$1;

    /**
     * Sets case 0; the second int is accepted but not stored.
     */
    public /* synthetic */ ResourceActionLambda(Modifier modifier, String str, int i, int i2) {
        this.caseIndex = 0;
        this.source$1 = modifier;
        this.source = str;
        this.requestCode = i;
    }

    @Override // pd.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.caseIndex) {
            case 0:
                l6_2.b(this.requestCode, D0.e_2.d0(1), composer, this.source$1, this.source);
                break;
            case 1:
                SpacingResolver.SpacedContent(this.requestCode, D0.e_2.d0(433), composer, this.source$1, this.source);
                break;
            default:
                // Only this branch feeds requestCode into d0, with its lowest bit set first: for
                // requestCode 6, the value passed is 6 | 1 = 7.
                ContentLabelKt.ContentLabel(D0.e_2.d0(this.requestCode | 1), composer, this.source$1, this.source);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets case 2, the ContentLabel branch.
     */
    public /* synthetic */ ResourceActionLambda(String str, Modifier modifier, int i) {
        this.caseIndex = 2;
        this.source = str;
        this.source$1 = modifier;
        this.requestCode = i;
    }

    /**
     * Takes the same arguments as the three-argument constructor plus an unused int, but sets case
     * 1, the SpacedContent branch.
     */
    public /* synthetic */ ResourceActionLambda(String str, Modifier modifier, int i, int i2) {
        this.caseIndex = 1;
        this.source = str;
        this.source$1 = modifier;
        this.requestCode = i;
    }
}
