/*
 * Builds payment-channel models from a JSON array and carries them between Android components as
 * parcels. format walks the array and reads each object's string fields with getString. Only when
 * the optional is_recommend_config flag is true does it also parse the nested recommend_config
 * object through RecommendConfig.format. An entry that lacks a required key throws JSONException;
 * the exception is printed and the entry is skipped, so the returned list can be shorter than the
 * input. writeToParcel and the Parcel constructor must keep the same field order, and the nested
 * config travels inside the parcel as its own Parcelable.
 */
package com.pelritec.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances come only from format or from a parcel, because the no-argument constructor is
 * private. The string setters are private too, so callers can change only the two recommend-config
 * values, through the public setRecommendConfig overloads.
 */
public class PelriTecPayChannel implements Parcelable {
    private String configType;
    private String accountName;
    private String account;
    private String payChannel;
    private String payChildChannel;
    private String channelName;
    private String channelImg;
    private String quotaMsg;
    /**
     * Copied from is_recommend_config. When it is false, format leaves recommendConfig null.
     */
    private boolean isRecommendConfig;
    /**
     * Null unless the flag was true during format, or unless a caller sets it. A null value is
     * written to the parcel as null and read back as null.
     */
    private RecommendConfig recommendConfig;


    private PelriTecPayChannel() {
    }

    /**
     * Returns a new list, and an empty one for a null array. Each entry is built in full before it
     * is added, so a failure part-way adds nothing for that index. Example: for three objects
     * where the second lacks "icon", the result holds the first and third.
     */
    public static List<PelriTecPayChannel> format(JSONArray payChannelsJson) {
        ArrayList<PelriTecPayChannel> payChannels = new ArrayList<>();
        if (payChannelsJson == null) {
            return payChannels;
        }
        for (int i = 0; i < payChannelsJson.length(); i++) {
            JSONObject payChannelItem;
            try {
                // Throws when element i is not a JSON object, which drops that element.
                payChannelItem = payChannelsJson.getJSONObject(i);
                PelriTecPayChannel payChannel = new PelriTecPayChannel();
                // getString throws when the key is absent. One missing key among these eight drops
                // the whole entry, not just that field.
                payChannel.setConfigType(payChannelItem.getString("config_type"));
                payChannel.setAccountName(payChannelItem.getString("account_name"));
                payChannel.setAccount(payChannelItem.getString("account"));
                payChannel.setPayChannel(payChannelItem.getString("pay_channel"));
                payChannel.setPayChildChannel(payChannelItem.getString("pay_child_channel"));
                payChannel.setChannelName(payChannelItem.getString("show_name"));
                payChannel.setChannelImg(payChannelItem.getString("icon"));
                payChannel.setQuotaMsg(payChannelItem.getString("msg"));
                // optBoolean never throws. A missing or unconvertible value gives false, so the
                // nested config is not parsed.
                payChannel.setRecommendConfig(payChannelItem.optBoolean("is_recommend_config", false));
                if (payChannel.isRecommendConfig()) {
                    // Runs only when the flag is true. If recommend_config is then missing or is
                    // not an object, getJSONObject throws and the entry is dropped even though its
                    // other fields were valid.
                    payChannel.setRecommendConfig(RecommendConfig.format(payChannelItem.getJSONObject("recommend_config")));
                }
                payChannels.add(payChannel);
            } catch (JSONException e) {
                // The exception is printed and the loop goes on with the next index.
                e.printStackTrace();
            }
        }
        return payChannels;
    }

    private void setAccount(String account) {
        this.account = account;
    }

    private void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    private void setChannelImg(String channelImg) {
        this.channelImg = channelImg;
    }

    private void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    private void setConfigType(String configType) {
        this.configType = configType;
    }

    private void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    private void setPayChildChannel(String payChildChannel) {
        this.payChildChannel = payChildChannel;
    }

    private void setQuotaMsg(String quotaMsg) {
        this.quotaMsg = quotaMsg;
    }

    public String getAccount() {
        return account;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getChannelImg() {
        return channelImg;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getConfigType() {
        return configType;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getPayChildChannel() {
        return payChildChannel;
    }

    public String getQuotaMsg() {
        return quotaMsg;
    }

    public RecommendConfig getRecommendConfig() {
        return recommendConfig;
    }

    public boolean isRecommendConfig() {
        return isRecommendConfig;
    }

    /**
     * Sets only the flag. The overload further down that takes a RecommendConfig sets the nested
     * object, and the argument type picks which field changes.
     */
    public void setRecommendConfig(boolean recommendConfig) {
        isRecommendConfig = recommendConfig;
    }

    public static final Creator<PelriTecPayChannel> CREATOR = new Creator<PelriTecPayChannel>() {
        @Override
        public PelriTecPayChannel createFromParcel(Parcel in) {
            return new PelriTecPayChannel(in);
        }

        @Override
        public PelriTecPayChannel[] newArray(int size) {
            return new PelriTecPayChannel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.configType);
        dest.writeString(this.accountName);
        dest.writeString(this.account);
        dest.writeString(this.payChannel);
        dest.writeString(this.payChildChannel);
        dest.writeString(this.channelName);
        dest.writeString(this.channelImg);
        dest.writeString(this.quotaMsg);
        // The boolean is stored as the int 1 or 0. The Parcel constructor turns it back into a
        // boolean by comparing with 1.
        dest.writeInt(this.isRecommendConfig ? 1 : 0);
        // The nested config is written with flags 0 and read back with RecommendConfig's class
        // loader.
        dest.writeParcelable(this.recommendConfig, 0);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: eight strings, one int,
     * then the parcelable. A field added on one side only shifts every later value.
     */
    protected PelriTecPayChannel(Parcel in) {
        this.configType = in.readString();
        this.accountName = in.readString();
        this.account = in.readString();
        this.payChannel = in.readString();
        this.payChildChannel = in.readString();
        this.channelName = in.readString();
        this.channelImg = in.readString();
        this.quotaMsg = in.readString();
        this.isRecommendConfig = in.readInt() == 1;
        // The class loader lets the parcel find RecommendConfig.CREATOR for the nested value.
        this.recommendConfig = in.readParcelable(RecommendConfig.class.getClassLoader());
    }

    public void setRecommendConfig(RecommendConfig recommendConfig) {
        this.recommendConfig = recommendConfig;
    }

    /**
     * Display settings for a recommended channel. Like the outer class, it can be built only by
     * format or from a parcel.
     */
    public static final class RecommendConfig implements Parcelable {

        private boolean isRecommend;
        private boolean isFold;
        private int foldType;
        private int offerType;
        private String offerName;
        private String offerNumDesc;
        private String activityDescUrl;

        /**
         * Unlike the outer format, a failure keeps the fields already read and still returns the
         * object. Example: if offer_name is missing, isRecommend, isFold, foldType and offerType
         * are set, while offerName, offerNumDesc and activityDescUrl stay null. getInt throws for
         * values that are not numbers, which also stops the reading there.
         */
        private static RecommendConfig format(JSONObject recommendConfigJson) {
            RecommendConfig recommendConfig = new RecommendConfig();
            try {
                recommendConfig.setRecommend(recommendConfigJson.getBoolean("is_recommend"));
                recommendConfig.setFold(recommendConfigJson.getBoolean("is_fold"));
                recommendConfig.setFoldType(recommendConfigJson.getInt("fold_type"));
                recommendConfig.setOfferType(recommendConfigJson.getInt("offer_type"));
                recommendConfig.setOfferName(recommendConfigJson.getString("offer_name"));
                recommendConfig.setOfferNumDesc(recommendConfigJson.getString("offer_num_desc"));
                recommendConfig.setActivityDescUrl(recommendConfigJson.getString("activity_desc_url"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return recommendConfig;
        }

        private void setActivityDescUrl(String activityDescUrl) {
            this.activityDescUrl = activityDescUrl;
        }

        private void setFold(boolean fold) {
            isFold = fold;
        }

        private void setFoldType(int foldType) {
            this.foldType = foldType;
        }

        private void setOfferName(String offerName) {
            this.offerName = offerName;
        }

        private void setOfferNumDesc(String offerNumDesc) {
            this.offerNumDesc = offerNumDesc;
        }

        private void setOfferType(int offerType) {
            this.offerType = offerType;
        }

        private void setRecommend(boolean recommend) {
            isRecommend = recommend;
        }

        public String getActivityDescUrl() {
            return activityDescUrl;
        }

        public int getFoldType() {
            return foldType;
        }

        public String getOfferName() {
            return offerName;
        }

        public String getOfferNumDesc() {
            return offerNumDesc;
        }

        public int getOfferType() {
            return offerType;
        }

        public boolean isFold() {
            return isFold;
        }

        public boolean isRecommend() {
            return isRecommend;
        }

        public static final Creator<RecommendConfig> CREATOR = new Creator<RecommendConfig>() {
            @Override
            public RecommendConfig createFromParcel(Parcel in) {
                return new RecommendConfig(in);
            }

            @Override
            public RecommendConfig[] newArray(int size) {
                return new RecommendConfig[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order: two booleans as 1/0 ints, two ints, three strings. The Parcel
            // constructor below must match it.
            dest.writeInt(isRecommend ? 1 : 0);
            dest.writeInt(isFold ? 1 : 0);
            dest.writeInt(foldType);
            dest.writeInt(offerType);
            dest.writeString(offerName);
            dest.writeString(offerNumDesc);
            dest.writeString(activityDescUrl);
        }

        private RecommendConfig() {
        }

        /**
         * Reads back in the write order. Only 1 counts as true for the two booleans.
         */
        private RecommendConfig(Parcel in) {
            isRecommend = in.readInt() == 1;
            isFold = in.readInt() == 1;
            foldType = in.readInt();
            offerType = in.readInt();
            offerName = in.readString();
            offerNumDesc = in.readString();
            activityDescUrl = in.readString();
        }
    }
}
