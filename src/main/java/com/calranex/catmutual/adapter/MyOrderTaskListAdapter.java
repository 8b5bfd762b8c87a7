/*
 * Binds joined-task entries to rows and decides, per row, which action buttons show from the
 * entry's status. Each bind first hides all three buttons, then the status switch reveals the ones
 * that apply. The click handlers pass the entry's id to the listener, plus rid for about and
 * resubmit.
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
import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;
import com.calranex.catmutual.R;
import com.calranex.catmutual.entity.MyJoinTaskInfo;
import com.calranex.catmutual.view.RoundImgView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Lists the user's joined tasks. The row's status uses the getMyJoinTask filter codes
 * (1 待提交, 2 审核中, 3 未通过, 4 已完成) and decides which buttons show.
 */
public class MyOrderTaskListAdapter extends RecyclerView.Adapter<MyOrderTaskListAdapter.MyOrderTaskViewHolder> {

    private Context context;
    private List<MyJoinTaskInfo.ItemsEntity> taskList;
    /**
     * Shared by all rows on the main thread; it yields year/month/day, two spaces, then 24-hour
     * time.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd  HH:mm", Locale.CHINA);
    private OnItemClickListener listener;

    public MyOrderTaskListAdapter(Context context, List<MyJoinTaskInfo.ItemsEntity> taskList) {
        this.context = context;
        this.taskList = taskList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyOrderTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_order_task, parent, false);
        return new MyOrderTaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyOrderTaskViewHolder holder, int position) {
        final MyJoinTaskInfo.ItemsEntity item = taskList.get(position);
        Glide.with(context).load(item.getUser_info().getAvatar()).placeholder(R.mipmap.icon_avatar).crossFade().into(holder.ivAvatar);
        holder.tvTitle.setText(item.getTitle());
        // create_time holds seconds; times 1000L turns it into milliseconds as a long, so the
        // product cannot overflow int.
        holder.tvTime.setText(sdf.format(new Date(item.getCreate_time() * 1000L)));
        holder.tvPrice.setText("+" + item.getPrice());
        // Holders are reused, so every button is hidden first. Without this, a row once bound with
        // status 1 would keep its about and submit buttons when reused for status 2.
        holder.tvAbout.setVisibility(View.GONE);
        holder.tvSubmit.setVisibility(View.GONE);
        holder.tvResubmit.setVisibility(View.GONE);
        switch (item.getStatus()) {
            // Status 1 shows both about and submit, status 3 shows only resubmit, and statuses 2
            // and 4 show no button.
            case 1:
                holder.tvStatus.setText("待提交");
                holder.tvAbout.setVisibility(View.VISIBLE);
                holder.tvSubmit.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.tvStatus.setText("审核中");
                break;
            case 3:
                holder.tvStatus.setText("未通过");
                holder.tvResubmit.setVisibility(View.VISIBLE);
                break;
            case 4:
                holder.tvStatus.setText("已完成");
                break;
            // An unknown status clears the text, which would otherwise keep a previous row's
            // label.
            default:
                holder.tvStatus.setText("");
                break;
        }
        // Handlers go on all three buttons, hidden ones included, and only while a listener is
        // set. A listener set later reaches a row only after that row is bound again.
        if (listener != null) {
            holder.tvAbout.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    listener.onAbout(item.getId(), item.getRid());
                }
            });
            holder.tvSubmit.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    listener.onSubmit(item.getId());
                }
            });
            holder.tvResubmit.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    listener.onResubmit(item.getId(), item.getRid());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return taskList.size();
    }

    public class MyOrderTaskViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        RoundImgView ivAvatar;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_about)
        TextView tvAbout;
        @BindView(R.id.tv_submit)
        TextView tvSubmit;
        @BindView(R.id.tv_resubmit)
        TextView tvResubmit;

        public MyOrderTaskViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for the three row buttons. rid goes with the task id for about and resubmit, while
     * submit sends the id alone.
     */
    public interface OnItemClickListener {
        void onAbout(long taskId, long rid);

        void onSubmit(long taskId);

        void onResubmit(long taskId, long rid);
    }
}
