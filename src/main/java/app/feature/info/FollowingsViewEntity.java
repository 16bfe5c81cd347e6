/*
 * Wraps the list of followings information entries as a single value.
 */
package app.feature.info;

import java.util.List;


public final class FollowingsViewEntity {

   public final List<FollowingsInformationViewEntity> followingsInformationResponseModels;


   public FollowingsViewEntity(List<FollowingsInformationViewEntity> followingsInformationResponseModels) {
      this.followingsInformationResponseModels = followingsInformationResponseModels;
   }

   /**
    * Equality and hash both delegate to the list, so two entities are equal when their lists hold
    * equal elements in the same order; a null list makes equals and hashCode throw
    * NullPointerException.
    */
   @Override
   public boolean equals(Object other) {
      if(this != other) {
         return other instanceof FollowingsViewEntity && this.followingsInformationResponseModels.equals(((FollowingsViewEntity)other).followingsInformationResponseModels)?true:false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return this.followingsInformationResponseModels.hashCode();
   }

   @Override
   public String toString() {
      // Prints the list's own string form inside the class name.
      return new StringBuilder("FollowingsViewEntity(followingsInformationResponseModels=").append(this.followingsInformationResponseModels).append(")").toString();
   }
}
