/*
 * Test user plugin that simulates channel login and account switching, and answers several SDK
 * interfaces with a toast instead of a real channel call. Login shows the SDK login dialog. On
 * success it builds a token from the dialog's ID, hands it to the SDK, adds a floating user-center
 * icon and shows a notice dialog. Reports reach the SDK only once an open ID is present, and
 * certain role levels switch the VIP and question entries on.
 */
package com.dalrevex.platform.imlp.user;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;

import com.dalrevex.platform.core.UnionChannelSDK;
import com.dalrevex.platform.core.UnionSDKStatue;
import com.dalrevex.platform.core.plugin.analytics.UnionAnalyticsParams;
import com.dalrevex.platform.core.plugin.user.UnionUserPlugin;
import com.dalrevex.platform.utils.SDKRes;
import com.dalrevex.platform.verify.UnionToken;
import com.dalrevex.platform.view.ui.UnionLoginDialog;
import com.dalrevex.window.EasyWindow;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户登陆插件Demo
 */
public class DefaultUser extends UnionUserPlugin {

    @Override
    public void init() {
        // The superclass init runs before success is signalled.
        super.init();
        // 模拟一个初始化成功的回调
        UnionChannelSDK.getInstance().onInitSuccess();
    }

    @Override
    public void login() {
        UnionLoginDialog.showDialog(UnionChannelSDK.getInstance().getActivity(), new UnionLoginDialog.LoginCallback() {
            @Override
            public void login(int code, String openId) {
                // A code of 0 from the login dialog is treated as failure; any other value counts
                // as success.
                if (code == 0) {
                    // 模拟一个登陆失败的回调
                    UnionChannelSDK.getInstance().onLoginFai();
                } else {
                    // 模拟一个登陆成功的回调
                    final UnionToken token = new UnionToken();
                    UnionToken.CresBean cresBean = new UnionToken.CresBean();
                    // The dialog ID gets a fixed prefix, e.g. an ID of 42 becomes imitate:42.
                    cresBean.setChannelOpenId("imitate:" + openId);
                    token.setCresBean(cresBean);
                    UnionChannelSDK.getInstance().channelLoginUnion(token);

                    // 悬浮窗
                    EasyWindow.with(UnionChannelSDK.getInstance().getActivity())
                            .setContentView(SDKRes.getResId(UnionChannelSDK.getInstance().getActivity(), "union_user_center_float", "layout"))
                            .setAnimStyle(SDKRes.getResId(UnionChannelSDK.getInstance().getActivity(), "union_anim", "style"))
                            .setImageDrawable(android.R.id.icon, SDKRes.getResId(UnionChannelSDK.getInstance().getActivity(), "union_center", "drawable"))
                            .setGravity(Gravity.RIGHT)
                            .setOnClickListener(android.R.id.icon, new EasyWindow.OnClickListener<ImageView>() {
                                @Override
                                public void onClick(EasyWindow<?> easyWindow, ImageView view) {
                                    // Tapping the floating icon opens the user-center dialog on
                                    // the current activity.
                                    UnionLoginDialog.showCenterDialog(UnionChannelSDK.getInstance().getActivity());
                                }
                            })
                            .show();


                    // This notice dialog's callback is empty, so closing it has no further effect.
                    UnionLoginDialog.showSucDialog(UnionChannelSDK.getInstance().getActivity(), new UnionLoginDialog.LoginCallback() {
                        @Override
                        public void login(int code, String result) {

                        }
                    }, "登录成功之后需要服务端校验账户是否合法，根据登录接口返回的UnionTK字段参数判断等式是否成立，成立则通过验证\n\n\n\n【务必在服务端进行】");
                }
            }
        });

    }

    @Override
    public void switchLogin() {
        // 模拟一个切换账号后的用户登陆
        final UnionToken token = new UnionToken();
        // Switching skips any dialog and logs in with a fixed SDK user ID instead of a channel
        // open ID.
        token.setSdkUserID("2105c4a9fb441eaed10da29ad2eda4ae");
        UnionChannelSDK.getInstance().channelLoginUnion(token);
    }

    @Override
    public boolean showAccountCenter() {
        tip("调用[个人中心]接口成功");
        // Returns true to report the account center as handled, though only a toast is shown.
        return true;
    }

    @Override
    public void showDynamicFunction(UnionAnalyticsParams param) {
        tip("调用[附加功能]接口成功");
    }

    @Override
    public void logout() {
        // The SDK is told of the logout before the toast appears.
        UnionChannelSDK.getInstance().onLogout();
        tip("调用[登出接口]接口成功");
    }

    @Override
    public void report(UnionAnalyticsParams analyticsParams) {
        // An empty or null open ID stops the report with a login prompt, so nothing reaches the
        // SDK before login.
        if (TextUtils.isEmpty(analyticsParams.getOpenId())) {
            tip("请先登陆");
            return;
        } else {
            UnionChannelSDK.getInstance().report(analyticsParams);


            // Role levels are compared as strings, so only exactly "3" or "5" show the VIP panel
            // and question entry; "03" or any other level hides both.
            if (analyticsParams.getRoleLevel().equals("3") || analyticsParams.getRoleLevel().equals("5")) {
                Log.d("TAG", "report: CODE_SHOW_VIP");
                Log.d("TAG", "report: CODE_SHOW_QUESTION");

                // The VIP payload is a JSON string with ext, qr_code and text fields, and the text
                // holds two messages split by a vertical bar.
                UnionChannelSDK.getInstance().onResult(UnionSDKStatue.CODE_SHOW_VIP, "{\"ext\":\"\",\"qr_code\":\"https://img.example/qr_code.png\",\"text\":\"亲爱的冒险家，恭喜您达到VIP11，为了给您带来更好的服务，请扫描二维码添加专属客服，我们将竭诚为您服务|添加专属客服，领取限量返利！\"}");

                UnionChannelSDK.getInstance().onResult(UnionSDKStatue.CODE_SHOW_QUESTION, "");


            } else {
                Log.d("TAG", "report: CODE_HIDE_VIP");
                Log.d("TAG", "report: CODE_HIDE_QUESTION");


                UnionChannelSDK.getInstance().onResult(UnionSDKStatue.CODE_HIDE_VIP, "");
                UnionChannelSDK.getInstance().onResult(UnionSDKStatue.CODE_HIDE_QUESTION, "");
            }
        }
    }


    @Override
    public void exit() {
        UnionChannelSDK.getInstance().toExitWithUI();
    }

    @Override
    public void realNameRegister() {
        tip("游戏中暂时不需要调用该接口");
    }

    @Override
    public void queryAntiAddiction() {
        tip("游戏中暂时不需要调用该接口");
    }


    /////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////                 Demo 示例                /////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////

    private void tip(String msg) {
        // All demo messages go through the SDK toast helper.
        UnionChannelSDK.getInstance().showToast(msg);
    }


    @Override
    public void changeLanguage(String language) {
    }

    @Override
    public void loginCustom(String params) {
    }

    @Override
    public void postGiftCode(String code) {
        tip("调用[上传礼包兑换码]接口成功");
    }

    @Override
    public void queryProducts() {
        tip("调用[商品查询]接口成功");
    }

    @Override
    public void checkOrShowGMStore(String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);

            // A missing type defaults to IsShowGMIcon, so an empty JSON object takes the
            // icon-check branch.
            String type = jsonObject.optString("type", "IsShowGMIcon");
            // 判断商城是否打开
            if (type.equals("IsShowGMIcon")) {

                tip("调用[是否显示商城]接口成功,默认为显示,5秒后返回结果");
                // The no-argument Handler binds to the calling thread's looper, so this must run
                // on a thread that has one, such as the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // true 表示商城开启，false表示商城关闭
                            jsonObject.put("isOpen", true);
                            jsonObject.put("showNotification", false);
                            // The reply's type begins with a lowercase "is", unlike the
                            // IsShowGMIcon value matched in the request.
                            jsonObject.put("type", "isShowGMIcon");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // 商城显示结果回调
                        UnionChannelSDK.getInstance().onResult(UnionSDKStatue.CODE_SHOW_MALL_ICON, jsonObject.toString());
                    }
                }, 5000);

            } else if (type.equals("GMStore")) {
                // Only a toast is shown; no store is opened.
                tip("调用[显示商城]接口成功");

            }
        } catch (JSONException e) {
            // Malformed params JSON is only logged, and no result is sent back.
            e.printStackTrace();
        }

    }

}
