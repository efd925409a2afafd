/*
 * Adds a private MinerBean payload to JsonRequestBase; MinerBean holds two String values,
 * switch_on and miner_coin.
 */
package com.solnenix.video.json;

import com.solnenix.videoline.json.JsonRequestBase;

public class JsonMinerModel extends JsonRequestBase {

    private MinerBean data;

    public MinerBean getData() {
        return data;
    }

    public void setData(MinerBean data) {
        this.data = data;
    }

    /**
     * MinerBean is a non-static inner class, so each instance needs an enclosing JsonMinerModel to
     * be created.
     */
    public class MinerBean{
        /**
         * The switch flag is held as a String, not a boolean, so callers compare its text.
         */
        public String switch_on;
        public String miner_coin;

        public String getSwitch_on() {
            return switch_on;
        }

        public void setSwitch_on(String switch_on) {
            this.switch_on = switch_on;
        }

        public String getMiner_coin() {
            return miner_coin;
        }

        public void setMiner_coin(String miner_coin) {
            this.miner_coin = miner_coin;
        }
    }
}
