/*
 * First step of releasing a task. The user picks a platform type from a server-loaded grid,
 * chooses a price and a duration from pickers, and enters an amount; Next then opens the
 * second-step screen that matches the type. initView fills the fixed option lists, builds both
 * pickers, preselects the first option of each plus an amount of 10, attaches the adapter to the
 * shared platTypeList and then calls getData. The picker callbacks and check write the fields that
 * onViewClicked packs into extras, which ReleaseQrcodeTaskActivity or ReleasePasswordTaskActivity
 * reads.
 */
package com.calranex.catmutual.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.calranex.catmutual.R;
import com.calranex.catmutual.adapter.PlatTypeAdapter;
import com.calranex.catmutual.entity.PlatTypeInfo;
import com.calranex.catmutual.entity.TaskPriceOption;
import com.calranex.catmutual.entity.TaskTimeOption;
import com.calranex.catmutual.http.ResponseProcess;
import com.calranex.catmutual.utils.ShowToast;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ReleaseTaskStepOneActivity extends BaseActivity{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_platform)
    TextView tvPlatform;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.tv_task_price)
    TextView tvTaskPrice;
    @BindView(R.id.rl_task_price)
    RelativeLayout rlTaskPrice;
    @BindView(R.id.tv_task_time)
    TextView tvTaskTime;
    @BindView(R.id.rl_task_time)
    RelativeLayout rlTaskTime;
    @BindView(R.id.et_task_amount)
    EditText etTaskAmount;
    @BindView(R.id.tv_next)
    TextView tvNext;


    /**
     * Price value of the chosen TaskPriceOption, one of 500 to 4000 from the fixed list.
     */
    private int taskPrice;
    /**
     * Duration in seconds. For example, the 6*60*60 option gives 21600. It is passed as a long
     * extra, which the next screen reads with getLongExtra.
     */
    private long taskTime;
    private int taskAmount;
    private PlatTypeAdapter adapter;

    private List<TaskPriceOption> priceOptionList=new ArrayList<>();
    private List<TaskTimeOption> timeOptionList=new ArrayList<>();
    /**
     * Shared with the adapter, and replaced in place by getData so that the adapter keeps the same
     * list instance.
     */
    private List<PlatTypeInfo.ItemsEntity> platTypeList=new ArrayList<>();
    private OptionsPickerView<TaskPriceOption> taskPricePickerView;
    private OptionsPickerView<TaskTimeOption> taskTimePickerView;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Falls back to 1 when the extra is missing, and is used to request the platform types.
     */
    private int platformId;
    /**
     * Set in check from the adapter's current selection. It stays null when nothing is selected,
     * and then Next does nothing.
     */
    private PlatTypeInfo.ItemsEntity selectItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_task_step_one);
        ButterKnife.bind(this);
        initView();
    }

    public void initView(){
        platformId=getIntent().getIntExtra("platformId",1);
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
        // options1 indexes priceOptionList, the same list later given to setPicker, so an index
        // maps directly to an entry.
        taskPricePickerView=new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                taskPrice=priceOptionList.get(options1).getPrice();
                tvTaskPrice.setText(priceOptionList.get(options1).getPriceOption());
            }
        }).build();
        taskPricePickerView.setPicker(priceOptionList);
        // Preselects the first option so that a price (500) is set even if the picker is never
        // opened.
        taskPrice=priceOptionList.get(0).getPrice();
        tvTaskPrice.setText(priceOptionList.get(0).getPriceOption());

        timeOptionList.add(new TaskTimeOption(30*60,"30分钟"));
        timeOptionList.add(new TaskTimeOption(60*60,"1小时"));
        timeOptionList.add(new TaskTimeOption(6*60*60,"6小时"));
        timeOptionList.add(new TaskTimeOption(24*60*60,"1天"));
        timeOptionList.add(new TaskTimeOption(2*24*60*60,"2天"));
        timeOptionList.add(new TaskTimeOption(3*24*60*60,"3天"));
        taskTimePickerView=new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                taskTime=timeOptionList.get(options1).getSeconds();
                tvTaskTime.setText(timeOptionList.get(options1).getTimeOption());
            }
        }).build();
        taskTimePickerView.setPicker(timeOptionList);
        // The default is the first option, 30*60 = 1800 seconds.
        taskTime=timeOptionList.get(0).getSeconds();
        tvTaskTime.setText(timeOptionList.get(0).getTimeOption());

        // Starts at 10, the smallest amount check accepts.
        taskAmount=10;
        etTaskAmount.setText(taskAmount+"");
        // Shows the platform types in a two-column grid.
        layoutManager=new GridLayoutManager(this,2);
        adapter=new PlatTypeAdapter(this,platTypeList);
        rvType.setLayoutManager(layoutManager);
        rvType.setAdapter(adapter);
        getData();
    }

    public void getData(){
        new ResponseProcess<PlatTypeInfo>(this){

            @Override
            public void onResult(final PlatTypeInfo platTypeInfo) {
                // The tutorial listener is attached only after the data arrives, so tapping
                // tv_note before then has no effect.
                tvNote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(ReleaseTaskStepOneActivity.this,BigImageActivity.class);
                        intent.putExtra("title","发起教程");
                        intent.putExtra("imgUrl",platTypeInfo.getGuide_url());
                        startActivity(intent);
                    }
                });
                // Clears the list and adds the new items so the list holds only the latest
                // response, then refreshes the grid.
                platTypeList.clear();
                platTypeList.addAll(platTypeInfo.getItems());
                adapter.notifyDataSetChanged();
            }
        }.processResult(apiManager.getPlatTypes(platformId));
    }

    /**
     * Reads the selection before validating, so selectItem is current even when the amount check
     * fails. For example, "9" is rejected with a toast, while "10" and above pass.
     */
    public boolean check(){
        selectItem=adapter.getSelecItem();
        if("".equals(etTaskAmount.getText().toString().trim())){
            ShowToast.shortTime("任务单数不能为空");
            return false;
        }
        taskAmount=Integer.parseInt(etTaskAmount.getText().toString().trim());
        if(taskAmount<10){
            ShowToast.shortTime("任务单数不能小于10");
            return false;
        }
        return true;
    }

    @OnClick({R.id.iv_back, R.id.rl_task_price, R.id.rl_task_time, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_task_price:
                taskPricePickerView.show();
                break;
            case R.id.rl_task_time:
                taskTimePickerView.show();
                break;
            case R.id.tv_next:
                // Both a valid amount and a selected type are required. Without a selection, the
                // tap shows nothing and opens nothing.
                if(check()&&selectItem!=null){
                    MobclickAgent.onEvent(this,"releaseTaskStepTwo");
                    // Submit types 1 and 2 open the password screen and 3 opens the QR screen; any
                    // other value opens nothing. Both branches use the extra keys that the next
                    // screen's initView reads.
                    if(selectItem.getSubmit_type()==2||selectItem.getSubmit_type()==1){
                        Intent intent=new Intent(ReleaseTaskStepOneActivity.this,ReleasePasswordTaskActivity.class);
                        intent.putExtra("platType",new Gson().toJson(selectItem));
                        intent.putExtra("taskPrice",taskPrice);
                        intent.putExtra("taskAmount",taskAmount);
                        intent.putExtra("taskTime",taskTime);
                        startActivity(intent);
                    }else if(selectItem.getSubmit_type()==3){
                        Intent intent=new Intent(ReleaseTaskStepOneActivity.this,ReleaseQrcodeTaskActivity.class);
                        intent.putExtra("platType",new Gson().toJson(selectItem));
                        intent.putExtra("taskPrice",taskPrice);
                        intent.putExtra("taskAmount",taskAmount);
                        intent.putExtra("taskTime",taskTime);
                        startActivity(intent);
                    }
                }
                break;
        }
    }
}
