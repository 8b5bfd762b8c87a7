/*
 * Hosts the main tabbed screen. Four tab fragments share one container, and the visible one
 * changes by hiding the current fragment and adding or showing the next. curFragment, the tab
 * views' selected states and the fragment fields together describe the visible tab, and later tab
 * changes go through switchFragment. On creation it either builds fresh fragments or finds the
 * restored ones by tag, then requests the unread message count (again on each resume) and checks
 * for a new app version, which can lead to a storage permission request and a download dialog. A
 * broadcast receiver registered for the screen's lifetime brings it back to the index tab.
 */
package com.calranex.catmutual.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calranex.catmutual.R;
import com.calranex.catmutual.entity.AppVersionInfo;
import com.calranex.catmutual.entity.NewMsgCountInfo;
import com.calranex.catmutual.http.ResponseProcess;
import com.calranex.catmutual.ui.fragment.BaseFragment;
import com.calranex.catmutual.ui.fragment.IndexFragment;
import com.calranex.catmutual.ui.fragment.MyFragment;
import com.calranex.catmutual.ui.fragment.SignFragment;
import com.calranex.catmutual.ui.fragment.TaskFragment;
import com.calranex.catmutual.utils.ShowToast;
import com.calranex.catmutual.view.ConfirmDialog;
import com.calranex.catmutual.view.DownLoadDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class MainActivity extends BaseActivity {
    //首页
    @BindView(R.id.ll_index)
    LinearLayout llIndex;
    //我的任务
    @BindView(R.id.ll_task)
    LinearLayout llTask;
    //我的
    @BindView(R.id.ll_my)
    LinearLayout llMy;
    //签到
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    //fragment的容器
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    //添加任务
    @BindView(R.id.iv_add_task)
    ImageView ivAddTask;

    //消息数量
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;

    //添加fragment
    private List<BaseFragment> fragmentList = new ArrayList<>();
    //fragment的管理者
    private FragmentManager fm;

    //替换的fragment
    private IndexFragment indexFragment;
    /**
     * Except for the index tab, each fragment is created up front in checkStatus but added to the
     * container only on its first visit.
     */
    private TaskFragment taskFragment;
    private MyFragment myFragment;
    private SignFragment signFragment;
    //当前fragment
    private BaseFragment curFragment;
    //标签
    private String[] tags = {"首页", "我的任务", "签到", "我的"};

    //版本更新弹窗
    private ConfirmDialog versionDailog;
    /**
     * Set only when the user confirms the update dialog; beginDownload and the permission callback
     * read it later, so it must be set before either runs.
     */
    private AppVersionInfo versionInfo;

    //"action.toMain": back to this screen (screens above it closed), then onNewIntent shows the index tab
    private BroadcastReceiver toMainReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // SINGLE_TOP together with CLEAR_TOP hands this intent to the running instance instead
            // of recreating it and rebuilding its fragments.
            startActivity(new Intent(MainActivity.this, MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // initView must run before checkStatus, because the fresh-start branch of checkStatus uses
        // fm, which initView sets.
        initView();
        checkStatus(savedInstanceState);
        //获取消息数量数据
        getMessageCount();
        //获取版本检测信息
        checkVersion();
        // Paired with unregisterReceiver in onDestroy; the two must stay paired, since
        // unregistering a receiver that was never registered throws.
        registerReceiver(toMainReceiver, new IntentFilter("action.toMain"));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Any intent delivered to this running instance, not only the broadcast's, returns it to
        // the index tab.
        goToIndex();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(toMainReceiver);
    }

    public void initView() {
        fm = getSupportFragmentManager();
        // The version dialog is built once here and reused by every checkVersion result.
        versionDailog = new ConfirmDialog(this, ConfirmDialog.TYPE_VERSION);
    }

    /**
     * 获取消息数量数据
     */
    public void getMessageCount() {
        new ResponseProcess<NewMsgCountInfo>() {
            @Override
            public void onResult(NewMsgCountInfo newMsgCountInfo) {
                // The badge sums record and task counts: over 99 shows "•••", and 0 hides the badge.
                int messageCount = newMsgCountInfo.getRecord_count() + newMsgCountInfo.getTask_count();
                if (messageCount > 99) {
                    tvMessageCount.setVisibility(View.VISIBLE);
                    tvMessageCount.setText("•••");
                } else if (messageCount == 0) {
                    tvMessageCount.setVisibility(View.GONE);
                } else {
                    tvMessageCount.setVisibility(View.VISIBLE);
                    // Counts from 1 to 99 show as the number; record 3 plus task 4 shows "7".
                    tvMessageCount.setText(messageCount + "");
                }
            }
        }.processResult(apiManager.getNewMsgCount());
    }

    /**
     * 版本检测接口
     */
    public void checkVersion() {
        PackageManager packageManager = getPackageManager();
        try {
            // The versionName of this package is sent with the channel code; a
            // NameNotFoundException from either lookup skips the check and only logs the stack
            // trace.
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            int channel = 0;
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            // The UMENG_CHANNEL meta-data value picks the channel code sent with the version check;
            // a channel not listed below keeps the code at 0.
            String channelName = appInfo.metaData.getString("UMENG_CHANNEL");
            switch (channelName) {
                case "yingyongbao":
                    channel = 1;
                    break;
                case "huawei":
                    channel = 2;
                    break;
                case "xiaomi":
                    channel = 3;
                    break;
                case "m360p":
                    channel = 4;
                    break;
                case "oppo":
                    channel = 5;
                    break;
                case "vivo":
                    channel = 6;
                    break;
            }
            new ResponseProcess<AppVersionInfo>() {
                @Override
                public void onResult(AppVersionInfo appVersionInfo) {
                    // The dialog appears only when the server reports an update; confirming stores
                    // the version info before the download starts, so the permission callback can
                    // reuse it.
                    if (appVersionInfo.isUpdate()) {
                        versionDailog.show();
                        // The listener is attached after show() and replaced on each result, since
                        // the same dialog object is reused.
                        versionDailog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
                            @Override
                            public void onCancel() {
                                versionDailog.dismiss();
                            }

                            @Override
                            public void onSure() {
                                versionInfo = appVersionInfo;
                                beginDownload();
                                versionDailog.dismiss();
                            }
                        });
                    }
                }
            }.processResult(apiManager.getAppVersion(packageInfo.versionName, channel));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始下载新版本
     */
    public void beginDownload() {
        // From API 23 on, storage permission is granted at runtime, so the download starts here
        // only if the permission is already held; otherwise the outcome arrives in
        // onRequestPermissionsResult under code 1001. Older versions grant it at install and
        // download at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //验证是否许可权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                DownLoadDialog downLoadDialog = new DownLoadDialog(this, versionInfo);
                downLoadDialog.show();
                downLoadDialog.beginDownload();
            } else {
                //申请权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
            }
        } else {
            DownLoadDialog downLoadDialog = new DownLoadDialog(this, versionInfo);
            downLoadDialog.show();
            downLoadDialog.beginDownload();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //开始下载
        if (requestCode == 1001) {
            // Only the first result is checked, as one permission was requested; an empty array,
            // as when the request is interrupted, counts as refused. Code 1001 must match
            // beginDownload.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                DownLoadDialog downLoadDialog = new DownLoadDialog(this, versionInfo);
                downLoadDialog.show();
                downLoadDialog.beginDownload();
            } else {
                ShowToast.shortTime("获取授权失败");
            }
        }
    }

    public void checkStatus(Bundle savedInstanceState) {
        // Non-null state means the activity was recreated and its FragmentManager has already
        // re-added the fragments, so they are found by tag; creating new ones would stack
        // duplicates in the container.
        if (savedInstanceState != null) {
            FragmentTransaction trasation = getSupportFragmentManager().beginTransaction();
            // Lookups follow the tags order (0 index, 1 task, 2 sign, 3 my), the same indices
            // switchFragment uses when it adds a fragment.
            indexFragment = (IndexFragment) getSupportFragmentManager().findFragmentByTag(tags[0]);
            taskFragment = (TaskFragment) getSupportFragmentManager().findFragmentByTag(tags[1]);
            signFragment = (SignFragment) getSupportFragmentManager().findFragmentByTag(tags[2]);
            myFragment = (MyFragment) getSupportFragmentManager().findFragmentByTag(tags[3]);

            // Restore always returns to the index tab, whichever tab was showing before. A tab never
            // opened was not restored: it gets a new fragment, added on its first visit.
            trasation.show(indexFragment);
            if (taskFragment != null) trasation.hide(taskFragment); else taskFragment = new TaskFragment();
            if (signFragment != null) trasation.hide(signFragment); else signFragment = new SignFragment();
            if (myFragment != null) trasation.hide(myFragment); else myFragment = new MyFragment();
            trasation.commit();

            // Selected states are reset to match the forced index tab.
            llIndex.setSelected(true);
            llTask.setSelected(false);
            llSign.setSelected(false);
            llMy.setSelected(false);

            curFragment = indexFragment;
        } else {
            //开启事务
            FragmentTransaction transaction = fm.beginTransaction();
            //添加首页
            indexFragment = new IndexFragment();
            fragmentList.add(indexFragment);
            //添加我的任务
            taskFragment = new TaskFragment();
            fragmentList.add(taskFragment);
            //添加签到
            signFragment = new SignFragment();
            fragmentList.add(signFragment);
            //添加我的
            myFragment = new MyFragment();
            fragmentList.add(myFragment);
            // Only the index fragment is added now; the other three are added by switchFragment on
            // their first visit, under the tag for their index.
            curFragment = indexFragment;
            //默认展示首页
            transaction.add(R.id.fl_container, indexFragment, tags[0]).commit();

            llIndex.setSelected(true);
            llTask.setSelected(false);
            llSign.setSelected(false);
            llMy.setSelected(false);
        }
    }


    /**
     * @param from  从from
     * @param to    跳转到to
     * @param index 第几个
     */
    public void switchFragment(BaseFragment from, BaseFragment to, int index) {
        // Choosing the tab already shown does nothing. Otherwise from is hidden, and to is added
        // under tags[index] the first time and only shown on later visits. For example, the first
        // task tap adds TaskFragment with tag tags[1], and a later return just shows it. from must
        // be the visible fragment, so callers pass curFragment.
        if (curFragment != to) {
            FragmentTransaction transaction = fm.beginTransaction();
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.fl_container, to, tags[index]).commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
            curFragment = to;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge whenever the screen resumes, including on return from another
        // activity.
        getMessageCount();
    }

    /**
     * 切换回首页
     */
    public void goToIndex() {
        // Repeats the index branch of onViewClicked, keeping the four selected states in step with
        // the switch.
        llIndex.setSelected(true);
        llTask.setSelected(false);
        llSign.setSelected(false);
        llMy.setSelected(false);
        switchFragment(curFragment, indexFragment, 0);
    }


    @OnClick({R.id.ll_index, R.id.ll_task, R.id.ll_sign, R.id.ll_my, R.id.iv_add_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_index:
                llIndex.setSelected(true);
                llTask.setSelected(false);
                llSign.setSelected(false);
                llMy.setSelected(false);
                switchFragment(curFragment, indexFragment, 0);
                break;
            case R.id.ll_sign:
                // The sign, task, my and add-task actions all check header first; when it equals
                // "", goLogin opens LoginActivity and the selected tab stays as it was. The index
                // tab has no such check.
                if ("".equals(header)) {
                    goLogin();
                } else {
                    llIndex.setSelected(false);
                    llTask.setSelected(false);
                    llSign.setSelected(true);
                    llMy.setSelected(false);
                    switchFragment(curFragment, signFragment, 2);
                }
                break;
            case R.id.ll_task:
                if ("".equals(header)) {
                    goLogin();
                } else {
                    llIndex.setSelected(false);
                    llTask.setSelected(true);
                    llSign.setSelected(false);
                    llMy.setSelected(false);
                    switchFragment(curFragment, taskFragment, 1);
                }
                break;
            case R.id.ll_my:
                if ("".equals(header)) {
                    goLogin();
                } else {
                    llIndex.setSelected(false);
                    llTask.setSelected(false);
                    llSign.setSelected(false);
                    llMy.setSelected(true);
                    switchFragment(curFragment, myFragment, 3);
                }
                break;
            case R.id.iv_add_task:
                if ("".equals(header)) {
                    goLogin();
                } else {
                    startActivity(new Intent(this, AddTaskActivity.class));
                }
                break;
        }
    }

    public void goLogin() {
        // Starts LoginActivity on top without finishing this screen, so closing login returns here
        // and onResume refreshes the badge.
        startActivity(new Intent(this, LoginActivity.class));
    }
}
