/*
 * Keeps one lazily created shared instance whose isCanShowDialog flag starts true and stays shared
 * by every caller.
 */
package com.solnenix.videoline.modle;

public class GlobalMassage {
    public boolean isCanShowDialog = true;
    private static GlobalMassage globalMassage;


    public static GlobalMassage getInStance() {
        if (globalMassage == null) {
            globalMassage = new GlobalMassage();
        }
        return globalMassage;
    }
}
