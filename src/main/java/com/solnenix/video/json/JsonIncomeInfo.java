/*
 * A plain holder of eight public String values with matching getters and setters and no other
 * logic; JsonIncomeModel carries it as its data payload.
 */
package com.solnenix.video.json;

public class JsonIncomeInfo {

    /**
     * All amounts are kept as text, so a caller that needs arithmetic must parse them itself and
     * handle null when a value was never set.
     */
    public String money;
    public String advert;
    public String miner;
    public String extension;
    public String extension_waiting;
    /**
     * This field is separate from miner_coin in JsonMinerModel.MinerBean; the two classes share no
     * state.
     */
    public String miner_coin;
    public String consumption;
    public String consumption_waiting;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAdvert() {
        return advert;
    }

    public void setAdvert(String advert) {
        this.advert = advert;
    }


    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getExtension_waiting() {
        return extension_waiting;
    }

    public void setExtension_waiting(String extension_waiting) {
        this.extension_waiting = extension_waiting;
    }

    public String getMiner() {
        return miner;
    }

    public void setMiner(String miner) {
        this.miner = miner;
    }

    public String getMiner_coin() {
        return miner_coin;
    }

    public void setMiner_coin(String miner_coin) {
        this.miner_coin = miner_coin;
    }

    public String getConsumption() {
        return consumption;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public String getConsumption_waiting() {
        return consumption_waiting;
    }

    public void setConsumption_waiting(String consumption_waiting) {
        this.consumption_waiting = consumption_waiting;
    }
}
