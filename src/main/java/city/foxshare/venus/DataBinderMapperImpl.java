/*
 * Turns an Android layout resource id and a root view into the matching data-binding object for
 * this module's screens, list items and toolbar. A resource id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a small local id from 1 to 99. The root view's tag must be
 * present, and it must equal the exact "layout/<name>_0" string for that layout before a binding
 * implementation is constructed. Local ids 1 to 50 are dispatched to internalGetViewDataBinding0
 * and 51 to 99 to internalGetViewDataBinding1. Two reverse lookups serve the other direction:
 * getLayoutId maps a tag string back to a resource id through InnerLayoutIdLookup, and
 * convertBrIdToString maps a binding-variable id to its name through InnerBrLookup. All tables are
 * static and are filled once by static initializers, and the methods here only read them
 * afterwards.
 */
package city.foxshare.venus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.databinding.ActivityAdminBleTestBindingImpl;
import city.foxshare.venus.databinding.ActivityAdminDgParamBindingImpl;
import city.foxshare.venus.databinding.ActivityAdminGatherBindingImpl;
import city.foxshare.venus.databinding.ActivityAdminGeoLogBindingImpl;
import city.foxshare.venus.databinding.ActivityAdminLocBindingImpl;
import city.foxshare.venus.databinding.ActivityAdminOperationLogBindingImpl;
import city.foxshare.venus.databinding.ActivityAdminParamBindingImpl;
import city.foxshare.venus.databinding.ActivityAdminParkBindingImpl;
import city.foxshare.venus.databinding.ActivityAdminParkitemBindingImpl;
import city.foxshare.venus.databinding.ActivityApplyRecordBindingImpl;
import city.foxshare.venus.databinding.ActivityBindPhoneBindingImpl;
import city.foxshare.venus.databinding.ActivityCarBindingImpl;
import city.foxshare.venus.databinding.ActivityCityPickerBindingImpl;
import city.foxshare.venus.databinding.ActivityConfigAdBindingImpl;
import city.foxshare.venus.databinding.ActivityConfigHomeBindingImpl;
import city.foxshare.venus.databinding.ActivityConfigIndexBindingImpl;
import city.foxshare.venus.databinding.ActivityConfigParamBindingImpl;
import city.foxshare.venus.databinding.ActivityCouponBindingImpl;
import city.foxshare.venus.databinding.ActivityDealDetailBindingImpl;
import city.foxshare.venus.databinding.ActivityFeedbackBindingImpl;
import city.foxshare.venus.databinding.ActivityGuideBindingImpl;
import city.foxshare.venus.databinding.ActivityInvoiceBindingImpl;
import city.foxshare.venus.databinding.ActivityInvoiceHeadAddBindingImpl;
import city.foxshare.venus.databinding.ActivityInvoiceHeadBindingImpl;
import city.foxshare.venus.databinding.ActivityInvoiceHeadListBindingImpl;
import city.foxshare.venus.databinding.ActivityInvoiceHistoryBindingImpl;
import city.foxshare.venus.databinding.ActivityLoginBindingImpl;
import city.foxshare.venus.databinding.ActivityMainBindingImpl;
import city.foxshare.venus.databinding.ActivityMsgBindingImpl;
import city.foxshare.venus.databinding.ActivityMsgListBindingImpl;
import city.foxshare.venus.databinding.ActivityMyParkBindingImpl;
import city.foxshare.venus.databinding.ActivityNavBindingImpl;
import city.foxshare.venus.databinding.ActivityNavDetailBindingImpl;
import city.foxshare.venus.databinding.ActivityParkBindingImpl;
import city.foxshare.venus.databinding.ActivityParkDetailBindingImpl;
import city.foxshare.venus.databinding.ActivityParkGateInfoBindingImpl;
import city.foxshare.venus.databinding.ActivityParkIncomeBindingImpl;
import city.foxshare.venus.databinding.ActivityParkInfoBindingImpl;
import city.foxshare.venus.databinding.ActivityParkMonthRentGatePayBindingImpl;
import city.foxshare.venus.databinding.ActivityParkMonthRentPayBindingImpl;
import city.foxshare.venus.databinding.ActivityParkMoreBindingImpl;
import city.foxshare.venus.databinding.ActivityParkOrderInfoBindingImpl;
import city.foxshare.venus.databinding.ActivityParkitemBindingImpl;
import city.foxshare.venus.databinding.ActivityPaySettingBindingImpl;
import city.foxshare.venus.databinding.ActivityPaySuccessBindingImpl;
import city.foxshare.venus.databinding.ActivityPublishLocBindingImpl;
import city.foxshare.venus.databinding.ActivityPublishParkBindingImpl;
import city.foxshare.venus.databinding.ActivityRechargeBindingImpl;
import city.foxshare.venus.databinding.ActivityReserveBindingImpl;
import city.foxshare.venus.databinding.ActivityReserveSuccessBindingImpl;
import city.foxshare.venus.databinding.ActivityScanCodeBindingImpl;
import city.foxshare.venus.databinding.ActivitySearchDestinationBindingImpl;
import city.foxshare.venus.databinding.ActivitySettingAboutBindingImpl;
import city.foxshare.venus.databinding.ActivitySettingAccountBindingImpl;
import city.foxshare.venus.databinding.ActivitySettingBindingImpl;
import city.foxshare.venus.databinding.ActivitySettingCompanyDescBindingImpl;
import city.foxshare.venus.databinding.ActivitySettingMsgBindingImpl;
import city.foxshare.venus.databinding.ActivityShareBindingImpl;
import city.foxshare.venus.databinding.ActivityShareParkBankCardBindingImpl;
import city.foxshare.venus.databinding.ActivityShareParkBindingImpl;
import city.foxshare.venus.databinding.ActivityShareParkWithdrawalBindingImpl;
import city.foxshare.venus.databinding.ActivitySplashBindingImpl;
import city.foxshare.venus.databinding.ActivityUserGuideBindingImpl;
import city.foxshare.venus.databinding.ActivityUserInfoBindingImpl;
import city.foxshare.venus.databinding.ActivityVipBindingImpl;
import city.foxshare.venus.databinding.ActivityVipOpenBindingImpl;
import city.foxshare.venus.databinding.ActivityWalletBindingImpl;
import city.foxshare.venus.databinding.ActivityWebBindingImpl;
import city.foxshare.venus.databinding.FragmentHomeBindingImpl;
import city.foxshare.venus.databinding.FragmentMineBindingImpl;
import city.foxshare.venus.databinding.FragmentNearBindingImpl;
import city.foxshare.venus.databinding.FragmentOrderBindingImpl;
import city.foxshare.venus.databinding.ItemAdminGeoLogBindingImpl;
import city.foxshare.venus.databinding.ItemAdminOperationLogBindingImpl;
import city.foxshare.venus.databinding.ItemAdminParkBindingImpl;
import city.foxshare.venus.databinding.ItemAdminParkitemBindingImpl;
import city.foxshare.venus.databinding.ItemCarBindingImpl;
import city.foxshare.venus.databinding.ItemCityBindingImpl;
import city.foxshare.venus.databinding.ItemCmdBindingImpl;
import city.foxshare.venus.databinding.ItemDealDatailBindingImpl;
import city.foxshare.venus.databinding.ItemInvoiceBindingImpl;
import city.foxshare.venus.databinding.ItemInvoiceHeadBindingImpl;
import city.foxshare.venus.databinding.ItemInvoiceHistoryBindingImpl;
import city.foxshare.venus.databinding.ItemMonthParkBindingImpl;
import city.foxshare.venus.databinding.ItemMsgBindingImpl;
import city.foxshare.venus.databinding.ItemMsgTypeBindingImpl;
import city.foxshare.venus.databinding.ItemOrderBindingImpl;
import city.foxshare.venus.databinding.ItemParkApplyBindingImpl;
import city.foxshare.venus.databinding.ItemParkBindingImpl;
import city.foxshare.venus.databinding.ItemParkIncomeBindingImpl;
import city.foxshare.venus.databinding.ItemParkItem1BindingImpl;
import city.foxshare.venus.databinding.ItemParkItemBindingImpl;
import city.foxshare.venus.databinding.ItemParkSelfBindingImpl;
import city.foxshare.venus.databinding.ItemPoiTipBindingImpl;
import city.foxshare.venus.databinding.ItemRechargeBindingImpl;
import city.foxshare.venus.databinding.ItemUserGuideBindingImpl;
import city.foxshare.venus.databinding.ItemVipBindingImpl;
import city.foxshare.venus.databinding.LayoutToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; everything it consults lives in static tables, so separate instances
 * behave identically and the data-binding library can create one whenever it needs a mapper for
 * this module.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids are private to this mapper and unrelated to the numeric R.layout values. They are
   * declared out of order, but the values run from 1 to 99 without gaps, one per registered
   * layout. 27 lies in the first dispatch range (1 to 50), so internalGetViewDataBinding0 serves
   * it.
   */
  public static final int LAYOUT_ACTIVITYINVOICEHISTORY = 27;

  /**
   * 79 is above 50, so getDataBinder routes this id to internalGetViewDataBinding1 rather than the
   * first dispatch method.
   */
  public static final int LAYOUT_ITEMCITY = 79;

  /**
   * A trace of the lookup for this id: getDataBinder receives R.layout.activity_login,
   * INTERNAL_LAYOUT_ID_LOOKUP yields 28, and 28 falls in the first group. The root tag must then
   * be "layout/activity_login_0" to get an ActivityLoginBindingImpl back.
   */
  public static final int LAYOUT_ACTIVITYLOGIN = 28;

  public static final int LAYOUT_ITEMCMD = 80;

  public static final int LAYOUT_ACTIVITYMAIN = 29;

  /**
   * The spelling "DATAIL" is kept consistently in the constant, the resource name, the tag string
   * and the binding class, so a lookup by any one of them finds the others.
   */
  public static final int LAYOUT_ITEMDEALDATAIL = 81;

  public static final int LAYOUT_ACTIVITYMSG = 30;

  public static final int LAYOUT_ITEMINVOICE = 82;

  public static final int LAYOUT_ACTIVITYMSGLIST = 31;

  public static final int LAYOUT_ITEMINVOICEHEAD = 83;

  public static final int LAYOUT_ACTIVITYMYPARK = 32;

  public static final int LAYOUT_ITEMINVOICEHISTORY = 84;

  public static final int LAYOUT_ACTIVITYNAV = 33;

  public static final int LAYOUT_ITEMMONTHPARK = 85;

  public static final int LAYOUT_ACTIVITYNAVDETAIL = 34;

  public static final int LAYOUT_ITEMMSG = 86;

  public static final int LAYOUT_ACTIVITYPARK = 35;

  public static final int LAYOUT_ITEMMSGTYPE = 87;

  public static final int LAYOUT_ACTIVITYPARKDETAIL = 36;

  public static final int LAYOUT_ITEMORDER = 88;

  public static final int LAYOUT_ACTIVITYPARKGATEINFO = 37;

  public static final int LAYOUT_ITEMPARK = 89;

  public static final int LAYOUT_ACTIVITYPARKINCOME = 38;

  public static final int LAYOUT_ITEMPARKAPPLY = 90;

  public static final int LAYOUT_ACTIVITYPARKINFO = 39;

  public static final int LAYOUT_ITEMPARKINCOME = 91;

  public static final int LAYOUT_ACTIVITYPARKMONTHRENTGATEPAY = 40;

  /**
   * Two separate item layouts share a similar stem. This one (92) pairs with tag
   * "layout/item_park_item_0", and LAYOUT_ITEMPARKITEM1 (93) pairs with
   * "layout/item_park_item1_0". The trailing digit is part of the name and is not a variant index.
   */
  public static final int LAYOUT_ITEMPARKITEM = 92;

  public static final int LAYOUT_ACTIVITYPARKMONTHRENTPAY = 41;

  public static final int LAYOUT_ITEMPARKITEM1 = 93;

  public static final int LAYOUT_ACTIVITYPARKMORE = 42;

  public static final int LAYOUT_ITEMPARKSELF = 94;

  public static final int LAYOUT_ACTIVITYPARKORDERINFO = 43;

  public static final int LAYOUT_ITEMPOITIP = 95;

  /**
   * This id is distinct from LAYOUT_ACTIVITYPARK (35). Its resource name is activity_parkitem with
   * no underscore, so its tag is "layout/activity_parkitem_0".
   */
  public static final int LAYOUT_ACTIVITYPARKITEM = 44;

  public static final int LAYOUT_ITEMRECHARGE = 96;

  public static final int LAYOUT_ACTIVITYPAYSETTING = 45;

  public static final int LAYOUT_ITEMUSERGUIDE = 97;

  public static final int LAYOUT_ACTIVITYPAYSUCCESS = 46;

  public static final int LAYOUT_ITEMVIP = 98;

  public static final int LAYOUT_ACTIVITYPUBLISHLOC = 47;

  /**
   * 99 is the highest local id. It matches the capacity of 99 given to both lookup tables. The
   * constant name omits the stem that the resource name repeats, so its tag is
   * "layout/layout_toolbar_0", not "layout/toolbar_0".
   */
  public static final int LAYOUT_TOOLBAR = 99;

  public static final int LAYOUT_ACTIVITYPUBLISHPARK = 48;

  public static final int LAYOUT_ACTIVITYRECHARGE = 49;

  /**
   * 50 is the last id handled by internalGetViewDataBinding0. Changing this value, or the value of
   * LAYOUT_ACTIVITYRESERVESUCCESS (51), moves the boundary between the two case groups in
   * getDataBinder, and both of those groups must then be edited.
   */
  public static final int LAYOUT_ACTIVITYRESERVE = 50;

  /**
   * 51 is the first id handled by internalGetViewDataBinding1.
   */
  public static final int LAYOUT_ACTIVITYRESERVESUCCESS = 51;

  public static final int LAYOUT_ACTIVITYSCANCODE = 52;

  public static final int LAYOUT_ACTIVITYSEARCHDESTINATION = 53;

  /**
   * 1 is the lowest local id. Zero must never be assigned, because SparseIntArray.get returns 0
   * for a missing key and getDataBinder treats any value that is not positive as "not one of this
   * module's layouts".
   */
  public static final int LAYOUT_ACTIVITYADMINBLETEST = 1;

  public static final int LAYOUT_ACTIVITYSETTING = 54;

  public static final int LAYOUT_ACTIVITYADMINDGPARAM = 2;

  public static final int LAYOUT_ACTIVITYADMINGATHER = 3;

  public static final int LAYOUT_ACTIVITYSETTINGABOUT = 55;

  public static final int LAYOUT_ACTIVITYADMINGEOLOG = 4;

  public static final int LAYOUT_ACTIVITYSETTINGACCOUNT = 56;

  public static final int LAYOUT_ACTIVITYADMINLOC = 5;

  public static final int LAYOUT_ACTIVITYSETTINGCOMPANYDESC = 57;

  public static final int LAYOUT_ACTIVITYADMINOPERATIONLOG = 6;

  public static final int LAYOUT_ACTIVITYSETTINGMSG = 58;

  public static final int LAYOUT_ACTIVITYADMINPARAM = 7;

  public static final int LAYOUT_ACTIVITYSHARE = 59;

  public static final int LAYOUT_ACTIVITYADMINPARK = 8;

  public static final int LAYOUT_ACTIVITYSHAREPARK = 60;

  public static final int LAYOUT_ACTIVITYADMINPARKITEM = 9;

  public static final int LAYOUT_ACTIVITYSHAREPARKBANKCARD = 61;

  public static final int LAYOUT_ACTIVITYAPPLYRECORD = 10;

  public static final int LAYOUT_ACTIVITYSHAREPARKWITHDRAWAL = 62;

  public static final int LAYOUT_ACTIVITYBINDPHONE = 11;

  public static final int LAYOUT_ACTIVITYSPLASH = 63;

  public static final int LAYOUT_ACTIVITYCAR = 12;

  public static final int LAYOUT_ACTIVITYUSERGUIDE = 64;

  public static final int LAYOUT_ACTIVITYCITYPICKER = 13;

  public static final int LAYOUT_ACTIVITYUSERINFO = 65;

  public static final int LAYOUT_ACTIVITYCONFIGAD = 14;

  public static final int LAYOUT_ACTIVITYVIP = 66;

  public static final int LAYOUT_ACTIVITYCONFIGDC = 15;

  public static final int LAYOUT_ACTIVITYVIPOPEN = 67;

  public static final int LAYOUT_ACTIVITYCONFIGHOME = 16;

  public static final int LAYOUT_ACTIVITYWALLET = 68;

  public static final int LAYOUT_ACTIVITYCONFIGINDEX = 17;

  public static final int LAYOUT_ACTIVITYWEB = 69;

  public static final int LAYOUT_ACTIVITYCONFIGPARAM = 18;

  /**
   * Fragment layouts are dispatched exactly like activity layouts. The ids 70 to 73 are all in the
   * second range.
   */
  public static final int LAYOUT_FRAGMENTHOME = 70;

  public static final int LAYOUT_ACTIVITYCOUPON = 19;

  public static final int LAYOUT_FRAGMENTMINE = 71;

  public static final int LAYOUT_ACTIVITYDEALDETAIL = 20;

  public static final int LAYOUT_FRAGMENTNEAR = 72;

  public static final int LAYOUT_ACTIVITYFEEDBACK = 21;

  public static final int LAYOUT_FRAGMENTORDER = 73;

  public static final int LAYOUT_ACTIVITYGUIDE = 22;

  /**
   * Item layouts occupy ids 74 to 98, so all of them go to internalGetViewDataBinding1.
   */
  public static final int LAYOUT_ITEMADMINGEOLOG = 74;

  public static final int LAYOUT_ACTIVITYINVOICE = 23;

  public static final int LAYOUT_ITEMADMINOPERATIONLOG = 75;

  public static final int LAYOUT_ACTIVITYINVOICEHEAD = 24;

  public static final int LAYOUT_ITEMADMINPARK = 76;

  public static final int LAYOUT_ACTIVITYINVOICEHEADADD = 25;

  public static final int LAYOUT_ITEMADMINPARKITEM = 77;

  public static final int LAYOUT_ACTIVITYINVOICEHEADLIST = 26;

  public static final int LAYOUT_ITEMCAR = 78;

  /**
   * Maps R.layout resource ids (keys) to the local ids above (values). The initial capacity of 99
   * equals the number of puts in the static block. A resource id that was never put here reads
   * back as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(99);

  static {
    // Each put pairs a resource with its local constant. Adding a layout requires a new constant,
    // a put here, a case in one internal method, a case label in getDataBinder and a tag entry in
    // InnerLayoutIdLookup; missing any of these makes that layout resolve differently in different
    // paths.
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_admin_ble_test, LAYOUT_ACTIVITYADMINBLETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_admin_dg_param, LAYOUT_ACTIVITYADMINDGPARAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_admin_gather, LAYOUT_ACTIVITYADMINGATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_admin_geo_log, LAYOUT_ACTIVITYADMINGEOLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_admin_loc, LAYOUT_ACTIVITYADMINLOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_admin_operation_log, LAYOUT_ACTIVITYADMINOPERATIONLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_admin_param, LAYOUT_ACTIVITYADMINPARAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_admin_park, LAYOUT_ACTIVITYADMINPARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_admin_parkitem, LAYOUT_ACTIVITYADMINPARKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_apply_record, LAYOUT_ACTIVITYAPPLYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_car, LAYOUT_ACTIVITYCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_city_picker, LAYOUT_ACTIVITYCITYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_config_ad, LAYOUT_ACTIVITYCONFIGAD);
    // Registered with local id 15. That id is one of the case labels that getDataBinder sends to
    // internalGetViewDataBinding0, so that method's switch decides what comes back for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_config_dc, LAYOUT_ACTIVITYCONFIGDC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_config_home, LAYOUT_ACTIVITYCONFIGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_config_index, LAYOUT_ACTIVITYCONFIGINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_config_param, LAYOUT_ACTIVITYCONFIGPARAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_coupon, LAYOUT_ACTIVITYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_deal_detail, LAYOUT_ACTIVITYDEALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_invoice, LAYOUT_ACTIVITYINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_invoice_head, LAYOUT_ACTIVITYINVOICEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_invoice_head_add, LAYOUT_ACTIVITYINVOICEHEADADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_invoice_head_list, LAYOUT_ACTIVITYINVOICEHEADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_invoice_history, LAYOUT_ACTIVITYINVOICEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_msg, LAYOUT_ACTIVITYMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_msg_list, LAYOUT_ACTIVITYMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_my_park, LAYOUT_ACTIVITYMYPARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_nav, LAYOUT_ACTIVITYNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_nav_detail, LAYOUT_ACTIVITYNAVDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_park, LAYOUT_ACTIVITYPARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_park_detail, LAYOUT_ACTIVITYPARKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_park_gate_info, LAYOUT_ACTIVITYPARKGATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_park_income, LAYOUT_ACTIVITYPARKINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_park_info, LAYOUT_ACTIVITYPARKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_park_month_rent_gate_pay, LAYOUT_ACTIVITYPARKMONTHRENTGATEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_park_month_rent_pay, LAYOUT_ACTIVITYPARKMONTHRENTPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_park_more, LAYOUT_ACTIVITYPARKMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_park_order_info, LAYOUT_ACTIVITYPARKORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_parkitem, LAYOUT_ACTIVITYPARKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_pay_setting, LAYOUT_ACTIVITYPAYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_pay_success, LAYOUT_ACTIVITYPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_publish_loc, LAYOUT_ACTIVITYPUBLISHLOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_publish_park, LAYOUT_ACTIVITYPUBLISHPARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_reserve, LAYOUT_ACTIVITYRESERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_reserve_success, LAYOUT_ACTIVITYRESERVESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_scan_code, LAYOUT_ACTIVITYSCANCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_search_destination, LAYOUT_ACTIVITYSEARCHDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_setting_about, LAYOUT_ACTIVITYSETTINGABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_setting_account, LAYOUT_ACTIVITYSETTINGACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_setting_company_desc, LAYOUT_ACTIVITYSETTINGCOMPANYDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_setting_msg, LAYOUT_ACTIVITYSETTINGMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_share_park, LAYOUT_ACTIVITYSHAREPARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_share_park_bank_card, LAYOUT_ACTIVITYSHAREPARKBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_share_park_withdrawal, LAYOUT_ACTIVITYSHAREPARKWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_user_guide, LAYOUT_ACTIVITYUSERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_vip_open, LAYOUT_ACTIVITYVIPOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    // Fragment roots are registered in the same table as activity roots. Nothing in the lookup
    // distinguishes the kinds of layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.fragment_near, LAYOUT_FRAGMENTNEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.item_admin_geo_log, LAYOUT_ITEMADMINGEOLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.item_admin_operation_log, LAYOUT_ITEMADMINOPERATIONLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.item_admin_park, LAYOUT_ITEMADMINPARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.item_admin_parkitem, LAYOUT_ITEMADMINPARKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.item_car, LAYOUT_ITEMCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.item_city, LAYOUT_ITEMCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.item_cmd, LAYOUT_ITEMCMD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.item_deal_datail, LAYOUT_ITEMDEALDATAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.item_invoice, LAYOUT_ITEMINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.item_invoice_head, LAYOUT_ITEMINVOICEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.item_invoice_history, LAYOUT_ITEMINVOICEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.item_month_park, LAYOUT_ITEMMONTHPARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.item_msg, LAYOUT_ITEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.item_msg_type, LAYOUT_ITEMMSGTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.item_park, LAYOUT_ITEMPARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.item_park_apply, LAYOUT_ITEMPARKAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.item_park_income, LAYOUT_ITEMPARKINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.item_park_item, LAYOUT_ITEMPARKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.item_park_item1, LAYOUT_ITEMPARKITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.item_park_self, LAYOUT_ITEMPARKSELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.item_poi_tip, LAYOUT_ITEMPOITIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.item_recharge, LAYOUT_ITEMRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.item_user_guide, LAYOUT_ITEMUSERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.item_vip, LAYOUT_ITEMVIP);
    // This last put fills local id 99, which completes the contiguous range 1 to 99.
    INTERNAL_LAYOUT_ID_LOOKUP.put(city.foxshare.venus.R.layout.layout_toolbar, LAYOUT_TOOLBAR);
  }

  /**
   * Builds the binding for local ids 1 to 50. It expects internalId to come from
   * INTERNAL_LAYOUT_ID_LOOKUP and tag to be the root view's tag, which getDataBinder has already
   * checked for null. Each case returns a new binding when the tag matches exactly and otherwise
   * throws. An id without a case here falls through and yields null.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case body either returns or throws, so no case falls through into the next one.
    switch(internalId) {
      case  LAYOUT_ACTIVITYADMINBLETEST: {
        // The literal is the receiver of equals. A null tag therefore gives false instead of a
        // NullPointerException and ends in the IllegalArgumentException below. A tag with a
        // different suffix, such as "layout/activity_admin_ble_test_1", is rejected the same way.
        if ("layout/activity_admin_ble_test_0".equals(tag)) {
          // The binding constructor receives both the component and the root view. No state from
          // this mapper is passed along, so each call creates an independent binding.
          return new ActivityAdminBleTestBindingImpl(component, view);
        }
        // The message names the layout and echoes the received tag through string concatenation.
        // For a tag of "foo", the message reads "The tag for activity_admin_ble_test is invalid.
        // Received: foo".
        throw new IllegalArgumentException("The tag for activity_admin_ble_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADMINDGPARAM: {
        if ("layout/activity_admin_dg_param_0".equals(tag)) {
          return new ActivityAdminDgParamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_admin_dg_param is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADMINGATHER: {
        if ("layout/activity_admin_gather_0".equals(tag)) {
          return new ActivityAdminGatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_admin_gather is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADMINGEOLOG: {
        if ("layout/activity_admin_geo_log_0".equals(tag)) {
          return new ActivityAdminGeoLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_admin_geo_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADMINLOC: {
        if ("layout/activity_admin_loc_0".equals(tag)) {
          return new ActivityAdminLocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_admin_loc is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADMINOPERATIONLOG: {
        if ("layout/activity_admin_operation_log_0".equals(tag)) {
          return new ActivityAdminOperationLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_admin_operation_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADMINPARAM: {
        if ("layout/activity_admin_param_0".equals(tag)) {
          return new ActivityAdminParamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_admin_param is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADMINPARK: {
        if ("layout/activity_admin_park_0".equals(tag)) {
          return new ActivityAdminParkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_admin_park is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADMINPARKITEM: {
        if ("layout/activity_admin_parkitem_0".equals(tag)) {
          return new ActivityAdminParkitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_admin_parkitem is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLYRECORD: {
        if ("layout/activity_apply_record_0".equals(tag)) {
          return new ActivityApplyRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDPHONE: {
        if ("layout/activity_bind_phone_0".equals(tag)) {
          return new ActivityBindPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAR: {
        if ("layout/activity_car_0".equals(tag)) {
          return new ActivityCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCITYPICKER: {
        if ("layout/activity_city_picker_0".equals(tag)) {
          return new ActivityCityPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_city_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONFIGAD: {
        if ("layout/activity_config_ad_0".equals(tag)) {
          return new ActivityConfigAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_config_ad is invalid. Received: " + tag);
      }
      // The resource ids registered in this block skip from the activity_config_ad entry straight
      // to activity_config_home.
      case  LAYOUT_ACTIVITYCONFIGHOME: {
        if ("layout/activity_config_home_0".equals(tag)) {
          return new ActivityConfigHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_config_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONFIGINDEX: {
        if ("layout/activity_config_index_0".equals(tag)) {
          return new ActivityConfigIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_config_index is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONFIGPARAM: {
        if ("layout/activity_config_param_0".equals(tag)) {
          return new ActivityConfigParamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_config_param is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUPON: {
        if ("layout/activity_coupon_0".equals(tag)) {
          return new ActivityCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEALDETAIL: {
        if ("layout/activity_deal_detail_0".equals(tag)) {
          return new ActivityDealDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deal_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDE: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICE: {
        if ("layout/activity_invoice_0".equals(tag)) {
          return new ActivityInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICEHEAD: {
        if ("layout/activity_invoice_head_0".equals(tag)) {
          return new ActivityInvoiceHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_head is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICEHEADADD: {
        if ("layout/activity_invoice_head_add_0".equals(tag)) {
          return new ActivityInvoiceHeadAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_head_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICEHEADLIST: {
        if ("layout/activity_invoice_head_list_0".equals(tag)) {
          return new ActivityInvoiceHeadListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_head_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICEHISTORY: {
        if ("layout/activity_invoice_history_0".equals(tag)) {
          return new ActivityInvoiceHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_history is invalid. Received: " + tag);
      }
      // A worked call: local id 28 with tag "layout/activity_login_0" returns an
      // ActivityLoginBindingImpl. The same id with tag "layout/activity_main_0" throws, because
      // each case compares against its own layout's string only.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMSG: {
        if ("layout/activity_msg_0".equals(tag)) {
          return new ActivityMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMSGLIST: {
        if ("layout/activity_msg_list_0".equals(tag)) {
          return new ActivityMsgListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_msg_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYPARK: {
        if ("layout/activity_my_park_0".equals(tag)) {
          return new ActivityMyParkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_park is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNAV: {
        if ("layout/activity_nav_0".equals(tag)) {
          return new ActivityNavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nav is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNAVDETAIL: {
        if ("layout/activity_nav_detail_0".equals(tag)) {
          return new ActivityNavDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nav_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARK: {
        if ("layout/activity_park_0".equals(tag)) {
          return new ActivityParkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_park is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARKDETAIL: {
        if ("layout/activity_park_detail_0".equals(tag)) {
          return new ActivityParkDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_park_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARKGATEINFO: {
        if ("layout/activity_park_gate_info_0".equals(tag)) {
          return new ActivityParkGateInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_park_gate_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARKINCOME: {
        if ("layout/activity_park_income_0".equals(tag)) {
          return new ActivityParkIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_park_income is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARKINFO: {
        if ("layout/activity_park_info_0".equals(tag)) {
          return new ActivityParkInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_park_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARKMONTHRENTGATEPAY: {
        if ("layout/activity_park_month_rent_gate_pay_0".equals(tag)) {
          return new ActivityParkMonthRentGatePayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_park_month_rent_gate_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARKMONTHRENTPAY: {
        if ("layout/activity_park_month_rent_pay_0".equals(tag)) {
          return new ActivityParkMonthRentPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_park_month_rent_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARKMORE: {
        if ("layout/activity_park_more_0".equals(tag)) {
          return new ActivityParkMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_park_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARKORDERINFO: {
        if ("layout/activity_park_order_info_0".equals(tag)) {
          return new ActivityParkOrderInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_park_order_info is invalid. Received: " + tag);
      }
      // The comparison string has no underscore between "park" and "item", matching the resource
      // name activity_parkitem. "layout/activity_park_item_0" would be rejected here.
      case  LAYOUT_ACTIVITYPARKITEM: {
        if ("layout/activity_parkitem_0".equals(tag)) {
          return new ActivityParkitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_parkitem is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYSETTING: {
        if ("layout/activity_pay_setting_0".equals(tag)) {
          return new ActivityPaySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYSUCCESS: {
        if ("layout/activity_pay_success_0".equals(tag)) {
          return new ActivityPaySuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLISHLOC: {
        if ("layout/activity_publish_loc_0".equals(tag)) {
          return new ActivityPublishLocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_loc is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLISHPARK: {
        if ("layout/activity_publish_park_0".equals(tag)) {
          return new ActivityPublishParkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_park is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGE: {
        if ("layout/activity_recharge_0".equals(tag)) {
          return new ActivityRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
      }
      // This is the last case in the first method and corresponds to local id 50.
      case  LAYOUT_ACTIVITYRESERVE: {
        if ("layout/activity_reserve_0".equals(tag)) {
          return new ActivityReserveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reserve is invalid. Received: " + tag);
      }
    }
    // This is reached only when internalId matches none of the cases above, for example when an id
    // from 51 to 99 is passed here directly. The caller then receives null rather than an
    // exception.
    return null;
  }

  /**
   * Builds the binding for local ids 51 to 99. It follows the same contract as
   * internalGetViewDataBinding0: an exact tag match constructs the binding, a mismatch throws
   * IllegalArgumentException, and an id outside its cases returns null.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // This case is local id 51, the first handled by this method.
      case  LAYOUT_ACTIVITYRESERVESUCCESS: {
        if ("layout/activity_reserve_success_0".equals(tag)) {
          return new ActivityReserveSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reserve_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANCODE: {
        if ("layout/activity_scan_code_0".equals(tag)) {
          return new ActivityScanCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHDESTINATION: {
        if ("layout/activity_search_destination_0".equals(tag)) {
          return new ActivitySearchDestinationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_destination is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGABOUT: {
        if ("layout/activity_setting_about_0".equals(tag)) {
          return new ActivitySettingAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGACCOUNT: {
        if ("layout/activity_setting_account_0".equals(tag)) {
          return new ActivitySettingAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGCOMPANYDESC: {
        if ("layout/activity_setting_company_desc_0".equals(tag)) {
          return new ActivitySettingCompanyDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_company_desc is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGMSG: {
        if ("layout/activity_setting_msg_0".equals(tag)) {
          return new ActivitySettingMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHARE: {
        if ("layout/activity_share_0".equals(tag)) {
          return new ActivityShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREPARK: {
        if ("layout/activity_share_park_0".equals(tag)) {
          return new ActivityShareParkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_park is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREPARKBANKCARD: {
        if ("layout/activity_share_park_bank_card_0".equals(tag)) {
          return new ActivityShareParkBankCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_park_bank_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREPARKWITHDRAWAL: {
        if ("layout/activity_share_park_withdrawal_0".equals(tag)) {
          return new ActivityShareParkWithdrawalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_park_withdrawal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERGUIDE: {
        if ("layout/activity_user_guide_0".equals(tag)) {
          return new ActivityUserGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new ActivityUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIP: {
        if ("layout/activity_vip_0".equals(tag)) {
          return new ActivityVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPOPEN: {
        if ("layout/activity_vip_open_0".equals(tag)) {
          return new ActivityVipOpenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_open is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLET: {
        if ("layout/activity_wallet_0".equals(tag)) {
          return new ActivityWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      // Fragment root views carry tags of the same "layout/<name>_0" form, and they are checked
      // the same way as activity roots.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEAR: {
        if ("layout/fragment_near_0".equals(tag)) {
          return new FragmentNearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_near is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDER: {
        if ("layout/fragment_order_0".equals(tag)) {
          return new FragmentOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADMINGEOLOG: {
        if ("layout/item_admin_geo_log_0".equals(tag)) {
          return new ItemAdminGeoLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_admin_geo_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADMINOPERATIONLOG: {
        if ("layout/item_admin_operation_log_0".equals(tag)) {
          return new ItemAdminOperationLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_admin_operation_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADMINPARK: {
        if ("layout/item_admin_park_0".equals(tag)) {
          return new ItemAdminParkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_admin_park is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADMINPARKITEM: {
        if ("layout/item_admin_parkitem_0".equals(tag)) {
          return new ItemAdminParkitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_admin_parkitem is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAR: {
        if ("layout/item_car_0".equals(tag)) {
          return new ItemCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCITY: {
        if ("layout/item_city_0".equals(tag)) {
          return new ItemCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCMD: {
        if ("layout/item_cmd_0".equals(tag)) {
          return new ItemCmdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cmd is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEALDATAIL: {
        if ("layout/item_deal_datail_0".equals(tag)) {
          return new ItemDealDatailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_deal_datail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVOICE: {
        if ("layout/item_invoice_0".equals(tag)) {
          return new ItemInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVOICEHEAD: {
        if ("layout/item_invoice_head_0".equals(tag)) {
          return new ItemInvoiceHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invoice_head is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVOICEHISTORY: {
        if ("layout/item_invoice_history_0".equals(tag)) {
          return new ItemInvoiceHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invoice_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMONTHPARK: {
        if ("layout/item_month_park_0".equals(tag)) {
          return new ItemMonthParkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_month_park is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMSG: {
        if ("layout/item_msg_0".equals(tag)) {
          return new ItemMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMSGTYPE: {
        if ("layout/item_msg_type_0".equals(tag)) {
          return new ItemMsgTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDER: {
        if ("layout/item_order_0".equals(tag)) {
          return new ItemOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARK: {
        if ("layout/item_park_0".equals(tag)) {
          return new ItemParkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_park is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKAPPLY: {
        if ("layout/item_park_apply_0".equals(tag)) {
          return new ItemParkApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_park_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINCOME: {
        if ("layout/item_park_income_0".equals(tag)) {
          return new ItemParkIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_park_income is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKITEM: {
        if ("layout/item_park_item_0".equals(tag)) {
          return new ItemParkItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_park_item is invalid. Received: " + tag);
      }
      // This case and the one above it must stay distinct. "layout/item_park_item1_0" must not
      // match the item_park_item case, and because equals is exact, neither tag can satisfy the
      // other case.
      case  LAYOUT_ITEMPARKITEM1: {
        if ("layout/item_park_item1_0".equals(tag)) {
          return new ItemParkItem1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_park_item1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKSELF: {
        if ("layout/item_park_self_0".equals(tag)) {
          return new ItemParkSelfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_park_self is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOITIP: {
        if ("layout/item_poi_tip_0".equals(tag)) {
          return new ItemPoiTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_poi_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECHARGE: {
        if ("layout/item_recharge_0".equals(tag)) {
          return new ItemRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERGUIDE: {
        if ("layout/item_user_guide_0".equals(tag)) {
          return new ItemUserGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIP: {
        if ("layout/item_vip_0".equals(tag)) {
          return new ItemVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
      }
      // The comparison string repeats the "layout" stem because the resource is named
      // layout_toolbar: "layout/layout_toolbar_0".
      case  LAYOUT_TOOLBAR: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new LayoutToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
    }
    // Returns null for ids outside 51 to 99, mirroring the end of the first method.
    return null;
  }

  /**
   * Supplies the mappers of the libraries this module's bindings rely on. A new list and new
   * mapper instances are created on every call, so callers can keep or modify the result without
   * affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 equals the number of adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // This is the mapper from the androidx data-binding base adapters library. It comes first, and
    // the others follow in the order they are added.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The next four entries are mappers from other binding and adapter libraries on the classpath.
    // Each is constructed with its no-argument constructor.
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new com.kunminx.binding_recyclerview.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    // The returned list always has exactly five elements, in insertion order.
    return result;
  }

  /**
   * Resolves a single-root layout. For example, R.layout.item_vip maps to 98, its root must carry
   * tag "layout/item_vip_0", and 98 falls in the second group, so internalGetViewDataBinding1
   * returns an ItemVipBindingImpl. A resource id that this mapper does not know returns null
   * without the view's tag being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for keys that were never put. Any layout from outside this
    // module therefore yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Because local ids start at 1, this test separates this module's layouts from everything
    // else.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused for every comparison. The view must be the root view that
      // was inflated from the layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported as a plain RuntimeException before any dispatch. A present but
        // wrong tag is instead reported by the internal methods as an IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // The case labels split the local ids by range. Every id from 1 to 50 is listed in the first
      // group and every id from 51 to 99 in the second, so each registered id reaches exactly one
      // internal method.
      switch(localizedLayoutId) {
        case LAYOUT_ACTIVITYADMINBLETEST:
        case LAYOUT_ACTIVITYADMINDGPARAM:
        case LAYOUT_ACTIVITYADMINGATHER:
        case LAYOUT_ACTIVITYADMINGEOLOG:
        case LAYOUT_ACTIVITYADMINLOC:
        case LAYOUT_ACTIVITYADMINOPERATIONLOG:
        case LAYOUT_ACTIVITYADMINPARAM:
        case LAYOUT_ACTIVITYADMINPARK:
        case LAYOUT_ACTIVITYADMINPARKITEM:
        case LAYOUT_ACTIVITYAPPLYRECORD:
        case LAYOUT_ACTIVITYBINDPHONE:
        case LAYOUT_ACTIVITYCAR:
        case LAYOUT_ACTIVITYCITYPICKER:
        case LAYOUT_ACTIVITYCONFIGAD:
        case LAYOUT_ACTIVITYCONFIGDC:
        case LAYOUT_ACTIVITYCONFIGHOME:
        case LAYOUT_ACTIVITYCONFIGINDEX:
        case LAYOUT_ACTIVITYCONFIGPARAM:
        case LAYOUT_ACTIVITYCOUPON:
        case LAYOUT_ACTIVITYDEALDETAIL:
        case LAYOUT_ACTIVITYFEEDBACK:
        case LAYOUT_ACTIVITYGUIDE:
        case LAYOUT_ACTIVITYINVOICE:
        case LAYOUT_ACTIVITYINVOICEHEAD:
        case LAYOUT_ACTIVITYINVOICEHEADADD:
        case LAYOUT_ACTIVITYINVOICEHEADLIST:
        case LAYOUT_ACTIVITYINVOICEHISTORY:
        case LAYOUT_ACTIVITYLOGIN:
        case LAYOUT_ACTIVITYMAIN:
        case LAYOUT_ACTIVITYMSG:
        case LAYOUT_ACTIVITYMSGLIST:
        case LAYOUT_ACTIVITYMYPARK:
        case LAYOUT_ACTIVITYNAV:
        case LAYOUT_ACTIVITYNAVDETAIL:
        case LAYOUT_ACTIVITYPARK:
        case LAYOUT_ACTIVITYPARKDETAIL:
        case LAYOUT_ACTIVITYPARKGATEINFO:
        case LAYOUT_ACTIVITYPARKINCOME:
        case LAYOUT_ACTIVITYPARKINFO:
        case LAYOUT_ACTIVITYPARKMONTHRENTGATEPAY:
        case LAYOUT_ACTIVITYPARKMONTHRENTPAY:
        case LAYOUT_ACTIVITYPARKMORE:
        case LAYOUT_ACTIVITYPARKORDERINFO:
        case LAYOUT_ACTIVITYPARKITEM:
        case LAYOUT_ACTIVITYPAYSETTING:
        case LAYOUT_ACTIVITYPAYSUCCESS:
        case LAYOUT_ACTIVITYPUBLISHLOC:
        case LAYOUT_ACTIVITYPUBLISHPARK:
        case LAYOUT_ACTIVITYRECHARGE:
        case LAYOUT_ACTIVITYRESERVE: {
          // Passes the local id rather than the original resource id, because the internal
          // switches are keyed on the constants above.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case LAYOUT_ACTIVITYRESERVESUCCESS:
        case LAYOUT_ACTIVITYSCANCODE:
        case LAYOUT_ACTIVITYSEARCHDESTINATION:
        case LAYOUT_ACTIVITYSETTING:
        case LAYOUT_ACTIVITYSETTINGABOUT:
        case LAYOUT_ACTIVITYSETTINGACCOUNT:
        case LAYOUT_ACTIVITYSETTINGCOMPANYDESC:
        case LAYOUT_ACTIVITYSETTINGMSG:
        case LAYOUT_ACTIVITYSHARE:
        case LAYOUT_ACTIVITYSHAREPARK:
        case LAYOUT_ACTIVITYSHAREPARKBANKCARD:
        case LAYOUT_ACTIVITYSHAREPARKWITHDRAWAL:
        case LAYOUT_ACTIVITYSPLASH:
        case LAYOUT_ACTIVITYUSERGUIDE:
        case LAYOUT_ACTIVITYUSERINFO:
        case LAYOUT_ACTIVITYVIP:
        case LAYOUT_ACTIVITYVIPOPEN:
        case LAYOUT_ACTIVITYWALLET:
        case LAYOUT_ACTIVITYWEB:
        case LAYOUT_FRAGMENTHOME:
        case LAYOUT_FRAGMENTMINE:
        case LAYOUT_FRAGMENTNEAR:
        case LAYOUT_FRAGMENTORDER:
        case LAYOUT_ITEMADMINGEOLOG:
        case LAYOUT_ITEMADMINOPERATIONLOG:
        case LAYOUT_ITEMADMINPARK:
        case LAYOUT_ITEMADMINPARKITEM:
        case LAYOUT_ITEMCAR:
        case LAYOUT_ITEMCITY:
        case LAYOUT_ITEMCMD:
        case LAYOUT_ITEMDEALDATAIL:
        case LAYOUT_ITEMINVOICE:
        case LAYOUT_ITEMINVOICEHEAD:
        case LAYOUT_ITEMINVOICEHISTORY:
        case LAYOUT_ITEMMONTHPARK:
        case LAYOUT_ITEMMSG:
        case LAYOUT_ITEMMSGTYPE:
        case LAYOUT_ITEMORDER:
        case LAYOUT_ITEMPARK:
        case LAYOUT_ITEMPARKAPPLY:
        case LAYOUT_ITEMPARKINCOME:
        case LAYOUT_ITEMPARKITEM:
        case LAYOUT_ITEMPARKITEM1:
        case LAYOUT_ITEMPARKSELF:
        case LAYOUT_ITEMPOITIP:
        case LAYOUT_ITEMRECHARGE:
        case LAYOUT_ITEMUSERGUIDE:
        case LAYOUT_ITEMVIP:
        case LAYOUT_TOOLBAR: {
          // The same hand-off is made for the second range of local ids.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // This is reached when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP. It is also reached
    // when the chosen internal method returns null for an id it has no case for.
    return null;
  }

  /**
   * Maps a root-view tag back to its R.layout resource id, not to the local id. For example,
   * "layout/item_car_0" returns R.layout.item_car. An unrecognised tag returns 0, which is not a
   * valid resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 without reaching the map.
    if (tag == null) {
      return 0;
    }
    // The map returns a boxed Integer that may be null. The null check below prevents an unboxing
    // NullPointerException when the tag is not registered.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The variant for layouts whose root is made of several views. The tag is taken from the first
   * view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the layout id is even looked up, so no tag check
    // happens in that case.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined. The tags of the remaining views are never read here.
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout whose first view has no tag raises a
      // RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. A known layout with a tagged first view therefore leaves it
      // without a result and reaches the null return below.
      switch(localizedLayoutId) {
      }
    }
    // Every call that gets past the checks above ends here, so this method returns null unless one
    // of them throws.
    return null;
  }

  /**
   * Maps a binding-variable id to its name using InnerBrLookup. Ids 0 to 8 resolve, for example 4
   * gives "model" and 8 gives "vm". SparseArray.get returns null for any other id, and that null
   * is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A table from the small variable ids used by the bindings to the names of those variables. The
   * capacity of 9 equals the nine entries, which cover the keys 0 to 8 without gaps.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Key 0 maps to "_all", which is distinct from every named variable. The other names are put
      // in alphabetical order from key 1 upward.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "click");
      sKeys.put(3, "info");
      sKeys.put(4, "model");
      sKeys.put(5, "statusModel");
      sKeys.put(6, "uiHandler");
      sKeys.put(7, "viewHolder");
      sKeys.put(8, "vm");
    }
  }

  /**
   * Maps every valid root tag string to its R.layout resource id. It is the exact inverse of the
   * strings compared inside the two internal methods, so renaming a tag requires changing both
   * places, or getLayoutId and getDataBinder will disagree. The HashMap is created with an initial
   * capacity of 99 and receives 99 entries.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(99);

    static {
      // Keys have the form "layout/" + resource name + "_0", the same literal that the first case
      // in internalGetViewDataBinding0 accepts for this layout.
      sKeys.put("layout/activity_admin_ble_test_0", city.foxshare.venus.R.layout.activity_admin_ble_test);
      sKeys.put("layout/activity_admin_dg_param_0", city.foxshare.venus.R.layout.activity_admin_dg_param);
      sKeys.put("layout/activity_admin_gather_0", city.foxshare.venus.R.layout.activity_admin_gather);
      sKeys.put("layout/activity_admin_geo_log_0", city.foxshare.venus.R.layout.activity_admin_geo_log);
      sKeys.put("layout/activity_admin_loc_0", city.foxshare.venus.R.layout.activity_admin_loc);
      sKeys.put("layout/activity_admin_operation_log_0", city.foxshare.venus.R.layout.activity_admin_operation_log);
      sKeys.put("layout/activity_admin_param_0", city.foxshare.venus.R.layout.activity_admin_param);
      sKeys.put("layout/activity_admin_park_0", city.foxshare.venus.R.layout.activity_admin_park);
      sKeys.put("layout/activity_admin_parkitem_0", city.foxshare.venus.R.layout.activity_admin_parkitem);
      sKeys.put("layout/activity_apply_record_0", city.foxshare.venus.R.layout.activity_apply_record);
      sKeys.put("layout/activity_bind_phone_0", city.foxshare.venus.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_car_0", city.foxshare.venus.R.layout.activity_car);
      sKeys.put("layout/activity_city_picker_0", city.foxshare.venus.R.layout.activity_city_picker);
      sKeys.put("layout/activity_config_ad_0", city.foxshare.venus.R.layout.activity_config_ad);
      // This tag maps back to R.layout.activity_config_dc, which INTERNAL_LAYOUT_ID_LOOKUP pairs
      // with local id 15. Both directions are therefore registered for it.
      sKeys.put("layout/activity_config_dc_0", city.foxshare.venus.R.layout.activity_config_dc);
      sKeys.put("layout/activity_config_home_0", city.foxshare.venus.R.layout.activity_config_home);
      sKeys.put("layout/activity_config_index_0", city.foxshare.venus.R.layout.activity_config_index);
      sKeys.put("layout/activity_config_param_0", city.foxshare.venus.R.layout.activity_config_param);
      sKeys.put("layout/activity_coupon_0", city.foxshare.venus.R.layout.activity_coupon);
      sKeys.put("layout/activity_deal_detail_0", city.foxshare.venus.R.layout.activity_deal_detail);
      sKeys.put("layout/activity_feedback_0", city.foxshare.venus.R.layout.activity_feedback);
      sKeys.put("layout/activity_guide_0", city.foxshare.venus.R.layout.activity_guide);
      sKeys.put("layout/activity_invoice_0", city.foxshare.venus.R.layout.activity_invoice);
      sKeys.put("layout/activity_invoice_head_0", city.foxshare.venus.R.layout.activity_invoice_head);
      sKeys.put("layout/activity_invoice_head_add_0", city.foxshare.venus.R.layout.activity_invoice_head_add);
      sKeys.put("layout/activity_invoice_head_list_0", city.foxshare.venus.R.layout.activity_invoice_head_list);
      sKeys.put("layout/activity_invoice_history_0", city.foxshare.venus.R.layout.activity_invoice_history);
      sKeys.put("layout/activity_login_0", city.foxshare.venus.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", city.foxshare.venus.R.layout.activity_main);
      sKeys.put("layout/activity_msg_0", city.foxshare.venus.R.layout.activity_msg);
      sKeys.put("layout/activity_msg_list_0", city.foxshare.venus.R.layout.activity_msg_list);
      sKeys.put("layout/activity_my_park_0", city.foxshare.venus.R.layout.activity_my_park);
      sKeys.put("layout/activity_nav_0", city.foxshare.venus.R.layout.activity_nav);
      sKeys.put("layout/activity_nav_detail_0", city.foxshare.venus.R.layout.activity_nav_detail);
      sKeys.put("layout/activity_park_0", city.foxshare.venus.R.layout.activity_park);
      sKeys.put("layout/activity_park_detail_0", city.foxshare.venus.R.layout.activity_park_detail);
      sKeys.put("layout/activity_park_gate_info_0", city.foxshare.venus.R.layout.activity_park_gate_info);
      sKeys.put("layout/activity_park_income_0", city.foxshare.venus.R.layout.activity_park_income);
      sKeys.put("layout/activity_park_info_0", city.foxshare.venus.R.layout.activity_park_info);
      sKeys.put("layout/activity_park_month_rent_gate_pay_0", city.foxshare.venus.R.layout.activity_park_month_rent_gate_pay);
      sKeys.put("layout/activity_park_month_rent_pay_0", city.foxshare.venus.R.layout.activity_park_month_rent_pay);
      sKeys.put("layout/activity_park_more_0", city.foxshare.venus.R.layout.activity_park_more);
      sKeys.put("layout/activity_park_order_info_0", city.foxshare.venus.R.layout.activity_park_order_info);
      sKeys.put("layout/activity_parkitem_0", city.foxshare.venus.R.layout.activity_parkitem);
      sKeys.put("layout/activity_pay_setting_0", city.foxshare.venus.R.layout.activity_pay_setting);
      sKeys.put("layout/activity_pay_success_0", city.foxshare.venus.R.layout.activity_pay_success);
      sKeys.put("layout/activity_publish_loc_0", city.foxshare.venus.R.layout.activity_publish_loc);
      sKeys.put("layout/activity_publish_park_0", city.foxshare.venus.R.layout.activity_publish_park);
      sKeys.put("layout/activity_recharge_0", city.foxshare.venus.R.layout.activity_recharge);
      sKeys.put("layout/activity_reserve_0", city.foxshare.venus.R.layout.activity_reserve);
      sKeys.put("layout/activity_reserve_success_0", city.foxshare.venus.R.layout.activity_reserve_success);
      sKeys.put("layout/activity_scan_code_0", city.foxshare.venus.R.layout.activity_scan_code);
      sKeys.put("layout/activity_search_destination_0", city.foxshare.venus.R.layout.activity_search_destination);
      sKeys.put("layout/activity_setting_0", city.foxshare.venus.R.layout.activity_setting);
      sKeys.put("layout/activity_setting_about_0", city.foxshare.venus.R.layout.activity_setting_about);
      sKeys.put("layout/activity_setting_account_0", city.foxshare.venus.R.layout.activity_setting_account);
      sKeys.put("layout/activity_setting_company_desc_0", city.foxshare.venus.R.layout.activity_setting_company_desc);
      sKeys.put("layout/activity_setting_msg_0", city.foxshare.venus.R.layout.activity_setting_msg);
      sKeys.put("layout/activity_share_0", city.foxshare.venus.R.layout.activity_share);
      sKeys.put("layout/activity_share_park_0", city.foxshare.venus.R.layout.activity_share_park);
      sKeys.put("layout/activity_share_park_bank_card_0", city.foxshare.venus.R.layout.activity_share_park_bank_card);
      sKeys.put("layout/activity_share_park_withdrawal_0", city.foxshare.venus.R.layout.activity_share_park_withdrawal);
      sKeys.put("layout/activity_splash_0", city.foxshare.venus.R.layout.activity_splash);
      sKeys.put("layout/activity_user_guide_0", city.foxshare.venus.R.layout.activity_user_guide);
      sKeys.put("layout/activity_user_info_0", city.foxshare.venus.R.layout.activity_user_info);
      sKeys.put("layout/activity_vip_0", city.foxshare.venus.R.layout.activity_vip);
      sKeys.put("layout/activity_vip_open_0", city.foxshare.venus.R.layout.activity_vip_open);
      sKeys.put("layout/activity_wallet_0", city.foxshare.venus.R.layout.activity_wallet);
      sKeys.put("layout/activity_web_0", city.foxshare.venus.R.layout.activity_web);
      sKeys.put("layout/fragment_home_0", city.foxshare.venus.R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", city.foxshare.venus.R.layout.fragment_mine);
      sKeys.put("layout/fragment_near_0", city.foxshare.venus.R.layout.fragment_near);
      sKeys.put("layout/fragment_order_0", city.foxshare.venus.R.layout.fragment_order);
      sKeys.put("layout/item_admin_geo_log_0", city.foxshare.venus.R.layout.item_admin_geo_log);
      sKeys.put("layout/item_admin_operation_log_0", city.foxshare.venus.R.layout.item_admin_operation_log);
      sKeys.put("layout/item_admin_park_0", city.foxshare.venus.R.layout.item_admin_park);
      sKeys.put("layout/item_admin_parkitem_0", city.foxshare.venus.R.layout.item_admin_parkitem);
      sKeys.put("layout/item_car_0", city.foxshare.venus.R.layout.item_car);
      sKeys.put("layout/item_city_0", city.foxshare.venus.R.layout.item_city);
      sKeys.put("layout/item_cmd_0", city.foxshare.venus.R.layout.item_cmd);
      sKeys.put("layout/item_deal_datail_0", city.foxshare.venus.R.layout.item_deal_datail);
      sKeys.put("layout/item_invoice_0", city.foxshare.venus.R.layout.item_invoice);
      sKeys.put("layout/item_invoice_head_0", city.foxshare.venus.R.layout.item_invoice_head);
      sKeys.put("layout/item_invoice_history_0", city.foxshare.venus.R.layout.item_invoice_history);
      sKeys.put("layout/item_month_park_0", city.foxshare.venus.R.layout.item_month_park);
      sKeys.put("layout/item_msg_0", city.foxshare.venus.R.layout.item_msg);
      sKeys.put("layout/item_msg_type_0", city.foxshare.venus.R.layout.item_msg_type);
      sKeys.put("layout/item_order_0", city.foxshare.venus.R.layout.item_order);
      sKeys.put("layout/item_park_0", city.foxshare.venus.R.layout.item_park);
      sKeys.put("layout/item_park_apply_0", city.foxshare.venus.R.layout.item_park_apply);
      sKeys.put("layout/item_park_income_0", city.foxshare.venus.R.layout.item_park_income);
      sKeys.put("layout/item_park_item_0", city.foxshare.venus.R.layout.item_park_item);
      // The key ends in "item1_0". Both the "1" and the "_0" are literal parts of the tag, and the
      // key must not be confused with "layout/item_park_item_0" on the line above.
      sKeys.put("layout/item_park_item1_0", city.foxshare.venus.R.layout.item_park_item1);
      sKeys.put("layout/item_park_self_0", city.foxshare.venus.R.layout.item_park_self);
      sKeys.put("layout/item_poi_tip_0", city.foxshare.venus.R.layout.item_poi_tip);
      sKeys.put("layout/item_recharge_0", city.foxshare.venus.R.layout.item_recharge);
      sKeys.put("layout/item_user_guide_0", city.foxshare.venus.R.layout.item_user_guide);
      sKeys.put("layout/item_vip_0", city.foxshare.venus.R.layout.item_vip);
      // This is the last of the 99 entries. Because HashMap.put replaces the value of an existing
      // key, a repeated key would silently leave fewer than 99 entries, so every tag string here
      // must be unique.
      sKeys.put("layout/layout_toolbar_0", city.foxshare.venus.R.layout.layout_toolbar);
    }
  }
}
