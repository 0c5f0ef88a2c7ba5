/*
 * Parses the lists of permitted login and register type codes from a JSON object into two integer
 * lists. The lists are meant to be compared against the constants declared here. format never
 * returns null and never leaves a list null. A null object gives two empty lists, and a missing or
 * malformed key leaves only that list empty or partly filled.
 */
package com.pelritec.sdk.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PelriTecLoginType {
    //不允许
    public static final int PROHIBIT_REG = 1;

    //快速注册
    public static final int FAST_REG = 2;

    //不允许
    public static final int PROHIBIT_LOGIN = 1;

    //账号登录
    public static final int ACCOUNT_LOGIN = 2;

    //手机号快速登录
    public static final int PHONE_FAST = 3;

    //手机号验证码登录
    public static final int PHONE_CODE = 4;

    //手机号密码登录
    public static final int PHONE_PWD = 5;

    /**
     * Starts empty, so a default instance, such as the one PelriTecConfig creates, reports no
     * allowed types.
     */
    private List<Integer> loginType = new ArrayList<>();

    private List<Integer> registerType = new ArrayList<>();

    public static PelriTecLoginType format(JSONObject jsonObject) {
        PelriTecLoginType instance = new PelriTecLoginType();

        List<Integer> curLoginType = new ArrayList<>();

        List<Integer> curRegisterType = new ArrayList<>();

        if (null == jsonObject) {
            instance.registerType = curRegisterType;
            instance.loginType = curLoginType;
            return instance;
        }

        try {
            // Example: {"login_type":[2,4]} gives loginType [2, 4]. For [2,"x",4], getInt throws
            // at "x", so loginType keeps [2].
            JSONArray jsonArray = jsonObject.getJSONArray("login_type");
            for (int i = 0; i < jsonArray.length(); i++) {
                curLoginType.add(jsonArray.getInt(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        instance.loginType = curLoginType;

        // Parsed in its own try block, so a failure in login_type does not stop register_type from
        // being read.
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("register_type");
            for (int i = 0; i < jsonArray.length(); i++) {
                curRegisterType.add(jsonArray.getInt(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        instance.registerType = curRegisterType;

        return instance;
    }

    public List<Integer> getLoginType() {
        return loginType;
    }

    public List<Integer> getRegisterType() {
        return registerType;
    }
}
