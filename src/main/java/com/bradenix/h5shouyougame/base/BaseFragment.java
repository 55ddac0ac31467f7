/*
 * Base for fragments that build their view from a layout id and put off loading data until they
 * are visible. onCreateView, setUserVisibleHint and onResume all go through one gate, tryLazyLoad,
 * and onDestroyView resets both flags so that a recreated view loads again.
 */
package com.bradenix.h5shouyougame.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 懒加载 Fragment 基类：onCreateView 填充 setContentView() 的布局并交给 initView，
 * 视图存在且第一次对用户可见时（ViewPager 的 setUserVisibleHint 或 onResume）调用一次 lazyLoad。
 * 视图被销毁后重建时会再加载一次。
 */
public abstract class BaseFragment extends Fragment {

    /** onCreateView 填充的根布局 */
    protected View rootView;
    /** 视图已创建 */
    private boolean isViewCreated = false;
    /** 本次视图已执行过 lazyLoad */
    private boolean isLoaded = false;

    /**
     * @return 布局 id
     */
    protected abstract int setContentView();

    /**
     * 布局填充后调用（子类在这里 ButterKnife.bind）
     */
    protected abstract void initView(View rootView);

    /**
     * 第一次对用户可见时加载数据
     */
    protected abstract void lazyLoad();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(setContentView(), container, false);
        initView(rootView);
        // Set only after initView has run, so lazyLoad always sees views that are already bound.
        isViewCreated = true;
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isLoaded = false;
    }

    private void tryLazyLoad() {
        // All four conditions must hold. In a ViewPager, an off-screen page can be resumed but
        // have the hint false, so it waits until setUserVisibleHint(true) loads it. Outside a
        // ViewPager the hint defaults to true, so onResume triggers the load.
        if (isViewCreated && !isLoaded && getUserVisibleHint() && isResumed()) {
            // The flag is set before lazyLoad runs, so a nested call back into this method cannot
            // load twice.
            isLoaded = true;
            lazyLoad();
        }
    }
}
