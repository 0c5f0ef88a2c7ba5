/*
 * Describes an entry with an id, icon, title, link, sort order and creation time. An entry is
 * either parsed from a server JSON array or built in code. format marks parsed entries with def
 * false and the dot hidden. The public constructor sets def true, takes showDot from the caller
 * and leaves the other fields unset. showDot is the only field that can change after creation.
 */
package com.pelritec.sdk.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PelriTecActivities {

    private int id;

    private String game;

    private String platform;

    private String iconUrl;

    private String title;

    private String openUrl;

    private int sort;

    private long createTime;

    private boolean def;

    private boolean showDot;

    /**
     * Constant ids 0 to 5, declared here for callers to pass as the id of an entry built in code.
     */
    public static final int ID_ACCOUNT = 0;

    public static final int ID_PASSWORD = 1;

    public static final int ID_AUTH = 2;

    public static final int ID_SERVER = 3;

    public static final int ID_MESSAGE = 4;

    public static final int ID_WE_CHAT = 5;

    private PelriTecActivities() {

    }

    /**
     * An element that lacks any of the eight keys, or whose id, sort or create_time is not
     * numeric, throws and is dropped. The surviving elements keep their array order.
     */
    public static List<PelriTecActivities> format(JSONArray jsonArray) {
        List<PelriTecActivities> list = new ArrayList<>();
        if (null == jsonArray) {
            return list;
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                PelriTecActivities item = new PelriTecActivities();

                item.id = jsonObject.getInt("id");
                item.game = jsonObject.getString("game");
                item.platform = jsonObject.getString("platform");
                item.iconUrl = jsonObject.getString("icon_url");
                item.title = jsonObject.getString("title");
                item.openUrl = jsonObject.getString("open_url");
                item.sort = jsonObject.getInt("sort");
                item.createTime = jsonObject.getLong("create_time");
                item.def = false;
                item.setShowDot(false);


                list.add(item);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return list;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getGame() {
        return game;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getId() {
        return id;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public String getPlatform() {
        return platform;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDef() {
        return def;
    }

    public boolean isShowDot() {
        return showDot;
    }

    public void setShowDot(boolean showDot) {
        this.showDot = showDot;
    }

    /**
     * Entry built in code: game, platform and openUrl stay null and sort and createTime stay 0, so
     * readers must allow for that. def is true, which tells it apart from parsed entries.
     */
    public PelriTecActivities(int id, String iconUrl, String title, boolean showDot) {
        this.id = id;
        this.title = title;
        this.iconUrl = iconUrl;
        this.def = true;
        this.showDot = showDot;
    }
}
