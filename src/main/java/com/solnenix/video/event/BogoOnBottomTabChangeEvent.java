/*
 * Holds one tab position as a mutable int, which reads 0 until setTabPos is called.
 */
package com.solnenix.video.event;

public class BogoOnBottomTabChangeEvent {
    private int tabPos;

    public int getTabPos() {
        return tabPos;
    }

    public void setTabPos(int tabPos) {
        this.tabPos = tabPos;
    }
}
