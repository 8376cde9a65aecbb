/*
 * Acts as a static bridge between the game's JavaScript and native code. JS calls these static
 * methods, and answers go back through ExportJavaFunction.CallBackToJS under a named callback:
 * "login", "buttonStatus", "getGameSDKConfig", "sdkCallJava" or "javaCallSDK". The shared static
 * activity is set by MainActivity.onCreate and must be set before any method that reaches it. Most
 * entry points post their work to m_Handler, so it runs on the main looper in posting order.
 * sdkCallJava is the exception: it dispatches on a JSON "type" field, sending some types to the WA
 * SDK proxies or the clipboard and the rest to UnionGameSDK.
 */
package demo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.dalrevex.notchtools.NotchTools;
import com.dalrevex.platform.core.plugin.analytics.UnionAnalyticsParams;
import com.dalrevex.platform.crash.crashutils.GsonUtil;
import com.dalrevex.platform.model.GamePackageConfig;
import com.dalrevex.platform.platform.UnionGameSDK;
import com.wa.sdk.cmp.WACmpProxy;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.user.WAUserProxy;
import com.wa.sdk.user.model.WAGameReviewCallback;
import com.wa.sdk.user.model.WAShortUrlResult;

import java.util.HashMap;
import java.util.Map;

import layaair.game.browser.ConchJNI;
import layaair.game.browser.ExportJavaFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge {

    /**
     * Bound to the main looper. Posted runnables run in the order they are posted, on the UI
     * thread.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    /**
     * Shared by every static method here; it stays null until MainActivity registers itself.
     */
    public static MainActivity activity = null;

    public static void setActivity(MainActivity act) {
        activity = act;
    }

    public static MainActivity getActivity() {
        return activity;
    }

    public static void hideSplash() {
        Log.d("sss", "hideSplash: ");
        // Starts the delayed splash dismissal in MainActivity.hideDialog. The splash disappears
        // 2000 ms after this call, not at once.
        getActivity().hideDialog();
        // Logs only; the notch height is measured on the activity's window but is not stored or
        // sent to JS.
        Log.d("isPunchHole", "hideSplash: " + NotchTools.getFullScreenTools().getNotchHeight(getActivity().getWindow()));
    }

    public static void showSplash() {
        Log.d("sss", "showSplash: ");
    }

    /**
     * Dispatches on the "type" field, and a missing type reads as 0. Types 13, 12, 11 and 7 return
     * early; every other type goes to the dynamic function call below.
     * Any exception, including a body that is not valid JSON, is printed and dropped.
     */
    public static void sdkCallJava(String param) {

        try {
            Log.d("sdkCallJava", "param" + param);
            JSONObject json = new JSONObject(param);
            int type = json.optInt("type");
            // Types other than 9 keep this empty default, so UnionGameSDK receives a gameExtend of
            // {"url":""}.
            String body = "";

            if (type == 13) {
                Log.d("sdkCallJava", "showConsentPreferences");
                WACmpProxy.showConsentPreferences(getActivity());
                return;
            }


            if (type == 12) {
                //content notice
                WAUserProxy.getUserCenterNotice(getActivity(),new WACallback<WAShortUrlResult>() {
                    @Override
                    public void onSuccess(int code, String msg, WAShortUrlResult userCenterNotice) {

                        try {
                            JSONObject jsonobj = new JSONObject();
                            jsonobj.put("characterId", userCenterNotice.getCharacterId());

                            JSONObject resultcallback = new JSONObject();
                            try {
                                resultcallback.put("type", "12");
                                resultcallback.put("body", jsonobj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.d("javaCallSDK", "run: " + resultcallback.toString());
                            // Called directly on whatever thread the SDK uses for onSuccess,
                            // unlike javaCallSDK, which posts to the main looper first.
                            ExportJavaFunction.CallBackToJS(JSBridge.class, "sdkCallJava", resultcallback.toString());
                        }catch (Exception e){

                        }

                    }
                    @Override
                    public void onCancel() {

                        try {
                            JSONObject jsonobj = new JSONObject();
                            jsonobj.put("characterId", "");

                            javaCallSDK("12", jsonobj);
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onError(int code, String msg, WAShortUrlResult userCenterNotice, Throwable e) {

                        try {
                            JSONObject jsonobj = new JSONObject();
                            jsonobj.put("characterId", "");

                            javaCallSDK("12", jsonobj);
                        }catch (Exception e2){

                        }
                    }
                });
                return;
            }

            if (type == 11) {

                // Get the string from the 'body' key
                String bodyString = json.optString("body");

                // The body is itself a JSON string and is parsed a second time. A body that is not
                // JSON throws here, and the outer catch drops it without touching the clipboard.
                JSONObject copyBodyJson = new JSONObject(bodyString);

                String copyText = copyBodyJson.optString("text");

                // Get the clipboard service and save the text
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    // The label is only a description shown with the clip; the copied value is the
                    // body's "text", or "" when absent.
                    ClipData clip = ClipData.newPlainText("Copied Text", copyText);
                    clipboard.setPrimaryClip(clip);
                }


                return;
            }

            if (type == 7){

                // onReviewComplete and onOpenAiHelp send the same reply: type "7" with an empty
                // body object. onError only logs and onReject does nothing, so in those cases JS
                // gets no answer.
                WAUserProxy.openGameReview(getActivity(), new WAGameReviewCallback() {
                    @Override
                    public void onReviewComplete() {


                        try {
                            JSONObject resultcallback = new JSONObject();
                            resultcallback.put("type", "7");
                            resultcallback.put("body", new JSONObject());
                            ExportJavaFunction.CallBackToJS(JSBridge.class, "sdkCallJava", resultcallback.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Called when user completes review
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        Log.d("WACscProxy","openGameReview"+message);
                    }

                    @Override
                    public void onOpenAiHelp() {


                        try {
                            JSONObject resultcallback = new JSONObject();
                            resultcallback.put("type", "7");
                            resultcallback.put("body", new JSONObject());
                            ExportJavaFunction.CallBackToJS(JSBridge.class, "sdkCallJava", resultcallback.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Called when user selects AI Help option
                    }

                    @Override
                    public void onReject() {}
                });

                return;
            }

            // Type 9 unwraps the URL from a nested JSON body. For example, a body of
            // "{\"url\":\"x\"}" gives body "x", and the map below serializes to {"url":"x"} as the
            // game extension.
            if (type == 9) {
                body = json.optString("body");
                JSONObject jsonObj = new JSONObject(body);
                body = jsonObj.optString("url");
            }

            UnionAnalyticsParams analyticsParams = new UnionAnalyticsParams();
            Map<String, String> exendmap = new HashMap<>();
            exendmap.put("url", body);
            String gameExtend = GsonUtil.GsonString(exendmap);
            analyticsParams.setGameExtend(gameExtend);

            // The raw type number is passed on unchanged, so UnionGameSDK decides what each
            // remaining type does.
            analyticsParams.setType(type);
            UnionGameSDK.share().showDynamicFunction(analyticsParams);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void javaCallSDK(String type, JSONObject body) {

        // Posting keeps delivery on the main looper, whatever thread the SDK callback that calls
        // this runs on.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject resultcallback = new JSONObject();
                try {
                    // The type is sent as a string, e.g. "12", and the body as a nested object
                    // rather than a JSON string.
                    resultcallback.put("type", type);
                    resultcallback.put("body", body);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.d("javaCallSDK", "run: " + resultcallback.toString());
                ExportJavaFunction.CallBackToJS(JSBridge.class, "javaCallSDK", resultcallback.toString());
            }
        });
    }

    public static void login() {
        // The SDK login runs on the main thread. Its outcome arrives later through
        // MainActivity.onLoginResult and then onLogin.
        m_Handler.post(new Runnable() {
            public void run() {
                getActivity().login();
            }
        });
    }

    public static void onLogin(String param) {
        // MainActivity passes the serialized token on success and "" on failure, so JS must treat
        // an empty string as a failed login.
        m_Handler.post(new Runnable() {
            public void run() {
                ExportJavaFunction.CallBackToJS(JSBridge.class, "login", param);
            }
        });
    }
    public static void onButtonStatus(String param) {
        m_Handler.post(new Runnable() {
            public void run() {
                ExportJavaFunction.CallBackToJS(JSBridge.class, "buttonStatus", param);
            }
        });
    }

    public static void logout() {
        m_Handler.post(new Runnable() {
            public void run() {
                getActivity().logout();
            }
        });
    }

    public static void onLogout() {
        Log.d("java->js","onLogout: ");
        m_Handler.post(new Runnable() {
            public void run() {
                // Reloads the game page inside the engine, restarting the JS side after a logout.
                ConchJNI.RunJS("window.location.reload()");
            }
        });
    }

    public static void switchAccount() {
        m_Handler.post(new Runnable() {
            public void run() {
                // Switching account calls MainActivity.switchAccount, which logs out through the
                // SDK, so it ends in the same onLogout path as logout.
                getActivity().switchAccount();
            }
        });
    }

    public static void pay(String param) {
        m_Handler.post(new Runnable() {
            public void run() {
                // param is a JSON string that MainActivity deserializes into purchase params.
                getActivity().pay(param);
            }
        });
    }

    public static void submit(String param) {
        m_Handler.post(new Runnable() {
            public void run() {
                getActivity().submit(param);
            }
        });
    }

    public static void trackEvent(String param) {
        m_Handler.post(new Runnable() {
            public void run() {
                getActivity().startTrack(param);
            }
        });
    }
    public static void getUserIpAddressLocation() {
        m_Handler.post(new Runnable() {
            public void run() {
                getActivity().getUserIpAddressLocation();
            }
        });
    }

    public static void exit() {
        m_Handler.post(new Runnable() {
            public void run() {
                getActivity().exit();
            }
        });
    }

    public static void getGameSDKConfig() {
        m_Handler.post(new Runnable() {
            public void run() {
                // Replies on the "getGameSDKConfig" callback with a single-field object {"gameId":
                // ...}. A failed put still sends the object, which is then empty.
                GamePackageConfig gamePackageConfig = UnionGameSDK.share().getGameConfig();
                JSONObject jobject = new JSONObject();
                try {
                    jobject.put("gameId", gamePackageConfig.getUnionGameId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ExportJavaFunction.CallBackToJS(JSBridge.class, "getGameSDKConfig", jobject.toString());
            }
        });


    }

    /**
     * 返回application中指定的meta-data.
     *
     * @return String 未找到返回"", 获取失败返回null
     */

    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (ai != null && ai.metaData != null && ai.metaData.containsKey(key)) {
                // Concatenating with "" turns any meta-data type into text; for example, an
                // integer value 42 comes back as "42".
                return ai.metaData.get(key) + "";
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 是否为开孔屏幕
     *
     * @return boolean 获取失败返回false
     */
    private static boolean isPunchHole() {
        boolean ret = false;
        try {
            Resources res = getActivity().getResources();
            // Looks up the platform's built-in display cutout string resource by name. A result of
            // 0 means the platform has no such resource, and spec then stays null.
            int resourceId = res.getIdentifier(
                    "config_mainBuiltInDisplayCutout",
                    "string",
                    "android");
            String spec = null;
            if (resourceId != 0) {
                spec = res.getString(resourceId);
            }
            // A missing, null or empty cutout spec counts as no punch hole, as does any exception.
            ret = !TextUtils.isEmpty(spec);
        } catch (Exception e) {

        }
        return ret;
    }

}
