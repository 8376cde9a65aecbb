/*
 * Test payment plugin that asks the SDK to create an order, then shows a confirmation dialog with
 * the price and order code. On confirmation it posts the order code to a test-pay endpoint. The
 * server reply decides whether the SDK's success or failure callback fires, with a toast in each
 * case. A loading indicator covers the request and is stopped on every outcome.
 */
package com.dalrevex.platform.imlp.pay;

import android.widget.Toast;

import com.dalrevex.platform.api.APIManager;
import com.dalrevex.platform.core.UnionChannelSDK;
import com.dalrevex.platform.core.plugin.purchase.UnionPurchaseOrderCallback;
import com.dalrevex.platform.core.plugin.purchase.UnionPurchaseParams;
import com.dalrevex.platform.core.plugin.purchase.UnionPurchasePlugin;
import com.dalrevex.platform.model.PayOrderModel;
import com.dalrevex.platform.net.http.callback.JsonCallback;
import com.dalrevex.platform.view.ui.UnionLoader;
import com.dalrevex.platform.view.ui.UnionLoginDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 支付插件Demo
 */
public class DefaultPurchase implements UnionPurchasePlugin {
    @Override
    public boolean isAvailable(String location) {
        // Always false, whatever the location; purchase still runs when called directly.
        return false;
    }

    @Override
    public void purchase(final UnionPurchaseParams data) {
        UnionChannelSDK.getInstance().onPayOrder(data, new UnionPurchaseOrderCallback() {
            @Override
            public void order(UnionPurchaseParams order) {
                // The price is divided by 100 before display, e.g. a product price of 600 shows as
                // 6.0. The price comes from the caller's params, while the order code and name
                // come from the SDK-created order.
                UnionLoginDialog.showPayDialog(UnionChannelSDK.getInstance().getActivity(), "" + (Double.parseDouble("" + data.getGameProductPrice()) / 100), order.getChannelResOrderCode(), order.getGameProductName(), new Runnable() {
                    @Override
                    public void run() {
                        Map<String, Object> map = new HashMap<>();
                        WeakHashMap weakHashMap = new WeakHashMap();
                        weakHashMap.put("orderCode", order.getChannelResOrderCode());
                        // The request body nests the order code under a creq key, giving {creq:
                        // {orderCode: ...}}.
                        map.put("creq", weakHashMap);
                        UnionLoader.showLoading(UnionChannelSDK.getInstance().getActivity());
                        APIManager.getInstance().onPay("/order/testpay", map, new JsonCallback<PayOrderModel>() {
                            @Override
                            public void onSuccess(PayOrderModel model) {
                                UnionLoader.stopLoading();
                                // Only a model code of 200 counts as paid; any other code, like a
                                // request failure below, reports failure to the SDK.
                                if (model.getCode() == 200) {
                                    //支付成功的回调处理
                                    UnionChannelSDK.getInstance().onPaySuccess();
                                    Toast.makeText(UnionChannelSDK.getInstance().getActivity(), "支付成功", Toast.LENGTH_LONG).show();
                                } else {
                                    //支付失败的回调处理
                                    UnionChannelSDK.getInstance().onPayFai();

                                    Toast.makeText(UnionChannelSDK.getInstance().getActivity(), "支付失败,请联系我方开启调试模式并提供调试参数", Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onFailure(Exception e) {
                                UnionLoader.stopLoading();

                                UnionChannelSDK.getInstance().onPayFai();
                                Toast.makeText(UnionChannelSDK.getInstance().getActivity(), "支付失败", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                });
            }
        });
    }
}
