/*
 * Defines the SDK's integer status codes for init, login, logout, purchase, tags and aliases,
 * push, share, update, real-name, report, role, mall, VIP and question events, plus one text
 * message. The values are not declared in numeric order. Each value from 0 to 58 is used exactly
 * once, so any code maps back to a single name.
 */
package com.dalrevex.platform.core;

public class UnionSDKStatue {
    /**
     * The highest code in the set. It is declared ahead of the sequence that starts at 1.
     */
    public static final int GameFunction = 58;
    //SDK初始化成功
    public static final int CODE_INIT_SUC_H5 = 41;
    /**
     * The plain init success code is 1. The H5 init success above is a separate value, 41, so a
     * check against 1 alone does not match it.
     */
    public static final int CODE_INIT_SUC = 1;
    public static final int CODE_INIT_FAI = 2;
    public static final int CODE_UNINIT = 3;
    //登陆成功
    public static final int CODE_LOGIN_SUC = 4;
    //登陆失败
    public static final int CODE_LOGIN_FAI = 5;
    //登陆超时
    public static final int CODE_LOGIN_TIMEOUT = 6;
    //用户未登录
    public static final int CODE_UNLOGIN = 7;
    //注销成功
    public static final int CODE_LOGOUT_SUC = 8;
    //注销失败
    public static final int CODE_LOGOUT_FAI = 9;
    //10
    public static final int CODE_PURCHASE_SUC = 10;
    //11
    public static final int CODE_PURCHASE_FAI = 11;

    /**
     * Exit takes 40, which sits between the report codes ending at 39 and the block from 41 to 58.
     */
    public static final int CODE_EXIT = 40;

    //12
    public static final int CODE_TAG_ADD_SUC = 12;
    //13
    public static final int CODE_TAG_ADD_FAI = 13;
    //14
    public static final int CODE_TAG_DEL_SUC = 14;
    //15
    public static final int CODE_TAG_DEL_FAILED = 15;
    //16
    public static final int CODE_ALIAS_ADD_SUC = 16;
    //17
    public static final int CODE_ALIAS_ADD_FAILED = 17;
    //18
    public static final int CODE_ALIAS_REMOVE_SUC = 18;
    //19
    public static final int CODE_ALIAS_REMOVE_FAILED = 19;

    //20
    public static final int CODE_PUSH_MSG_RECIEVED = 20;

    //21
    public static final int CODE_PARAM_ERROR = 21;
    //22
    public static final int CODE_PARAM_NOT_COMPLETE = 22;
    //23  分享成功
    public static final int CODE_SHARE_SUCCESS = 23;
    //24
    public static final int CODE_SHARE_FAILEDED = 24;
    //25
    public static final int CODE_UPDATE_SUCCESS = 25;
    //26
    public static final int CODE_UPDATE_FAILEDED = 26;
    //27
    public static final int CODE_REAL_NAME_REG_SUC = 27;
    //28
    public static final int CODE_REAL_NAME_REG_FAILEDED = 28;
    //29
    public static final int CODE_ADDICTION_ANTI_RESULT = 29;
    //30
    public static final int CODE_PUSH_ENABLED = 30;
    //31
    public static final int CODE_POST_GIFT_SUC = 31;
    //32
    public static final int CODE_POST_GIFT_FAILEDED = 32;
    //33
    public static final int CODE_PURCHASE_CANCEL = 33;
    //34
    public static final int CODE_PAY_UNKNOWN = 34;
    //35
    public static final int CODE_PAYING = 35;
    //36
    public static final int CODE_SWITCH_FAI = 36;
    //37
    public static final int CODE_REPORT_SUC = 37;
    //38
    public static final int CODE_REPORT_FAI = 38;
    //39
    public static final int CODE_SUBMIT_INFO = 39;

    /**
     * Values 42 to 45 continue after 41: switch success, role creation success, role creation
     * failure and reload.
     */
    public static final int CODE_SWITCH_SUC = 42;

    public static final int CODE_CREAT_ROLE_SUC = 43;

    public static final int CODE_CREAT_ROLE_FAI = 44;

    public static final int RELOAD = 45;

    //46
    public static final int CODE_AD_REWARDVERIFY = 46;
    //47
    public static final int CODE_SHOW_MALL_ICON = 47;

    /**
     * No-network is the only code below 1. A status of 0 therefore reads as CODE_NO_NETWORK, not
     * as an unset value.
     */
    public static final int CODE_NO_NETWORK = 0;
    //48  
    public static final int CODE_NO_SHOW_MALL_ICON = 48;
    public static final int CODE_SHOW_MALL_TO_GAME = 49;
    //50
    public static final int CODE_SHOW_VIP = 50;
    //51
    public static final int CODE_HIDE_VIP = 51;
    //52
    public static final int CODE_VIP_DATA = 52;
    //53
    public static final int CODE_SHOW_QUESTION = 53;
    //54
    public static final int CODE_HIDE_QUESTION = 54;
    //55
    public static final int CODE_QUESTION_FINISH = 55;

    /**
     * 56 and 57 are SDK-side counterparts of the question code 53 and the VIP code 50.
     */
    public static final int CODE_SHOW_QUESTION_SDK = 56;
    public static final int CODE_SHOW_VIP_SDK = 57;

    /**
     * The only String constant here: a Vietnamese message saying the game cannot start and asking
     * the user to check the network.
     */
    public static final String channelCongigFAILED = "Không thể khởi động game, hãy kiểm tra kết nối mạng";
}
