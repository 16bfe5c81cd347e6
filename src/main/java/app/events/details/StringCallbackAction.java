/*
 * Binds a string to a callback so the pair can run later with no arguments, in a form that depends
 * on $id. Ids 0, 1 and 6 wrap the string in a PhotoViewerViewEntity before calling the callback,
 * while every other id passes the raw string. Every case returns Unit.
 */
package app.events.details;

import app.photo.PhotoViewerViewEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackAction implements Function0 {
    public final int $id;
    public final String $onTryReloadInformation$1;
    public final Function1 $onTryReloadInformation;

    public StringCallbackAction(String str, Function1 function1, int i) {
        this.$id = i;
        this.$onTryReloadInformation$1 = str;
        this.$onTryReloadInformation = function1;
    }

    /**
     * Sets the same fields as the other constructor, with the parameters in swapped order;
     * behavior does not depend on which constructor was used.
     */
    public StringCallbackAction(Function1 function1, String str, int i) {
        this.$id = i;
        this.$onTryReloadInformation = function1;
        this.$onTryReloadInformation$1 = str;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                // Unlike ids 1 and 6, this case still wraps and delivers a null string.
                PhotoViewerViewEntity photoViewerViewEntity = new PhotoViewerViewEntity(null, this.$onTryReloadInformation$1);
                this.$onTryReloadInformation.invoke(photoViewerViewEntity);
                return Unit.INSTANCE;
            case 1:
                String str = this.$onTryReloadInformation$1;
                // With a null string the callback is not called at all; id 6 follows the same
                // rule.
                if (str == null) {
                    return Unit.INSTANCE;
                }
                this.$onTryReloadInformation.invoke(new PhotoViewerViewEntity(null, str));
                return Unit.INSTANCE;
            case 2:
                // Ids 2 to 5, 7 to 9 and all others hand the string, null included, straight to
                // the callback, so its parameter must accept a String.
                this.$onTryReloadInformation.invoke(this.$onTryReloadInformation$1);
                return Unit.INSTANCE;
            case 3:
                this.$onTryReloadInformation.invoke(this.$onTryReloadInformation$1);
                return Unit.INSTANCE;
            case 4:
                this.$onTryReloadInformation.invoke(this.$onTryReloadInformation$1);
                return Unit.INSTANCE;
            case 5:
                this.$onTryReloadInformation.invoke(this.$onTryReloadInformation$1);
                return Unit.INSTANCE;
            case 6:
                String str2 = this.$onTryReloadInformation$1;
                if (str2 == null) {
                    return Unit.INSTANCE;
                }
                this.$onTryReloadInformation.invoke(new PhotoViewerViewEntity(null, str2));
                return Unit.INSTANCE;
            case 7:
                this.$onTryReloadInformation.invoke(this.$onTryReloadInformation$1);
                return Unit.INSTANCE;
            case 8:
                this.$onTryReloadInformation.invoke(this.$onTryReloadInformation$1);
                return Unit.INSTANCE;
            case 9:
                this.$onTryReloadInformation.invoke(this.$onTryReloadInformation$1);
                return Unit.INSTANCE;
            default:
                this.$onTryReloadInformation.invoke(this.$onTryReloadInformation$1);
                return Unit.INSTANCE;
        }
    }
}
