/*
 * Acts as a no-argument callback that forwards a stored LinkInfo to a one-argument action, with
 * index choosing what is sent.
 */
package app.experience;

import kotlin.Unit;

import app.experience.LinkInfo;

import app.photo.PhotoViewerViewEntity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class ForwardAction implements Function0 {

   /**
    * Index 0 and 1 pass the LinkInfo itself; any other value passes a PhotoViewerViewEntity built
    * from it.
    */
   public final int index;
   public final Function1 action;
   public final LinkInfo argument;


   public ForwardAction(Function1 action, LinkInfo argument, int index) {
      this.index = index;
      this.action = action;
      this.argument = argument;
   }

   @Override
   public Object invoke() {
      Unit result;
      switch (this.index) {
         case 0:
            this.action.invoke(this.argument);
            result = Unit.INSTANCE;
            break;
         case 1:
            this.action.invoke(this.argument);
            result = Unit.INSTANCE;
            break;
         default:
            // Only the id of the LinkInfo is carried over and the first constructor argument is
            // null, so the action receives an entity, not the LinkInfo.
            PhotoViewerViewEntity entity = new PhotoViewerViewEntity(null, this.argument.getId());
            this.action.invoke(entity);
            result = Unit.INSTANCE;
      }

      return result;
   }
}
