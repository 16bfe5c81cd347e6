/*
 * Wraps the onboarding slide list as a value. Two instances are equal when their lists hold equal
 * slides in the same order, following ArrayList equality, and the hash code is the list's.
 */
package onboarding;

import java.util.ArrayList;

public final class OnBoardingInformationViewEntity {
    public final ArrayList<SlideInformationViewEntity> slides;

    public OnBoardingInformationViewEntity(ArrayList<SlideInformationViewEntity> arrayList) {
        // The list is kept as given, so later changes to it show through this object.
        this.slides = arrayList;
    }

    @Override // java.lang.Object
    public boolean equals(Object o10) {
        if (this != o10) {
            return (o10 instanceof OnBoardingInformationViewEntity) && this.slides.equals(((OnBoardingInformationViewEntity) o10).slides);
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.slides.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb2 = new StringBuilder("OnBoardingInformationViewEntity(slides=");
        sb2.append(this.slides);
        sb2.append(')');
        return sb2.toString();
    }
}
