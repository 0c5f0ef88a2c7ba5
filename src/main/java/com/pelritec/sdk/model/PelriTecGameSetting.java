/*
 * Plain holder for game-level settings, each with a getter and setter: a debug flag, screen
 * orientation, app id, game, platform, ad channel and child channel ids, and a secret id and key
 * pair. Nothing is validated, and every string field stays null until set.
 */
package com.pelritec.sdk.model;

public class PelriTecGameSetting {

    private boolean debug;

    /**
     * The only field with a non-default initial value; it reads 2 when never set.
     */
    private int orientation = 2;

    private String appid;

    private String game;

    private String platform;

    private String ad_channel_id;

    private String ad_channel_child_id;

    private String secretId;

    private String secretKey;

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getAd_channel_id() {
        return ad_channel_id;
    }

    public void setAd_channel_id(String ad_channel_id) {
        this.ad_channel_id = ad_channel_id;
    }

    public String getAd_channel_child_id() {
        return ad_channel_child_id;
    }

    public void setAd_channel_child_id(String ad_channel_child_id) {
        this.ad_channel_child_id = ad_channel_child_id;
    }

    public String getSecretId() {
        return secretId;
    }

    public void setSecretId(String secretId) {
        this.secretId = secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }
}
