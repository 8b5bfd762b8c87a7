/*
 * Gathers the first step of a new task: the platform type, title, order count, unit price and
 * validity period. It then hands them to ReleaseOtherTaskStepTwoActivity as Intent extras.
 * onCreate binds the views and calls initView, which fills two fixed option lists, builds a picker
 * over each, preselects the first entries, sets the count to 10 and then calls getData. getData
 * asks the server for platform types; when the reply is handled it shows one to three type rows
 * and wires their clicks to overwrite platType and submitType. A tv_next click runs check, which
 * reads the typed count and title into fields, and only on success starts the next step with every
 * collected value.
 */
package com.calranex.catmutual.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.calranex.catmutual.R;
import com.calranex.catmutual.entity.PlatTypeInfo;
import com.calranex.catmutual.entity.TaskPriceOption;
import com.calranex.catmutual.entity.TaskTimeOption;
import com.calranex.catmutual.http.ResponseProcess;
import com.calranex.catmutual.utils.ShowToast;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 发起任务 发单页面第一步
 * 选择任务类型、单数、单价和有效时间
 */
public class ReleaseOtherTaskStepOneActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.et_task_title)
    EditText etTaskTitle;
    @BindView(R.id.iv_type1_check)
    ImageView ivType1Check;
    @BindView(R.id.tv_type1_name)
    TextView tvType1Name;
    @BindView(R.id.ll_type1)
    LinearLayout llType1;
    @BindView(R.id.iv_type2_check)
    ImageView ivType2Check;
    @BindView(R.id.tv_type2_name)
    TextView tvType2Name;
    @BindView(R.id.ll_type2)
    LinearLayout llType2;
    @BindView(R.id.iv_type3_check)
    ImageView ivType3Check;
    @BindView(R.id.tv_type3_name)
    TextView tvType3Name;
    @BindView(R.id.ll_type3)
    LinearLayout llType3;
    @BindView(R.id.et_task_amount)
    EditText etTaskAmount;
    @BindView(R.id.tv_task_price)
    TextView tvTaskPrice;
    @BindView(R.id.rl_task_price)
    RelativeLayout rlTaskPrice;
    @BindView(R.id.tv_task_time)
    TextView tvTaskTime;
    @BindView(R.id.rl_task_time)
    RelativeLayout rlTaskTime;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Picker over priceOptionList; the index it reports in onOptionsSelect is looked up in that
     * same list, so the list order must match what was passed to setPicker.
     */
    private OptionsPickerView<TaskPriceOption> taskPricePickerView;
    private List<TaskPriceOption> priceOptionList = new ArrayList<TaskPriceOption>();
    private OptionsPickerView<TaskTimeOption> taskTimePickerView;
    private List<TaskTimeOption> timeOptionList = new ArrayList<TaskTimeOption>();

    /**
     * platType and submitType are always written together from the same reply item, either by
     * getData's default or by a row click; until the reply is handled they keep their default of
     * 0.
     */
    private int platType;//平台类型id
    private int submitType;//提交类型
    private String title;//任务标题
    private int taskAmount;//任务单数
    private int taskPrice;//任务单价
    private long taskTime;//任务有效时间,单位秒
    /**
     * Both paths are taken from the first item of the reply and are not changed when another type
     * row is picked; they stay null until the reply is handled.
     */
    private String verifyNotePath,qrcodeNotePath;//验证说明、二维码说明图片地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_other_task_step_one);
        // Binding has to come before initView, which writes to the bound text views straight away.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // Fixed price choices, shown by the picker in this order.
        priceOptionList.add(new TaskPriceOption(500));
        priceOptionList.add(new TaskPriceOption(600));
        priceOptionList.add(new TaskPriceOption(700));
        priceOptionList.add(new TaskPriceOption(800));
        priceOptionList.add(new TaskPriceOption(900));
        priceOptionList.add(new TaskPriceOption(1000));
        priceOptionList.add(new TaskPriceOption(1200));
        priceOptionList.add(new TaskPriceOption(1500));
        priceOptionList.add(new TaskPriceOption(1800));
        priceOptionList.add(new TaskPriceOption(2000));
        priceOptionList.add(new TaskPriceOption(2500));
        priceOptionList.add(new TaskPriceOption(3000));
        priceOptionList.add(new TaskPriceOption(3500));
        priceOptionList.add(new TaskPriceOption(4000));
        //初始化字典选项弹框
        taskPricePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the chosen row index; the other two indexes are ignored because the
                // picker is given a single list.
                taskPrice = priceOptionList.get(options1).getPrice();
                tvTaskPrice.setText(priceOptionList.get(options1).getPriceOption());
            }
        }).build();
        // The picker displays the entries of this list, and the listener above reads the chosen
        // price back from it by index.
        taskPricePickerView.setPicker(priceOptionList);
        // Preselects the first option, so taskPrice and its label are set even if the picker is
        // never opened.
        taskPrice = priceOptionList.get(0).getPrice();
        tvTaskPrice.setText(priceOptionList.get(0).getPriceOption());

        // Each option pairs a duration in seconds with its label, e.g. 3600 * 24 * 2 = 172800
        // seconds for the 2-day entry.
        timeOptionList.add(new TaskTimeOption(1800, "30分钟"));
        timeOptionList.add(new TaskTimeOption(3600, "1小时"));
        timeOptionList.add(new TaskTimeOption(3600 * 6, "6小时"));
        timeOptionList.add(new TaskTimeOption(3600 * 24, "1天"));
        timeOptionList.add(new TaskTimeOption(3600 * 24 * 2, "2天"));
        timeOptionList.add(new TaskTimeOption(3600 * 24 * 3, "3天"));
        taskTimePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // taskTime is a long number of seconds and is passed on unchanged to the next
                // step.
                taskTime = timeOptionList.get(options1).getSeconds();
                tvTaskTime.setText(timeOptionList.get(options1).getTimeOption());
            }
        }).build();
        taskTimePickerView.setPicker(timeOptionList);
        // Defaults to the first entry, 1800 seconds, until the user picks another.
        taskTime = timeOptionList.get(0).getSeconds();
        tvTaskTime.setText(timeOptionList.get(0).getTimeOption());
        // Starts at 10, the lowest count that check accepts.
        taskAmount=10;
        etTaskAmount.setText(taskAmount+"");
        // Requests platform types; the type rows and the tutorial link are set only once that
        // reply is handled.
        getData();
    }

    /**
     * 获取平台类型信息
     */
    public void getData() {
        // onResult receives the parsed PlatTypeInfo after processResult handles the
        // getPlatTypes(0) call.
        new ResponseProcess<PlatTypeInfo>(this) {
            @Override
            public void onResult(final PlatTypeInfo platTypeInfo) {
                // tv_note gets its click handler only here, after the reply, and opens the guide
                // image from the reply's guide URL.
                tvNote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ReleaseOtherTaskStepOneActivity.this, BigImageActivity.class);
                        intent.putExtra("title", "发起教程");
                        intent.putExtra("imgUrl", platTypeInfo.getGuide_url());
                        ReleaseOtherTaskStepOneActivity.this.startActivity(intent);
                    }
                });
                verifyNotePath=platTypeInfo.getItems().get(0).getGuide_url2();
                qrcodeNotePath=platTypeInfo.getItems().get(0).getGuide_url3();
                // The item count decides which rows show. With 1 item only row one is visible,
                // preselected and given no click handler; with 2 items, rows one and two get
                // handlers; with 3 items, all three do. In every case item 0 is the default
                // selection.
                if (platTypeInfo.getItems().size() == 1) {
                    llType1.setVisibility(View.VISIBLE);
                    llType2.setVisibility(View.GONE);
                    llType3.setVisibility(View.GONE);
                    // With a single type there is nothing to switch, so these values are fixed for
                    // the rest of the screen.
                    platType = platTypeInfo.getItems().get(0).getId();
                    submitType=platTypeInfo.getItems().get(0).getSubmit_type();
                    tvType1Name.setText(platTypeInfo.getItems().get(0).getType());
                    ivType1Check.setSelected(true);
                } else if (platTypeInfo.getItems().size() == 2) {
                    llType1.setVisibility(View.VISIBLE);
                    llType2.setVisibility(View.VISIBLE);
                    llType3.setVisibility(View.GONE);
                    platType = platTypeInfo.getItems().get(0).getId();
                    submitType=platTypeInfo.getItems().get(0).getSubmit_type();
                    ivType1Check.setSelected(true);
                    ivType2Check.setSelected(false);
                    tvType1Name.setText(platTypeInfo.getItems().get(0).getType());
                    tvType2Name.setText(platTypeInfo.getItems().get(1).getType());
                    // Each row click copies the id and submit type of the item at the same index
                    // and moves the check mark, so only that row shows as selected.
                    llType1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            platType = platTypeInfo.getItems().get(0).getId();
                            submitType=platTypeInfo.getItems().get(0).getSubmit_type();
                            ivType1Check.setSelected(true);
                            ivType2Check.setSelected(false);
                        }
                    });
                    llType2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            platType = platTypeInfo.getItems().get(1).getId();
                            submitType=platTypeInfo.getItems().get(1).getSubmit_type();
                            ivType1Check.setSelected(false);
                            ivType2Check.setSelected(true);
                        }
                    });
                } else if (platTypeInfo.getItems().size() == 3) {
                    llType1.setVisibility(View.VISIBLE);
                    llType2.setVisibility(View.VISIBLE);
                    llType3.setVisibility(View.VISIBLE);
                    // The default again follows item 0, matching the row that is shown checked.
                    platType = platTypeInfo.getItems().get(0).getId();
                    submitType=platTypeInfo.getItems().get(0).getSubmit_type();
                    ivType1Check.setSelected(true);
                    ivType2Check.setSelected(false);
                    ivType3Check.setSelected(false);
                    tvType1Name.setText(platTypeInfo.getItems().get(0).getType());
                    tvType2Name.setText(platTypeInfo.getItems().get(1).getType());
                    tvType3Name.setText(platTypeInfo.getItems().get(2).getType());
                    llType1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            platType = platTypeInfo.getItems().get(0).getId();
                            submitType=platTypeInfo.getItems().get(0).getSubmit_type();
                            ivType1Check.setSelected(true);
                            ivType2Check.setSelected(false);
                            ivType3Check.setSelected(false);
                        }
                    });
                    llType2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            platType = platTypeInfo.getItems().get(1).getId();
                            submitType=platTypeInfo.getItems().get(1).getSubmit_type();
                            ivType1Check.setSelected(false);
                            ivType2Check.setSelected(true);
                            ivType3Check.setSelected(false);
                        }
                    });
                    llType3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            platType = platTypeInfo.getItems().get(2).getId();
                            submitType=platTypeInfo.getItems().get(2).getSubmit_type();
                            ivType1Check.setSelected(false);
                            ivType2Check.setSelected(false);
                            ivType3Check.setSelected(true);
                        }
                    });
                }
            }
        }.processResult(apiManager.getPlatTypes(0));
    }

    /**
     * Validates the amount first and the title second. It shows a toast and returns false at the
     * first failure. Along the way it stores the parsed count in taskAmount and the trimmed title
     * in title, which the next-step Intent reads. Example: " 25 " is trimmed to 25 and passes,
     * while 9 fails with the minimum-count message.
     */
    public boolean check() {
        if ("".equals(etTaskAmount.getText().toString().trim())) {
            ShowToast.shortTime("任务单数不能为空");
            return false;
        }
        taskAmount = Integer.parseInt(etTaskAmount.getText().toString().trim());
        if (taskAmount<10){
            ShowToast.shortTime("任务单数不能小于10");
            return false;
        }
        // Only reached once the count has passed, so an empty title is reported only after a valid
        // count.
        title = etTaskTitle.getText().toString().trim();
        if ("".equals(title)){
            ShowToast.shortTime("任务名称不能为空");
            return false;
        }
        return true;
    }

    /**
     * One handler for the four views that have click listeners, told apart by the clicked view's
     * id.
     */
    @OnClick({R.id.iv_back, R.id.rl_task_price, R.id.rl_task_time, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_task_price:
                // The picker was built in initView, so it is ready by the time any click arrives.
                taskPricePickerView.show();
                break;
            case R.id.rl_task_time:
                taskTimePickerView.show();
                break;
            case R.id.tv_next:
                if (check()) {
                    // The analytics event is logged only when check has passed, just before
                    // navigating.
                    MobclickAgent.onEvent(ReleaseOtherTaskStepOneActivity.this, "releaseTaskStepTwo");
                    Intent intent = new Intent(ReleaseOtherTaskStepOneActivity.this, ReleaseOtherTaskStepTwoActivity.class);
                    // taskTime goes in as a long, the counts and ids as ints and the rest as
                    // strings, so the next activity must read each with the matching getter.
                    intent.putExtra("platType", platType);
                    intent.putExtra("submitType", submitType);
                    intent.putExtra("title", title);
                    intent.putExtra("taskAmount", taskAmount);
                    intent.putExtra("taskPrice", taskPrice);
                    intent.putExtra("taskTime", taskTime);
                    intent.putExtra("verifyNotePath",verifyNotePath);
                    intent.putExtra("qrcodeNotePath",qrcodeNotePath);
                    startActivity(intent);
                }
                break;
        }
    }
}
