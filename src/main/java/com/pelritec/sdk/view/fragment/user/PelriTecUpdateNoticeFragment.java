/*
 * Shows an update notice through one shared dialog fragment whose content comes from a map passed
 * to setDownLoadUrl. That map must be set before onCreateView runs. onCreateView inflates the
 * layout by resource name and hides the close button when "mandatory" is true. It then fills the
 * message as HTML or plain text and wires the close, download, service and back-key listeners.
 */
package com.pelritec.sdk.view.fragment.user;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelritec.sdk.utils.PelriTecResourceUtil;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.payment.FullWidthDialogFragment;

import java.util.HashMap;

public class PelriTecUpdateNoticeFragment extends FullWidthDialogFragment{

	private TextView messageView;
	private TextView closeButton;
	private TextView successButton;
	private ImageView serviceImage;//联系客服
	Activity activity;
	/**
	 * Must hold a Boolean under "mandatory" by the time the view is created, since onCreateView
	 * casts and unboxes it directly.
	 */
	volatile HashMap<String, Object> updateData;
	
	/**
	 * Holder is loaded on the first getInstance call, so the single instance is created lazily and
	 * only once under class-loading rules.
	 */
	private static final class Holder{
		private static final PelriTecUpdateNoticeFragment instance=new PelriTecUpdateNoticeFragment();
	}
	
	public static PelriTecUpdateNoticeFragment getInstance(){
		return Holder.instance;
	}
	
	private PelriTecUpdateNoticeFragment(){
		super();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater,container,savedInstanceState);
		activity=getActivity();
		View rootView=inflater.inflate(PelriTecResourceUtil.getLayout(activity, "cx_fragment_notice_layout"), container, false);
		messageView=(TextView)rootView.findViewById(PelriTecResourceUtil.getId(activity, "cx_approve_msg"));
		closeButton=(TextView)rootView.findViewById(PelriTecResourceUtil.getId(activity, "cx_update_notice_button_close"));
		successButton=(TextView)rootView.findViewById(PelriTecResourceUtil.getId(activity, "cx_update_notice_button_success"));
		serviceImage=(ImageView)rootView.findViewById(PelriTecResourceUtil.getId(activity, "cx_update_notice_textClick_service"));
		boolean isMandatory=(boolean)updateData.get("mandatory");
		if(isMandatory){
			closeButton.setVisibility(View.GONE);
		}
		// String.valueOf turns a missing entry into the text "null", which is not empty, so that
		// text is shown.
		String message=String.valueOf(updateData.get("serviceMsg"));
		if(!PelriTecUtils.isNullOrEmpty(message)){
			// The whole message must contain a '>' with a '<' somewhere after it. For example,
			// "<b>x</b>" matches and is parsed as HTML, while plain text is set directly. Without
			// the DOTALL flag, a message with line breaks does not match and is set as plain text.
			if(message.matches("(.*)>(.*)<(.*)")){
				messageView.setText(Html.fromHtml("<html><body>"+message+"</body></html>"));
			}else{
				messageView.setText(message);
			}
		}
		closeButton.setOnClickListener(new UpdateDismissClickListener(this));
		successButton.setOnClickListener(new UpdateDownloadClickListener(this));
		serviceImage.setOnClickListener(new ServiceChatClickListener(this));
		// Back presses are consumed by UpdateNoticeKeyListener, so they never close this dialog.
		getDialog().setOnKeyListener(new UpdateNoticeKeyListener());
		return rootView;
	}
	
	public void setDownLoadUrl(HashMap<String, Object> data){
		this.updateData=data;
	}
}
