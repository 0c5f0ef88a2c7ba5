/*
 * Holds one account entry (user id, name, last login time) read from a JSON array. The constructor
 * is private, so format is the only way to create an instance.
 */
package com.pelritec.sdk.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PelriTecAccount {

    private String userId;

    private String lastLoginTime;

    private String name;

    private PelriTecAccount() {

    }

    /**
     * A null array gives an empty list. An element that is not an object, or that lacks any of the
     * three keys, throws JSONException and is skipped, so the result can be shorter than the
     * input.
     */
    public static List<PelriTecAccount> format(JSONArray jsonArray) {
        List<PelriTecAccount> list = new ArrayList<>();
        if (null == jsonArray) {
            return list;
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                PelriTecAccount item = new PelriTecAccount();

                item.lastLoginTime = jsonObject.getString("last_login_time");
                item.name = jsonObject.getString("name");
                item.userId = jsonObject.getString("user_id");

                list.add(item);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return list;
    }


    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }
}
