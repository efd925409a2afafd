package com.solnenix.videoline.manage;

import com.solnenix.videoline.modle.ConfigModel;

/**
 * The H5 page addresses of the configuration loaded at start.
 */
public class RequestConfig {

    public static ConfigModel.AppH5 getConfigObj() {
        return ConfigModel.getInitData().getApp_h5();
    }
}
