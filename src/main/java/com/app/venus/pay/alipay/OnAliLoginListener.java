package com.app.venus.pay.alipay;

public interface OnAliLoginListener {
    /**
     * 支付宝登陆完成
     *
     * @param error 错误码
     * @param message 错误信息
     * @param user 登录用户信息
     */
    public void onAliLogin(int error, String message, AliUser user);
}
