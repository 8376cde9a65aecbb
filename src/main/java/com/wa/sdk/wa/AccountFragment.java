/*
 * Builds the account screen from its layout and fills the user-id line from the SDK properties'
 * current user id. When that id is empty, it shows a not-logged-in text instead, and when the host
 * is the account activity it also sets that activity's title.
 */
package com.wa.sdk.wa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.wa.sdk.common.utils.StringUtil;
import com.wa.sdk.core.WASdkProperties;
import com.wa.sdk.wa.user.ui.activity.WAAccountActivity;

/**
 * Account screen: shows the signed-in WA account.
 */
public class AccountFragment extends Fragment {

    /**
     * Factory that attaches the given bundle as the fragment's arguments; onCreateView as shown
     * reads none of them.
     */
    public static AccountFragment newInstance(Bundle args) {
        AccountFragment fragment = new AccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wa_sdk_fragment_account, container, false);
        TextView userId = view.findViewById(R.id.wa_sdk_tv_account_user_id);
        String id = WASdkProperties.getInstance().getUserId();
        if (StringUtil.isEmpty(id)) {
            userId.setText(R.string.wa_sdk_account_not_logged_in);
        } else {
            userId.setText(getString(R.string.wa_sdk_account_user_id, id));
        }
        // The instanceof check keeps the fragment usable in other hosts, which simply get no title
        // change.
        if (getActivity() instanceof WAAccountActivity) {
            ((WAAccountActivity) getActivity()).setTitleText(R.string.wa_sdk_account_title);
        }
        return view;
    }
}
