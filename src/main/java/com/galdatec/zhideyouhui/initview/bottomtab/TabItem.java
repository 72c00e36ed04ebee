/*
 * One weighted cell of the bottom bar: a title at the bottom, an icon above it, and two badges at
 * the icon's end, a red dot and a MsgView. setItem stores the selected and unselected icons with
 * the title, and setSelect applies one color and icon pair, so setItem must come first for
 * setSelect to have icons. The red dot starts hidden while the MsgView starts visible.
 */
package com.galdatec.zhideyouhui.initview.bottomtab;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdatec.common.util.SizeUtils;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.initview.MsgView;

/**
 * 说明: 底部栏Item
 */
public class TabItem extends RelativeLayout {

    private TextView mTvTitle;
    private ImageView mIvIcon;
    private ImageView mIvMsg;
    private MsgView mMsgView;
    private @ColorInt
    int mSelectColor = 0xFFE40314;
    private @ColorInt
    int mUnSelectColor = 0xFF333333;
    private @DrawableRes
    int mSelectIcon;
    private @DrawableRes
    int mUnSelectIcon;

    public TabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TabItem(Context context) {
        this(context, null);
    }

    public TabItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        // Width 0 with weight 1 splits the horizontal bar's width equally among the tabs; these
        // are LinearLayout params because the parent is the bar's LinearLayout.
        setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        setClickable(true);

        mTvTitle = new TextView(getContext());
        // The ids are needed because the icon is placed ABOVE the title and both badges END_OF the
        // icon, and RelativeLayout rules refer to views by id.
        mTvTitle.setId(View.generateViewId());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        params.setMargins(0, 0, 0, SizeUtils.dp2px(5));
        // 8.5sp text, in the unselected color until setSelect runs.
        mTvTitle.setTextSize(8.5f);
        mTvTitle.setTextColor(mUnSelectColor);
        mTvTitle.setLayoutParams(params);
        addView(mTvTitle);

        mIvIcon = new ImageView(getContext());
        mIvIcon.setId(View.generateViewId());
        LayoutParams params1 = new LayoutParams(SizeUtils.dp2px(15), SizeUtils.dp2px(15));
        params1.addRule(ABOVE, mTvTitle.getId());
        params1.addRule(CENTER_HORIZONTAL);
        params1.setMargins(0, 0, 0, SizeUtils.dp2px(5));
        mIvIcon.setLayoutParams(params1);
        addView(mIvIcon);

        mIvMsg = new ImageView(getContext());
        LayoutParams params2 = new LayoutParams(SizeUtils.dp2px(7), SizeUtils.dp2px(7));
        params2.addRule(END_OF, mIvIcon.getId());
        params2.setMargins(SizeUtils.dp2px(5), SizeUtils.dp2px(4), 0, 0);
        mIvMsg.setLayoutParams(params2);
        mIvMsg.setVisibility(GONE);
        mIvMsg.setImageResource(R.drawable.ic_red_point);
        addView(mIvMsg);

        mMsgView = new MsgView(getContext());
        LayoutParams params3 = new LayoutParams(SizeUtils.dp2px(12), SizeUtils.dp2px(12));
        params3.addRule(END_OF, mIvIcon.getId());
        // The negative 4dp left margin pulls the count badge back over the icon's edge, while the
        // dot keeps a 5dp gap.
        params3.setMargins(-SizeUtils.dp2px(4), SizeUtils.dp2px(4), 0, 0);
        mMsgView.setLayoutParams(params3);
        addView(mMsgView);
    }

    /**
     * Only stores the icons; none is shown until setSelect runs.
     */
    public void setItem(@DrawableRes int mSelectIcon, @DrawableRes int mUnSelectIcon, String title) {
        this.mSelectIcon = mSelectIcon;
        this.mUnSelectIcon = mUnSelectIcon;
        this.mTvTitle.setText(title);
    }

    public void setSelect(boolean selected) {
        mTvTitle.setTextColor(selected ? mSelectColor : mUnSelectColor);
        mIvIcon.setImageResource(selected ? mSelectIcon : mUnSelectIcon);
    }

    public void setMsg(boolean show) {
        mIvMsg.setVisibility(show ? VISIBLE : GONE);
    }

    public void setMsgNum(int num) {
        mMsgView.setMsgNum(num);
    }

    public void showMsgNum(boolean show) {
        mMsgView.setVisibility(show ? VISIBLE : GONE);
    }
}
