package com.solnenix.video.json;

/**
 * A miner for sale or owned: its daily profit and tasks, price in coins for a number of days, and
 * for an owned one its miner id and end time in Unix seconds.
 */
public class JsonMinersBean {

    private String id;
    private String miner_id;
    private String name;
    private String img;
    private String profit;
    private String task;
    private String coin;
    private String days;
    private String end_time;

    public String getId() {
        return id;
    }

    public String getMiner_id() {
        return miner_id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getProfit() {
        return profit;
    }

    public String getTask() {
        return task;
    }

    public String getCoin() {
        return coin;
    }

    public String getDays() {
        return days;
    }

    public String getEnd_time() {
        return end_time;
    }
}
