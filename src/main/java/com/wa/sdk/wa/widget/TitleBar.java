package com.wa.sdk.wa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.wa.sdk.wa.R;

/**
 * Title bar of the WA screens: a back button on the left and the title text.
 */
public class TitleBar extends LinearLayout {
    private final Button mLeftButton;
    private final TextView mTitle;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mLeftButton = new Button(context);
        mLeftButton.setText(R.string.wa_sdk_back);
        mLeftButton.setVisibility(GONE);
        addView(mLeftButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTitle = new TextView(context);
        mTitle.setTextSize(18);
        mTitle.setGravity(Gravity.CENTER);
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * Shows the left button with the icon before its text.
     */
    public void setLeftButton(int drawableId, View.OnClickListener listener) {
        mLeftButton.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
        mLeftButton.setOnClickListener(listener);
        mLeftButton.setVisibility(VISIBLE);
    }

    /**
     * @param colorId colour resource of the title text
     */
    public void setTitleTextColor(int colorId) {
        mTitle.setTextColor(ContextCompat.getColor(getContext(), colorId));
    }

    public void setTitleText(int textId) {
        mTitle.setText(textId);
    }
}
