// Stand-in for the Ipaynow payment plugin (not served): the result of one payment.
package com.ipaynow.plugin.manager.route.dto;

public class ResponseParams {
    public String respCode;
    public String errorCode;
    public String respMsg;
}
