/*
 * Pairs an id with reward_coin_num, both kept as strings, so reward_coin_num must be parsed before
 * any numeric use.
 */
package com.solnenix.videoline.modle;

public class RewardCoinModel {

    private String reward_coin_num;
    private String id;

    public String getReward_coin_num() {
        return reward_coin_num;
    }

    public void setReward_coin_num(String reward_coin_num) {
        this.reward_coin_num = reward_coin_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
