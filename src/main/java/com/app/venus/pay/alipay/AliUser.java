/*
 * Holds the fields of an Alipay login result as strings that are never null. Each setter replaces
 * a null argument with a fixed default, so getters can be used without null checks. Most fields
 * default to the empty string, and resultCode defaults to "0". toString lists all eight fields in
 * a single line.
 */
package com.app.venus.pay.alipay;

/**
 * 支付宝登录用户的信息。
 */
public class AliUser {
    /**
     *     商户的ID
     */
    private String appId = "";
    /**
     *     用户的操作结果状态码
     */
    private String resultCode = "0";
    /**
     *     授权应用的权限
     */
    private String scope = "";
    /**
     *     商户自定义原样返回的内容
     */
    private String state = "";
    /**
     *     用户信息的授权码
     */
    private String authCode = "";
    /**
     *     支付宝的操作结果
     */
    private String resultStatus = "";
    /**
     *     支付宝唯一用户号
     */
    private String aliPayOpenId = "";
    /**
     *     支付宝用户id
     */
    private String userId = "";

    public String getAliPayOpenId() {
        return aliPayOpenId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getScope() {
        return scope;
    }

    public String getState() {
        return state;
    }

    public String getUserId() {
        return userId;
    }

    public void setAliPayOpenId(String aliPayOpenId) {
        // A null argument is stored as "", the same value the field starts with, so reading it
        // back after setting null gives the same result as never setting it.
        this.aliPayOpenId = null == aliPayOpenId ? "" : aliPayOpenId;
    }

    public void setAppId(String appId) {
        this.appId = null == appId ? "" : appId;
    }

    public void setAuthCode(String authCode) {
        this.authCode = null == authCode ? "" : authCode;
    }

    public void setResultCode(String resultCode) {
        // A null argument is stored as "0", which matches the field's initial value.
        this.resultCode = null == resultCode ? "0" : resultCode;
    }

    public void setResultStatus(String resultStatus) {
        // A null argument is stored as "0", but the field starts as "". A never-set status
        // therefore reads "", while one explicitly set to null reads "0".
        this.resultStatus = null == resultStatus ? "0" : resultStatus;
    }

    public void setScope(String scope) {
        this.scope = null == scope ? "" : scope;
    }

    public void setState(String state) {
        this.state = null == state ? "" : state;
    }

    public void setUserId(String userId) {
        this.userId = null == userId ? "" : userId;
    }

    @Override
    public String toString() {
        // For a fresh instance the output begins AliUser{appId='', resultCode='0', scope='', and
        // ends with userId=''}. Every value is wrapped in single quotes and none are escaped.
        StringBuilder bud = new StringBuilder();
        bud.append("AliUser{");
        bud.append("appId='").append(appId).append('\'');
        bud.append(", resultCode='").append(resultCode).append('\'');
        bud.append(", scope='").append(scope).append('\'');
        bud.append(", state='").append(state).append('\'');
        bud.append(", authCode='").append(authCode).append('\'');
        bud.append(", resultStatus='").append(resultStatus).append('\'');
        bud.append(", aliPayOpenId='").append(aliPayOpenId).append('\'');
        bud.append(", userId='").append(userId).append('\'');
        bud.append('}');
        return bud.toString();
    }
}
