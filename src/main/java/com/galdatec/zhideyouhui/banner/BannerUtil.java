/*
 * Builds or refills a banner of ad images and makes each tap open the tapped ad's target through
 * AppRouter. When no banner is passed in, one is inflated and styled with a 180 dp height and the
 * Glide loader. A passed-in banner keeps its settings and only gets new images, a new listener and
 * a restart.
 */
package com.galdatec.zhideyouhui.banner;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.galdatec.common.util.BaseUtils;
import com.galdatec.common.util.ListUtils;
import com.galdatec.common.util.SizeUtils;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.app.AppRouter;
import com.galdatec.zhideyouhui.model.AdVO;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class BannerUtil {

    @Nullable
    public static Banner initBanner(Activity activity, @Nullable Banner banner, List<AdVO> ads) {
        // Returns null, leaving any passed banner untouched, when there are no ads or no activity.
        if (ListUtils.isEmpty(ads) || activity == null) {
            return null;
        }
        if (banner == null) {
            banner = (Banner) activity.getLayoutInflater().inflate(R.layout.base_banner, null);
            banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(180)));
            banner.setImageLoader(new GlideImageLoader());
            banner.setBannerStyle(1);
            banner.setIndicatorGravity(6);
        }
        List<String> images = new ArrayList<>();
        // shownAds is filled in step with images so a tap position indexes the right ad: for ads
        // [A with empty content, B, C], images are [B, C] and position 0 opens B.
        List<AdVO> shownAds = new ArrayList<>();
        for (AdVO vo : ads) {
            // Ads with empty content are left out of the image list, and out of the tap lookup.
            if (!BaseUtils.isEmpty(vo.getContent())) {
                images.add(vo.getContent());
                shownAds.add(vo);
            }
        }
        banner.setImages(images);
        banner.setOnBannerListener((int position) -> {
            AdVO vo = shownAds.get(position);
            AppRouter.jump(vo.getUriProtocol(), vo.getUri());
        });
        banner.start();
        return banner;
    }
}
