/*
 * Turns the held task list into rows, one holder per visible item. The listener given to
 * setOnItemClickListener is attached only when a row is bound, so it must be set before the list
 * is shown.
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
import com.calranex.catmutual.entity.IndexInfo;
import com.calranex.catmutual.view.RoundImgView;

import java.util.List;

/**
 * Index task rows: publisher avatar, title, platform, remaining count and price. A tap reports
 * the task id.
 */
public class IndexTaskListAdapter extends RecyclerView.Adapter<IndexTaskListAdapter.IndexTaskViewHolder> {

    private Context context;
    /**
     * Held by reference; getItemCount and binding read it directly, so the caller must notify the
     * adapter after changing it.
     */
    private List<IndexInfo.ItemsEntity> taskList;
    private OnItemClickListener listener;

    public IndexTaskListAdapter(Context context, List<IndexInfo.ItemsEntity> taskList) {
        this.context = context;
        this.taskList = taskList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public IndexTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_index_task, parent, false);
        return new IndexTaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IndexTaskViewHolder holder, int position) {
        final IndexInfo.ItemsEntity item = taskList.get(position);
        // The placeholder shows while the avatar loads, and crossFade fades the loaded image in.
        Glide.with(context).load(item.getUser_info().getAvatar()).placeholder(R.mipmap.icon_avatar).crossFade().into(holder.ivAvatar);
        holder.tvTitle.setText(item.getTitle());
        holder.tvPlatName.setText(item.getPlat_name());
        // With last_amount 3 and amount 10 the row reads 剩余 3/10.
        holder.tvCount.setText("剩余 " + item.getLast_amount() + "/" + item.getAmount());
        // Price 5 shows as +5; the plus sign is added whatever the value.
        holder.tvPrice.setText("+" + item.getPrice());
        // Checked at bind time: rows bound while no listener is set get no tap handler until they
        // are bound again.
        if (listener != null) {
            holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The final item captured here is the entry this holder was bound to; a rebind
                    // replaces the handler with one for the new entry.
                    listener.onClick(item.getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return taskList.size();
    }

    public class IndexTaskViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        RoundImgView ivAvatar;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_plat_name)
        TextView tvPlatName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public IndexTaskViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(long taskId);
    }
}
