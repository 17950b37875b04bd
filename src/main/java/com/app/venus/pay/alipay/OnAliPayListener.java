package com.app.venus.pay.alipay;

public interface OnAliPayListener {
    /**
     * 支付宝支付回调
     *
     * @param err    错误码
     * @param errMsg 错误信息
     * @param pay    支付结果
     */
    public void onAliPay(String err, String errMsg, String pay);
}
