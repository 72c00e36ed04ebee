/*
 * Base fragment that inflates the subclass layout, binds it with ButterKnife, and guards lazyLoad
 * with two flags. The view-created, visibility-hint and hidden-change hooks all funnel into
 * tryLazyLoad, so whichever condition is met last triggers the load. onDestroyView clears both
 * flags and unbinds.
 */
package com.galdatec.zhideyouhui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 说明: Fragment 基类，懒加载
 * lazyLoad 在页面第一次对用户可见时执行一次：ViewPager 里由 setUserVisibleHint(true) 触发，
 * 普通 add/show 的页面在视图创建后（未隐藏时）或 onHiddenChanged(false) 时触发。
 * 视图销毁后（如 ViewPager 移出缓存）再次创建时会重新执行一次，因为新视图需要重新初始化。
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mBaseAty;
    protected Unbinder mUnbinder;

    private boolean isViewCreated;
    private boolean isLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Taken at attach time, so mBaseAty stays null until the fragment is attached.
        mBaseAty = getActivity();
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(bindLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before tryLazyLoad because setUserVisibleHint can arrive before the view exists.
        // That early call is skipped, and the load happens here once the view is ready.
        isViewCreated = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLazyLoad();
    }

    /**
     * Runs lazyLoad once the view exists and the page is both the pager's visible page and not
     * hidden.
     */
    private void tryLazyLoad() {
        // For example, a ViewPager page created off-screen has the hint false, so onViewCreated
        // skips it. When the page is swiped in, setUserVisibleHint(true) finds the view ready, and
        // isLoaded stops any later hook from loading it again.
        if (isViewCreated && !isLoaded && getUserVisibleHint() && !isHidden()) {
            isLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // Resetting isLoaded makes the next view created for this fragment run lazyLoad again.
        isLoaded = false;
        if (null != mUnbinder) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    protected abstract int bindLayout();

    /**
     * 第一次对用户可见时调用
     */
    protected void lazyLoad() {
    }
}
