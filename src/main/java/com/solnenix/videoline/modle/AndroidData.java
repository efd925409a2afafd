package com.solnenix.videoline.modle;

/**
 * The newest Android version the server offers: its number, whether the update is forced
 * (is_update 1), the apk address and the notes.
 */
public class AndroidData {

    private String version_number;
    private int is_update;
    private String url;
    private String content;

    public String getVersion_number() {
        return version_number;
    }

    public int getIs_update() {
        return is_update;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
