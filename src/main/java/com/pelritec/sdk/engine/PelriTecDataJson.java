/*
 * Parses a server reply envelope into a status kept in a PelriTecResult and a payload kept for
 * later lookups. A caller creates an instance, calls one of the three init methods and then reads
 * getResult() and the getters. The init methods differ only in the key names of the envelope and
 * in whether an array payload is accepted. Each returns this so the calls chain, and text that is
 * empty, fails JsonUtil.isJson or fails the tokenizer is reported as CODE_DATA_NOT_JSON.
 */
package com.pelritec.sdk.engine;

import com.pelritec.sdk.PelriTecConstant;
import com.pelritec.sdk.model.PelriTecResult;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.payment.JsonUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class PelriTecDataJson {
    private JSONObject dataObject;
    private JSONArray dataArray;
    /**
     * Created once per instance; every init overwrites its code and message, while dataObject
     * keeps an earlier payload when a later init fails.
     */
    private PelriTecResult result = new PelriTecResult();

    public JSONArray getJsonArray() {
        return this.dataArray;
    }

    public JSONObject getJsonObject() {
        return this.dataObject;
    }

    public PelriTecResult getResult() {
        return result;
    }

    public PelriTecDataJson init(String originData) {
        JSONObject rootJson = null;
        if (!PelriTecUtils.isNullOrEmpty(originData) && JsonUtil.isJson(originData)) {
            try {
                rootJson = (JSONObject) new JSONTokener(originData).nextValue();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // json解析错误
        if (rootJson == null) {
            result.setCodeMsg(PelriTecConstant.CODE_DATA_NOT_JSON);
            return this;
        }

        // A missing or non-integer errno leaves code at 0, which is then compared with CODE_SUCC
        // like any value the server sent.
        int code = 0;
        try {
            code = rootJson.getInt("errno");
        } catch (JSONException e) {
        }

        JSONObject dataVal = null;
        String msg = "";
        // On success the message stays empty; on failure dataObject is left untouched and only
        // errmsg is read.
        if (code == PelriTecConstant.CODE_SUCC) {
            try {
                dataVal = rootJson.getJSONObject("data");
            } catch (JSONException e) {
            }
            // A success reply without an object under data sets dataObject to null, so the getters
            // return their defaults.
            dataObject = dataVal;
        } else {
            try {
                msg = rootJson.getString("errmsg");
            } catch (JSONException e) {
            }
        }

        result.setCodeMsg(code, msg);

        return this;
    }

    /**
     * Same flow as init, but reads the capitalized keys Code, Data and Msg.
     */
    public PelriTecDataJson initVip(String originData) {
        JSONObject rootJson = null;
        if (!PelriTecUtils.isNullOrEmpty(originData) && JsonUtil.isJson(originData)) {
            try {
                rootJson = (JSONObject) new JSONTokener(originData).nextValue();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // json解析错误
        if (rootJson == null) {
            result.setCodeMsg(PelriTecConstant.CODE_DATA_NOT_JSON);
            return this;
        }

        int code = 0;
        try {
            code = rootJson.getInt("Code");
        } catch (JSONException e) {
        }

        JSONObject dataVal = null;
        String Msg = "";
        if (code == PelriTecConstant.CODE_SUCC) {
            try {
                dataVal = rootJson.getJSONObject("Data");
            } catch (JSONException e) {
            }
            dataObject = dataVal;
        } else {
            try {
                Msg = rootJson.getString("Msg");
            } catch (JSONException e) {
            }
        }

        result.setCodeMsg(code, Msg);

        return this;
    }

    /**
     * Same flow as init for the keys code, data and msg, but the payload under data may be an
     * object or an array.
     */
    public PelriTecDataJson init_code(String originData) {
        JSONObject rootJson = null;
        if (!PelriTecUtils.isNullOrEmpty(originData) && JsonUtil.isJson(originData)) {
            try {
                rootJson = (JSONObject) new JSONTokener(originData).nextValue();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // json解析错误
        if (rootJson == null) {
            result.setCodeMsg(PelriTecConstant.CODE_DATA_NOT_JSON);
            return this;
        }
        int code = 0;
        try {
            code = rootJson.getInt("code");
        } catch (JSONException e) {
        }

        JSONObject dataVal = null;
        JSONArray dataJSONArray = null;
        String msg = "";
        if (code == PelriTecConstant.CODE_SUCC) {
            // A value is either an object or an array, so at most one lookup succeeds and the
            // other field is set to null; for example, a success reply whose data is a list leaves
            // dataObject null and dataArray holding the list.
            try {
                dataVal = rootJson.getJSONObject("data");
            } catch (JSONException e) {
            }
            dataObject = dataVal;

            try {
                dataJSONArray = rootJson.getJSONArray("data");
            } catch (JSONException e) {
            }
            dataArray = dataJSONArray;
        } else {
            try {
                msg = rootJson.getString("msg");
            } catch (JSONException e) {
            }
        }

        result.setCodeMsg(code, msg);

        return this;
    }

    /**
     * Looks inside dataObject, not at dataArray from init_code; returns null when there is no
     * object or the key is missing or is not an array.
     */
    public JSONArray getJsonArray(String key) {
        if (dataObject != null) {
            try {
                return dataObject.getJSONArray(key);
            } catch (JSONException e) {
            }
        }

        return null;
    }

    public String getString(String key) {
        return getString(key, null, "");
    }

    public String getString(String key, String defVal) {
        return getString(key, null, defVal);
    }

    /**
     * A non-null jsonObject is read instead of dataObject, which lets callers look into nested
     * objects; a missing key is swallowed and yields defVal, so getString of an absent name gives
     * an empty string.
     */
    public String getString(String key, JSONObject jsonObject, String defVal) {
        JSONObject data = jsonObject == null ? dataObject : jsonObject;
        if (data == null) {
            return defVal;
        }

        String val = null;
        try {
            val = data.getString(key);
        } catch (JSONException e) {
        }

        return val == null ? defVal : val;
    }


}
