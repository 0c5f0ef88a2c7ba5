// Stand-in for the QiYu customer-service SDK (not served): the user shown to the service desk.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
