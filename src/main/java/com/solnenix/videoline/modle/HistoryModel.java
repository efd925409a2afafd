/*
 * Holds a single key_word string, which its accessors store and return unchanged.
 */
package com.solnenix.videoline.modle;

public class HistoryModel {
    private String key_word;

    public String getKey_word() {
        return key_word;
    }

    public void setKey_word(String key_word) {
        this.key_word = key_word;
    }
}
