/*
 * Profile page that shows the stored user's avatar, nickname and invite code, keeps an
 * unread-message badge current, and routes taps to other screens. initView runs once per created
 * view and reads the saved user record. getMessageCount runs on each resume and each time the
 * fragment is shown again, and its reply sets the badge. All clickable views share onViewClicked,
 * which either copies the invite code or starts one activity.
 */
package com.calranex.catmutual.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.calranex.catmutual.constant.SPConstants;
import com.calranex.catmutual.R;
import com.calranex.catmutual.entity.LoginInfo;
import com.calranex.catmutual.entity.NewMsgCountInfo;
import com.calranex.catmutual.http.ResponseProcess;
import com.calranex.catmutual.ui.MessageActivity;
import com.calranex.catmutual.ui.MyOrderTaskListActivity;
import com.calranex.catmutual.ui.MyTaskListActivity;
import com.calranex.catmutual.ui.MyWalletActivity;
import com.calranex.catmutual.ui.SettingsActivity;
import com.calranex.catmutual.ui.ShareActivity;
import com.calranex.catmutual.utils.SharedPreferenceUtil;
import com.calranex.catmutual.utils.ShowToast;
import com.calranex.catmutual.view.RoundImgView;
import com.umeng.analytics.MobclickAgent;

public class MyFragment extends BaseFragment {


    @BindView(R.id.iv_avatar)
    RoundImgView ivAvatar;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.ll_invite)
    RelativeLayout llInvite;
    @BindView(R.id.ll_my_order)
    LinearLayout llMyOrder;
    @BindView(R.id.ll_my_task)
    LinearLayout llMyTask;
    @BindView(R.id.ll_my_wallet)
    LinearLayout llMyWallet;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.ll_settings)
    LinearLayout llSettings;
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;
    Unbinder unbinder;
    /**
     * Null until initView finds a stored user record; the copy action does nothing while it stays
     * null.
     */
    private LoginInfo loginInfo;
    private ClipboardManager cm;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The user record is kept as a JSON string in shared preferences; a null or empty value
        // leaves the header views as the layout shows them.
        String userInfo = SharedPreferenceUtil.getSharedStringData(getActivity(), SPConstants.USER_INFO);
        if (userInfo != null && !"".equals(userInfo)) {
            // Gson maps the JSON onto LoginInfo, whose avatar, nickname and invite code then fill
            // the header; Glide loads the avatar into the round image view.
            loginInfo = new Gson().fromJson(userInfo, LoginInfo.class);
            Glide.with(getActivity()).load(loginInfo.getAvatar()).into(ivAvatar);
            tvNick.setText(loginInfo.getNickname());
            tvInviteCode.setText(loginInfo.getInvite_code());
        }
    }

    public void getMessageCount() {
        new ResponseProcess<NewMsgCountInfo>() {
            @Override
            public void onResult(NewMsgCountInfo entity) {
                // The badge counts both kinds of new items together. For example, 40 + 70 = 110 is
                // above 99 and shows the dot text, 3 + 4 = 7 shows "7", and 0 + 0 hides the badge.
                int msgCount = entity.getRecord_count() + entity.getTask_count();
                if (msgCount > 99) {
                    tvMessageCount.setVisibility(View.VISIBLE);
                    tvMessageCount.setText("•••");
                } else if (msgCount == 0) {
                    tvMessageCount.setVisibility(View.GONE);
                } else {
                    tvMessageCount.setVisibility(View.VISIBLE);
                    tvMessageCount.setText(msgCount + "");
                }
            }
        }.processResult(apiManager.getNewMsgCount());
    }

    @Override
    public void onResume() {
        super.onResume();
        getMessageCount();
    }

    /**
     * Showing a hidden fragment does not call onResume, so the badge is also refreshed here each
     * time the fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getMessageCount();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets every bound view field to null and removes the click listeners.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_copy, R.id.ll_invite, R.id.ll_my_order, R.id.ll_my_task, R.id.ll_my_wallet, R.id.ll_settings, R.id.ll_message})
    public void onViewClicked(View view) {
        // Stays null for the copy action, so only the navigation cases start an activity.
        Intent toIntent = null;
        switch (view.getId()) {
            case R.id.tv_copy:
                if (loginInfo != null) {
                    // The invite code goes to the system clipboard as plain text, and a short
                    // toast follows.
                    ClipData mClipData = ClipData.newPlainText("Label", loginInfo.getInvite_code());
                    cm.setPrimaryClip(mClipData);
                    ShowToast.shortTime("已复邀请码到剪切版");
                }
                break;
            case R.id.ll_invite:
                // Only the invite entry logs an analytics event before its screen opens.
                MobclickAgent.onEvent(getActivity(), "inviteOthers");
                toIntent = new Intent(getActivity(), ShareActivity.class);
                break;
            case R.id.ll_my_order:
                toIntent = new Intent(getActivity(), MyOrderTaskListActivity.class);
                break;
            case R.id.ll_my_task:
                toIntent = new Intent(getActivity(), MyTaskListActivity.class);
                break;
            case R.id.ll_my_wallet:
                toIntent = new Intent(getActivity(), MyWalletActivity.class);
                break;
            case R.id.ll_message:
                toIntent = new Intent(getActivity(), MessageActivity.class);
                break;
            case R.id.ll_settings:
                toIntent = new Intent(getActivity(), SettingsActivity.class);
                break;
        }
        if (toIntent != null) {
            startActivity(toIntent);
        }
    }


}
