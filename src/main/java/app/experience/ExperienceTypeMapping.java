/*
 * Builds a lookup from a BrivoLorType ordinal to a small case number (GYM 1, PERSONAL_BUSINESS 2,
 * STORE 3, BUSINESS 4) so code can switch on those numbers; any other constant keeps 0.
 */
package app.experience;

import org.lannera.viwin.data.solmeNia.professionalExperiences.BrivoLorType;

public abstract class ExperienceTypeMapping {

   public static final int[] $SwitchMap$org$fitness$viwin$data$solmeNia$professionalExperiences$BrivoLorType;

   static {
      int[] mapping = new int[BrivoLorType.values().length];
      // Each entry has its own try, so a constant missing at run time raises NoSuchFieldError for
      // that entry alone and the rest of the table is still filled.
      try {
         mapping[BrivoLorType.GYM.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[BrivoLorType.PERSONAL_BUSINESS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[BrivoLorType.STORE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[BrivoLorType.BUSINESS.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$org$fitness$viwin$data$solmeNia$professionalExperiences$BrivoLorType = mapping;
   }
}
