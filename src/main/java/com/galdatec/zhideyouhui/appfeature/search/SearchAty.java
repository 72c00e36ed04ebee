/*
 * Lets the user type or pick a search word and choose a source before searching. Both the search
 * button and a tap on a history tag call the presenter's goSearch with the word, the selected
 * mType and the static callback. The presenter fills the tags through setSearchHistory and can
 * change the input box through setEditText. The source always starts at TYPE_TAOBAO, whatever the
 * caller passed.
 */
package com.galdatec.zhideyouhui.appfeature.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatec.common.app.AppCommon;
import com.galdatec.common.initview.tagview.TagContainerLayout;
import com.galdatec.common.util.BaseUtils;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.base.BaseMVPAty;

import java.util.List;

/**
 * 搜索：搜索历史、淘宝/京东切换
 */
public class SearchAty extends BaseMVPAty<SearchContract.IView, SearchP> implements SearchContract.IView {
    /**
     * Source values; SearchResultAty compares against TYPE_JD as well.
     */
    public static final String TYPE_TAOBAO = "taobao";
    public static final String TYPE_JD = "jd";
    /**
     * Carries the optional prefilled keyword from start into onCreate.
     */
    private static final String KEY_KEYWORD = "keyword";

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.view_tags)
    TagContainerLayout viewTags;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_search_jd)
    TextView tvSearchJd;
    @BindView(R.id.view_line_jd)
    View viewLineJd;
    @BindView(R.id.tv_search_taobao)
    TextView tvSearchTb;
    @BindView(R.id.view_line_taobao)
    View viewLineTb;

    /**
     * 不为空时搜索词交给它，不打开搜索结果
     */
    @Nullable
    private static SearchCallback sSearchCallback;

    /**
     * The selected source, read when each search runs, so the latest tab choice applies.
     */
    private String mType = TYPE_TAOBAO;

    /**
     * Opens with no prefilled keyword.
     */
    public static void start(@Nullable SearchCallback callback) {
        start(null, callback);
    }

    /**
     * @param keyword 输入框中预先填入的搜索词
     */
    public static void start(@Nullable String keyword, @Nullable SearchCallback callback) {
        // Kept in a static field rather than the Intent, so each start replaces the previous
        // callback, and null clears it.
        sSearchCallback = callback;
        Intent intent = new Intent(AppCommon.CONTEXT, SearchAty.class);
        intent.putExtra(KEY_KEYWORD, keyword);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppCommon.CONTEXT.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_aty);
        ButterKnife.bind(this);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the box holds text.
                ivClose.setVisibility(BaseUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // mType is read at tap time, so a tag search uses the source selected at that moment.
        viewTags.setOnTagClickListener(text -> mPresenter.goSearch(text, mType, sSearchCallback));
        // A missing extra yields null, which leaves the box empty.
        setEditText(getIntent().getStringExtra(KEY_KEYWORD));
        // Resets the source to TYPE_TAOBAO on every create and paints both tabs.
        selectType(TYPE_TAOBAO);
        mPresenter.getSearchHistory();
    }

    @Override
    protected SearchP createPresenter() {
        return new SearchP();
    }

    @Override
    public void setSearchHistory(@NonNull List<String> searchs) {
        viewTags.setTags(searchs);
    }

    @Override
    public void setEditText(@Nullable String keyword) {
        etSearch.setText(keyword);
        // Moves the cursor to the end of the new text.
        etSearch.setSelection(etSearch.length());
        // Also sets the icon directly, which covers a null or empty keyword.
        ivClose.setVisibility(BaseUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
    }

    /**
     * For example, TYPE_JD marks the JD label and line as selected, and any other value marks the
     * taobao pair instead.
     */
    private void selectType(String type) {
        mType = type;
        boolean isJd = TYPE_JD.equals(type);
        tvSearchJd.setTextColor(isJd ? 0xFFFF3822 : 0xFF666666);
        viewLineJd.setVisibility(isJd ? View.VISIBLE : View.INVISIBLE);
        tvSearchTb.setTextColor(isJd ? 0xFF666666 : 0xFFFF3822);
        viewLineTb.setVisibility(isJd ? View.INVISIBLE : View.VISIBLE);
    }

    @OnClick(R.id.iv_close)
    public void onCloseClicked() {
        // Going through setEditText also hides the clear icon.
        setEditText("");
    }

    @OnClick(R.id.tv_search_jd)
    public void onSearchJdClicked() {
        selectType(TYPE_JD);
    }

    @OnClick(R.id.tv_search_taobao)
    public void onSearchTbClicked() {
        selectType(TYPE_TAOBAO);
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.btn_search)
    public void onBtnSearchClicked() {
        // The text is passed exactly as typed, with no trimming or empty check here.
        mPresenter.goSearch(etSearch.getText().toString(), mType, sSearchCallback);
    }

    @OnClick(R.id.iv_del_history)
    public void onViewClicked() {
        // Asks the presenter to clear the stored history.
        mPresenter.clearSearHistory();
    }
}
