/*
 * Holds the SharedPreferences file names and keys, property names and server path fragments that
 * the SDK shares. The private constructor prevents instances, so members are only used statically.
 * These strings are written into device storage as keys, so changing one leaves values saved under
 * the old string unreachable. Because they are compile-time constants, they are copied into every
 * class that uses them, and those classes must be rebuilt after a change.
 */
package com.wa.sdk.common;

public final class WAConfig {

    private WAConfig() {
    }

    /**
     * {@link android.content.SharedPreferences} 相关配置
     */
    public static final String SHARE_PRE_CONFIG = "wa_sdk_config";
    /**
     * A second preferences file name; the code that reads or writes a key chooses which file it
     * uses, not this class.
     */
    public static final String SHARE_PRE_LOGIN_CONFIG = "wa_sdk_login_config";
    /**
     * The platform-side login entries and the WA-side entries below are separate keys, so each
     * value can be updated on its own.
     */
    public static final String SP_KEY_LOGIN_PLATFORM = "wa_sdk_login_platform";
    public static final String SP_KEY_LOGIN_PLATFORM_TOKEN = "wa_sdk_login_platform_token";
    public static final String SP_KEY_LOGIN_PLATFORM_REFRESH_TOKEN = "wa_sdk_login_platform_refresh_token";
    public static final String SP_KEY_LOGIN_PLATFORM_USER_ID = "wa_sdk_login_platform_user_id";
    public static final String SP_KEY_LOGIN_WA_TOKEN = "wa_sdk_login_wa_token";
    public static final String SP_KEY_LOGIN_WA_USER_ID = "wa_sdk_login_wa_sdk_user_id";
    public static final String SP_KEY_LOGIN_WA_USER_NAME = "wa_sdk_login_wa_sdk_user_name";

    /**
     * Each key string must stay unique within the file it is written to, or two features would
     * overwrite each other's values.
     */
    public static final String SP_KEY_LOGIN_FLOW = "wa_sdk_login_flow";

    public static final String SP_KEY_FLOATING_PAGE_URL = "sp_key_floating_page_url";
    public static final String SP_KEY_FLOATING_PAGE_CONTROL = "sp_key_floating_page_control";
    public static final String SP_KEY_FLOATING_PAGE_AUTO_OPEN = "sp_key_floating_page_auto_open";
    public static final String SP_KEY_FLOATING_PAGE_REFRESH_AUTO_OPEN = "sp_key_floating_page_refresh_auto_open";
    public static final String SP_KEY_FLOATING_LOCAL_REFRESH_AUTO_OPEN = "sp_key_floating_local_refresh_auto_open";

    /**
     * This class fixes only the key names; the type stored under each key is set by the code that
     * writes it.
     */
    public static final String SP_KEY_FLOATING_PAGE_DAY = "sp_key_floating_page_day";
    public static final String SP_KEY_FLOATING_PAGE_FIRST_SHOW = "sp_key_floating_page_first_show";
    public static final String SP_KEY_FLOATING_DO_NOT_REMIND = "sp_key_floating_do_not_remind";

    public static final String SP_KEY_FLOATING_BUTTON_FULL_SHOW_DATE = "sp_key_floating_button_full_show_date";
    public static final String SP_KEY_FLOATING_WINDOW_AUTO_SHOW_DATE = "sp_key_floating_window_auto_show_date";

    public static final String SP_KEY_OPEN_URL = "sp_key_open_url";

    public static final String SP_KEY_FB_SECRET_KEY = "wa_sdk_fb_secret_key";

    /**
     * The patch flag, id and version are three separate entries, so each one can be present
     * without the others.
     */
    public static final String SP_KEY_ENABLE_PATCH = "wa_sdk_enable_patch";
    public static final String SP_KEY_PATCH_ID = "wa_sdk_patch_id";
    public static final String SP_KEY_PATCH_VERSION = "wa_sdk_patch_version";

    public static final String SP_KEY_CLIENT_ID = "wa_sdk_client_id";

    public static final String SP_KEY_MOBILE_COUNTRY = "wa_sdk_mobile_country";

    /**
     * Prefixes vary in this class (sp_key_ against wa_sdk_), so match keys by their exact string
     * and not by prefix.
     */
    public static final String SP_KEY_SHORT_URL_RANDOM_CODE = "sp_key_short_url_random_code";
    public static final String SP_KEY_PLATFORM_LOGIN_URL = "sp_key_platform_login_url";
    public static final String SP_KEY_PLATFORM_CLIENT_KEY = "sp_key_platform_client_key";
    public static final String SP_KEY_PLATFORM_PACKAGE_TYPE = "sp_key_platform_package_type";
    public static final String SP_KEY_PLATFORM_GAME_ID = "sp_key_platform_game_id";
    public static final String SP_KEY_ENABLE_EXTEND = "wa_sdk_enable_extend";

    public static final String SP_KEY_PAY_REORDER_DELAY = "wa_sdk_pay_order_delay";
    /**
     * An int default whose unit this class does not state; check the code that reads it before
     * changing it.
     */
    public static final int PAY_REORDER_DELAY_DEFAULT = 3;

    // 玩家中心状态
    public static final String SP_KEY_USER_CENTER_STATUS = "wa_sdk_user_center_status";

    /**
     * Another int constant with no unit given here, so read the code that consumes it before
     * changing it.
     */
    public static final int PAYMENT_REPORT_TIME = 15;

    // 防重复点击时间
    public static final int PREVENT_MULTIPLE_TAP_TIME = 1000;

    // 账号注销缓冲期天数
    public static final String SP_KEY_ACCOUNT_DELETE_BUFFER_DAYS = "sp_key_account_delete_buffer_days";

    /**
     * The failure count and the frozen time are kept under two distinct keys.
     */
    public static final String SP_KEY_LOGIN_EMAIL_FAILURE_TIMES = "sp_key_login_email_failure_times";
    public static final String SP_KEY_LOGIN_EMAIL_FROZEN_TIME = "sp_key_login_email_frozen_time";

    public static final String SP_KEY_CUSTOMER_SERVICE_SWITCH = "wa_sdk_customer_service_switch";

    /**
     * Its string differs from SP_KEY_CUSTOMER_SERVICE_SWITCH, so both switch values can exist in
     * storage at the same time.
     */
    public static final String SP_KEY_CUSTOMER_SERVICE_SWITCH_V2 = "wa_sdk_customer_service_switch_v2";
    public static final String SP_KEY_CUSTOMER_SERVICE_ENTRANCE_ID = "wa_sdk_customer_service_entrance_id";

    public static final String SP_KEY_IS_RECHARGE_CENTER_PAY = "sp_key_is_recharge_center_pay";

    // 充值中心ICON配置
    public static final String SP_KEY_RECHARGE_CENTER_ICON = "sp_key_recharge_center_icon";

    // 游戏评分
    public static final String SP_KEY_GAME_REVIEW_SWITCH = "wa_sdk_game_review_switch";
    public static final String SP_KEY_GAME_REVIEW_KEFU_ENTRANCE_ID = "wa_sdk_game_review_kefu_entrance_id";

    // 异常订单上报
    public static final String SP_KEY_UNUSUAL_ORDER_REPORT = "sp_key_unusual_order_report";

    // 实名失败配置
    public static final String SP_KEY_REAL_NAME_FAILURE_CONTROL = "sp_key_real_name_failure_control";

    // 匿名自动登录
    public static final String SP_KEY_ANONYMOUS_AUTO_LOGIN_SWITCH = "sp_key_anonymous_auto_login_switch";

    /**
     * Separate from SP_KEY_ANONYMOUS_AUTO_LOGIN_SWITCH, so each switch is stored on its own.
     */
    public static final String SP_KEY_ANONYMOUS_LOGIN_BIND_ALERT_SWITCH = "sp_key_anonymous_login_bind_alert_switch";

    // 支付端实名认证开关
    public static final String SP_KEY_PAYMENT_REAL_NAME_AUTH_SWITCH = "sp_key_payment_real_name_auth_switch";

    // 登录端实名认证开关
    public static final String SP_KEY_LOGIN_REAL_NAME_AUTH_SWITCH = "sp_key_login_real_name_auth_switch";

    // 事件上报开关
    public static final String SP_KEY_IS_OPEN_EVENT_SEND = "sp_key_is_open_event_send";

    //是否支持，账号注销功能
    public static final String SP_KEY_IS_OPEN_ACCOUNT_DELETE = "sp_key_is_open_account_delete";

    public static final String SP_KEY_DELETE_ACCOUNT_PROTOCOL_URL = "sp_key_delete_account_protocol_url";

    /**
     * The bind and unbind flags are independent keys, so one can be set without the other.
     */
    public static final String SP_KEY_ENABLE_BIND_ACCOUNT = "wa_sdk_enable_bind_account";

    public static final String SP_KEY_ENABLE_UNBIND_ACCOUNT = "wa_sdk_enable_unbind_account";

    /**
     * The four UMP test entries share the wa_sdk_ump_test_ prefix with the file name
     * SHARE_PRE_UMP_TEST_CONFIG declared below.
     */
    public static final String SP_KEY_UMP_TEST_DEBUG = "wa_sdk_ump_test_debug";
    public static final String SP_KEY_UMP_TEST_DEVICE_ID = "wa_sdk_ump_test_device_id";
    public static final String SP_KEY_UMP_TEST_EEA = "wa_sdk_ump_test_eea";
    public static final String SP_KEY_UMP_TEST_RESET = "wa_sdk_ump_test_reset";

    /**
     * A third preferences file name, distinct from both SHARE_PRE_CONFIG and
     * SHARE_PRE_LOGIN_CONFIG.
     */
    public static final String SHARE_PRE_UMP_TEST_CONFIG = "wa_sdk_ump_test_config";


    // 华为支付的支付公钥
    public static final String PROPERTY_HW_PAY_PUBLIC_KEY = "hwPayRsaPublic";
    /**
     * These are only the property names under which the Huawei key values are looked up; this
     * class holds none of the values.
     */
    public static final String PROPERTY_HW_GAME_PUBLIC_KEY = "hwGamePublicKey";


    /**
     * Property names for the privacy and policy URLs; the URLs themselves are not held here.
     */
    public static final String PROPERTY_CN_PRIVACY_URL = "cn_privacy_url";
    public static final String PROPERTY_CN_CHILD_PRIVACY_URL = "cn_child_privacy_url";
    public static final String PROPERTY_CN_USER_POLICY_URL = "cn_user_policy_url";
    /**
     * 接口相关配置
     */
    public static final String URL_YSDK_QUERY_PAY = "/v1/pay/ysdk_query_pay.do";
    /**
     * A SharedPreferences key, even though it sits among the request paths.
     */
    public static final String SP_KEY_DELETING_ACCOUNT_REMIND = "sp_key_deleting_account_remind";

    public static final String FB_OPEN_GRAPH_CREATE_OBJECT_KEY = "fbsdk:create_object";

    /**
     * Starts with a slash like URL_YSDK_QUERY_PAY, so joining it to a base that already ends in a
     * slash would double the slash.
     */
    public static final String URL_CREATE_ORDER = "/v3/pay/create_order.do";

}
