package city.foxshare.venus.model.entity

/** 微信预支付结果 (调用方不读取其字段) */
class WepayInfo
