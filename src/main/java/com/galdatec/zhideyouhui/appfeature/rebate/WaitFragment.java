/*
 * Shows the paged rebate list of type "wait" and acts on row button taps according to each row's
 * status. The RebateP from createPresenter fetches pages and returns them through addList, which
 * passes them to the list with the refresh flag. lazyLoad sets up the adapter, the refresh and
 * load-more listener and the click listener before asking for page one, so the list must be bound
 * first. A dialog opened for a "paid" row is kept so that onResume can close it when the user
 * comes back.
 */
package com.galdatec.zhideyouhui.appfeature.rebate;

import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.view.View;

import butterknife.BindView;

import com.galdatec.zhideyouhui.app.AppConstants;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.appfeature.web.WebHelper;
import com.galdatec.zhideyouhui.base.BaseMVPFragment;
import com.galdatec.zhideyouhui.base.dialog.BaseDialog;
import com.galdatec.zhideyouhui.initview.baserecycle.BaseRecycle;
import com.galdatec.zhideyouhui.model.RebateVO;
import com.galdatec.zhideyouhui.util.OrderUtils;

import java.util.List;
import java.util.Map;

public class WaitFragment extends BaseMVPFragment<RebateContract.IView, RebateP> implements RebateContract.IView {

    @BindView(R.id.rv_base_list)
    BaseRecycle<RebateVO> rvBaseList;

    /**
     * Set only when a "paid" row's button is tapped. A later tap replaces it, and it is never
     * reset to null.
     */
    private BaseDialog mAcceptDialog;

    @Override
    protected RebateP createPresenter() {
        // "wait" is sent as the list type with every page request.
        return new RebateP("wait");
    }

    @Override
    protected int bindLayout() {
        return R.layout.order_fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        rvBaseList.setAdapter(new RebateAdapter());
        // The listener gets true for a pull-to-refresh and false for a load-more, and the
        // presenter picks the page number from that.
        rvBaseList.setRefreshListener(isFresh -> mPresenter.reFreshList(isFresh));
        rvBaseList.setItemChildClickListener((adapter, view, position) -> rebateClick(view, position));
        // true starts the first load at page 1.
        mPresenter.reFreshList(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAcceptDialog != null) {
            // Closes the confirm dialog left open when the user returned. It runs on each resume
            // after the first "paid" tap.
            mAcceptDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void addList(@Nullable List<RebateVO> list, boolean isFresh) {
        rvBaseList.setData(list, isFresh);
    }

    private void rebateClick(View v, int position) {
        // position indexes the list's current data, which the adapter drew the tapped row from.
        RebateVO vo = rvBaseList.getData().get(position);

        if ("paid".equals(vo.getRebateStatus())) {
            mAcceptDialog = OrderUtils.goAccept(mBaseAty, vo.getPic(), vo.getSource());
        } else if ("success".equals(vo.getRebateStatus())) {
            Map<String, String> params = new ArrayMap<>();
            params.put("rebateId", String.valueOf(vo.getId()));
            WebHelper.startMyWeb(AppConstants.TIXIAN_URL, params);
        }
    }
}
