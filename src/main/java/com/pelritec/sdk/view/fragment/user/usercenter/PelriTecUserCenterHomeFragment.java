/*
 * Shows the user center home: the user's name, a visitor badge and a three-column grid of menu
 * entries. initListeners builds the default entries with ids 0 to 4 and attaches the adapter. It
 * then starts three server requests: server activities appended to the grid, a user info refresh,
 * and the unread message count that toggles the message entry's dot. Clicks on default entries are
 * routed by id to the matching user center screen, and any other entry opens its URL in a web
 * view. The list and adapter are shared with the request callbacks, which change them on the UI
 * thread.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelritec.sdk.PelriTecConstant;
import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.model.PelriTecActivities;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.utils.event.CXEventCenter;
import com.pelritec.sdk.payment.GridDividerDecoration;
import com.pelritec.sdk.payment.UserCenterMenuAdapter;
import com.pelritec.sdk.view.PelriTecThreeUserCenterBaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 会员中心首页
 */
public class PelriTecUserCenterHomeFragment extends PelriTecThreeUserCenterBaseFragment {

    private TextView userNameText;
    private RecyclerView menuList;
    //默认的：账号安全、修改密码、实名认证、联系客服、我的消息
    private ArrayList menuItems;
    private TextView visitorText;

    @Override
    protected final String getLayoutName() {
        return "cx_fragment_user_center_home_layout";
    }

    @Override
    protected final void initViews() {
        super.initViews();

        userNameText = (TextView) findViewByName("homeUCFgUserName");
        menuList = (RecyclerView) findViewByName("userCenterHomeFgMenus");
        visitorText = (TextView) findViewByName("homeUCFgVisitor");
    }

    @Override
    protected final void initData2() {
        findViewByName("userCenterHomeFgUserInfo").setOnClickListener(v ->
                userCenterActivity.goToPelriTecUCMySelfFragment());
    }

    @Override
    protected final void initListeners() {
        super.initListeners();
        userNameText.setText(PelriTecConfig.pelriTecUser.getName());
        final boolean isVisitor = PelriTecConfig.pelriTecUser.isVisitor();
        visitorText.setVisibility(isVisitor ? View.VISIBLE : View.GONE);

        menuItems = new ArrayList<PelriTecActivities>();
        //排除的应用不显示账号安全项
        if (!PelriTecConstant.PersonalCenterExcludedAppIds.equals(PelriTecConfig.pelriTecGameSetting.getAppid())) {
            // isFlag picks the title, and onMenuItemClick later tells the two id 0 entries apart
            // by that title.
            if (PelriTecConfig.pelriTecUser.isFlag()) {
                menuItems.add(new PelriTecActivities(0, "cx_user_center_security", "账号安全", false));
            } else {
                menuItems.add(new PelriTecActivities(0, "cx_user_center_security", "绑定账号", true));
            }
        }
        menuItems.add(new PelriTecActivities(1, "cx_user_center_change_pwd", "修改密码", false));
        menuItems.add(new PelriTecActivities(2, "cx_user_center_authentication", "实名认证", false));
        menuItems.add(new PelriTecActivities(3, "cx_user_center_server", "联系客服", false));
        // Kept in a local so the messages callback can set its dot on the same object the adapter
        // shows.
        final PelriTecActivities messageMenuItem = new PelriTecActivities(4, "cx_user_center_message", "我的消息", false);
        menuItems.add(messageMenuItem);

        final UserCenterMenuAdapter adapter = new UserCenterMenuAdapter(menuItems);
        adapter.setOnItemClickListener(this::onMenuItemClick);
        menuList.setLayoutManager(new GridLayoutManager(userCenterActivity, 3));
        menuList.addItemDecoration(new GridDividerDecoration((userCenterActivity)));
        menuList.setAdapter(adapter);

        // Server activities are sorted by descending sort value. The top 4 are appended after the
        // defaults and redrawn, both posted through runOnUiThread.
        PelriTecCore.getInstance().activity(this.activity, new PelriTecDelegateCallBack.CommonResult() {
            @Override
            public void onComplete(PelriTecDataJson json, Bundle extra) {
                final JSONObject obj = json.getJsonObject();
                // A null or empty response leaves only the default entries; a missing or malformed
                // activities array is caught and also leaves them unchanged.
                if (obj != null && obj.length() > 0) {
                    try {
                        final List<PelriTecActivities> activities = PelriTecActivities.format(obj.getJSONArray("activities"));
                        // With sort values 3, 9 and 5 the order becomes 9, 5, 3.
                        Collections.sort(activities, (o1, o2) -> o2.getSort() - o1.getSort());

                        userCenterActivity.runOnUiThread(() -> {
                            // Six activities add only the first four after sorting; three add all
                            // three.
                            if (activities.size() > 4) {
                                menuItems.addAll(activities.subList(0, 4));
                            } else {
                                menuItems.addAll(activities);
                            }
                            adapter.notifyDataSetChanged();
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Refreshes the shared user only; the name and visitor badge set above are not redrawn by
        // this call.
        PelriTecCore.getInstance().userInfo(this.activity, new UserInfoCallback());

        PelriTecCore.getInstance().messages(this.activity, new PelriTecDelegateCallBack.CommonResult() {
            @Override
            public void onComplete(PelriTecDataJson json, Bundle extra) {
                final JSONObject obj = json.getJsonObject();
                // A null body skips both the event and the dot; a missing unread_count throws and
                // is caught, with the same effect.
                if (obj == null) {
                    return;
                }
                try {
                    final int unReadCount = obj.getInt("unread_count");
                    //通知 更新我的消息未读数 实时监听
                    CXEventCenter.dispatchEvent("messageUnreadCountChange",
                            1, unReadCount, null);


                    // Any non-zero count, including a negative one, shows the dot.
                    final boolean isShowDot = unReadCount != 0;
                    userCenterActivity.runOnUiThread(() -> {
                        messageMenuItem.setShowDot(isShowDot);
                        adapter.notifyDataSetChanged();
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void onMenuItemClick(PelriTecActivities pelriTecMenu) {
        // isDef separates built-in entries, routed by id, from server entries, which open their
        // URL.
        if (pelriTecMenu.isDef()) {
            final int id = pelriTecMenu.getId();
            switch (id) {
                case 0:
                    if ("账号安全".equals(pelriTecMenu.getTitle())) {
                        userCenterActivity.goToPelriTecUCAcSecurityFragment();
                    } else { //绑定账号 按钮
                        // With neither phone bound the user starts from the phone binding step;
                        // with either one, account step two opens directly.
                        final String mainTel = PelriTecConfig.pelriTecUser.getPhone();
                        final String secureTel = PelriTecConfig.pelriTecUser.getSp_phone();

                        if (PelriTecUtils.isNullOrEmpty(mainTel) && PelriTecUtils.isNullOrEmpty(secureTel)) {
                            userCenterActivity.gotoPelriTecUCBindAccountFragment();
                        } else {
                            userCenterActivity.gotoUCBindAccountTwoFragment();
                        }
                    }
                    break;
                case 1:
                    userCenterActivity.gotoChangePwdFragment();
                    break;
                case 2:
                    // identify 0 opens the verification form; any other value opens the result
                    // screen.
                    if (PelriTecConfig.pelriTecUser.getIdentify() == 0) {
                        userCenterActivity.gotoAuthenticationFragment();
                    } else {
                        userCenterActivity.gotoAutResultFragment();
                    }
                    break;
                case 3:
                    userCenterActivity.gotoServer();
                    break;
                case 4:
                    userCenterActivity.gotoMessageFragment();
                    break;
                default:
                    break;
            }
        } else {
            userCenterActivity.gotoWebViewFragment(pelriTecMenu.getTitle(), pelriTecMenu.getOpenUrl());
        }
    }
}
