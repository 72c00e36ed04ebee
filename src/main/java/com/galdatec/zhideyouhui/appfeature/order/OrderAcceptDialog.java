/*
 * Dialog that shows a single image loaded from the string passed to getDialog. The string travels
 * in the fragment arguments, so onCreateView reads it back and it is still there if the system
 * recreates the dialog.
 */
package com.galdatec.zhideyouhui.appfeature.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdatec.common.util.PicUtils;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.base.dialog.BaseDialog;

public class OrderAcceptDialog extends BaseDialog {

	/**
	 * Arguments key for the image source string.
	 */
	private static final String KEY_CONTENT = "key_content";

	@BindView(R.id.iv_pic) ImageView ivPic;

	@NonNull
	public static OrderAcceptDialog getDialog(String content) {
		OrderAcceptDialog dialog = new OrderAcceptDialog();
		Bundle args = new Bundle();
		args.putString(KEY_CONTENT, content);
		dialog.setArguments(args);
		return dialog;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.order_accept_dialog, container);
		// The unbinder goes into the inherited mUnbinder field.
		mUnbinder = ButterKnife.bind(this, view);

		Bundle args = getArguments();
		// Without arguments the layout still shows, just with no picture loaded.
		if (args != null) {
			String content = args.getString(KEY_CONTENT);
			PicUtils.load(ivPic, content);
		}

		return view;
	}
}
