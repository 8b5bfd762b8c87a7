/*
 * Turns the held wallet flow list into rows, one holder per visible entry. Count and bind read the
 * list directly, so the caller must notify the adapter after changing it.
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

import com.calranex.catmutual.R;
import com.calranex.catmutual.entity.MyWalletInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One row per wallet flow: its type, time and signed amount.
 */
public class WalletFlowListAdapter extends RecyclerView.Adapter<WalletFlowListAdapter.WalletFlowViewHolder> {
    private Context context;
    private List<MyWalletInfo.Flow_itemsEntity> flowList;
    /**
     * One formatter serves all rows and is used only from binding on the main thread. Output is
     * year/month/day, two spaces, then 24-hour time.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd  HH:mm", Locale.CHINA);

    public WalletFlowListAdapter(Context context, List<MyWalletInfo.Flow_itemsEntity> flowList) {
        this.context = context;
        this.flowList = flowList;
    }

    @Override
    public WalletFlowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wallet_flow, parent, false);
        return new WalletFlowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WalletFlowViewHolder holder, int position) {
        MyWalletInfo.Flow_itemsEntity item = flowList.get(position);
        holder.tvType.setText(item.getType());
        // Seconds become milliseconds; the 1000L factor makes the product a long, so it cannot
        // overflow int.
        holder.tvTime.setText(sdf.format(new Date(item.getCreate_time() * 1000L)));
        // Only a positive amount gets a plus added: 50 shows +50, -20 keeps its own minus as -20,
        // and 0 shows 0.
        holder.tvAmount.setText((item.getAmount() > 0 ? "+" : "") + item.getAmount());
    }

    @Override
    public int getItemCount() {
        return flowList.size();
    }

    public class WalletFlowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_amount)
        TextView tvAmount;

        public WalletFlowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
