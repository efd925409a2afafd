/*
 * Parses and caches the server's start-up configuration. saveInitData writes the raw JSON through
 * SaveData and drops the cache. The next getInitData reads that JSON back and parses it once with
 * Gson, so every later caller shares one object until the next save. Before any configuration is
 * saved, getInitData returns an empty object whose nested page-address objects are still non-null.
 */
package com.solnenix.videoline.modle;

import com.google.gson.Gson;
import com.solnenix.videoline.json.jsonmodle.ShopPageUrlDataModel;
import com.solnenix.videoline.manage.SaveData;

/**
 * The app's configuration as the server sends it at start; kept so that every screen reads the
 * same copy.
 */
public class ConfigModel {

    /**
     * Cache shared by all callers; null means the saved JSON has not been parsed yet or has just
     * been replaced.
     */
    private static ConfigModel initData;

    private int open_login_qq;
    private int open_login_wx;
    private int open_login_facebook;
    private String is_force_invite;
    private String is_open_face;
    private String currency_name;
    private String upload_short_video_time_limit;
    private String video_deduction;
    private String share_title;
    private String share_content;
    private String system_log;
    /** The QQ number of customer service. */
    private String custom_service_qq;
    /**
     * Built here so that a default-built config never returns null from getApp_h5 or getApp_shop.
     * This lets callers such as RequestConfig and CuckooOrderActivity chain straight to an
     * address.
     */
    private AppH5 app_h5 = new AppH5();
    private ShopPageUrlDataModel app_shop = new ShopPageUrlDataModel();

    /**
     * The configuration last saved, or an empty one before the first start has loaded it.
     */
    public static ConfigModel getInitData() {
        if (initData == null) {
            String json = SaveData.getInstance().getConfig();
            // Parsed only on the first call after start or after a save. With nothing saved, an
            // empty ConfigModel is cached, so all its int flags read 0 and its strings read null.
            initData = json == null ? new ConfigModel() : new Gson().fromJson(json, ConfigModel.class);
        }
        return initData;
    }

    /**
     * Keeps the configuration given as the JSON of the server's data object.
     */
    public static void saveInitData(String json) {
        SaveData.getInstance().saveConfig(json);
        // Cleared after the save rather than parsed here, so the next getInitData rebuilds from
        // exactly what was stored.
        initData = null;
    }

    public int getOpen_login_qq() {
        return open_login_qq;
    }

    public int getOpen_login_wx() {
        return open_login_wx;
    }

    public int getOpen_login_facebook() {
        return open_login_facebook;
    }

    public String getIs_force_invite() {
        return is_force_invite;
    }

    public String getIs_open_face() {
        return is_open_face;
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public String getUpload_short_video_time_limit() {
        return upload_short_video_time_limit;
    }

    public String getVideo_deduction() {
        return video_deduction;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getSystem_log() {
        return system_log;
    }

    public String getCustom_service_qq() {
        return custom_service_qq;
    }

    public AppH5 getApp_h5() {
        return app_h5;
    }

    public ShopPageUrlDataModel getApp_shop() {
        return app_shop;
    }

    /**
     * Addresses of the H5 pages.
     */
    public static class AppH5 {
        private String user_agreement_url;
        private String private_clause_url;
        private String invite_share_menu;
        private String about_url;

        public String getUser_agreement_url() {
            return user_agreement_url;
        }

        public String getPrivate_clause_url() {
            return private_clause_url;
        }

        public String getInvite_share_menu() {
            return invite_share_menu;
        }

        public String getAboutUrl() {
            return about_url;
        }
    }
}
