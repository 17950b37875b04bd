/*
 * Implements IRemoteSource by turning each call into one HTTP request built with RxOkHttp. GET
 * calls put the params map in the query string. POST calls send it as form fields, except
 * verifyCode (a JSON object) and deleteInvoice (a JSON array). Calls whose builder first passes
 * through switchDomain() are cast back to the concrete builder type before parameters are added.
 * Each response is parsed into the declared entity, list, String, BigDecimal or Any, moved onto
 * UiSchedulers.main() with observeOn, and handed to the caller's OnDataCallback with an empty
 * message. Every failure goes through handleErrorMsg; appConfig is the one method that reshapes
 * its response before delivering it.
 */
package city.foxshare.venus.model.repository

import android.content.Intent
import android.widget.Toast

import city.foxshare.venus.app.FoxShareApp
import city.foxshare.venus.http.DataParserException
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.AppConfig
import city.foxshare.venus.model.entity.AppConfigInfo
import city.foxshare.venus.model.entity.BannerInfo
import city.foxshare.venus.model.entity.CapitalDetailInfo
import city.foxshare.venus.model.entity.CarNumInfo
import city.foxshare.venus.model.entity.CityInfo
import city.foxshare.venus.model.entity.FoxMapPointInfo
import city.foxshare.venus.model.entity.FoxPark
import city.foxshare.venus.model.entity.FoxParkISluicetemInfo
import city.foxshare.venus.model.entity.FoxParkInfo
import city.foxshare.venus.model.entity.FoxParkItemInfo
import city.foxshare.venus.model.entity.GeoLog
import city.foxshare.venus.model.entity.InvoiceInfo
import city.foxshare.venus.model.entity.InvoiceOrderInfo
import city.foxshare.venus.model.entity.MonthOrderInfo
import city.foxshare.venus.model.entity.MonthRentInfo
import city.foxshare.venus.model.entity.MsgInfo
import city.foxshare.venus.model.entity.MsgTypeInfo
import city.foxshare.venus.model.entity.MyParkItemApplyInfo
import city.foxshare.venus.model.entity.MyParkItemInfo
import city.foxshare.venus.model.entity.NaviItemInfo
import city.foxshare.venus.model.entity.NaviPointDetail
import city.foxshare.venus.model.entity.OperationLogs
import city.foxshare.venus.model.entity.OrderInfo
import city.foxshare.venus.model.entity.ParkAdminSideOrderInfo
import city.foxshare.venus.model.entity.ParkDetailInfo
import city.foxshare.venus.model.entity.ParkGateOrderInfo
import city.foxshare.venus.model.entity.ParkInfo
import city.foxshare.venus.model.entity.ParkInfo1
import city.foxshare.venus.model.entity.ParkItemInfo
import city.foxshare.venus.model.entity.ParkProfitBankInfo
import city.foxshare.venus.model.entity.ParkProfitInfo
import city.foxshare.venus.model.entity.ParkRentInfo
import city.foxshare.venus.model.entity.PrivateParkInfo
import city.foxshare.venus.model.entity.PrivateParkOrderInfo
import city.foxshare.venus.model.entity.ProfitList
import city.foxshare.venus.model.entity.RechargeOrder
import city.foxshare.venus.model.entity.SideOrderInfo
import city.foxshare.venus.model.entity.UserInfo
import city.foxshare.venus.model.entity.VersionInfo
import city.foxshare.venus.model.entity.WepayInfo
import city.foxshare.venus.ui.page.login.LoginActivity

import java.math.BigDecimal

import unnamed.RequestException
import unnamed.RxOkHttp
import unnamed.RxOkHttpForm
import unnamed.RxOkHttpNoBody
import unnamed.UiSchedulers

/**
 * Holds no fields, so one instance can serve any number of calls at once. Each method starts its
 * request and returns at once; results arrive only through the callback passed in.
 */
class DataRepository : IRemoteSource {
    /** 错误处理 */
    private fun handleErrorMsg(e: Throwable, callback: OnDataCallback<*>) {
        // The order of the branches matters: DataParserException is matched first, so its server
        // code is kept, while every other Throwable is reported with code 0.
        when (e) {
            is DataParserException -> {
                // isNoData is tested before the code, so a no-data response counts as success
                // whatever code it also carries.
                if(e.isNoData) {
                    // This is the only path that gives onSuccess a non-empty message, and the only
                    // one where it receives null. Callbacks typed with a non-null entity must
                    // still expect null here.
                    callback.onSuccess(null, e.msg)
                } else if(e.code == 401) {
                    // 登录失效，跳转登录页
                    Toast.makeText(FoxShareApp.getContext(), "登录信息失效，请重新登录!", Toast.LENGTH_SHORT).show()
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                    // application context rather than from an Activity. Neither onSuccess nor
                    // onFail is called on this path, so the screen that made the request hears
                    // nothing back.
                    FoxShareApp.getContext().startActivity(
                        Intent(FoxShareApp.getContext(), LoginActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } else {
                    // Passes the server's own code and message through, for example code 500 with
                    // the server's text, so callers can branch on the numeric code.
                    callback.onFail(e.code, e.msg)
                }
            }
            is RequestException -> {
                // Code 0 marks a failure with no server business code, using the text the request
                // layer supplies for the error.
                callback.onFail(0, e.errorMessage()!!)
            }
            else -> {
                // If the exception has no message, toString() is used; for a bare
                // NullPointerException that is just the class name, so the caller never receives a
                // null message.
                callback.onFail(0, e.message ?: e.toString())
            }
        }
    }

    /**
     * Posts params as form fields to app/insertBaseInvoiceInfo. The response is parsed as Any and
     * passed on as-is, so callers should use it only as a sign that the call worked.
     */
    override fun addInvoice(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.postForm("app/insertBaseInvoiceInfo")
            .addAll(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                // On success the message is always empty; only handleErrorMsg's no-data branch
                // ever supplies server text.
                callback.onSuccess(it, "")
            }, {
                // Because observeOn comes before subscribe, errors are also delivered on
                // UiSchedulers.main(), so the Toast and startActivity in handleErrorMsg run on
                // that scheduler.
                handleErrorMsg(it, callback)
            })
    }

    /**
     * The result of switchDomain() is cast back to RxOkHttpForm so that addAll can be chained. If
     * a different builder type came back, the cast would throw ClassCastException in the caller,
     * before subscribe is reached. The response is parsed as String even though the callback is
     * typed Any?.
     */
    override fun adminLog(params: Map<String, String?>, callback: OnDataCallback<Any?>) {
        (RxOkHttp.postForm("log/logIt").switchDomain() as RxOkHttpForm)
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs params to app/alipay/APPAliPayunifiedorder and returns the response body parsed
     * as a String, with no change, to the caller.
     */
    override fun aliPay(params: Map<String, String?>, callback: OnDataCallback<String>) {
        RxOkHttp.postForm("app/alipay/APPAliPayunifiedorder")
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Same shape as aliPay: form POST to app/alipay/aliPayGateOrder, with the response parsed as
     * String and passed on unchanged.
     */
    override fun aliPayGateOrder(params: Map<String, String?>, callback: OnDataCallback<String>) {
        RxOkHttp.postForm("app/alipay/aliPayGateOrder")
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/alipay/aliPayMonthOrder and delivers the String result. Field names and
     * validation are left entirely to the caller's map.
     */
    override fun aliPayMonth(params: Map<String, String?>, callback: OnDataCallback<String>) {
        RxOkHttp.postForm("app/alipay/aliPayMonthOrder")
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/alipay/payExistFoxUserItemOrder and returns its String response. The
     * balance-payment counterpart is balancePayParkMonthOrder.
     */
    override fun aliPayParkMonthOrder(
        params: Map<String, String?>,
        callback: OnDataCallback<String>
    ) {
        RxOkHttp.postForm("app/alipay/payExistFoxUserItemOrder")
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Sends the recharge parameters as form fields to app/alipay/aliPayRechargeMoney and returns
     * the String response as-is.
     */
    override fun aliPayRecharge(params: Map<String, String?>, callback: OnDataCallback<String>) {
        RxOkHttp.postForm("app/alipay/aliPayRechargeMoney")
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/alipay/aliPayPreMoney and hands back the response as a String. The
     * matching balance and WeChat variants are balancePayReserve and wePayReserve.
     */
    override fun aliPayReserve(params: Map<String, String?>, callback: OnDataCallback<String>) {
        RxOkHttp.postForm("app/alipay/aliPayPreMoney")
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/alipay/aliPayFoxUserItemOrder and returns its String response. It is
     * paired with balancePaySelfOrder and wePaySelfOrder.
     */
    override fun aliPaySelfOrder(params: Map<String, String?>, callback: OnDataCallback<String>) {
        RxOkHttp.postForm("app/alipay/aliPayFoxUserItemOrder")
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/alipay/aliPaySideOrder and returns its String response. The
     * balance-payment counterpart posts to app/balancepay/paySideParkOrder.
     */
    override fun aliPaySideOrder(params: Map<String, String?>, callback: OnDataCallback<String>) {
        RxOkHttp.postForm("app/alipay/aliPaySideOrder")
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/alipay/payFoxXlockFirst and returns its String response. It shares its
     * final path segment with balancePayX.
     */
    override fun aliPayX(params: Map<String, String?>, callback: OnDataCallback<String>) {
        RxOkHttp.postForm("app/alipay/payFoxXlockFirst")
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Fetches app/all/properties as a list of name/value rows and folds them into a single
     * AppConfig object. Any row whose pname matches none of the listed keys is ignored.
     */
    override fun appConfig(callback: OnDataCallback<AppConfig?>) {
        RxOkHttp.get("app/all/properties")
            .asResponseList(AppConfigInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                // Both a null list and an empty list end as onSuccess(null, "") rather than
                // onFail, so callers must check for a null AppConfig.
                if (!it.isNullOrEmpty()) {
                    // Worked example: the rows joinPhone→"400" and useBluetooth→"1" give an
                    // AppConfig with joinPhone "400" and useBluetooth 1. Every other field stays
                    // as AppConfig() set it.
                    val appConfig = AppConfig()

                    // Rows are applied in list order, so if the same pname appears twice, the
                    // later row's value overwrites the earlier one.
                    it.forEach {
                        // with(appConfig) makes the bare property names below assign to appConfig,
                        // while it still refers to the current row, not the config.
                        with(appConfig) {
                            when (it.pname) {
                                "complaintPhone" -> {
                                    complaintPhone = it.pvalue
                                }
                                "checkStartOrderTime" -> {
                                    checkStartOrderTime = it.pvalue
                                }
                                "userAgreement" -> {
                                    userAgreement = it.pvalue
                                }
                                "useBluetooth" -> {
                                    // useBluetooth is the only value converted. toInt() throws
                                    // NumberFormatException for anything that is not a plain
                                    // integer, such as "true" or "1.0". All other values are
                                    // copied as strings.
                                    useBluetooth = it.pvalue.toInt()
                                }
                                "cooperationPhone" -> {
                                    cooperationPhone = it.pvalue
                                }
                                "joinPhone" ->{
                                    joinPhone = it.pvalue
                                }
                                "checkEndOrderTime" ->{
                                    checkEndOrderTime = it.pvalue
                                }
                                "userSecret" ->{
                                    userSecret = it.pvalue
                                }
                            }
                        }
                    }
                    // Delivered only after every row has been applied, so the callback sees one
                    // complete object rather than partial updates.
                    callback.onSuccess(appConfig, "")
                } else {
                    callback.onSuccess(null, "")
                }
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/balancepay/payOrder. Unlike the other balancepay calls, it parses the
     * response as Any instead of String.
     */
    override fun balancePay(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.postForm("app/balancepay/payOrder")
            .addAll(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/balancepay/payGateOrder and returns its String response. It is the
     * balance-payment twin of aliPayGateOrder.
     */
    override fun balancePayGateOrder(params: Map<String, String?>, callback: OnDataCallback<String>) {
        RxOkHttp.postForm("app/balancepay/payGateOrder")
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/balancepay/payMonthOrder and delivers the String response to the caller.
     */
    override fun balancePayMonth(params: Map<String, String?>, callback: OnDataCallback<String>) {
        RxOkHttp.postForm("app/balancepay/payMonthOrder")
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/balancepay/payExistFoxUserItemOrder and returns its String response; it is
     * the balance counterpart of aliPayParkMonthOrder.
     */
    override fun balancePayParkMonthOrder(
        params: Map<String, String?>,
        callback: OnDataCallback<String>
    ) {
        RxOkHttp.postForm("app/balancepay/payExistFoxUserItemOrder")
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/balancepay/payPreOrder and returns the String result as-is.
     */
    override fun balancePayReserve(params: Map<String, String?>, callback: OnDataCallback<String>) {
        RxOkHttp.postForm("app/balancepay/payPreOrder")
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/balancepay/payFoxUserItemOrder and delivers its String response.
     */
    override fun balancePaySelfOrder(params: Map<String, String?>, callback: OnDataCallback<String>) {
        RxOkHttp.postForm("app/balancepay/payFoxUserItemOrder")
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/balancepay/paySideParkOrder and returns its String response. Note that its
     * endpoint name differs from the Alipay side-order path.
     */
    override fun balancePaySideOrder(params: Map<String, String?>, callback: OnDataCallback<String>) {
        RxOkHttp.postForm("app/balancepay/paySideParkOrder")
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/balancepay/payFoxXlockFirst and returns the response as a String.
     */
    override fun balancePayX(params: Map<String, String?>, callback: OnDataCallback<String>) {
        RxOkHttp.postForm("app/balancepay/payFoxXlockFirst")
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Sends params as query parameters on a GET to app/banner/list and returns the parsed list of
     * BannerInfo.
     */
    override fun banner(params: Map<String, String?>, callback: OnDataCallback<MutableList<BannerInfo>>) {
        RxOkHttp.get("app/banner/list")
            .addAllQuery(params)
            .asResponseList(BannerInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Takes Map<String, Any>, so values that are not strings go into the same form builder;
     * RxOkHttpForm decides how they are written. The request goes through switchDomain() to
     * bindDici.
     */
    override fun bindDc(params: Map<String, Any>, callback: OnDataCallback<String>) {
        (RxOkHttp.postForm("bindDici").switchDomain() as RxOkHttpForm)
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * code is joined onto the path exactly as given, with no encoding: code "123" gives
     * app/updatePhoneByApp/123. It must therefore be a single path segment. The remaining params
     * are sent as form fields.
     */
    override fun bindPhone(params: Map<String, String?>, code: String, callback: OnDataCallback<UserInfo>) {
        RxOkHttp.postForm("app/updatePhoneByApp/" + code)
            .addAll(params)
            .asResponse(UserInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * The only method whose map allows null keys (Map<String?, String?>). Its entries become query
     * parameters on a GET to app/appBindWxUserInfo, and the response is typed Any.
     */
    override fun bindWechatUser(params: Map<String?, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.get("app/appBindWxUserInfo")
            .addAllQuery(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs params through switchDomain() to ScanCode and returns the String response.
     */
    override fun binding(params: Map<String, String?>, callback: OnDataCallback<String>) {
        (RxOkHttp.postForm("ScanCode").switchDomain() as RxOkHttpForm)
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs through switchDomain() to AllstartBusiness and returns a String. It sits
     * alongside upAll and downAll, which use the same pattern.
     */
    override fun businessAll(params: Map<String, String?>, callback: OnDataCallback<String>) {
        (RxOkHttp.postForm("AllstartBusiness").switchDomain() as RxOkHttpForm)
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs getParkItemOrderPhone through switchDomain(), cast to RxOkHttpNoBody so that
     * addAllQuery is available. parkUserPhone calls app/getParkItemOrderPhone without
     * switchDomain() and types its result as Any instead of String.
     */
    override fun callPhone(params: Map<String, String?>, callback: OnDataCallback<String>) {
        (RxOkHttp.get("getParkItemOrderPhone").switchDomain() as RxOkHttpNoBody)
            .addAllQuery(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/cancleNoPayFirstOrder; the endpoint is spelled as shown. The result is
     * passed on as Any.
     */
    override fun cancelXOrder(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.postForm("app/cancleNoPayFirstOrder")
            .addAll(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/canclePayedFirstOrder. Compared with cancelXOrder, only the endpoint
     * differs.
     */
    override fun cancelXPayedOrder(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.postForm("app/canclePayedFirstOrder")
            .addAll(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs app/capital/details with params as query parameters and parses the response into a list
     * of CapitalDetailInfo.
     */
    override fun capitalDetails(params: Map<String, String?>, callback: OnDataCallback<MutableList<CapitalDetailInfo>>) {
        RxOkHttp.get("app/capital/details")
            .addAllQuery(params)
            .asResponseList(CapitalDetailInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Adds a licence plate by form-POSTing to app/car/license/insert; the result is typed Any.
     */
    override fun carNumAdd(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.postForm("app/car/license/insert")
            .addAll(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Deletes a plate using a GET to app/car/license/delete, with params in the query string
     * rather than a form body.
     */
    override fun carNumDel(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.get("app/car/license/delete")
            .addAllQuery(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs app/car/license/selectByUserId and returns the list of CarNumInfo unchanged.
     */
    override fun carNumList(params: Map<String, String?>, callback: OnDataCallback<MutableList<CarNumInfo>>) {
        RxOkHttp.get("app/car/license/selectByUserId")
            .addAllQuery(params)
            .asResponseList(CarNumInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs through switchDomain() to item/rebind and returns the String response.
     */
    override fun changing(params: Map<String, String?>, callback: OnDataCallback<String>) {
        (RxOkHttp.postForm("item/rebind").switchDomain() as RxOkHttpForm)
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs app/checkOrderPayStatusByOrderNumber. The status comes back as Any, so callers must
     * inspect the object themselves.
     */
    override fun checkOrderPayStatus(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.get("app/checkOrderPayStatusByOrderNumber")
            .addAllQuery(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs through switchDomain() to checkOrderStatus and returns a String. This is a
     * different endpoint from checkOrderPayStatus.
     */
    override fun checkOrderStatus(params: Map<String, String?>, callback: OnDataCallback<String>) {
        (RxOkHttp.postForm("checkOrderStatus").switchDomain() as RxOkHttpForm)
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs app/city/getByCityName and returns a single CityInfo, whereas cityList returns every
     * city.
     */
    override fun cityInfo(params: Map<String, String?>, callback: OnDataCallback<CityInfo>) {
        RxOkHttp.get("app/city/getByCityName")
            .addAllQuery(params)
            .asResponse(CityInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Takes no params: GETs app/city/list and returns the list of CityInfo.
     */
    override fun cityList(callback: OnDataCallback<MutableList<CityInfo>>) {
        RxOkHttp.get("app/city/list")
            .asResponseList(CityInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * The login code is joined onto the path without encoding (app/loginByPhoneAndCode/ + code).
     * The other params travel in the query string, and the result is a UserInfo.
     */
    override fun codeLogin(params: Map<String, String?>, code: String, callback: OnDataCallback<UserInfo>) {
        RxOkHttp.get("app/loginByPhoneAndCode/" + code)
            .addAllQuery(params)
            .asResponse(UserInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/userParkItem/createFoxUserItemOrder and returns the PrivateParkOrderInfo;
     * getPrivateParkOrderInfo reads the same type through a GET.
     */
    override fun createPrivateParkOrderInfo(params: Map<String, String?>, callback: OnDataCallback<PrivateParkOrderInfo>) {
        RxOkHttp.postForm("app/userParkItem/createFoxUserItemOrder")
            .addAll(params)
            .asResponse(PrivateParkOrderInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/orderCreat and parses an OrderInfo. orderCreate targets the same endpoint
     * with the same result type.
     */
    override fun createXOrder(params: Map<String, String?>, callback: OnDataCallback<OrderInfo>) {
        RxOkHttp.postForm("app/orderCreat")
            .addAll(params)
            .asResponse(OrderInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs getDiciStatus through switchDomain(), cast to RxOkHttpNoBody, and returns the response
     * as a String.
     */
    override fun dcStatus(params: Map<String, String?>, callback: OnDataCallback<String>) {
        (RxOkHttp.get("getDiciStatus").switchDomain() as RxOkHttpNoBody)
            .addAllQuery(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Uses postJsonArray, so the body is the list of invoice ids itself rather than form fields.
     * The result is typed Any.
     */
    override fun deleteInvoice(params: List<Int?>, callback: OnDataCallback<Any>) {
        RxOkHttp.postJsonArray("app/deleteBaseInvoiceInfo")
            .addAllItems(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs device/bindmac through switchDomain() with params in the query string and returns Any.
     */
    override fun deviceBind(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        (RxOkHttp.get("device/bindmac").switchDomain() as RxOkHttpNoBody)
            .addAllQuery(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Although the path ends in insert, this is a GET: the repair params go in the query string to
     * app/device/repair/insert.
     */
    override fun deviceRepair(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.get("app/device/repair/insert")
            .addAllQuery(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs app/getDeviceStatus and returns the status as Any.
     */
    override fun deviceStatus(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.get("app/getDeviceStatus")
            .addAllQuery(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs app/deviceNotUnlock with the given query params and returns Any.
     */
    override fun deviceUnlock(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.get("app/deviceNotUnlock")
            .addAllQuery(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Same as deviceUnlock but targets app/deviceNotUnlockAppointment.
     */
    override fun deviceUnlockAppointment(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.get("app/deviceNotUnlockAppointment")
            .addAllQuery(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs through switchDomain() to down-all and returns its String response; upAll uses
     * the up-all path.
     */
    override fun downAll(params: Map<String, String?>, callback: OnDataCallback<String>) {
        (RxOkHttp.postForm("down-all").switchDomain() as RxOkHttpForm)
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/updateBaseInvoiceInfo, the edit counterpart of addInvoice, and returns
     * Any.
     */
    override fun editInvoice(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.postForm("app/updateBaseInvoiceInfo")
            .addAll(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/seggestionAdd (spelled as shown) and returns Any.
     */
    override fun feedback(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.postForm("app/seggestionAdd")
            .addAll(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs through switchDomain() to getFoxParkItem and parses the response into a list of
     * FoxParkItemInfo.
     */
    override fun foxParkItems(params: Map<String, String?>, callback: OnDataCallback<MutableList<FoxParkItemInfo>>) {
        (RxOkHttp.postForm("getFoxParkItem").switchDomain() as RxOkHttpForm)
            .addAll(params)
            .asResponseList(FoxParkItemInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs through switchDomain() to getFoxParkGate and parses a list of
     * FoxParkISluicetemInfo.
     */
    override fun foxParkSluiceItems(params: Map<String, String?>, callback: OnDataCallback<MutableList<FoxParkISluicetemInfo>>) {
        (RxOkHttp.postForm("getFoxParkGate").switchDomain() as RxOkHttpForm)
            .addAll(params)
            .asResponseList(FoxParkISluicetemInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs through switchDomain() to getAllFoxParkOpenId and returns a list of FoxParkInfo.
     */
    override fun foxParks(params: Map<String, String?>, callback: OnDataCallback<MutableList<FoxParkInfo>>) {
        (RxOkHttp.postForm("getAllFoxParkOpenId").switchDomain() as RxOkHttpForm)
            .addAll(params)
            .asResponseList(FoxParkInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs item/getDetectorStatusLogs through switchDomain() and returns a list of GeoLog.
     */
    override fun geoLogs(params: Map<String, String?>, callback: OnDataCallback<MutableList<GeoLog>>) {
        (RxOkHttp.get("item/getDetectorStatusLogs").switchDomain() as RxOkHttpNoBody)
            .addAllQuery(params)
            .asResponseList(GeoLog::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs getAuthCityList through switchDomain() and returns a list of CityInfo, the same type
     * cityList uses.
     */
    override fun getAuthCity(params: Map<String, String?>, callback: OnDataCallback<MutableList<CityInfo>>) {
        (RxOkHttp.get("getAuthCityList").switchDomain() as RxOkHttpNoBody)
            .addAllQuery(params)
            .asResponseList(CityInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs app/userParkItem/calFoxUserItemExpiredTimeAndMoney and returns a single MonthRentInfo.
     */
    override fun getMonthRentInfo(params: Map<String, String?>, callback: OnDataCallback<MonthRentInfo>) {
        RxOkHttp.get("app/userParkItem/calFoxUserItemExpiredTimeAndMoney")
            .addAllQuery(params)
            .asResponse(MonthRentInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs app/userParkItem/getUserItemsByCarLicenseAndCityCodeAndParkId and returns a list of
     * PrivateParkInfo. Which filters apply depends on the keys the caller puts in params.
     */
    override fun getPrivateParkInfos(params: Map<String, String?>, callback: OnDataCallback<MutableList<PrivateParkInfo>>) {
        RxOkHttp.get("app/userParkItem/getUserItemsByCarLicenseAndCityCodeAndParkId")
            .addAllQuery(params)
            .asResponseList(PrivateParkInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs app/userParkItem/getFoxUserItemOrder and returns one PrivateParkOrderInfo.
     */
    override fun getPrivateParkOrderInfo(params: Map<String, String?>, callback: OnDataCallback<PrivateParkOrderInfo>) {
        RxOkHttp.get("app/userParkItem/getFoxUserItemOrder")
            .addAllQuery(params)
            .asResponse(PrivateParkOrderInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs app/parkItem/infoByDeviceNo and parses the result as ParkInfo1.
     */
    override fun infoByDeviceNo(params: Map<String, String?>, callback: OnDataCallback<ParkInfo1>) {
        RxOkHttp.get("app/parkItem/infoByDeviceNo")
            .addAllQuery(params)
            .asResponse(ParkInfo1::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/createInvoiceOrder and returns Any.
     */
    override fun invoiceCreate(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.postForm("app/createInvoiceOrder")
            .addAll(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs app/invoiceInfo and returns a single InvoiceInfo.
     */
    override fun invoiceInfo(params: Map<String, String?>, callback: OnDataCallback<InvoiceInfo>) {
        RxOkHttp.get("app/invoiceInfo")
            .addAllQuery(params)
            .asResponse(InvoiceInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs app/getInvoiceList and returns InvoiceOrderInfo rows. listInvoice is a separate form
     * POST that returns InvoiceInfo.
     */
    override fun invoiceList(params: Map<String, String?>, callback: OnDataCallback<MutableList<InvoiceOrderInfo>>) {
        RxOkHttp.get("app/getInvoiceList")
            .addAllQuery(params)
            .asResponseList(InvoiceOrderInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/selectBaseInvoiceInfo and returns a list of InvoiceInfo.
     */
    override fun listInvoice(params: Map<String, String?>, callback: OnDataCallback<MutableList<InvoiceInfo>>) {
        RxOkHttp.postForm("app/selectBaseInvoiceInfo")
            .addAll(params)
            .asResponseList(InvoiceInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs app/logoff with query params and returns Any. Nothing local, such as stored login
     * state, is changed here.
     */
    override fun logoff(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.get("app/logoff")
            .addAllQuery(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs through switchDomain() to mapAdd with String values only.
     */
    override fun mapAdd(params: Map<String, String?>, callback: OnDataCallback<String>) {
        (RxOkHttp.postForm("mapAdd").switchDomain() as RxOkHttpForm)
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Posts to the same mapAdd path as mapAdd, but accepts Map<String, Any>, so values that are
     * not strings can be passed to addAll.
     */
    override fun mapAdds(params: Map<String, Any>, callback: OnDataCallback<String>) {
        (RxOkHttp.postForm("mapAdd").switchDomain() as RxOkHttpForm)
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs through switchDomain() to clearMap and returns a String.
     */
    override fun mapClear(params: Map<String, String?>, callback: OnDataCallback<String>) {
        (RxOkHttp.postForm("clearMap").switchDomain() as RxOkHttpForm)
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs through switchDomain() to selectMap and returns a list of FoxMapPointInfo.
     */
    override fun mapPoints(params: Map<String, String?>, callback: OnDataCallback<MutableList<FoxMapPointInfo>>) {
        (RxOkHttp.postForm("selectMap").switchDomain() as RxOkHttpForm)
            .addAll(params)
            .asResponseList(FoxMapPointInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/pushDataForMqtt and returns Any.
     */
    override fun mqttPush(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.postForm("app/pushDataForMqtt")
            .addAll(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs app/notifycation/listNotifyMsgs and returns a list of MsgInfo.
     */
    override fun msgList(params: Map<String, String?>, callback: OnDataCallback<MutableList<MsgInfo>>) {
        RxOkHttp.get("app/notifycation/listNotifyMsgs")
            .addAllQuery(params)
            .asResponseList(MsgInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/notifycation/readMsg and returns Any.
     */
    override fun msgRead(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.postForm("app/notifycation/readMsg")
            .addAll(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs app/notifycation/listNotifyMsgTypes and returns a list of MsgTypeInfo.
     */
    override fun msgType(params: Map<String, String?>, callback: OnDataCallback<MutableList<MsgTypeInfo>>) {
        RxOkHttp.get("app/notifycation/listNotifyMsgTypes")
            .addAllQuery(params)
            .asResponseList(MsgTypeInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * The unread count is parsed as a String, not a number, so callers must convert it themselves.
     */
    override fun msgUnreadCount(params: Map<String, String?>, callback: OnDataCallback<String>) {
        RxOkHttp.get("app/notifycation/countUnReadMsg")
            .addAllQuery(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/navication/detail and returns one NaviItemInfo.
     */
    override fun naviItemPoint(params: Map<String, String?>, callback: OnDataCallback<NaviItemInfo>) {
        RxOkHttp.postForm("app/navication/detail")
            .addAll(params)
            .asResponse(NaviItemInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/getParkItemNavigation and returns a list of NaviPointDetail.
     */
    override fun naviPoint(params: Map<String, String?>, callback: OnDataCallback<MutableList<NaviPointDetail>>) {
        RxOkHttp.postForm("app/getParkItemNavigation")
            .addAll(params)
            .asResponseList(NaviPointDetail::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs openFoxParkGate through switchDomain(), cast to RxOkHttpNoBody, and returns a String.
     */
    override fun openFoxParkSluice(params: Map<String, String?>, callback: OnDataCallback<String>) {
        (RxOkHttp.get("openFoxParkGate").switchDomain() as RxOkHttpNoBody)
            .addAllQuery(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs through switchDomain() to item/startSideOrder and returns the String response.
     */
    override fun openNewOrder(params: Map<String, String?>, callback: OnDataCallback<String>) {
        (RxOkHttp.postForm("item/startSideOrder").switchDomain() as RxOkHttpForm)
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs item/pageDevicelogs through switchDomain() and parses one OperationLogs object rather
     * than a list.
     */
    override fun operationLogs(params: Map<String, String?>, callback: OnDataCallback<OperationLogs>) {
        (RxOkHttp.get("item/pageDevicelogs").switchDomain() as RxOkHttpNoBody)
            .addAllQuery(params)
            .asResponse(OperationLogs::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/bluetoothOpenLock and returns Any.
     */
    override fun orderBleFeedback(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.postForm("app/bluetoothOpenLock")
            .addAll(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/cancleOrder and returns Any.
     */
    override fun orderCancel(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.postForm("app/cancleOrder")
            .addAll(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Identical request to createXOrder: a form POST to app/orderCreat that parses an OrderInfo.
     */
    override fun orderCreate(params: Map<String, String?>, callback: OnDataCallback<OrderInfo>) {
        RxOkHttp.postForm("app/orderCreat")
            .addAll(params)
            .asResponse(OrderInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/endOrder and returns Any.
     */
    override fun orderEnd(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.postForm("app/endOrder")
            .addAll(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs app/getInvoiceOrderList and returns a list of OrderInfo.
     */
    override fun orderInvoice(params: Map<String, String?>, callback: OnDataCallback<MutableList<OrderInfo>>) {
        RxOkHttp.get("app/getInvoiceOrderList")
            .addAllQuery(params)
            .asResponseList(OrderInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/orderList and returns a list of OrderInfo, the same type orderInvoice and
     * orderPay return.
     */
    override fun orderList(params: Map<String, String?>, callback: OnDataCallback<MutableList<OrderInfo>>) {
        RxOkHttp.postForm("app/orderList")
            .addAll(params)
            .asResponseList(OrderInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/foxParkMonthRent/createOrder and returns a MonthOrderInfo.
     */
    override fun orderMonthCreate(params: Map<String, String?>, callback: OnDataCallback<MonthOrderInfo>) {
        RxOkHttp.postForm("app/foxParkMonthRent/createOrder")
            .addAll(params)
            .asResponse(MonthOrderInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Removes a rent record using a GET to app/foxParkMonthRent/removeMyParkRent, with params in
     * the query string.
     */
    override fun orderMonthDel(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.get("app/foxParkMonthRent/removeMyParkRent")
            .addAllQuery(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs app/getUserOrderInfo and returns a list of OrderInfo.
     */
    override fun orderPay(params: Map<String, String?>, callback: OnDataCallback<MutableList<OrderInfo>>) {
        RxOkHttp.get("app/getUserOrderInfo")
            .addAllQuery(params)
            .asResponseList(OrderInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/updateOrderPark and returns Any.
     */
    override fun orderUpdate(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.postForm("app/updateOrderPark")
            .addAll(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/userLock/apply and returns Any; parkSelfApply reads back the applications.
     */
    override fun parkApply(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.postForm("app/userLock/apply")
            .addAll(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs app/coordinateParkItem and returns a single ParkItemInfo.
     */
    override fun parkChange(params: Map<String, String?>, callback: OnDataCallback<ParkItemInfo>) {
        RxOkHttp.get("app/coordinateParkItem")
            .addAllQuery(params)
            .asResponse(ParkItemInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs app/checkParkItemAppointmentOrder and returns the response as a String.
     */
    override fun parkCheckPayOrder(params: Map<String, String?>, callback: OnDataCallback<String>) {
        RxOkHttp.get("app/checkParkItemAppointmentOrder")
            .addAllQuery(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/getParkInfo and returns a ParkDetailInfo.
     */
    override fun parkInfo(params: Map<String, String?>, callback: OnDataCallback<ParkDetailInfo>) {
        RxOkHttp.postForm("app/getParkInfo")
            .addAll(params)
            .asResponse(ParkDetailInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/itemList and returns a list of ParkItemInfo.
     */
    override fun parkItem(params: Map<String, String?>, callback: OnDataCallback<MutableList<ParkItemInfo>>) {
        RxOkHttp.postForm("app/itemList")
            .addAll(params)
            .asResponseList(ParkItemInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/parkItemInfo and returns one ParkItemInfo.
     */
    override fun parkItemInfo(params: Map<String, String?>, callback: OnDataCallback<ParkItemInfo>) {
        RxOkHttp.postForm("app/parkItemInfo")
            .addAll(params)
            .asResponse(ParkItemInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/parkList and returns a list of ParkInfo. parkNearList uses
     * app/new/parkList with the same result type.
     */
    override fun parkList(params: Map<String, String?>, callback: OnDataCallback<MutableList<ParkInfo>>) {
        RxOkHttp.postForm("app/parkList")
            .addAll(params)
            .asResponseList(ParkInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs app/parkListByCityCode and returns a list of FoxPark.
     */
    override fun parkListByCityCode(params: Map<String, String?>, callback: OnDataCallback<MutableList<FoxPark>>) {
        RxOkHttp.get("app/parkListByCityCode")
            .addAllQuery(params)
            .asResponseList(FoxPark::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/new/parkList and returns a list of ParkInfo.
     */
    override fun parkNearList(params: Map<String, String?>, callback: OnDataCallback<MutableList<ParkInfo>>) {
        RxOkHttp.postForm("app/new/parkList")
            .addAll(params)
            .asResponseList(ParkInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs app/foxParkMonthRent/listMyParkRent and returns a list of ParkRentInfo.
     */
    override fun parkRentList(params: Map<String, String?>, callback: OnDataCallback<MutableList<ParkRentInfo>>) {
        RxOkHttp.get("app/foxParkMonthRent/listMyParkRent")
            .addAllQuery(params)
            .asResponseList(ParkRentInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/itemSelfList and returns a list of MyParkItemInfo.
     */
    override fun parkSelf(params: Map<String, String?>, callback: OnDataCallback<MutableList<MyParkItemInfo>>) {
        RxOkHttp.postForm("app/itemSelfList")
            .addAll(params)
            .asResponseList(MyParkItemInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs app/userLock/userList and returns a list of MyParkItemApplyInfo.
     */
    override fun parkSelfApply(params: Map<String, String?>, callback: OnDataCallback<MutableList<MyParkItemApplyInfo>>) {
        RxOkHttp.get("app/userLock/userList")
            .addAllQuery(params)
            .asResponseList(MyParkItemApplyInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Sends a device command using a GET to app/userParkItem/controlDevice; the command values
     * travel in the query string.
     */
    override fun parkSelfLock(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.get("app/userParkItem/controlDevice")
            .addAllQuery(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/userUpdateSharePeriod and returns Any.
     */
    override fun parkSelfTime(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.postForm("app/userUpdateSharePeriod")
            .addAll(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Accepts Map<String, Any> and form-POSTs it through switchDomain() to foxOrderSideParking,
     * parsing a ParkAdminSideOrderInfo.
     */
    override fun parkSideOrderInfo(params: Map<String, Any>, callback: OnDataCallback<ParkAdminSideOrderInfo>) {
        (RxOkHttp.postForm("foxOrderSideParking").switchDomain() as RxOkHttpForm)
            .addAll(params)
            .asResponse(ParkAdminSideOrderInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Accepts Map<String, Any> and form-POSTs it through switchDomain() to updateParkDelStatus,
     * returning a String.
     */
    override fun parkStatus(params: Map<String, Any>, callback: OnDataCallback<String>) {
        (RxOkHttp.postForm("updateParkDelStatus").switchDomain() as RxOkHttpForm)
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/foxUserItemSetting/updateBankCard and returns the ParkProfitBankInfo the
     * server sends back.
     */
    override fun parkUserBankCard(params: Map<String, String?>, callback: OnDataCallback<ParkProfitBankInfo>) {
        RxOkHttp.postForm("app/foxUserItemSetting/updateBankCard")
            .addAll(params)
            .asResponse(ParkProfitBankInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs app/foxUserItemSetting/getBankCard and returns one ParkProfitBankInfo.
     */
    override fun parkUserGetBankCard(params: Map<String, String?>, callback: OnDataCallback<ParkProfitBankInfo>) {
        RxOkHttp.get("app/foxUserItemSetting/getBankCard")
            .addAllQuery(params)
            .asResponse(ParkProfitBankInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs app/getParkItemOrderPhone without switchDomain() and returns Any.
     */
    override fun parkUserPhone(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.get("app/getParkItemOrderPhone")
            .addAllQuery(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs app/userItemProfit/getUserProfit. The profit arrives as a String, unlike prePrice,
     * which parses a BigDecimal.
     */
    override fun parkUserProfit(params: Map<String, String?>, callback: OnDataCallback<String>) {
        RxOkHttp.get("app/userItemProfit/getUserProfit")
            .addAllQuery(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs app/userItemProfit/list and returns a ProfitList.
     */
    override fun parkUserProfitDetail(params: Map<String, String?>, callback: OnDataCallback<ProfitList>) {
        RxOkHttp.get("app/userItemProfit/list")
            .addAllQuery(params)
            .asResponse(ProfitList::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/userItemProfit/selectProfit and parses the same ProfitList type that
     * parkUserProfitDetail uses.
     */
    override fun parkUserProfitDetailNew(params: Map<String, String?>, callback: OnDataCallback<ProfitList>) {
        RxOkHttp.postForm("app/userItemProfit/selectProfit")
            .addAll(params)
            .asResponse(ProfitList::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/userItemProfit/countProfit and returns a ParkProfitInfo.
     */
    override fun parkUserProfitNew(params: Map<String, String?>, callback: OnDataCallback<ParkProfitInfo>) {
        RxOkHttp.postForm("app/userItemProfit/countProfit")
            .addAll(params)
            .asResponse(ParkProfitInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/foxUserItemSetting/updateFoxUserItemSetting and returns Any.
     */
    override fun parkUserSetting(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.postForm("app/foxUserItemSetting/updateFoxUserItemSetting")
            .addAll(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/userItemProfit/cashWithdrawal and returns Any.
     */
    override fun parkUserWithdrawal(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.postForm("app/userItemProfit/cashWithdrawal")
            .addAll(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Parsing into BigDecimal keeps the price exact in decimal, so a value such as 0.1 carries no
     * binary rounding error.
     */
    override fun prePrice(params: Map<String, String?>, callback: OnDataCallback<BigDecimal>) {
        RxOkHttp.postForm("app/countPrePrice")
            .addAll(params)
            .asResponse(BigDecimal::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs app/gate/noCarLicenseComeIn and returns Any.
     */
    override fun scanGateIn(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.get("app/gate/noCarLicenseComeIn")
            .addAllQuery(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs app/gate/getGateInfoByDeviceNo and returns a ParkGateOrderInfo.
     */
    override fun scanGateNoNumOrder(params: Map<String, String?>, callback: OnDataCallback<ParkGateOrderInfo>) {
        RxOkHttp.get("app/gate/getGateInfoByDeviceNo")
            .addAllQuery(params)
            .asResponse(ParkGateOrderInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs app/gate/selectNoPayOrder and returns a ParkGateOrderInfo.
     */
    override fun scanGateOrder(params: Map<String, String?>, callback: OnDataCallback<ParkGateOrderInfo>) {
        RxOkHttp.get("app/gate/selectNoPayOrder")
            .addAllQuery(params)
            .asResponse(ParkGateOrderInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Like scanGateOrder, but GETs app/gate/selectNoPayOrderByCarLicense, so the lookup params
     * name a plate.
     */
    override fun scanGateOrderByCarNum(params: Map<String, String?>, callback: OnDataCallback<ParkGateOrderInfo>) {
        RxOkHttp.get("app/gate/selectNoPayOrderByCarLicense")
            .addAllQuery(params)
            .asResponse(ParkGateOrderInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs app/sideParkOrder/scanGetOrderInfo and returns a SideOrderInfo.
     */
    override fun scanOrder(params: Map<String, String?>, callback: OnDataCallback<SideOrderInfo>) {
        RxOkHttp.get("app/sideParkOrder/scanGetOrderInfo")
            .addAllQuery(params)
            .asResponse(SideOrderInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/loginByOneKey and returns the UserInfo.
     */
    override fun umengLogin(params: Map<String, String?>, callback: OnDataCallback<UserInfo>) {
        RxOkHttp.postForm("app/loginByOneKey")
            .addAll(params)
            .asResponse(UserInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs through switchDomain() to unBind and returns a String; bindDc binds through
     * bindDici.
     */
    override fun unBindDc(params: Map<String, String?>, callback: OnDataCallback<String>) {
        (RxOkHttp.postForm("unBind").switchDomain() as RxOkHttpForm)
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs through switchDomain() to up-all and returns its String response.
     */
    override fun upAll(params: Map<String, String?>, callback: OnDataCallback<String>) {
        (RxOkHttp.postForm("up-all").switchDomain() as RxOkHttpForm)
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs through switchDomain() to updateBattery and returns a String.
     */
    override fun updateBattery(params: Map<String, String?>, callback: OnDataCallback<String>) {
        (RxOkHttp.postForm("updateBattery").switchDomain() as RxOkHttpForm)
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Sends the token using a GET to app/user/update/deviceToken, with params in the query string,
     * and returns Any.
     */
    override fun updateDeviceToken(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.get("app/user/update/deviceToken")
            .addAllQuery(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs through switchDomain() to updateEnable and returns a String.
     */
    override fun updateEnable(params: Map<String, String?>, callback: OnDataCallback<String>) {
        (RxOkHttp.postForm("updateEnable").switchDomain() as RxOkHttpForm)
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs through switchDomain() to updateLatitudeAndLongitude and returns a String.
     */
    override fun updateParkItemLoc(params: Map<String, String?>, callback: OnDataCallback<String>) {
        (RxOkHttp.postForm("updateLatitudeAndLongitude").switchDomain() as RxOkHttpForm)
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs through switchDomain() to updateLatitudeAndLongitudeByFoxPark; apart from the
     * path it matches updateParkItemLoc.
     */
    override fun updateParkLoc(params: Map<String, String?>, callback: OnDataCallback<String>) {
        (RxOkHttp.postForm("updateLatitudeAndLongitudeByFoxPark").switchDomain() as RxOkHttpForm)
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs through switchDomain() to updateStatus and returns a String.
     */
    override fun updateStatus(params: Map<String, String?>, callback: OnDataCallback<String>) {
        (RxOkHttp.postForm("updateStatus").switchDomain() as RxOkHttpForm)
            .addAll(params)
            .asResponse(String::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * GETs app/refresh and parses a fresh UserInfo.
     */
    override fun userInfo(params: Map<String, String?>, callback: OnDataCallback<UserInfo>) {
        RxOkHttp.get("app/refresh")
            .addAllQuery(params)
            .asResponse(UserInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/bindPhone, which is not the path bindPhone uses, and returns Any.
     */
    override fun userInfoUpdate(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.postForm("app/bindPhone")
            .addAll(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * The only call that uses postJson/addAllJson, so params are sent as a JSON object body rather
     * than form fields.
     */
    override fun verifyCode(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.postJson("app/getPhoneCode")
            .addAllJson(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Takes no params: GETs app/now/version and returns a VersionInfo.
     */
    override fun versionUpdate(callback: OnDataCallback<VersionInfo>) {
        RxOkHttp.get("app/now/version")
            .asResponse(VersionInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/pay/APPWxPayunifiedorder and parses a WepayInfo, whereas the Alipay calls
     * return a raw String.
     */
    override fun wePay(params: Map<String, String?>, callback: OnDataCallback<WepayInfo>) {
        RxOkHttp.postForm("app/pay/APPWxPayunifiedorder")
            .addAll(params)
            .asResponse(WepayInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/foxParkMonthRent/wxAppPay and returns a WepayInfo.
     */
    override fun wePayMonth(params: Map<String, String?>, callback: OnDataCallback<WepayInfo>) {
        RxOkHttp.postForm("app/foxParkMonthRent/wxAppPay")
            .addAll(params)
            .asResponse(WepayInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/pay/PayRechargeMoney and returns a WepayInfo.
     */
    override fun wePayRecharge(params: Map<String, String?>, callback: OnDataCallback<WepayInfo>) {
        RxOkHttp.postForm("app/pay/PayRechargeMoney")
            .addAll(params)
            .asResponse(WepayInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/createRechargeOrder and parses a RechargeOrder rather than a WepayInfo.
     * Its callback type is nullable.
     */
    override fun wePayRecharge1(params: Map<String, String?>, callback: OnDataCallback<RechargeOrder?>) {
        RxOkHttp.postForm("app/createRechargeOrder")
            .addAll(params)
            .asResponse(RechargeOrder::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/pay/wxPayPreMoney and returns a WepayInfo.
     */
    override fun wePayReserve(params: Map<String, String?>, callback: OnDataCallback<WepayInfo>) {
        RxOkHttp.postForm("app/pay/wxPayPreMoney")
            .addAll(params)
            .asResponse(WepayInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/userParkItem/wxAppPayFoxUserItem and returns a WepayInfo.
     */
    override fun wePaySelfOrder(params: Map<String, String?>, callback: OnDataCallback<WepayInfo>) {
        RxOkHttp.postForm("app/userParkItem/wxAppPayFoxUserItem")
            .addAll(params)
            .asResponse(WepayInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/sideParkOrder/wxAppPayUnifyOrder and returns a WepayInfo.
     */
    override fun wePaySideOrder(params: Map<String, String?>, callback: OnDataCallback<WepayInfo>) {
        RxOkHttp.postForm("app/sideParkOrder/wxAppPayUnifyOrder")
            .addAll(params)
            .asResponse(WepayInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Form-POSTs to app/loginForApp and returns a UserInfo; codeLogin and umengLogin are the other
     * calls that produce a UserInfo.
     */
    override fun wechatLogin(params: Map<String, String?>, callback: OnDataCallback<UserInfo>) {
        RxOkHttp.postForm("app/loginForApp")
            .addAll(params)
            .asResponse(UserInfo::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }

    /**
     * Uses a GET to app/wxwithdraw, with params in the query string, and returns Any.
     */
    override fun withdrawWechat(params: Map<String, String?>, callback: OnDataCallback<Any>) {
        RxOkHttp.get("app/wxwithdraw")
            .addAllQuery(params)
            .asResponse(Any::class.java)
            .observeOn(UiSchedulers.main())
            .subscribe({
                callback.onSuccess(it, "")
            }, {
                handleErrorMsg(it, callback)
            })
    }
}
