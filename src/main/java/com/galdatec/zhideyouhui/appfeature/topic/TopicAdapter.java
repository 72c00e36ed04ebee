/*
 * Binds each SubjectVO to one topic_item row: the description and title fill the two text views,
 * and PicUtils loads the picture into the image view.
 */
package com.galdatec.zhideyouhui.appfeature.topic;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.common.util.PicUtils;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.model.SubjectVO;

public class TopicAdapter extends BaseQuickAdapter<SubjectVO,BaseViewHolder>{

    TopicAdapter(){
        super(R.layout.topic_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, SubjectVO item) {
        helper.setText(R.id.tv_desc,item.getDesc());
        helper.setText(R.id.tv_name,item.getTitle());
        PicUtils.load(helper.getView(R.id.iv_pic),item.getPic());
    }
}
