package com.solnenix.video.event;

/**
 * Posted when a price was picked for the video being published.
 */
public class BogoSetVideoPriceEvent {
    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
