/*
 * A plain holder for three flags (status, bind, mandatory), a page URL and a token. All are false
 * or empty until set. No logic links the fields, and each setter stores its argument as given,
 * null included.
 */
package com.pelritec.sdk.model;

public class PelriTecSwitchClient {
    private boolean status = false;
    private boolean bind = false;
    private boolean mandatory = false;
    private String pageUrl = "";
    private String token = "";

    public String getPageUrl() {
        return pageUrl;
    }

    public String getToken() {
        return token;
    }

    public boolean isBind() {
        return bind;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public boolean isStatus() {
        return status;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
