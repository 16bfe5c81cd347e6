/*
 * Builds a table once, at class load, from each CertificateType ordinal to a case number: SPORT 1,
 * EDUCATIONAL 2, PERSONAL 3. Slots with no mapping stay 0.
 */
package app.certificates;

import org.lannera.viwin.data.solmeNia.certificates.CertificateType;

// Maps enum ordinals to switch case numbers.
public abstract class CertificateTypeSwitchMap {
    public static final int[] $SwitchMap$org$fitness$viwin$data$solmeNia$certificates$CertificateType;

    static {
        int[] mapping = new int[CertificateType.values().length];
        // Each store has its own guard, so a constant missing at run time raises a
        // NoSuchFieldError that leaves only its own slot at 0.
        try {
            mapping[CertificateType.SPORT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CertificateType.EDUCATIONAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CertificateType.PERSONAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$fitness$viwin$data$solmeNia$certificates$CertificateType = mapping;
    }
}
