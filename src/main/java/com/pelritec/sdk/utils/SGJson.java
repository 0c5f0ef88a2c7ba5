package com.pelritec.sdk.utils;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Set;

/**
 * utils.json解析工具
 */
@SuppressWarnings("unused")
public class SGJson {

    /**
     * 校验JSON序列化
     * @param content 待校验内容
     * @return 校验通过
     */
    public static boolean valid(String content){
        if (SGUtils.isNullOrEmpty(content)){
            return false;
        }

        // Text is valid if it parses as either a JSON object or a JSON array.
        try {
            new JSONObject(content);
        }catch (JSONException error){
            try {
                new JSONArray(content);
            }catch (JSONException error1){
                return false;
            }
        }
        return true;
    }

    /**
     * 解析为JSONObject
     * @param content 待解析内容
     * @return JSONObject
     */
    public static JSONObject parse(String content){
        if (SGUtils.isNullOrEmpty(content)){
            return null;
        }
        if (!valid(content)){
            return null;
        }
        JSONObject json = null;
        try {
            // valid() also accepts array text, and that value would fail this cast with an
            // uncaught ClassCastException, so callers must pass object text.
            json = (JSONObject)new JSONTokener(content).nextValue();
        }catch (JSONException error){
            error.printStackTrace();
        }
        return json;
    }

    /**
     * 解析为JSONArray
     * @param content 待解析内容
     * @return JSONArray
     */
    public static JSONArray parseAsArray(String content){
        if (SGUtils.isNullOrEmpty(content)){
            return null;
        }
        if (!valid(content)){
            return null;
        }
        JSONArray array = null;
        try {
            // Object text passes valid() too, and the cast here does not handle it, so callers
            // must pass array text.
            array = (JSONArray)new JSONTokener(content).nextValue();
        }catch (JSONException error){
            error.printStackTrace();
        }
        return array;
    }

    /**
     * JSONArray获取JSONObject
     * @param json JSONArray
     * @param index 索引
     * @param defaultValue 默认值
     * @return JSONObject
     */
    public static JSONObject getAsObject(JSONArray json,int index,JSONObject defaultValue){
        if (json==null)
            return defaultValue;
        JSONObject object = null;
        try {
            // Out-of-range indexes and non-object elements both fall back to defaultValue.
            object = json.getJSONObject(index);
        }catch (JSONException error){
            return defaultValue;
        }
        return object;
    }

    /**
     * JSONArray获取JSONObject
     * @param json JSONArray
     * @param index 索引
     * @return JSONObject
     */
    public static JSONObject getAsObject(JSONArray json,int index){
        return getAsObject(json,index,null);
    }

    /**
     * JSONObject获取Array
     * @param json JSONObject
     * @param key 字段
     * @param defaultValue 默认值
     * @return Array
     */
    public static JSONArray queryAsArray(JSONObject json,String key,JSONArray defaultValue){
        if (json==null)
            return defaultValue;
        JSONArray array = null;
        try {
            array = json.getJSONArray(key);
        }catch (JSONException error){
            return defaultValue;
        }
        return array;
    }

    /**
     * JSONObject获取Array
     *
     * @param json JSONObject
     * @param key  字段
     * @return JSONArray
     */
    public static JSONArray queryAsArray(JSONObject json, String key) {
        return queryAsArray(json,key,null);
    }

    /**
     * JSONObject获取boolean
     * @param json JSONObject
     * @param key 字段
     * @param defaultValue 默认值
     * @return boolean
     */
    public static boolean queryAsBoolean(JSONObject json,String key,boolean defaultValue){
        if (json==null)
            return defaultValue;
        boolean value = false;
        try {
            // A missing key or a non-boolean value returns defaultValue. org.json also accepts the
            // strings "true" and "false".
            value = json.getBoolean(key);
        }catch (JSONException error){
            return defaultValue;
        }
        return value;
    }

    /**
     * JSONObject获取boolean
     * @param json JSONObject
     * @param key 字段
     * @return boolean
     */
    public static boolean queryAsBoolean(JSONObject json,String key){
        return queryAsBoolean(json,key,false);
    }

    /**
     * JSONObject获取double
     * @param json JSONObject
     * @param key 字段
     * @param defaultValue 默认值
     * @return double
     */
    public static double queryAsDouble(JSONObject json,String key,double defaultValue){
        if (json==null){
            return defaultValue;
        }
        Double value = null;
        try {
            value = json.getDouble(key);
        }catch (JSONException error){
            return defaultValue;
        }
        return value;
    }

    /**
     * JSONObject获取double
     * @param json JSONObject
     * @param key 字段
     * @return double
     */
    public static double queryAsDouble(JSONObject json,String key){
        return queryAsDouble(json,key,0.0d);
    }

    /**
     * JSONObject获取Int
     * @param json JSONObject
     * @param key 字段
     * @param defaultValue 默认值
     * @return int
     */
    public static int queryAsInt(JSONObject json,String key,int defaultValue){
        if (json==null){
            return defaultValue;
        }
        Integer value = null;
        try {
            // org.json coerces numbers and numeric strings. For example, 3.7 or "3.7" gives 3. A
            // missing key gives defaultValue.
            value = json.getInt(key);
        }catch (JSONException error){
            return defaultValue;
        }
        return value;
    }

    /**
     * JSONObject获取Int
     * @param json JSONObject
     * @param key 字段
     * @return int
     */
    public static int queryAsInt(JSONObject json,String key){
        return queryAsInt(json,key,0);
    }

    /**
     * JSONObject获取long
     * @param json JSONObject
     * @param key 字段
     * @param defaultValue 默认值
     * @return long
     */
    public static long queryAsLong(JSONObject json,String key,long defaultValue){
        if (json==null){
            return defaultValue;
        }
        Long value = 0L;
        try {
            value = json.getLong(key);
        }catch (JSONException error){
            return defaultValue;
        }
        return value;
    }
    /**
     * JSONObject获取long
     * @param json JSONObject
     * @param key 字段
     * @return long
     */
    public static long queryAsLong(JSONObject json,String key){
        return queryAsLong(json,key,0L);
    }

    /**
     * JSONObject获取JSONObject
     * @param json JSONObject
     * @param key 字段
     * @param defaultValue 默认值
     * @return JSONObject
     */
    public static JSONObject queryAsObject(JSONObject json, String key, JSONObject defaultValue){
        if (json==null){
            return defaultValue;
        }
        JSONObject value = null;
        try {
            value = json.getJSONObject(key);
        }catch (JSONException error){
            return defaultValue;
        }
        return value;
    }

    /**
     * JSONObject获取JSONObject
     * @param json JSONObject
     * @param key 字段
     * @return JSONObject
     */
    public static JSONObject queryAsObject(JSONObject json,String key){
        return queryAsObject(json,key,null);
    }

    /**
     * JSONObject获取String
     * @param json JSONObject
     * @param key 字段
     * @param defaultValue 默认值
     * @return String
     */
    public static String queryAsString(JSONObject json,String key,String defaultValue){
        if (json==null){
            return defaultValue;
        }
        String value = null;
        try {
            // A missing key gives defaultValue. A present non-string value is converted to its
            // text, so 12 becomes "12".
            value = json.getString(key);
        }catch (JSONException error){
            return defaultValue;
        }
        return value;
    }

    /**
     * JSONObject获取String
     * @param json JSONObject
     * @param key 字段
     * @return String
     */
    public static String queryAsString(JSONObject json,String key){
        // The default here is "", not null as in the other short overloads.
        return queryAsString(json,key,"");
    }

    /**
     * Bundle转Json对象
     * @param bundle Bundle
     * @return JSONObject
     */
    public static JSONObject jsonObject(Bundle bundle){
        // A null bundle yields an empty object, never null.
        JSONObject json = new JSONObject();
        if (bundle==null){
            return json;
        }
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            try {
                // A value org.json rejects (a non-finite number) is skipped and the other keys are
                // still copied. A null value leaves its key out.
                json.put( key, bundle.get(key) );
            } catch (JSONException error) {
                error.printStackTrace();
            }
        }
        return json;
    }

    /**
     * Bundle转Json字符串
     * @param bundle Bundle
     * @return String
     */
    public static String jsonString(Bundle bundle){
        // Returns "{}" for a null bundle so callers always get JSON text.
        if (bundle==null){
            return "{}";
        }

        JSONObject json = new JSONObject();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            try {
                json.put( key, bundle.get(key) );
            } catch (JSONException error) {
                error.printStackTrace();
            }
        }
        return json.toString();
    }
}
