/*
 * A message with an id, title, content, send time and status, created only through format because
 * the constructor is private. Only status can be changed afterwards, through setStatus.
 */
package com.pelritec.sdk.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PelriTecMessage {

    private int id;

    private long sentTime;

    private String title;

    private String content;

    private int status;

    private PelriTecMessage() {
    }

    /**
     * A null array gives an empty list. An element missing id, title, content, send_time or
     * status, or holding a non-numeric id, send_time or status, is skipped after a stack trace.
     * Result positions can therefore differ from array positions.
     */
    public static List<PelriTecMessage> format(JSONArray jsonArray) {
        List<PelriTecMessage> list = new ArrayList<>();
        if (null == jsonArray) {
            return list;
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                PelriTecMessage item = new PelriTecMessage();

                item.id = jsonObject.getInt("id");
                item.title = jsonObject.getString("title");
                item.content = jsonObject.getString("content");
                // The JSON key is send_time, while the field and its getter use sentTime.
                item.sentTime = jsonObject.getLong("send_time");
                item.setStatus(jsonObject.getInt("status"));

                list.add(item);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return list;
    }


    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public long getSentTime() {
        return sentTime;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
