/*
 * Shows a verification code as a row of mEtNumber bordered boxes, fed by a hidden-cursor
 * PwdEditText from the inflated layout. Each typed character moves into the first empty box and
 * the edit text is cleared at once, so the edit text stays empty. A delete-key press empties the
 * last filled box. getInputContent joins the boxes' text and clearInputContent empties them. A
 * wrap_content height is measured as exactly 50dp.
 */
package com.galdatec.common.initview.verifycode;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdatec.common.background.DrawableHelper;
import com.galdatec.common.util.BaseUtils;
import com.galdatec.common.util.SizeUtils;
import com.galdatec.zhideyouhui.appcommon.R;

/**
 * Description : 自定义验证码输入框 VerifyCodeView
 * 本控件内部已经使用到了wrap_content 需要外部使用为wrap_content设定最小或最大值。
 */
public class VerifyCodeView extends RelativeLayout {

    private LinearLayout containerEt;
    private TextView[] mPwdTextViews;
    private PwdEditText et;

    /**
     * 输入框个数
     */
    private int mEtNumber = 4;
    /**
     * 输入框的宽度
     */
    private int mEtWidth = SizeUtils.dp2px(40F);
    /**
     * 输入框之间的分割距离
     */
    private int mDividerWidth = SizeUtils.dp2px(12F);
    /**
     * 输入框字体颜色
     */
    private int mTextColor = 0xFF191919;
    /**
     * 输入框边框颜色
     */
    @ColorInt
    private int mBorderColor = 0xFF999999;
    /**
     * 输入框字体大小
     */
    private float mEtTextSize = SizeUtils.dp2px(20F);

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_identifying_code, this);
        containerEt = view.findViewById(R.id.container_et);
        et = view.findViewById(R.id.et);
        initTextViews();
        setListener();
    }

    /**
     * Width is passed through unchanged, and heights in EXACTLY or UNSPECIFIED mode are kept as
     * given.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 当使用wrap_content进行测量时，指定其宽高
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? MeasureSpec
                        .makeMeasureSpec(SizeUtils.dp2px(50F), MeasureSpec.EXACTLY) : heightMeasureSpec);
    }

    private void initTextViews() {
        et.setCursorVisible(false);
        // Caps one insertion, such as a paste, at mEtNumber characters.
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mEtNumber)});
        // An empty GradientDrawable sized mDividerWidth square works only as a spacer between
        // boxes; it appears only where the container's showDividers setting draws dividers.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setSize(mDividerWidth, mDividerWidth);
        containerEt.setDividerDrawable(gradientDrawable);
        mPwdTextViews = new TextView[mEtNumber];
        for (int i = 0; i < mEtNumber; i++) {
            TextView textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mEtTextSize);
            textView.setTextColor(mTextColor);
            textView.setWidth(mEtWidth);
            textView.setHeight(mEtWidth);
            textView.setGravity(Gravity.CENTER);
            // Boxes cannot take focus, so focus and keyboard input stay on the hidden edit text.
            textView.setFocusable(false);
            new DrawableHelper(textView).setRadius(2).setStroke(1, mBorderColor);
            mPwdTextViews[i] = textView;
            containerEt.addView(textView);
        }
    }

    private void setListener() {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                if (!TextUtils.isEmpty(text)) {
                    // Splits the text into one-character pieces, for example "12" into "1" and
                    // "2", and each piece fills the next empty box.
                    String[] split = text.split("");
                    for (int index = 0; index < split.length; index++) {
                        if (index > mEtNumber) return;
                        setText(split[index]);
                        // This clear triggers afterTextChanged again with empty text, which
                        // returns at once. This loop keeps reading the split array it already
                        // holds.
                        et.setText("");
                    }
                }
            }
        });

        // Acts only on the down action of the delete key, so one press clears one box. Returning
        // true stops the edit text from handling the key itself.
        et.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                onKeyDelete();
                return true;
            }
            return false;
        });

    }

    /**
     * Fills the first box that BaseUtils.isEmpty reports empty, working left to right. When all
     * boxes are filled, the character is dropped.
     */
    private void setText(String edit) {
        for (TextView item : mPwdTextViews) {
            if (BaseUtils.isEmpty(item.getText())) {
                item.setText(edit);
                break;
            }
        }
    }

    /**
     * Scans from the right so that the most recently filled box is cleared. For example, boxes 1,
     * 2, empty, empty become 1, empty, empty, empty.
     */
    private void onKeyDelete() {
        for (int i = mPwdTextViews.length - 1; i >= 0; i--) {
            TextView item = mPwdTextViews[i];
            if (BaseUtils.notEmpty(item.getText())) {
                item.setText("");
                break;
            }
        }
    }

    /**
     * The result is as long as the number of filled boxes, for example "12" when two of four boxes
     * hold digits.
     */
    public String getInputContent() {
        StringBuilder stringBuilder = new StringBuilder();
        for (TextView item : mPwdTextViews) {
            stringBuilder.append(item.getText().toString().trim());
        }
        return stringBuilder.toString();
    }

    /**
     * Only the boxes are cleared; the edit text is already empty after every change.
     */
    public void clearInputContent() {
        for (int i = 0; i < mPwdTextViews.length; i++) {
            mPwdTextViews[i].setText("");
        }
    }

}
