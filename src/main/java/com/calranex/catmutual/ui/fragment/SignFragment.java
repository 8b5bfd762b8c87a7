/*
 * Runs a daily sign-in screen: a seven-column grid of sign entries with a streak count, the wallet
 * balance, and a non-scrolling list of bonus tasks (enter an invite code, reward for creating a
 * task, share a poster, invite others). Every action that changes server state (signing, or
 * claiming a task award) ends by calling getSign, getSignTaskList and getBalance, and the same
 * three calls run on resume and whenever the fragment is shown again. initView must run after view
 * binding. It reads cached login data from shared preferences and inflates an offscreen poster,
 * which getViewBitmap later renders to an image for sharing. Signing can start from the grid
 * adapter's callback or from the ll_sign click, and both send the same doSign request.
 */
package com.calranex.catmutual.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.calranex.catmutual.constant.SPConstants;
import com.calranex.catmutual.R;
import com.calranex.catmutual.adapter.SignListAdapter;
import com.calranex.catmutual.adapter.SignTaskListAdapter;
import com.calranex.catmutual.entity.DoSignResult;
import com.calranex.catmutual.entity.LoginInfo;
import com.calranex.catmutual.entity.MyTaskInfo;
import com.calranex.catmutual.entity.MyWalletInfo;
import com.calranex.catmutual.entity.SignListInfo;
import com.calranex.catmutual.entity.SignTaskListInfo;
import com.calranex.catmutual.entity.SubmitTaskResult;
import com.calranex.catmutual.http.ResponseProcess;
import com.calranex.catmutual.ui.InviteCodeActivity;
import com.calranex.catmutual.ui.ShareActivity;
import com.calranex.catmutual.utils.DensityUtil;
import com.calranex.catmutual.utils.SharedPreferenceUtil;
import com.calranex.catmutual.utils.ShowToast;
import com.calranex.catmutual.view.SignDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class SignFragment extends BaseFragment {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_sign_days)
    TextView tvSignDays;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.rv_sign)
    RecyclerView rvSign;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;

    Unbinder unbinder;

    /**
     * The adapter receives keepDays and isTodaySigned as 0 at construction; getSign pushes the
     * server values through its setters afterwards.
     */
    private SignListAdapter signListAdapter;
    private List<SignListInfo.ItemsEntity> signList = new ArrayList<>();
    private int keepDays = 0;
    private int isTodaySigned = 0;

    private SignTaskListAdapter signTaskListAdapter;
    private List<SignTaskListInfo.ItemsEntity> taskList = new ArrayList<>();

    /**
     * Inflated with no parent and never attached, so it only gets a size when getViewBitmap
     * measures and lays it out.
     */
    private View shareView;

    private SignDialog signDialog;
    private LoginInfo loginInfo;

    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_sign, container, false);
        unbinder = ButterKnife.bind(this, view);

        initView();

        return view;
    }

    public void initView() {
        // Expects a user-info JSON stored under SPConstants.USER_INFO; the nickname and invite
        // code it holds are printed on the poster.
        String loginStr = SharedPreferenceUtil.getSharedStringData(getActivity(), SPConstants.USER_INFO);
        Gson gson = new Gson();
        loginInfo = gson.fromJson(loginStr, LoginInfo.class);

        // A null root means no layout params from a parent are applied, and the view stays
        // detached from the screen.
        shareView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_haibao, null);
        TextView tvInviteInfo = shareView.findViewById(R.id.tv_invite_info);
        TextView tvInviteCode = shareView.findViewById(R.id.tv_invite_code);
        tvInviteInfo.setText(loginInfo.getNickname() + "邀请你加入喵互助");
        tvInviteCode.setText("邀请码：" + loginInfo.getInvite_code());

        // Seven columns; each sign entry in signList occupies one cell.
        gridLayoutManager = new GridLayoutManager(getActivity(), 7);
        signListAdapter = new SignListAdapter(getActivity(), signList, keepDays, isTodaySigned);
        // Mirrors onViewClicked: a sign triggered from the grid gets the same dialog, analytics
        // event and refresh as one triggered by tapping ll_sign.
        signListAdapter.setOnSignClickListener(new SignListAdapter.OnSignClickListener() {
            @Override
            public void onSign() {
                new ResponseProcess<DoSignResult>() {
                    @Override
                    public void onResult(DoSignResult data) {
                        MobclickAgent.onEvent(getActivity(), "sign");
                        // The dialog is shown first and then given the coin count from the sign
                        // reply. The refreshes that follow update the grid, the task list and the
                        // balance behind it.
                        signDialog.show();
                        signDialog.setCoinCount(data.getGiven_coin());
                        getSign();
                        getSignTaskList();
                        getBalance();
                    }
                }.processResult(apiManager.doSign());
            }
        });
        rvSign.setLayoutManager(gridLayoutManager);
        rvSign.setAdapter(signListAdapter);

        // Vertical scrolling is switched off, so rvTask never scrolls its rows itself.
        linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        signTaskListAdapter = new SignTaskListAdapter(getActivity(), taskList);
        signTaskListAdapter.setOnItemClickListener(new SignTaskListAdapter.OnItemClickListener() {
            @Override
            public void onInviteCode() {
                MobclickAgent.onEvent(getActivity(), "inputInviteCode");
                Intent intent = new Intent(getActivity(), InviteCodeActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCreateTask() {
                MobclickAgent.onEvent(getActivity(), "releaseTaskAward");
                // Claiming the create-task reward is a chain of requests, each one sent from the
                // previous one's onResult: fetch my tasks (page 1), check the first item, submit
                // sign task 3, claim award 3, then refresh.
                new ResponseProcess<MyTaskInfo>() {
                    @Override
                    public void onResult(MyTaskInfo data) {

                        // Local midnight as epoch milliseconds, using the raw zone offset, so
                        // daylight saving is not counted. For example, with offset 28,800,000 and
                        // now = 100,000,000: the sum 128,800,000 floors to 86,400,000, and
                        // subtracting the offset gives 57,600,000, which is 00:00 local time.
                        long todayZero = (System.currentTimeMillis() + TimeZone.getDefault().getRawOffset()) / (1000 * 60 * 60 * 24) * (1000 * 60 * 60 * 24) - TimeZone.getDefault().getRawOffset();
                        // create_time is in seconds, hence the 1000L scale to milliseconds. Only
                        // the first returned item is checked, and an empty list goes straight to
                        // the toast.
                        if (data.getItems().size()>0 && (data.getItems().get(0).getCreate_time() * 1000L) > todayZero) {
                            new ResponseProcess<SubmitTaskResult>() {
                                @Override
                                public void onResult(SubmitTaskResult data) {
                                    new ResponseProcess<List<String>>() {
                                        @Override
                                        public void onResult(List<String> data) {
                                            getSign();
                                            getSignTaskList();
                                            getBalance();
                                        }
                                    }.processResult(apiManager.getTaskAward(3));
                                }
                            }.processResult(apiManager.submitSignTask(3L, ""));
                        } else {
                            // Shown when no qualifying task exists, so nothing is submitted or
                            // claimed.
                            ShowToast.shortTime("发起互助任务才能领取哦");
                        }
                    }
                }.processResult(apiManager.getMyTask(1));
            }

            @Override
            public void onShare() {
                MobclickAgent.onEvent(getActivity(), "shareEveryDay");

                // The poster width follows the screen width; getViewBitmap derives the height from
                // that width.
                Bitmap bitmap = getViewBitmap(shareView,
                        DensityUtil.getScreenWidth(getActivity()),
                        DensityUtil.getScreenHeight(getActivity()));
                UMImage image = new UMImage(getActivity(), bitmap);
                // The thumbnail is built from the same full-size bitmap as the main image.
                image.setThumb(new UMImage(getActivity(), bitmap));

                // Shares to the WEIXIN platform. Only the success callback submits sign task 2 and
                // claims award 2; error and cancel leave everything unchanged.
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(image)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                ShowToast.shortTime("分享成功");
                                new ResponseProcess<SubmitTaskResult>() {
                                    @Override
                                    public void onResult(SubmitTaskResult data) {
                                        new ResponseProcess<List<String>>() {
                                            @Override
                                            public void onResult(List<String> data) {
                                                getSign();
                                                getSignTaskList();
                                                getBalance();
                                            }
                                        }.processResult(apiManager.getTaskAward(2));
                                    }
                                }.processResult(apiManager.submitSignTask(2L, ""));
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {

                            }
                        })
                        .share();
            }

            @Override
            public void onInvite() {
                MobclickAgent.onEvent(getActivity(), "inviteOthers");
                Intent intent = new Intent(getActivity(), ShareActivity.class);
                startActivity(intent);
            }
        });
        rvTask.setLayoutManager(linearLayoutManager);
        rvTask.setAdapter(signTaskListAdapter);

        signDialog = new SignDialog(getActivity());
    }

    /**
     * Replaces the sign list wholesale and pushes the streak and today's sign flag into the
     * adapter before one notifyDataSetChanged redraws the grid.
     */
    public void getSign() {
        new ResponseProcess<SignListInfo>() {
            @Override
            public void onResult(SignListInfo data) {
                signList.clear();
                signList.addAll(data.getItems());
                keepDays = data.getKeep_times();
                isTodaySigned = data.getToday_signed();
                // Appending "" makes a String; passing the int itself would make TextView treat it
                // as a string resource id.
                tvSignDays.setText(keepDays + "");
                signListAdapter.setKeepDays(keepDays);
                signListAdapter.setTodaySigned(isTodaySigned);
                signListAdapter.notifyDataSetChanged();
            }
        }.processResult(apiManager.getSignListInfo());
    }

    /**
     * Rows are cleared before the request so stale tasks vanish while loading, and cleared again
     * in onResult so two overlapping calls (resume plus a post-sign refresh) don't leave
     * duplicated rows.
     */
    public void getSignTaskList() {
        taskList.clear();
        signTaskListAdapter.notifyDataSetChanged();
        new ResponseProcess<SignTaskListInfo>() {
            @Override
            public void onResult(SignTaskListInfo data) {
                taskList.clear();
                taskList.addAll(data.getItems());
                signTaskListAdapter.notifyDataSetChanged();
            }
        }.processResult(apiManager.getSignTaskList());
    }

    public void getBalance() {
        new ResponseProcess<MyWalletInfo>() {
            @Override
            public void onResult(MyWalletInfo data) {
                // Converted to a String for the same reason as the streak count: an int argument
                // would be read as a resource id.
                tvMoney.setText(data.getBalance() + "");
            }
        }.processResult(apiManager.getWalletInfo(1));
    }

    /**
     * Renders a detached view into a bitmap at the given width. The height is width × 2040 / 1280;
     * for width 1080 that is 0.84375 × 2040 = 1721.25, truncated to 1721. BigDecimal.divide
     * without a scale throws on a non-terminating quotient, but 1280 has only the factors 2 and 5,
     * so it always terminates.
     */
    public Bitmap getViewBitmap(View v, int width, int screenHeight) {
        int height = new BigDecimal(width).divide(new BigDecimal(1280)).multiply(new BigDecimal(2040)).intValue();
        int specWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int specHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        // An unattached view has no size until it is measured and laid out by hand. EXACTLY forces
        // the computed dimensions.
        v.measure(specWidth, specHeight);

        // getWidth and getHeight below are only non-zero after this layout call.
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling with white first means transparent parts of the poster come out white instead of
        // transparent in the shared image.
        canvas.drawColor(Color.WHITE);
        v.draw(canvas);
        return bitmap;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the grid, the task list and the balance every time the fragment resumes.
        getSign();
        getSignTaskList();
        getBalance();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // show/hide transitions skip onResume, so becoming visible runs the same three refreshes.
        if (hidden == false) {
            getSign();
            getSignTaskList();
            getBalance();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields and removes the ll_sign click listener.
        unbinder.unbind();
    }

    /**
     * Bound to ll_sign through a debounced click listener. It sends the same doSign flow as the
     * grid adapter's sign callback.
     */
    @OnClick(R.id.ll_sign)
    public void onViewClicked() {
        new ResponseProcess<DoSignResult>() {
            @Override
            public void onResult(DoSignResult data) {
                MobclickAgent.onEvent(getActivity(), "sign");
                signDialog.show();
                signDialog.setCoinCount(data.getGiven_coin());
                getSign();
                getSignTaskList();
                getBalance();
            }
        }.processResult(apiManager.doSign());
    }
}
