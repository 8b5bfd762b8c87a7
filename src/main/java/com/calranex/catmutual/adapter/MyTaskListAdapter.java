/*
 * Lists the current user's published tasks, one row per entry, showing title, creation time,
 * remaining versus total amount, and submission counts per state. onBindViewHolder fills each row.
 * When a listener is registered, it also routes taps on the close, recommend and check buttons and
 * on the row itself to OnItemClickListener, passing the task id (plus the title for the last two).
 * setOnItemClickListener must be called before rows are bound, because a row bound without a
 * listener gets no click handlers until it is bound again.
 */
package com.calranex.catmutual.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calranex.catmutual.R;
import com.calranex.catmutual.entity.MyTaskInfo;
import com.calranex.catmutual.view.RoundImgView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyTaskListAdapter extends RecyclerView.Adapter<MyTaskListAdapter.MyTaskViewHolder> {

    private Context context;
    /**
     * Stored as given, not copied; changes to it appear only after the adapter is notified.
     */
    private List<MyTaskInfo.ItemsEntity> myTaskList;
    private SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd  HH:mm", Locale.CHINA);
    /**
     * Null until setOnItemClickListener is called; checked on every bind.
     */
    private OnItemClickListener listener;
    public MyTaskListAdapter(Context context, List<MyTaskInfo.ItemsEntity> myTaskList) {
        this.context = context;
        this.myTaskList = myTaskList;
    }

    @Override
    public MyTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_task, parent, false);
        return new MyTaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyTaskViewHolder holder, int position) {
         final MyTaskInfo.ItemsEntity item=myTaskList.get(position);
        Glide.with(context).load(item.getPlatFormIcon()).crossFade().into(holder.ivPlatform);
        holder.tvTitle.setText(item.getTitle());
        // create_time is read as seconds; the long multiply turns 3,000,000 into 3,000,000,000 ms
        // without overflowing int.
        holder.tvTime.setText(sdf.format(new Date(item.getCreate_time() * 1000L)));
        // String concatenation turns the number into text; passing an int straight to setText
        // would make it look the value up as a string resource id.
        holder.tvLastAmount.setText(item.getLast_amount()+"");
        // Together with the previous line, a remaining amount of 3 and an amount of 10 display as
        // "3" and "/10".
        holder.tvAmount.setText("/"+item.getAmount());
        holder.joinCount.setText(item.getJoin_count()+"");
        holder.tvNoSubmitCount.setText(item.getNo_submit()+"");
        holder.tvNoCheckCount.setText(item.getChecking_count()+"");
        holder.tvNoPassCount.setText(item.getNopass_count()+"");
        holder.tvPassCount.setText(item.getPass_count()+"");
        holder.tvAppealCount.setText(item.getAppeal_count()+"");
        // An rcmd of 0 shows the recommend button; any other value hides it.
        if(item.getRcmd()==0){
            holder.tvRecommand.setVisibility(View.VISIBLE);
        }else{
            holder.tvRecommand.setVisibility(View.GONE);
        }
        // Only status 0 ("Close task", tappable) and status 2 ("Closed", disabled) are handled.
        // Any other status keeps the text and enabled state that a recycled row last had.
        if(item.getStatus()==0){
            holder.tvCloseTask.setText("关闭任务");
            holder.tvCloseTask.setEnabled(true);
        }else if(item.getStatus()==2){
            holder.tvCloseTask.setText("已关闭");
            holder.tvCloseTask.setEnabled(false);
        }
        // Listeners are created anew on each bind so they capture this row's item. Disabling
        // tvCloseTask for status 2 keeps its taps from reaching onClose.
        if(listener!=null){
            holder.tvCloseTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClose(item.getId());
                }
            });
            holder.tvRecommand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRecommand(item.getId());
                }
            });

            holder.tvCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCheck(item.getId(),item.getTitle());
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemView(item.getId(),item.getTitle());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return myTaskList.size();
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }

  public  class MyTaskViewHolder extends RecyclerView.ViewHolder{
      @BindView(R.id.iv_platform)
      RoundImgView ivPlatform;
      @BindView(R.id.tv_title)
      TextView tvTitle;
      @BindView(R.id.tv_time)
      TextView tvTime;
      @BindView(R.id.tv_last_amount)
      TextView tvLastAmount;
      @BindView(R.id.tv_amount)
      TextView tvAmount;
      @BindView(R.id.join_count)
      TextView joinCount;
      @BindView(R.id.tv_no_submit_count)
      TextView tvNoSubmitCount;
      @BindView(R.id.tv_no_check_count)
      TextView tvNoCheckCount;
      @BindView(R.id.tv_no_pass_count)
      TextView tvNoPassCount;
      @BindView(R.id.tv_pass_count)
      TextView tvPassCount;
      @BindView(R.id.tv_appeal_count)
      TextView tvAppealCount;
      @BindView(R.id.tv_close_task)
      TextView tvCloseTask;
      @BindView(R.id.tv_recommand)
      TextView tvRecommand;
      @BindView(R.id.tv_check)
      TextView tvCheck;
        public MyTaskViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Callbacks for row taps. Every method receives the task id, and the check and row-tap
     * callbacks also receive the title.
     */
    public interface OnItemClickListener{
        void onClose(long taskId);
        void onRecommand(long taskId);
        void onCheck(long taskId,String taskName);
        void onItemView(long taskId,String taskName);
    }
}
