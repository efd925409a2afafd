package com.solnenix.videoline.modle;

/**
 * One banner: its image, the address it opens and the title of that page.
 */
public class BannerImgBean {

    private String image;
    private String url;
    private String title;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
