/*
 * Connects the union channel layer to the WA SDK proxies for init, login, logout, event tracking,
 * purchase and account or support screens. A lazily created shared instance registers an activity
 * proxy and itself as the init callback in init; initSuc then starts WA core and pay init. Login
 * turns the WA login result into a UnionToken for channelLoginUnion, and purchase later reads the
 * channel open id from the union token held by UnionChannelSDK. report and showDynamicFunction
 * dispatch on the integer type of UnionAnalyticsParams. The isNewServerUser and isInGame flags are
 * shared between report, login and the account callbacks, and they decide which track events are
 * sent.
 */
package com.dalrevex.channel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.dalrevex.platform.core.ActivityProxyImlp;
import com.dalrevex.platform.core.UnionChannelSDK;
import com.dalrevex.platform.core.itf.UnionSDKInitCallback;
import com.dalrevex.platform.core.plugin.analytics.UnionAnalyticsParams;
import com.dalrevex.platform.core.plugin.purchase.UnionPurchaseOrderCallback;
import com.dalrevex.platform.core.plugin.purchase.UnionPurchaseParams;
import com.dalrevex.platform.core.plugin.purchase.UnionPurchasePlugin;
import com.dalrevex.platform.core.plugin.user.UnionUserPlugin;
import com.dalrevex.platform.verify.UnionToken;
import com.wa.sdk.common.WACommonProxy;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.core.WACoreProxy;
import com.wa.sdk.csc.WACscProxy;
import com.wa.sdk.pay.WAPayProxy;
import com.wa.sdk.pay.model.WAPurchaseResult;
import com.wa.sdk.track.WATrackProxy;
import com.wa.sdk.track.model.WAInitiatedPurchaseEvent;
import com.wa.sdk.track.model.WALevelAchievedEvent;
import com.wa.sdk.track.model.WALvXEvent;
import com.wa.sdk.track.model.WAPurchaseEvent;
import com.wa.sdk.track.model.WATutorialCompletedEvent;
import com.wa.sdk.track.model.WAUserCreateEvent;
import com.wa.sdk.track.model.WAUserImportEvent;
import com.wa.sdk.track.model.WAUserInfoUpdateEvent;
import com.wa.sdk.user.WAUserProxy;
import com.wa.sdk.user.model.WAAccountCallback;
import com.wa.sdk.user.model.WABindResult;
import com.wa.sdk.user.model.WACertificationInfo;
import com.wa.sdk.user.model.WAGameReviewCallback;
import com.wa.sdk.user.model.WALoginResult;
import com.wa.sdk.user.model.WAShortUrlResult;

import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * One object serves as the user plugin, the purchase plugin and the init callback, so every union
 * request and WA result for this channel goes through this instance.
 */
public class UnionChannelUtils extends UnionUserPlugin implements UnionSDKInitCallback, UnionPurchasePlugin {

    /**
     * Holds the object that getInstance creates; because the field is public, other code can also
     * read it directly.
     */
    public static UnionChannelUtils instance;

    /**
     * Creates the instance on first use. The second null check inside the lock keeps two threads
     * that both saw null from each creating an object.
     */
    public static UnionChannelUtils getInstance() {
        if (instance == null) {
            synchronized (UnionChannelUtils.class) {
                if (instance == null) {
                    instance = new UnionChannelUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Every WA call in this class uses whatever activity UnionChannelSDK currently holds, read
     * fresh on each call.
     */
    public Activity getActivity() {
        return UnionChannelSDK.getInstance().getActivity();
    }


    private boolean canLogin = true;
    //是否是新用户
    private boolean isNewServerUser = false;
    /**
     * Becomes true on the first type 3 report and is never reset here; type 7 name updates are
     * tracked only after that.
     */
    private boolean isInGame = false;

    /**
     * Must run before the union SDK initializes, because it registers this object as the init
     * callback that later receives initSuc.
     */
    public void init() {
        WACoreProxy.setDebugMode(false);
        UnionChannelSDK.setUnionInitCallback(this);
        UnionChannelSDK.getInstance().registerActivity(new ActivityProxyImlp() {
            @Override
            public void onCreate() {
                super.onCreate();
            }

            @Override
            public void onResume() {
                super.onResume();

            }

            @Override
            public void onPause() {
                super.onPause();

            }
            @Override
            public void onDestroy() {
                super.onDestroy();
            }

            // WA gets the first look at each activity result; when it reports the result as
            // handled, the base proxy never sees it.
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (WACommonProxy.onActivityResult(requestCode, resultCode, data)) {
                    return;
                }
                super.onActivityResult(requestCode, resultCode, data);
            }
        });

    }



    /**
     * Called by the union SDK once it is ready. WA core must succeed before pay init starts. Union
     * init success is reported as soon as core succeeds, without waiting for pay. If core init
     * fails or is cancelled, union init failure is reported.
     */
    @Override
    public void initSuc() {
        /*WACoreProxy初始化，成功后再初始化WAPayProxy*/
        WACoreProxy.initialize(getActivity(), new WACallback<Void>() {
            @Override
            public void onSuccess(int code, String message, Void result) {
                // The outcome of pay init is ignored: its success, error and cancel callbacks are
                // all empty, so nothing about it reaches the union layer.
                UnionChannelSDK.getInstance().onInitSuccess();
                /*WAPayProxy初始化*/
                WAPayProxy.initialize(getActivity(), new WACallback<WAResult>() {
                    @Override
                    public void onSuccess(int code, String message, WAResult data) {
                    }

                    @Override
                    public void onError(int code, String message, WAResult error, Throwable ext) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });


            }

            @Override
            public void onError(int code, String message, Void error, Throwable ext) {
                UnionChannelSDK.getInstance().onInitFai();
            }

            @Override
            public void onCancel() {
                UnionChannelSDK.getInstance().onInitFai();
            }
        });
    }

    /**
     * Clears the new-user flag first, so that the first-entry and creation reports of the new
     * session set it again.
     */
    public void login() {
        isNewServerUser = false;
        WAUserProxy.loginUI(getActivity(), true, new WACallback<WALoginResult>() {

            @Override
            public void onSuccess(int code, String message, WALoginResult data) {
                // The WA user id becomes the channel open id and the WA token becomes the channel
                // token; channelLoginUnion continues the login on the union side with them.
                UnionToken unionToken = new UnionToken();
                UnionToken.CresBean cresBean = new UnionToken.CresBean();
                cresBean.setChannelOpenId(data.getUserId());
                cresBean.setChannelToken(data.getToken());
                unionToken.setCresBean(cresBean);
                UnionChannelSDK.getInstance().channelLoginUnion(unionToken);
            }

            @Override
            public void onError(int code, String message, WALoginResult error, Throwable ext) {
                // Error and cancel both report the same login failure to the union layer.
                UnionChannelSDK.getInstance().onLoginFai();

            }

            @Override
            public void onCancel() {
                UnionChannelSDK.getInstance().onLoginFai();
            }
        });

    }

    /**
     * Logs out of WA first, then informs the union layer; isNewServerUser is left as it is until
     * the next login clears it.
     */
    public void logout() {
        WAUserProxy.logout();
        UnionChannelSDK.getInstance().onLogout();
    }

    /**
     * Runs the same two steps as logout.
     */
    public void switchAccount() {
        WAUserProxy.logout();
        UnionChannelSDK.getInstance().onLogout();
    }

    /**
     * Works in stages. Type 21 sends a first-entry import event, any type below 6 is forwarded to
     * the union server, and then type 1 or a null or empty role name ends the call. The remaining
     * types 2, 3, 4, 6 and 7 each map to a WA track event. Example: type 5 with role name "A" is
     * forwarded, passes the name check, has its level parsed and matches no branch.
     */
    public void report(UnionAnalyticsParams analyticsParams) {
        //判断首次进服
        if (analyticsParams.getType()==21){
            Log.d("UnionAnalyticsParams", "report: 首次进服");
            isNewServerUser=true;
            Log.d("UnionGameSDK", "startTrack: " + analyticsParams.getServerId());
            // Only the server id is known at this point; role id, name and level are fixed values,
            // and the last argument marks the user as new.
            WAUserImportEvent wa=new WAUserImportEvent(analyticsParams.getServerId(), "-1", "", 0, true);
            WATrackProxy.trackEvent(getActivity(), wa);
        }
        //服务器数据上传
        if (analyticsParams.getType()<6){
            UnionChannelSDK.getInstance().report(analyticsParams);
        }
        //数据上报
        if (analyticsParams.getType()!=1){
            if (analyticsParams.getRoleName()==null){
                return;
            }
            if (analyticsParams.getRoleName().isEmpty()){
                return;
            }

        }else{
            return;
        }

        String serverId=analyticsParams.getServerId();
        String roleId=analyticsParams.getRoleId();
        String roleName=analyticsParams.getRoleName();
        // Parsed for every report that gets this far, even for types that do not use the level; a
        // non-numeric level throws NumberFormatException out of report.
        int roleLevel=Integer.parseInt(analyticsParams.getRoleLevel());
        //创建角色/首次进入游戏（选择角色）
        if (analyticsParams.getType()==2){
            isNewServerUser = true;
            WAUserCreateEvent wa=new WAUserCreateEvent(serverId, roleId, roleName, System.currentTimeMillis());
            WATrackProxy.trackEvent(getActivity(), wa);
            WALvXEvent walvXEvent=new WALvXEvent(1);
            WATrackProxy.trackEvent(getActivity(), walvXEvent);
        }
        //游戏中
        if (analyticsParams.getType()==3){
            // The import event goes out only when the user is not marked new this session, so the
            // last argument passed below is always false.
            if (!isNewServerUser){
                Log.d("UnionAnalyticsParams", "report: 二次");
                WAUserImportEvent wa=new WAUserImportEvent(serverId, roleId, roleName, roleLevel, isNewServerUser);
                WATrackProxy.trackEvent(getActivity(), wa);
            }
            isInGame=true;
        }
        //等级
        if (analyticsParams.getType()==4){
            Log.d("WALevelAchievedEvent","level:"+analyticsParams.getRoleLevel());
            WALevelAchievedEvent wa=new WALevelAchievedEvent(roleLevel);
            WATrackProxy.trackEvent(getActivity(), wa);
            // Only the listed levels send an LvX event: "15" sends one, "16" sends none. Matching
            // is on the raw string, so "015" parses to 15 for the level event but matches no case
            // here.
            switch (analyticsParams.getRoleLevel()) {
                case "1":
                case "10":
                case "15":
                case "20":
                case "30":
                case "50":
                case "60":
                case "80":
                case "100":
                case "110":
                    WALvXEvent walvXEvent=new WALvXEvent(roleLevel);
                    WATrackProxy.trackEvent(getActivity(), walvXEvent);
                    break;
            }
        }else if (analyticsParams.getType()==6){

            WATutorialCompletedEvent wa=new WATutorialCompletedEvent();
            WATrackProxy.trackEvent(getActivity(), wa);
        }else if (analyticsParams.getType()==7&&isInGame){
            Log.d("WAUserInfoUpdateEvent", "WAUserInfoUpdateEvent:"+analyticsParams.getRoleName());
            WAUserInfoUpdateEvent wa=new WAUserInfoUpdateEvent(analyticsParams.getRoleName());
            WATrackProxy.trackEvent(getActivity(),wa);
        }
    }

    public void exit() {
        UnionChannelSDK.getInstance().toExitWithUI();
    }

    /**
     * Tracks the initiated purchase before any order exists, then asks the union SDK for an order
     * with the channel open id attached under "creq"; the WA pay screen opens only when the order
     * callback runs.
     */
    public void purchase(UnionPurchaseParams purchaseParams) {
        WAInitiatedPurchaseEvent wa=new WAInitiatedPurchaseEvent();
        WATrackProxy.trackEvent(getActivity(), wa);
        Map<String , Object> extraField=new WeakHashMap<>();
        Map<String ,String> creq=new WeakHashMap<>();
        // Login puts the WA user id into this field of the token it hands to the union SDK.
        creq.put("channelOpenID",UnionChannelSDK.getInstance().getUnionTK().getCresBean().getChannelOpenId());
        extraField.put("creq",creq);
        UnionChannelSDK.getInstance().onPayOrder(purchaseParams, extraField, new UnionPurchaseOrderCallback() {
            @Override
            public void order(UnionPurchaseParams purchaseParams) {

                // Uses the purchaseParams of the order callback, which shadow the method argument,
                // so the channel product code and extras come from the created order.
                WAPayProxy.payUI(getActivity(), purchaseParams.getCResChannelProductCode(), purchaseParams.getExtrasParams(), new WACallback<WAPurchaseResult>() {

                    @Override
                    public void onSuccess(int code, String message, WAPurchaseResult data) {
                        String productID=data.getWAProductId();
                        // The amount arrives in micro units: 4990000 micros becomes 4.99f, tracked
                        // with a quantity of 1.
                        float payMoney=data.getDefaultAmountMicro()/1000000f;
                        WAPurchaseEvent wa=new WAPurchaseEvent(productID, 1, payMoney);
                        WATrackProxy.trackEvent(getActivity(), wa);
                        UnionChannelSDK.getInstance().onPaySuccess();
                    }

                    @Override
                    public void onError(int code, String message, WAPurchaseResult error, Throwable ext) {
                        // Error and cancel both report the same pay failure to the union layer.
                        UnionChannelSDK.getInstance().onPayFai();
                    }

                    @Override
                    public void onCancel() {
                        UnionChannelSDK.getInstance().onPayFai();
                    }
                });
            }
        });
    }

    /**
     * Chooses a WA feature by the report type: 2 calls openAiHelpV2 only when isOpenAiHelp is
     * true, 6 the notice screen, 7 game review, 8 account deletion, 9 opening a URL and 10 the
     * account manager; any other type only logs.
     */
    public void showDynamicFunction(UnionAnalyticsParams analyticsParams) {
        Log.d("showDynamicFunction", "showDynamicFunction: "+analyticsParams.getType());
        Log.d("showDynamicFunction", "showDynamicFunction: "+analyticsParams.getExtend());
        switch (analyticsParams.getType()) {
            case 2:
                Log.d("WACscProxy", "isOpenAiHelp: "+ WACscProxy.isOpenAiHelp());
                if (WACscProxy.isOpenAiHelp())    WACscProxy.openAiHelpV2();
                break;
            case 7:
                Log.d("WACscProxy", "openGameReview");
                WAUserProxy.openGameReview(getActivity(), new WAGameReviewCallback() {
                    @Override
                    public void onReviewComplete() {

                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.d("WACscProxy", "openGameReview" + message);

                    }

                    @Override
                    public void onReject() {

                    }

                    @Override
                    public void onOpenAiHelp() {

                    }
                });
                break;
            case 8:
                Log.d("WACscProxy", "requestDeleteAccountUI");
                WAUserProxy.requestDeleteAccountUI(getActivity(), new WACallback<WAResult>() {

                    @Override
                    public void onSuccess(int code, String message, WAResult waResult) {
                        Log.d("WACscProxy", "requestDeleteAccountUI");
                        // After deletion, logs out of WA, clears the new-user flag and tells the
                        // union layer, which is logout plus the flag reset.
                        WAUserProxy.logout();
                        isNewServerUser = false;
                        UnionChannelSDK.getInstance().onLogout();
                    }

                    @Override
                    public void onError(int code, String message, WAResult waResult, Throwable throwable) {
                        Log.d("WACscProxy", "openGameReview" + message);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case 6:
                Log.d("WACscProxy", "showUserCenterNoticeUI");
                WAUserProxy.showUserCenterNoticeUI(getActivity(), new WACallback<WAShortUrlResult>() {
                    @Override
                    public void onSuccess(int code, String message, WAShortUrlResult waShortUrlResult) {

                    }

                    @Override
                    public void onError(int code, String message, WAShortUrlResult waShortUrlResult, Throwable throwable) {
                        Log.d("WACscProxy", "openGameReview" + message);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case 9:
                // extend must be a JSON object with a "url" key; a missing key makes optString
                // return a default instead of throwing. Bad JSON, or no activity able to view the
                // URI, ends in the catch, which only prints the stack trace.
                String extend = analyticsParams.getExtend();
                try {
                    JSONObject jsonObject = new JSONObject(extend);
                    String url = jsonObject.optString("url");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 10:
                WAUserProxy.openAccountManager(getActivity(), new WAAccountCallback() {

                    @Override
                    public void onLoginAccountChanged(WALoginResult waLoginResult) {
                        Log.d("TAG", "onLoginAccountChanged: ");
                        UnionChannelSDK.getInstance().onLogout();
                        isNewServerUser = false;
                    }

                    @Override
                    public void onBoundAccountChanged(boolean bindingSuccess, WABindResult waBindResult) {
                        Log.d("TAG", "onBoundAccountChanged: ");
                    }

                    @Override
                    public void onRealNameAuthChanged(WAResult<WACertificationInfo> result) {

                    }
                });
                break;
        }
    }
}
