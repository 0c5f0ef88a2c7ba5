// Stand-in for the QiYu customer-service SDK (not served): SDK options.
package com.qiyukf.unicorn.api;

public class YSFOptions {
    public static final YSFOptions DEFAULT = new YSFOptions();
}
