/*
 * Lists the user's messages. initListeners builds an empty list and adapter, attaches them to the
 * RecyclerView, and then requests messages. The reply is parsed on the UI thread, sorted newest
 * first and appended, and then either the list or the empty view is shown. Tapping a message with
 * status 1 fires readMsg with no callback and opens the detail screen at once, without waiting for
 * a result.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.model.PelriTecMessage;
import com.pelritec.sdk.payment.MessageListAdapter;
import com.pelritec.sdk.view.PelriTecThreeUserCenterBaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PelriTecUCMessageFragment extends PelriTecThreeUserCenterBaseFragment {
    private RecyclerView messageList;
    private TextView noDataText;
    private ImageView noDataImage;
    /**
     * Raw list shared by reference with messageAdapter, so adding to it and calling
     * notifyDataSetChanged refreshes the RecyclerView.
     */
    private ArrayList messages;
    private MessageListAdapter messageAdapter;

    @Override
    protected final String getLayoutName() {
        return "cx_fragment_user_center_message_layout";
    }

    @Override
    protected final void initViews() {
        super.initViews();
        messageList = (RecyclerView) findViewByName("messageUCFgDataList");
        noDataText = (TextView) findViewByName("messageUCFgNoDataTxt");
        noDataImage = (ImageView) findViewByName("messageUCFgNoDataImg");
    }

    @Override
    protected final void initListeners() {
        super.initListeners();
        messages = new ArrayList();
        messageAdapter = new MessageListAdapter(messages);
        messageAdapter.setOnMessageClickListener(this::onMessageClick);
        messageList.setAdapter(messageAdapter);
        PelriTecCore.getInstance().messages(activity, new PelriTecDelegateCallBack.CommonResult() {
            @Override
            public void onComplete(PelriTecDataJson data, Bundle extraInfo) {
                // The views are changed only inside runOnUiThread, because the reply may arrive on
                // another thread.
                userCenterActivity.runOnUiThread(() -> {
                    JSONObject result = data.getJsonObject();
                    try {
                        JSONArray msgs = result.getJSONArray("messages");
                        // The sort below compares o2 against o1, so the order is descending on the
                        // string form of getSentTime.
                        List ms = PelriTecMessage.format(msgs);
                        // newest first
                        Collections.sort(ms, (o1, o2) -> String.valueOf(((PelriTecMessage)o2).getSentTime()).
                                compareTo(String.valueOf(((PelriTecMessage)o1).getSentTime())));
                        // Entries are appended, not replaced, so anything already in the list
                        // stays.
                        messages.addAll(ms);
                        messageAdapter.notifyDataSetChanged();
                        // A reply with an empty "messages" array shows the empty view, not a blank
                        // list.
                        if (messages.size() == 0) {
                            showEmpty();
                        } else {
                            showList();
                        }
                    } catch (JSONException e) {
                        // A missing or non-array "messages" key lands here and also ends in the
                        // empty view.
                        e.printStackTrace();
                        showEmpty();
                    }
                });
            }
        });

    }

    @Override
    protected final void initData2() {
        findViewByName("messageUCFgBack").setOnClickListener(v -> userCenterActivity.onBackPressed());
    }

    private void showEmpty() {
        messageList.setVisibility(View.GONE);
        noDataImage.setVisibility(View.VISIBLE);
        noDataText.setVisibility(View.VISIBLE);
    }

    private void showList() {
        messageList.setVisibility(View.VISIBLE);
        noDataImage.setVisibility(View.GONE);
        noDataText.setVisibility(View.GONE);
    }

    private void onMessageClick(PelriTecMessage message) {
        // Only status 1 triggers readMsg. Its null callback means the result is ignored, and
        // navigation goes ahead regardless.
        if (message.getStatus() == 1) {
            PelriTecCore.getInstance().readMsg(message.getId(), null);
        }
        userCenterActivity.gotoMessageInfoFragment(message);
    }

}
