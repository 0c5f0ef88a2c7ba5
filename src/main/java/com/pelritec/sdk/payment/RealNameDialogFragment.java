/*
 * Presents a non-cancelable dialog in which the user enters a name and an ID number for real-name
 * authentication. onCreateView inflates the layout, hides the back image, highlights the law
 * titles in the tips text and wires the submit button. submit validates the name and passes both
 * values to PelriTecCore.identify with an AuthResultCallback, which reads the activity field.
 * getInstance returns one shared instance, and onDestroyView drops the view and activity
 * references.
 */
package com.pelritec.sdk.payment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.utils.PelriTecResourceUtil;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.weight.PelriTecToast;

import java.util.Locale;

/** Real-name authentication dialog. */
public final class RealNameDialogFragment extends DialogFragment {

	private Button submitButton;
	private EditText nameInput;
	private EditText idCardInput;
	private View rootView;
	/**
	 * Package-private so that AuthResultCallback can read it; it is null after onDestroyView.
	 */
	FragmentActivity activity;

	/**
	 * Holder idiom: the instance is created on the first getInstance call, and every caller gets
	 * that same fragment.
	 */
	private static final class InstanceHolder {
		private static final RealNameDialogFragment INSTANCE = new RealNameDialogFragment();
	}

	public static RealNameDialogFragment getInstance() {
		return InstanceHolder.INSTANCE;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Back presses and taps outside the dialog do not dismiss it.
		getDialog().setCancelable(false);
		getDialog().setCanceledOnTouchOutside(false);
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		activity = getActivity();

		rootView = inflater.inflate(PelriTecResourceUtil.getLayout(activity, "cx_fragment_approved_layout"), container, false);
		rootView.findViewById(PelriTecResourceUtil.getId(activity, "cx_fragment_img_back")).setVisibility(View.INVISIBLE);
		nameInput = rootView.findViewById(PelriTecResourceUtil.getId(activity, "cx_fragment_approved_et_name"));
		idCardInput = rootView.findViewById(PelriTecResourceUtil.getId(activity, "editText2"));
		submitButton = rootView.findViewById(PelriTecResourceUtil.getId(activity, "button"));
		submitButton.setText("提交");

		TextView tipsText = rootView.findViewById(PelriTecResourceUtil.getId(activity, "approvedFgTips"));
		{
			String tipsFullText = tipsText.getText().toString();
			String red = "《网络安全法》《未成年人保护法》《关于防止未成年人沉迷网络游戏的通知》";
			// Coloring is applied only if the full run of three titles appears exactly; otherwise
			// the text stays plain and a marker line is printed.
			if(tipsFullText.contains(red)) {
				SpannableString spanString = new SpannableString(tipsFullText);
				int startIndex = tipsFullText.lastIndexOf(red);
				int endIndex = startIndex + red.length();
				ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#D81E06"));
				spanString.setSpan(span, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				tipsText.setText(spanString);
			} else {
				System.out.println("PelriTecForceAuthFragment#initView()#112");
			}
		}
		bindListeners();
		// Returning false leaves every key to the dialog's default handling.
		getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				return false;
			}
		});
		return rootView;
	}

	public RealNameDialogFragment() {}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		rootView = null;
		nameInput = null;
		idCardInput = null;
		submitButton = null;
		activity = null;
	}

	private void bindListeners() {
		submitButton.setOnClickListener(this::submit);
	}

	private void submit(View view) {
		String name = nameInput.getText().toString().trim();
		if (!PelriTecUtils.isNameValid(name)) {
			PelriTecToast.showMessage(activity,"请输入您的真实姓名");
			return;
		}
		String idCard = idCardInput.getText().toString().trim();
		// Only a lowercase x triggers uppercasing, so "12345x" becomes "12345X"; input that
		// already uses X is left as is.
		if (idCard.contains("x")) {
			idCard = idCard.toUpperCase(Locale.ENGLISH);
		}
		PelriTecCore.getInstance().identify(activity,name, idCard, new AuthResultCallback(this));
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		// A destroyed manager cannot take transactions, so the call returns without showing.
		if (manager.isDestroyed()) {
			return;
		}
		try {
			// Removes this shared instance from the manager before showing it again; any exception
			// is printed and swallowed.
			manager.beginTransaction().remove(this).commit();
			super.show(manager, tag);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


}
