/*
 * Shows the topic list screen. On first lazy load it sets the title, hides the back arrow, wires
 * the BaseRecycle list to a TopicAdapter and asks TopicP for page one. The list's refresh and
 * load-more callbacks go back to the presenter, and its results come back through addList and
 * cleanHeadFootView. Tapping a row opens the detail screen for that topic's subject id.
 */
package com.galdatec.zhideyouhui.appfeature.topic;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.appfeature.topicdetail.TopicDetailAty;
import com.galdatec.zhideyouhui.base.BaseMVPFragment;
import com.galdatec.zhideyouhui.initview.baserecycle.BaseRecycle;
import com.galdatec.zhideyouhui.model.SubjectVO;

import java.util.List;

public class TopicFragment extends BaseMVPFragment<TopicContract.IView,TopicP> implements TopicContract.IView{

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_base_list)
    BaseRecycle<SubjectVO> rvBaseList;

    @Override
    protected int bindLayout() {
        return R.layout.topic_fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        mTvTitle.setText("专题");
        mIvBack.setVisibility(View.GONE);
        // The adapter and listeners must exist before the first request, so that its result has a
        // list to land in.
        initRecycle();
        mPresenter.reFreshList(true);
    }

    @Override
    protected TopicP createPresenter() {
        return new TopicP();
    }

    public void initRecycle(){
        rvBaseList.setAdapter(new TopicAdapter());
        rvBaseList.setRefreshListener(isFresh -> mPresenter.reFreshList(isFresh));
        // The position indexes rvBaseList's own data, so it must match the rows the adapter shows.
        rvBaseList.setItemClickListener((adapter, view, position) -> TopicDetailAty.start(rvBaseList.getData().get(position).getSubjectId(),null,null));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        mBaseAty.finish();
    }

    @Override
    public void addList(@Nullable List<SubjectVO> list, boolean isFresh) {
        rvBaseList.setData(list, isFresh);
    }

    @Override
    public void cleanHeadFootView() {
        rvBaseList.clearHeadFootView();
    }
}
