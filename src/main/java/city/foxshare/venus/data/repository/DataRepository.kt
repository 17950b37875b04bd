/*
 * Implements IRemoteSource as a thin network layer in which each method turns one call into an
 * RxHttp request, fills it with the caller's parameters and asks for the reply either as one typed
 * value or as a list of beans. Each pipeline then moves delivery onto the scheduler from
 * RxSchedulers.mainThread(), is wrapped by LifeScopeBinding.bind with the shared lifeScope
 * (createService alone skips this), and is subscribed with a per-method closure for results and
 * handleErrorMsg for errors. The steps always run in one order: create the request, set a domain
 * where needed, add parameters, convert, observe, bind, subscribe. No method returns a value, so
 * results reach the caller only through its OnDataCallback.
 */
package city.foxshare.venus.data.repository

import city.foxshare.venus.data.bean.AppConfigInfo
import city.foxshare.venus.data.bean.CityInfo
import city.foxshare.venus.data.bean.FoxMapPointInfo
import city.foxshare.venus.data.bean.FoxParkInfo
import city.foxshare.venus.data.bean.FoxParkItemInfo
import city.foxshare.venus.data.bean.InvoiceInfo
import city.foxshare.venus.data.bean.InvoiceOrderInfo
import city.foxshare.venus.data.bean.MyParkItemApplyInfo
import city.foxshare.venus.data.bean.MyParkItemInfo
import city.foxshare.venus.data.bean.NaviItemInfo
import city.foxshare.venus.data.bean.NaviPointDetail
import city.foxshare.venus.data.bean.OrderCreateInfo
import city.foxshare.venus.data.bean.OrderInfo
import city.foxshare.venus.data.bean.ParkDetailInfo
import city.foxshare.venus.data.bean.ParkInfo
import city.foxshare.venus.data.bean.ParkItemInfo
import city.foxshare.venus.data.bean.ProfitDetail
import city.foxshare.venus.data.bean.TrackUserInfo
import city.foxshare.venus.data.bean.UserInfo
import city.foxshare.venus.data.bean.VersionInfo
import city.foxshare.venus.data.bean.WepayInfo
import city.foxshare.venus.data.http.DataParserException
import city.foxshare.venus.data.http.OnDataCallback
import unnamed.HttpErrorException
import unnamed.LifeScope
import unnamed.LifeScopeBinding
import unnamed.RxHttp
import unnamed.RxSchedulers
import unnamed.ValueConsumer

/**
 * lifeScope is the only state the class holds, and it is never reassigned here. Every request
 * except createService passes it to LifeScopeBinding.bind, so all requests from one repository
 * instance share the same scope. The class keeps no cache of replies and does not track requests
 * in flight.
 */
class DataRepository(private var lifeScope: LifeScope) : IRemoteSource {

    // A parse result without data is reported as success; every other failure goes to onFail.
    private fun handleErrorMsg(e: Throwable, callback: OnDataCallback<*>) {
        // Parser failures carry their own code and msg, so they are split on isNoData before any
        // generic handling. For example, a DataParserException with isNoData true and msg "empty"
        // reaches the caller as onSuccess(null, "empty"), so every callback must accept a null
        // result.
        if (e is DataParserException) {
            when {
                e.isNoData -> {
                    callback.onSuccess(null, e.msg)
                }
                else -> {
                    // This is the only branch that passes a code taken from the exception. The
                    // HttpErrorException branch and the fallback branch always pass 0.
                    callback.onFail(e.code, e.msg)
                }
            }
        } else if (e is HttpErrorException) {
            // HTTP-level failures reach the caller as code 0 with the exception's errorMsg text,
            // so callbacks cannot tell them apart by code from the fallback case below.
            val errorMsg = e.errorMsg
            callback.onFail(0, errorMsg!!)
        } else {
            // For any other throwable the text falls back to toString() when message is null. For
            // a Throwable with no message that yields at least its class name, so this branch
            // never hands onFail a null text.
            val errorMsg = e.message
            callback.onFail(0, errorMsg ?: e.toString())
        }
    }

    /**
     * Posts the caller's map as a JSON body to app/location/add/terminal and asks for the reply as
     * Any. The callback therefore gets an untyped value and must inspect it itself.
     */
    override fun addTerminal(params: Map<String, String>, callback: OnDataCallback<Any>) {
        val param = RxHttp.postJson("app/location/add/terminal")
        param.addAll(params)
        // toObservableResponse is used wherever the callback expects a single value, and
        // toObservableDataList wherever it expects a List. The class passed in matches the
        // callback's type parameter, so changing one without the other breaks the override
        // signature or the parse.
        val observable = param.toObservableResponse(Any::class.java)
                .observeOn(RxSchedulers.mainThread())
        // bind has to come before subscribe, because the subscription is made on the object bind
        // returns. Subscribing to observable directly would leave lifeScope out of the chain.
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryAddTerminalClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Same pipeline as addTerminal, but it posts to app/alipay/APPAliPayunifiedorder and requests
     * the reply as a String, which is forwarded through DataRepositoryAliPayClosure.
     */
    override fun aliPay(params: Map<String, String>, callback: OnDataCallback<String>) {
        val param = RxHttp.postJson("app/alipay/APPAliPayunifiedorder")
        param.addAll(params)
        // observeOn governs where downstream signals arrive. Both the success closure and the
        // handleErrorMsg lambda therefore run on the RxSchedulers.mainThread() scheduler, not on
        // whatever thread produced the reply.
        val observable = param.toObservableResponse(String::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryAliPayClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Identical in shape to aliPay except for the path app/alipay/aliPayRechargeMoney and the
     * closure class. A change to the String result type must also be made in the matching
     * IRemoteSource declaration, since this is an override.
     */
    override fun aliPayRecharge(params: Map<String, String>, callback: OnDataCallback<String>) {
        val param = RxHttp.postJson("app/alipay/aliPayRechargeMoney")
        param.addAll(params)
        val observable = param.toObservableResponse(String::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryAliPayRechargeClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Third of the String-returning app/alipay/ calls, posting to app/alipay/aliPayPreMoney. All
     * three share handleErrorMsg, so a failed request here reaches the callback in the same form
     * as any other failed request in this class.
     */
    override fun aliPayReserve(params: Map<String, String>, callback: OnDataCallback<String>) {
        val param = RxHttp.postJson("app/alipay/aliPayPreMoney")
        param.addAll(params)
        val observable = param.toObservableResponse(String::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryAliPayReserveClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Takes no parameters, so the GET request on app/all/properties is converted at once, with no
     * setGetParams call. The reply is read as a List of AppConfigInfo.
     */
    override fun appConfig(callback: OnDataCallback<List<AppConfigInfo>>) {
        val observable = RxHttp.get("app/all/properties").toObservableDataList(AppConfigInfo::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryAppConfigClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Posts to app/balance/unifiedorder. Like the app/alipay/ calls, the result is a String,
     * whereas the app/pay/ calls at the end of the class return a WepayInfo bean.
     */
    override fun balancePay(params: Map<String, String>, callback: OnDataCallback<String>) {
        val param = RxHttp.postJson("app/balance/unifiedorder")
        param.addAll(params)
        val observable = param.toObservableResponse(String::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryBalancePayClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Pairs with balancePay the way aliPayReserve pairs with aliPay: same JSON body and String
     * result, but with the path app/balance/preMoney and its own closure.
     */
    override fun balancePayReserve(params: Map<String, String>, callback: OnDataCallback<String>) {
        val param = RxHttp.postJson("app/balance/preMoney")
        param.addAll(params)
        val observable = param.toObservableResponse(String::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryBalancePayReserveClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * First of the calls whose path has no app/ prefix. In this class each such path is paired
     * with setDeviceDomainIfAbsent, or with setTrackDomainIfAbsent in createService, and ScanCode
     * is used exactly as written.
     */
    override fun binding(params: Map<String, String>, callback: OnDataCallback<String>) {
        val param = RxHttp.postJson("ScanCode")
        // setDeviceDomainIfAbsent is applied before the caller's fields are added. Every method on
        // these unprefixed paths keeps that order, and a new method on such a path needs the same
        // call to match them.
        param.setDeviceDomainIfAbsent()
        param.addAll(params)
        val observable = param.toObservableResponse(String::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryBindingClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Same request setup as binding, posting to checkOrderStatus. The String reply goes to
     * DataRepositoryCheckOrderStatusClosure, and failures go through handleErrorMsg as usual.
     */
    override fun checkOrderStatus(params: Map<String, String>, callback: OnDataCallback<String>) {
        val param = RxHttp.postJson("checkOrderStatus")
        param.setDeviceDomainIfAbsent()
        param.addAll(params)
        val observable = param.toObservableResponse(String::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryCheckOrderStatusClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Parameterless list fetch from app/city/list that returns the whole List of CityInfo.
     * locationInfo, by contrast, sends query parameters and asks for a single CityInfo.
     */
    override fun cityList(callback: OnDataCallback<List<CityInfo>>) {
        val observable = RxHttp.get("app/city/list").toObservableDataList(CityInfo::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryCityListClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * The only form post in the class: it sends the caller's map as a form to v1/track/service/add
     * after setTrackDomainIfAbsent. toObservableMapResponse then reads the reply as a Map for a
     * Map<String, Any> callback.
     */
    override fun createService(params: Map<String, String>, callback: OnDataCallback<Map<String, Any>>) {
        val param = RxHttp.postForm("v1/track/service/add")
        param.setTrackDomainIfAbsent()
        param.addAll(params)
        // This chain is subscribed without LifeScopeBinding.bind, so lifeScope plays no part in
        // this request. It is also the only method that subscribes the converted observable in
        // place rather than storing it in a local first.
        param.toObservableMapResponse(Map::class.java)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(DataRepositoryCreateServiceClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * A GET call: setGetParams takes the caller's whole map in place of addAll, so the entries
     * become query parameters rather than a JSON body. The reply from app/getDeviceStatus stays
     * untyped as Any.
     */
    override fun deviceStatus(params: Map<String, String>, callback: OnDataCallback<Any>) {
        val param = RxHttp.get("app/getDeviceStatus")
        param.setGetParams(params)
        val observable = param.toObservableResponse(Any::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryDeviceStatusClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Built exactly like deviceStatus but against app/deviceNotUnlock. Both hand the caller an
     * Any, so no structure in the reply is checked by this class.
     */
    override fun deviceUnlock(params: Map<String, String>, callback: OnDataCallback<Any>) {
        val param = RxHttp.get("app/deviceNotUnlock")
        param.setGetParams(params)
        val observable = param.toObservableResponse(Any::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryDeviceUnlockClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Device-path JSON post to downLock whose String reply goes to DataRepositoryDownLockClosure.
     * riseLock and upLock follow the same steps with their own paths and closures.
     */
    override fun downLock(params: Map<String, String>, callback: OnDataCallback<String>) {
        val param = RxHttp.postJson("downLock")
        param.setDeviceDomainIfAbsent()
        param.addAll(params)
        val observable = param.toObservableResponse(String::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryDownLockClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Posts to stopTest, not to a path named endTest. Its counterpart startTest posts to
     * testLockcmdNig, so the method names cannot be used to find the endpoints.
     */
    override fun endTest(params: Map<String, String>, callback: OnDataCallback<String>) {
        val param = RxHttp.postJson("stopTest")
        param.setDeviceDomainIfAbsent()
        param.addAll(params)
        val observable = param.toObservableResponse(String::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryEndTestClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * JSON post to app/seggestionAdd with the path string used exactly as written. The result is
     * requested as Any and handed to DataRepositoryFeedbackClosure.
     */
    override fun feedback(params: Map<String, String>, callback: OnDataCallback<Any>) {
        val param = RxHttp.postJson("app/seggestionAdd")
        param.addAll(params)
        val observable = param.toObservableResponse(Any::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryFeedbackClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Device-path list query that posts to getFoxParkItem and reads the reply with
     * toObservableDataList into FoxParkItemInfo beans.
     */
    override fun foxParkItems(params: Map<String, String>, callback: OnDataCallback<List<FoxParkItemInfo>>) {
        val param = RxHttp.postJson("getFoxParkItem")
        param.setDeviceDomainIfAbsent()
        param.addAll(params)
        val observable = param.toObservableDataList(FoxParkItemInfo::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryFoxParkItemsClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Same steps as foxParkItems, but it posts to getAllFoxParkOpenId and parses FoxParkInfo. The
     * two methods differ only in path, bean class and closure.
     */
    override fun foxParks(params: Map<String, String>, callback: OnDataCallback<List<FoxParkInfo>>) {
        val param = RxHttp.postJson("getAllFoxParkOpenId")
        param.setDeviceDomainIfAbsent()
        param.addAll(params)
        val observable = param.toObservableDataList(FoxParkInfo::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryFoxParksClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * JSON post to app/createInvoiceOrder whose result is passed on only as Any. The invoice data
     * itself is read back through the GET calls invoiceInfo and invoiceList.
     */
    override fun invoiceCreate(params: Map<String, String>, callback: OnDataCallback<Any>) {
        val param = RxHttp.postJson("app/createInvoiceOrder")
        param.addAll(params)
        val observable = param.toObservableResponse(Any::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryInvoiceCreateClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * GET on app/invoiceInfo with the caller's map as query parameters, parsed into one
     * InvoiceInfo bean.
     */
    override fun invoiceInfo(params: Map<String, String>, callback: OnDataCallback<InvoiceInfo>) {
        val param = RxHttp.get("app/invoiceInfo")
        param.setGetParams(params)
        val observable = param.toObservableResponse(InvoiceInfo::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryInvoiceInfoClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * GET returning a List of InvoiceOrderInfo from app/getInvoiceList. A reply the parser flags
     * with isNoData arrives as onSuccess(null, msg), not as an empty list, so callers should check
     * for null before iterating.
     */
    override fun invoiceList(params: Map<String, String>, callback: OnDataCallback<List<InvoiceOrderInfo>>) {
        val param = RxHttp.get("app/getInvoiceList")
        param.setGetParams(params)
        val observable = param.toObservableDataList(InvoiceOrderInfo::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryInvoiceListClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Device-path post to yingbingdeng, set up like the other unprefixed calls. The String reply
     * is passed to DataRepositoryLightClosure.
     */
    override fun light(params: Map<String, String>, callback: OnDataCallback<String>) {
        val param = RxHttp.postJson("yingbingdeng")
        param.setDeviceDomainIfAbsent()
        param.addAll(params)
        val observable = param.toObservableResponse(String::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryLightClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * GET on app/city/getByCityName with the caller's map as query parameters. The reply is parsed
     * into a single CityInfo, the same bean type that cityList returns in a list.
     */
    override fun locationInfo(params: Map<String, String>, callback: OnDataCallback<CityInfo>) {
        val param = RxHttp.get("app/city/getByCityName")
        param.setGetParams(params)
        val observable = param.toObservableResponse(CityInfo::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryLocationInfoClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Posts the caller's fields as JSON to app/loginForApp and parses the reply into a UserInfo
     * for DataRepositoryLoginClosure.
     */
    override fun login(params: Map<String, String>, callback: OnDataCallback<UserInfo>) {
        val param = RxHttp.postJson("app/loginForApp")
        param.addAll(params)
        val observable = param.toObservableResponse(UserInfo::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryLoginClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Device-path post to mapAdd that accepts only String values in its parameter map.
     */
    override fun mapAdd(params: Map<String, String>, callback: OnDataCallback<String>) {
        val param = RxHttp.postJson("mapAdd")
        param.setDeviceDomainIfAbsent()
        param.addAll(params)
        val observable = param.toObservableResponse(String::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryMapAddClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Posts to the same mapAdd path as mapAdd but takes a Map<String, Any>. Values that are not
     * strings therefore go into the JSON body through the same addAll call.
     */
    override fun mapAdds(params: Map<String, Any>, callback: OnDataCallback<String>) {
        val param = RxHttp.postJson("mapAdd")
        param.setDeviceDomainIfAbsent()
        param.addAll(params)
        val observable = param.toObservableResponse(String::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryMapAddsClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Device-path post to clearMap with the usual domain-then-parameters order. The String reply
     * goes to DataRepositoryMapClearClosure.
     */
    override fun mapClear(params: Map<String, String>, callback: OnDataCallback<String>) {
        val param = RxHttp.postJson("clearMap")
        param.setDeviceDomainIfAbsent()
        param.addAll(params)
        val observable = param.toObservableResponse(String::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryMapClearClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Device-path post to selectMap whose reply is read as a List of FoxMapPointInfo rather than
     * the String the neighbouring map calls return.
     */
    override fun mapPoints(params: Map<String, String>, callback: OnDataCallback<List<FoxMapPointInfo>>) {
        val param = RxHttp.postJson("selectMap")
        param.setDeviceDomainIfAbsent()
        param.addAll(params)
        val observable = param.toObservableDataList(FoxMapPointInfo::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryMapPointsClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * JSON post to app/pushDataForMqtt. The reply is requested as Any and forwarded without any
     * typing by this class.
     */
    override fun mqttPush(params: Map<String, String>, callback: OnDataCallback<Any>) {
        val param = RxHttp.postJson("app/pushDataForMqtt")
        param.addAll(params)
        val observable = param.toObservableResponse(Any::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryMqttPushClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Posts to app/navication/detail, path used as written, and parses one NaviItemInfo. naviPoint
     * below returns a list of NaviPointDetail instead.
     */
    override fun naviItemPoint(params: Map<String, String>, callback: OnDataCallback<NaviItemInfo>) {
        val param = RxHttp.postJson("app/navication/detail")
        param.addAll(params)
        val observable = param.toObservableResponse(NaviItemInfo::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryNaviItemPointClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * JSON post to app/getParkItemNavigation read with toObservableDataList, so the callback
     * receives a List of NaviPointDetail, or null on an isNoData parse result.
     */
    override fun naviPoint(params: Map<String, String>, callback: OnDataCallback<List<NaviPointDetail>>) {
        val param = RxHttp.postJson("app/getParkItemNavigation")
        param.addAll(params)
        val observable = param.toObservableDataList(NaviPointDetail::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryNaviPointClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Posts to app/cancleOrder, path used as written, and gives the callback an Any.
     */
    override fun orderCancel(params: Map<String, String>, callback: OnDataCallback<Any>) {
        val param = RxHttp.postJson("app/cancleOrder")
        param.addAll(params)
        val observable = param.toObservableResponse(Any::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryOrderCancelClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * JSON post to app/orderCreat. Unlike orderCancel and orderEnd, this one parses its reply into
     * a typed OrderCreateInfo.
     */
    override fun orderCreate(params: Map<String, String>, callback: OnDataCallback<OrderCreateInfo>) {
        val param = RxHttp.postJson("app/orderCreat")
        param.addAll(params)
        val observable = param.toObservableResponse(OrderCreateInfo::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryOrderCreateClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Posts to app/endOrder and passes the untyped Any result to DataRepositoryOrderEndClosure.
     */
    override fun orderEnd(params: Map<String, String>, callback: OnDataCallback<Any>) {
        val param = RxHttp.postJson("app/endOrder")
        param.addAll(params)
        val observable = param.toObservableResponse(Any::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryOrderEndClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * One of three methods that produce a List of OrderInfo. This one issues a GET on
     * app/getInvoiceOrderList with query parameters, so the same bean is parsed from replies of
     * different endpoints.
     */
    override fun orderInvoice(params: Map<String, String>, callback: OnDataCallback<List<OrderInfo>>) {
        val param = RxHttp.get("app/getInvoiceOrderList")
        param.setGetParams(params)
        val observable = param.toObservableDataList(OrderInfo::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryOrderInvoiceClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Also yields a List of OrderInfo, but it posts a JSON body to app/orderList, whereas
     * orderInvoice and orderPay use GET with query parameters.
     */
    override fun orderList(params: Map<String, String>, callback: OnDataCallback<List<OrderInfo>>) {
        val param = RxHttp.postJson("app/orderList")
        param.addAll(params)
        val observable = param.toObservableDataList(OrderInfo::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryOrderListClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * GET on app/getUserOrderInfo whose reply is read as a list of OrderInfo, not as a single
     * order, even though the method handles one pay flow.
     */
    override fun orderPay(params: Map<String, String>, callback: OnDataCallback<List<OrderInfo>>) {
        val param = RxHttp.get("app/getUserOrderInfo")
        param.setGetParams(params)
        val observable = param.toObservableDataList(OrderInfo::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryOrderPayClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * JSON post to app/updateOrderPark with an Any result.
     */
    override fun orderUpdate(params: Map<String, String>, callback: OnDataCallback<Any>) {
        val param = RxHttp.postJson("app/updateOrderPark")
        param.addAll(params)
        val observable = param.toObservableResponse(Any::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryOrderUpdateClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Posts to app/userLock/apply and returns Any. Applications made here are listed back through
     * parkSelfApply, which reads app/userLock/userList.
     */
    override fun parkApply(params: Map<String, String>, callback: OnDataCallback<Any>) {
        val param = RxHttp.postJson("app/userLock/apply")
        param.addAll(params)
        val observable = param.toObservableResponse(Any::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryParkApplyClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * GET on app/coordinateParkItem parsed into one ParkItemInfo, the same bean parkItemInfo gets
     * from a JSON post to a different path.
     */
    override fun parkChange(params: Map<String, String>, callback: OnDataCallback<ParkItemInfo>) {
        val param = RxHttp.get("app/coordinateParkItem")
        param.setGetParams(params)
        val observable = param.toObservableResponse(ParkItemInfo::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryParkChangeClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * JSON post to app/getParkInfo, parsed into a ParkDetailInfo rather than the lighter ParkInfo
     * bean used by parkList.
     */
    override fun parkInfo(params: Map<String, String>, callback: OnDataCallback<ParkDetailInfo>) {
        val param = RxHttp.postJson("app/getParkInfo")
        param.addAll(params)
        val observable = param.toObservableResponse(ParkDetailInfo::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryParkInfoClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Posts to app/itemList and reads a List of ParkItemInfo. A single item of the same type comes
     * from parkItemInfo or parkChange.
     */
    override fun parkItem(params: Map<String, String>, callback: OnDataCallback<List<ParkItemInfo>>) {
        val param = RxHttp.postJson("app/itemList")
        param.addAll(params)
        val observable = param.toObservableDataList(ParkItemInfo::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryParkItemClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * JSON post to app/parkItemInfo that yields one ParkItemInfo through
     * DataRepositoryParkItemInfoClosure.
     */
    override fun parkItemInfo(params: Map<String, String>, callback: OnDataCallback<ParkItemInfo>) {
        val param = RxHttp.postJson("app/parkItemInfo")
        param.addAll(params)
        val observable = param.toObservableResponse(ParkItemInfo::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryParkItemInfoClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Posts to app/parkList and parses a List of ParkInfo.
     */
    override fun parkList(params: Map<String, String>, callback: OnDataCallback<List<ParkInfo>>) {
        val param = RxHttp.postJson("app/parkList")
        param.addAll(params)
        val observable = param.toObservableDataList(ParkInfo::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryParkListClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Posts to app/itemSelfList and parses a List of MyParkItemInfo.
     */
    override fun parkSelf(params: Map<String, String>, callback: OnDataCallback<List<MyParkItemInfo>>) {
        val param = RxHttp.postJson("app/itemSelfList")
        param.addAll(params)
        val observable = param.toObservableDataList(MyParkItemInfo::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryParkSelfClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * GET on app/userLock/userList with query parameters, returning a List of MyParkItemApplyInfo.
     */
    override fun parkSelfApply(params: Map<String, String>, callback: OnDataCallback<List<MyParkItemApplyInfo>>) {
        val param = RxHttp.get("app/userLock/userList")
        param.setGetParams(params)
        val observable = param.toObservableDataList(MyParkItemApplyInfo::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryParkSelfApplyClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Issues a GET on app/userParkItem/controlDevice with the caller's map as query parameters and
     * returns Any, so whatever the server sends back is not checked here.
     */
    override fun parkSelfLock(params: Map<String, String>, callback: OnDataCallback<Any>) {
        val param = RxHttp.get("app/userParkItem/controlDevice")
        param.setGetParams(params)
        val observable = param.toObservableResponse(Any::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryParkSelfLockClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * JSON post to app/userUpdateSharePeriod with an Any result.
     */
    override fun parkSelfTime(params: Map<String, String>, callback: OnDataCallback<Any>) {
        val param = RxHttp.postJson("app/userUpdateSharePeriod")
        param.addAll(params)
        val observable = param.toObservableResponse(Any::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryParkSelfTimeClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * GET on app/getParkItemOrderPhone with query parameters. The reply is requested as Any, not
     * as a String.
     */
    override fun parkUserPhone(params: Map<String, String>, callback: OnDataCallback<Any>) {
        val param = RxHttp.get("app/getParkItemOrderPhone")
        param.setGetParams(params)
        val observable = param.toObservableResponse(Any::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryParkUserPhoneClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * GET on app/userItemProfit/getUserProfit whose reply is read as a String. Any number format
     * it holds is left to the caller to parse.
     */
    override fun parkUserProfit(params: Map<String, String>, callback: OnDataCallback<String>) {
        val param = RxHttp.get("app/userItemProfit/getUserProfit")
        param.setGetParams(params)
        val observable = param.toObservableResponse(String::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryParkUserProfitClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * GET on app/userItemProfit/list returning a List of ProfitDetail, the per-entry counterpart
     * of parkUserProfit.
     */
    override fun parkUserProfitDetail(params: Map<String, String>, callback: OnDataCallback<List<ProfitDetail>>) {
        val param = RxHttp.get("app/userItemProfit/list")
        param.setGetParams(params)
        val observable = param.toObservableDataList(ProfitDetail::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryParkUserProfitDetailClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Device-path post to riseLock, set up like downLock and upLock, with a String result.
     */
    override fun riseLock(params: Map<String, String>, callback: OnDataCallback<String>) {
        val param = RxHttp.postJson("riseLock")
        param.setDeviceDomainIfAbsent()
        param.addAll(params)
        val observable = param.toObservableResponse(String::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryRiseLockClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Takes a bare id instead of a map and sends it as the single query pair terminalId. For
     * example, serviceState("7", cb) issues a GET on app/location/terminal/auth with terminalId=7
     * and hands a Boolean to the closure.
     */
    override fun serviceState(id: String, callback: OnDataCallback<Boolean>) {
        val param = RxHttp.get("app/location/terminal/auth")
        param.setGetParams("terminalId", id)
        val observable = param.toObservableResponse(Boolean::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryServiceStateClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Posts to testLockcmdNig on the device path, the counterpart of endTest's stopTest.
     */
    override fun startTest(params: Map<String, String>, callback: OnDataCallback<String>) {
        val param = RxHttp.postJson("testLockcmdNig")
        param.setDeviceDomainIfAbsent()
        param.addAll(params)
        val observable = param.toObservableResponse(String::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryStartTestClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Like serviceState, builds its one query pair itself, here serviceId. The reply is read as a
     * List of TrackUserInfo.
     */
    override fun terminalList(serviceId: String, callback: OnDataCallback<List<TrackUserInfo>>) {
        val param = RxHttp.get("app/location/select/terminal/list")
        param.setGetParams("serviceId", serviceId)
        val observable = param.toObservableDataList(TrackUserInfo::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryTerminalListClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Device-path post to upLock with a String reply for DataRepositoryUpLockClosure.
     */
    override fun upLock(params: Map<String, String>, callback: OnDataCallback<String>) {
        val param = RxHttp.postJson("upLock")
        param.setDeviceDomainIfAbsent()
        param.addAll(params)
        val observable = param.toObservableResponse(String::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryUpLockClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Device-path post to updateBattery, using the same domain-then-parameters order as the other
     * unprefixed paths.
     */
    override fun updateBattery(params: Map<String, String>, callback: OnDataCallback<String>) {
        val param = RxHttp.postJson("updateBattery")
        param.setDeviceDomainIfAbsent()
        param.addAll(params)
        val observable = param.toObservableResponse(String::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryUpdateBatteryClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Sends its data with GET on app/user/update/deviceToken, so the caller's map travels as query
     * parameters rather than a body. The result is Any.
     */
    override fun updateDeviceToken(params: Map<String, String>, callback: OnDataCallback<Any>) {
        val param = RxHttp.get("app/user/update/deviceToken")
        param.setGetParams(params)
        val observable = param.toObservableResponse(Any::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryUpdateDeviceTokenClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Device-path post to updateEnable with a String result.
     */
    override fun updateEnable(params: Map<String, String>, callback: OnDataCallback<String>) {
        val param = RxHttp.postJson("updateEnable")
        param.setDeviceDomainIfAbsent()
        param.addAll(params)
        val observable = param.toObservableResponse(String::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryUpdateEnableClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Posts to updateLatitudeAndLongitude on the device path. updateParkLoc uses the same steps
     * with the path updateLatitudeAndLongitudeByFoxPark.
     */
    override fun updateParkItemLoc(params: Map<String, String>, callback: OnDataCallback<String>) {
        val param = RxHttp.postJson("updateLatitudeAndLongitude")
        param.setDeviceDomainIfAbsent()
        param.addAll(params)
        val observable = param.toObservableResponse(String::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryUpdateParkItemLocClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Device-path post to updateLatitudeAndLongitudeByFoxPark with a String result, differing from
     * updateParkItemLoc only in path and closure.
     */
    override fun updateParkLoc(params: Map<String, String>, callback: OnDataCallback<String>) {
        val param = RxHttp.postJson("updateLatitudeAndLongitudeByFoxPark")
        param.setDeviceDomainIfAbsent()
        param.addAll(params)
        val observable = param.toObservableResponse(String::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryUpdateParkLocClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Device-path post to updateStatus with a String result.
     */
    override fun updateStatus(params: Map<String, String>, callback: OnDataCallback<String>) {
        val param = RxHttp.postJson("updateStatus")
        param.setDeviceDomainIfAbsent()
        param.addAll(params)
        val observable = param.toObservableResponse(String::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryUpdateStatusClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Posts to app/loginForApp and parses UserInfo, the same path and bean as login. The two
     * methods differ only in the closure that receives the result.
     */
    override fun userInfo(params: Map<String, String>, callback: OnDataCallback<UserInfo>) {
        val param = RxHttp.postJson("app/loginForApp")
        param.addAll(params)
        val observable = param.toObservableResponse(UserInfo::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryUserInfoClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * JSON post to app/bindPhone with an Any result.
     */
    override fun userInfoUpdate(params: Map<String, String>, callback: OnDataCallback<Any>) {
        val param = RxHttp.postJson("app/bindPhone")
        param.addAll(params)
        val observable = param.toObservableResponse(Any::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryUserInfoUpdateClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Parameterless GET on app/now/version, parsed into a single VersionInfo.
     */
    override fun versionUpdate(callback: OnDataCallback<VersionInfo>) {
        val observable = RxHttp.get("app/now/version").toObservableResponse(VersionInfo::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryVersionUpdateClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * First of the app/pay/ calls. It posts to app/pay/APPWxPayunifiedorder and parses a WepayInfo
     * bean, where the app/alipay/ and app/balance/ calls get a plain String.
     */
    override fun wePay(params: Map<String, String>, callback: OnDataCallback<WepayInfo>) {
        val param = RxHttp.postJson("app/pay/APPWxPayunifiedorder")
        param.addAll(params)
        val observable = param.toObservableResponse(WepayInfo::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryWePayClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Posts to app/pay/PayRechargeMoney and parses a WepayInfo, mirroring aliPayRecharge in role
     * but not in result type.
     */
    override fun wePayRecharge(params: Map<String, String>, callback: OnDataCallback<WepayInfo>) {
        val param = RxHttp.postJson("app/pay/PayRechargeMoney")
        param.addAll(params)
        val observable = param.toObservableResponse(WepayInfo::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryWePayRechargeClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }

    /**
     * Last of the app/pay/ calls, posting to app/pay/wxPayPreMoney and returning a WepayInfo
     * through DataRepositoryWePayReserveClosure.
     */
    override fun wePayReserve(params: Map<String, String>, callback: OnDataCallback<WepayInfo>) {
        val param = RxHttp.postJson("app/pay/wxPayPreMoney")
        param.addAll(params)
        val observable = param.toObservableResponse(WepayInfo::class.java)
                .observeOn(RxSchedulers.mainThread())
        LifeScopeBinding.bind(observable, lifeScope)
                .subscribe(DataRepositoryWePayReserveClosure(callback), ValueConsumer { e: Throwable ->
                    handleErrorMsg(e, callback)
                })
    }
}
