/*
 * Holds the logged-in user's account data. It fills that data from a server response, clears it on
 * logout and carries it between components as a parcel. update copies each known key from the
 * PelriTecDataJson object only when the result is OK, and it keeps a field's old value when that
 * key is missing or has the wrong type. A failed result clears the user only when the caller asks
 * for logout. logout also clears the shared PelriTecConfig.isLogin flag, hides the floating view
 * and removes the saved token. writeToParcel and the Parcel constructor share one field order.
 */
package com.pelritec.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelritec.sdk.PelriTecGameSDK;
import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.payment.PelriTecPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public final class PelriTecUser implements Parcelable {
    /**
     * Strings start as "" and not null. update never stores null, because getString either returns
     * a value or throws, but the setters and the Parcel constructor store whatever they receive.
     */
    private String user_id = "";
    private String uid = "";
    private int bind_time = 0;
    private int identify = 0;
    private boolean flag = false;
    private boolean phone_passwd_flag = false;
    private boolean visitor = false;
    private String token = "";
    private String last_login_time = "";
    private String name = "";
    private String phone = "";
    private String secure_phone = "";
    private String nick_name = "";
    private String card_num = "";
    private String card_name = "";
    private String sp_phone = "";

    public int getBind_time() {
        return bind_time;
    }

    public String getCard_name() {
        return card_name;
    }

    public String getCard_num() {
        return card_num;
    }

    public int getIdentify() {
        return identify;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public String getName() {
        return name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getSecure_phone() {
        return secure_phone;
    }

    public String getSp_phone() {
        return sp_phone;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public String getUser_id() {
        return user_id;
    }

    public boolean isFlag() {
        return flag;
    }

    public boolean isPhone_passwd_flag() {
        return phone_passwd_flag;
    }

    public boolean isVisitor() {
        return visitor;
    }

    /**
     * Resets every field to its initial value, marks the SDK as logged out, hides the floating
     * view and clears the stored token. The last two calls go through the static
     * PelriTecConfig.s_Activity, so it must be set before this runs.
     */
    public void logout() {
        // uid is reset here even though update never reads it. Only setUid and parcels give it a
        // value.
        user_id = "";
        uid = "";
        bind_time = 0;
        identify = 0;
        flag = false;
        phone_passwd_flag = false;
        visitor = false;
        token = "";
        last_login_time = "";
        name = "";
        phone = "";
        secure_phone = "";
        nick_name = "";
        card_num = "";
        card_name = "";
        sp_phone = "";
        // This static flag is shared across the SDK. Any PelriTecUser instance calling logout
        // clears it, whatever user that instance held.
        PelriTecConfig.isLogin = false;
        PelriTecGameSDK.getInstance().hideFloat(PelriTecConfig.s_Activity);
        PelriTecPrefs.clearUserToken(PelriTecConfig.s_Activity);
    }

    public void setBind_time(int bind_time) {
        this.bind_time = bind_time;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setIdentify(int identify) {
        this.identify = identify;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhone_passwd_flag(boolean phone_passwd_flag) {
        this.phone_passwd_flag = phone_passwd_flag;
    }

    public void setSecure_phone(String secure_phone) {
        this.secure_phone = secure_phone;
    }

    public void setSp_phone(String sp_phone) {
        this.sp_phone = sp_phone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVisitor(boolean visitor) {
        this.visitor = visitor;
    }

    public String toString() {
        return "PelriTecUser{"
                + "user_id=" + this.user_id
                + ", uid='" + this.uid + '\''
                + ", bind_time=" + this.bind_time
                + ", identify=" + this.identify
                + ", flag=" + this.flag
                + ", phone_passwd_flag=" + this.phone_passwd_flag
                + ", visitor=" + this.visitor
                + ", token='" + this.token + '\''
                + ", last_login_time='" + this.last_login_time + '\''
                + ", name='" + this.name + '\''
                + ", phone='" + this.phone + '\''
                + ", secure_phone='" + this.secure_phone + '\''
                + ", nick_name='" + this.nick_name + '\''
                + ", card_num='" + this.card_num + '\''
                + ", card_name='" + this.card_name + '\''
                + ", sp_phone='" + this.sp_phone + '\''
                + '}';
    }

    /**
     * Passes logout false, so a failed result leaves the current data untouched.
     */
    public void update(PelriTecDataJson dataJson) {
        update(dataJson, false);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * dataJson and its result must not be null, since both are dereferenced before any check.
     * Example: an OK result with user_id "u1" and bind_time "abc" sets user_id and keeps the old
     * bind_time, because getInt cannot convert "abc".
     */
    public void update(PelriTecDataJson dataJson, boolean logout) {
        if (dataJson.getResult().isOK()) {
            JSONObject jsonObject = dataJson.getJsonObject();
            // An OK result with no JSON object changes nothing and does not log out.
            if (jsonObject != null) {
                try {
                    // Each key has its own try block, so one missing or mistyped key does not stop
                    // the others from being read. Failures are swallowed without logging.
                    this.user_id = jsonObject.getString("user_id");
                } catch (JSONException jsonException) {
                }
                try {
                    this.token = jsonObject.getString("token");
                } catch (JSONException jsonException2) {
                }
                try {
                    this.flag = jsonObject.getBoolean("flag");
                } catch (JSONException jsonException3) {
                }
                try {
                    this.phone = jsonObject.getString("phone");
                } catch (JSONException jsonException4) {
                }
                try {
                    this.last_login_time = jsonObject.getString("last_login_time");
                } catch (JSONException jsonException5) {
                }
                try {
                    this.name = jsonObject.getString("name");
                } catch (JSONException jsonException6) {
                }
                try {
                    this.secure_phone = jsonObject.getString("secure_phone");
                } catch (JSONException jsonException7) {
                }
                try {
                    this.nick_name = jsonObject.getString("nick_name");
                } catch (JSONException jsonException8) {
                }
                try {
                    this.bind_time = jsonObject.getInt("bind_time");
                } catch (JSONException jsonException9) {
                }
                try {
                    this.card_num = jsonObject.getString("card_num");
                } catch (JSONException jsonException10) {
                }
                try {
                    this.card_name = jsonObject.getString("card_name");
                } catch (JSONException jsonException11) {
                }
                try {
                    this.sp_phone = jsonObject.getString("sp_phone");
                } catch (JSONException jsonException12) {
                }
                try {
                    this.phone_passwd_flag = jsonObject.getBoolean("phone_passwd_flag");
                } catch (JSONException jsonException13) {
                }
                try {
                    this.visitor = jsonObject.getBoolean("visitor");
                } catch (JSONException jsonException14) {
                }
                try {
                    this.identify = jsonObject.getInt("identify");
                } catch (JSONException jsonException15) {
                }
            }
        } else if (logout) {
            logout();
        }
    }

    public static final Creator<PelriTecUser> CREATOR = new Creator<PelriTecUser>() {
        @Override
        public PelriTecUser createFromParcel(Parcel in) {
            return new PelriTecUser(in);
        }

        @Override
        public PelriTecUser[] newArray(int size) {
            return new PelriTecUser[size];
        }
    };

    /**
     * Booleans are written as single bytes, and the Parcel constructor must read them with
     * readByte in the same positions. Field order: two strings, two ints, three booleans, then
     * nine strings.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_id);
        dest.writeString(this.uid);
        dest.writeInt(this.bind_time);
        dest.writeInt(this.identify);
        dest.writeByte(this.flag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.phone_passwd_flag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.visitor ? (byte) 1 : (byte) 0);
        dest.writeString(this.token);
        dest.writeString(this.last_login_time);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.secure_phone);
        dest.writeString(this.nick_name);
        dest.writeString(this.card_num);
        dest.writeString(this.card_name);
        dest.writeString(this.sp_phone);
    }

    public PelriTecUser() {
    }

    /**
     * The defaults set first are all overwritten by the reads that follow, so the parcel's values
     * win, including any null strings. The reads mirror writeToParcel's order exactly.
     */
    protected PelriTecUser(Parcel in) {
        this.bind_time = 0;
        this.identify = 0;
        this.flag = false;
        this.phone_passwd_flag = false;
        this.visitor = false;
        this.token = "";
        this.last_login_time = "";
        this.name = "";
        this.phone = "";
        this.secure_phone = "";
        this.nick_name = "";
        this.card_num = "";
        this.card_name = "";
        this.sp_phone = "";
        this.user_id = in.readString();
        this.uid = in.readString();
        this.bind_time = in.readInt();
        this.identify = in.readInt();
        // Any non-zero byte reads as true, not just 1.
        this.flag = in.readByte() != (byte) 0;
        this.phone_passwd_flag = in.readByte() != (byte) 0;
        this.visitor = in.readByte() != (byte) 0;
        this.token = in.readString();
        this.last_login_time = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.secure_phone = in.readString();
        this.nick_name = in.readString();
        this.card_num = in.readString();
        this.card_name = in.readString();
        this.sp_phone = in.readString();
    }
}
