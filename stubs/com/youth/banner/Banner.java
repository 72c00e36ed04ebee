/*
 * Lays a ViewPager and a row of dots over each other in this FrameLayout; start() gives the pager
 * a copy of the image list, so later setImages calls change nothing on screen until start() runs
 * again. The auto-play runnable posts itself again after each turn, and from the last page it
 * jumps straight back to index 0 through the modulo rather than scrolling on.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for banner 1.4.x (not served here), written from the app's callers (BannerUtil):
 * a view that pages through the images given to {@link #setImages} (one ImageView per image,
 * filled by the {@link ImageLoader}), turns to the next page every {@link #DELAY_MS} ms while
 * attached to a window (not while the user drags), and tells the {@link OnBannerListener} the
 * index of a tapped page. Nothing shows until {@link #start()}; calling start() again after
 * setImages shows the new images from the first page.
 * <p>
 * setBannerStyle: 0 no indicator, any other value a row of dots (1 in the app).
 * setIndicatorGravity: 5 left, 6 centre (the app's value), 7 right; the dots sit at the bottom.
 */
public class Banner extends FrameLayout {

    public static final int DELAY_MS = 3000;

    private final ViewPager mPager;
    private final LinearLayout mIndicator;
    private final List<Object> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private int mBannerStyle = 1;
    private int mIndicatorGravity = 6;
    private boolean mStarted;
    private final Runnable mAutoPlay = new Runnable() {
        @Override
        public void run() {
            int count = mPager.getAdapter() == null ? 0 : mPager.getAdapter().getCount();
            if (count > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % count);
            }
            scheduleAutoPlay();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPager = new ViewPager(context);
        mPager.setId(generateViewId());
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    removeCallbacks(mAutoPlay);
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    scheduleAutoPlay();
                }
            }
        });
    }

    public Banner setImages(List<?> images) {
        mImages.clear();
        if (images != null) {
            mImages.addAll(images);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.mImageLoader = imageLoader;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.mBannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int indicatorGravity) {
        this.mIndicatorGravity = indicatorGravity;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.mListener = listener;
        return this;
    }

    public Banner start() {
        mStarted = true;
        List<Object> images = new ArrayList<>(mImages);
        mPager.setAdapter(new ImagePagerAdapter(images));
        buildIndicator(images.size());
        scheduleAutoPlay();
        return this;
    }

    private void buildIndicator(int count) {
        mIndicator.removeAllViews();
        mIndicator.setVisibility(mBannerStyle == 0 || count <= 1 ? GONE : VISIBLE);
        int horizontal = mIndicatorGravity == 5 ? Gravity.LEFT : mIndicatorGravity == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        LayoutParams params = (LayoutParams) mIndicator.getLayoutParams();
        params.gravity = Gravity.BOTTOM | horizontal;
        int margin = dp(8);
        params.setMargins(margin, margin, margin, margin);
        mIndicator.setLayoutParams(params);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dp(6), dp(6));
            dotParams.setMargins(dp(3), 0, dp(3), 0);
            mIndicator.addView(dot, dotParams);
        }
        selectDot(mPager.getCurrentItem());
    }

    private void selectDot(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? 0xFFFFFFFF : 0x88FFFFFF);
            mIndicator.getChildAt(i).setBackground(shape);
        }
    }

    private void scheduleAutoPlay() {
        removeCallbacks(mAutoPlay);
        if (mStarted && isAttachedToWindow()) {
            postDelayed(mAutoPlay, DELAY_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlay);
        super.onDetachedFromWindow();
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class ImagePagerAdapter extends PagerAdapter {
        private final List<Object> mList;

        ImagePagerAdapter(List<Object> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (mImageLoader != null) {
                mImageLoader.displayImage(getContext(), mList.get(position), imageView);
            }
            imageView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onBannerClick(position);
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
