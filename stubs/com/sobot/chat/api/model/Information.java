// Stand-in for the Sobot customer-service SDK (not served): the settings of one chat.
package com.sobot.chat.api.model;

import java.util.Map;

public class Information {
    private String partnerid;
    private int tranReceptionistFlag;

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public int getTranReceptionistFlag() {
        return tranReceptionistFlag;
    }

    public void setTranReceptionistFlag(int tranReceptionistFlag) {
        this.tranReceptionistFlag = tranReceptionistFlag;
    }

    /**
     * This stub drops the app key and each setting below; Sobot's Information stores them.
     */
    public void setApp_key(String appKey) {
    }

    public void setIsVip(String isVip) {
    }

    public void setVip_level(String vipLevel) {
    }

    public void setParams(Map<String, String> params) {
    }

    public void setParams(String params) {
    }

    public void setShowSatisfaction(boolean show) {
    }

    public void setShowLeftBackPop(boolean show) {
    }

    public void setHideMenuSatisfaction(boolean hide) {
    }
}
