/*
 * Shows a paged list of the goods in one topic, whose id comes from the starting Intent. The
 * refresh listener and the first load both call the presenter's getList with that id. A caller may
 * also pass a goods id to open. addList then scans each delivered page for that id and opens the
 * first match once, clearing the pending id so it never opens again.
 */
package com.galdatec.zhideyouhui.appfeature.topicdetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatec.common.app.AppCommon;
import com.galdatec.common.util.BaseUtils;
import com.galdatec.common.util.ListUtils;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.base.BaseMVPAty;
import com.galdatec.zhideyouhui.initview.baserecycle.BaseRecycle;
import com.galdatec.zhideyouhui.model.GoodsVO;
import com.galdatec.zhideyouhui.util.GoodsUtils;

import java.util.List;

/**
 * 专题详情: 专题下的商品列表
 */
public class TopicDetailAty extends BaseMVPAty<TopicDetailContract.IView, TopicDetailP> implements TopicDetailContract.IView {

    private static final String KEY_ID = "subject_id";
    private static final String KEY_TITLE = "title";
    private static final String KEY_OPEN_GOODS_ID = "open_goods_id";
    private static final String KEY_TARGET = "target";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_base_list)
    BaseRecycle<GoodsVO> rvBaseList;

    /**
     * Falls back to 0 when the Intent has no id extra.
     */
    private int mTopicId;
    /**
     * The goods to open once it shows up in the first page; cleared after that.
     */
    private Integer mOpenGoodsId;

    /**
     * Same as the four-argument form with a null target.
     */
    public static void start(int subjectId, @Nullable String title, @Nullable Integer openGoodsId) {
        start(subjectId, title, openGoodsId, null);
    }

    /**
     * @param target the link that led here, if any
     */
    public static void start(int subjectId, @Nullable String title, @Nullable Integer openGoodsId, @Nullable String target) {
        Intent intent = new Intent(AppCommon.CONTEXT, TopicDetailAty.class);
        intent.putExtra(KEY_ID, subjectId);
        intent.putExtra(KEY_TITLE, title);
        // Added only when given, so onCreate can use hasExtra to tell "none" apart from an id of
        // 0.
        if (openGoodsId != null) {
            intent.putExtra(KEY_OPEN_GOODS_ID, openGoodsId.intValue());
        }
        intent.putExtra(KEY_TARGET, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppCommon.CONTEXT.startActivity(intent);
    }

    @Override
    protected TopicDetailP createPresenter() {
        return new TopicDetailP();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topic_detail_aty);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        mTopicId = intent.getIntExtra(KEY_ID, 0);
        // For example, an openGoodsId of 0 stays 0 here instead of becoming null.
        mOpenGoodsId = intent.hasExtra(KEY_OPEN_GOODS_ID) ? intent.getIntExtra(KEY_OPEN_GOODS_ID, 0) : null;
        String title = intent.getStringExtra(KEY_TITLE);
        // A null or empty title shows the default heading instead.
        mTvTitle.setText(BaseUtils.isEmpty(title) ? "专题" : title);

        rvBaseList.setAdapter(new TopicDetailAdapter());
        rvBaseList.setRefreshListener(isFresh -> mPresenter.getList(isFresh, mTopicId));
        rvBaseList.setItemClickListener((adapter, view, position) -> GoodsUtils.clickGoods(mBaseAty, rvBaseList.getData().get(position)));
        mPresenter.getList(true, mTopicId);
    }

    @Override
    public void addList(@Nullable List<GoodsVO> list, boolean isFresh) {
        // The page is shown before any auto-open, so the list is in place behind the goods screen.
        rvBaseList.setData(list, isFresh);

        // This runs for every page delivered, not only the first, until a match clears
        // mOpenGoodsId.
        if (mOpenGoodsId == null || ListUtils.isEmpty(list)) {
            return;
        }
        for (GoodsVO goods : list) {
            if (mOpenGoodsId.equals(goods.getGoodsId())) {
                // Cleared before opening, so a later page or refresh containing the same goods
                // does not open it again.
                mOpenGoodsId = null;
                GoodsUtils.clickGoods(mBaseAty, goods);
                break;
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
