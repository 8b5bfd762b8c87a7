/*
 * Shows the selectable platform types as a single-choice list and exposes the chosen entry to
 * callers through getSelecItem. The selection is stored as the item itself and drawn through each
 * row's check image. A tap first clears the check on every holder ever created, then checks the
 * tapped row and stores its entry.
 */
package com.calranex.catmutual.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calranex.catmutual.R;
import com.calranex.catmutual.entity.PlatTypeInfo;

import java.util.ArrayList;
import java.util.List;

public class PlatTypeAdapter extends RecyclerView.Adapter<PlatTypeAdapter.PlatTypeViewHolder> {
    private List<PlatTypeInfo.ItemsEntity> platTypeList;
    private Context context;
    private PlatTypeInfo.ItemsEntity selecItem;
   /**
    * Every holder made by onCreateViewHolder is added here and never removed, so clearAllSelect
    * also reaches rows that are off-screen or recycled.
    */
   private List<PlatTypeViewHolder> holderList=new ArrayList<>();
    public PlatTypeAdapter(Context context, List<PlatTypeInfo.ItemsEntity> platTypeList) {
        this.context = context;
        this.platTypeList = platTypeList;

    }

    @Override
    public PlatTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_type, parent, false);
        final PlatTypeViewHolder holder = new PlatTypeViewHolder(view);
        holderList.add(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(PlatTypeViewHolder holder, final int position) {
        PlatTypeInfo.ItemsEntity item=platTypeList.get(position);
        holder.tvTypeName.setText(item.getType());
        // The first item is chosen when row 0 is first bound. Until then, getSelecItem returns null.
        if (position == 0 && selecItem == null) {
              selecItem=platTypeList.get(position);
        }
        // Compares by reference, so the selection follows the exact entry object. Because each
        // bind re-marks the holder, a recycled row shows the right check while scrolling.
        holder.ivTypeCheck.setSelected(item == selecItem);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  clearAllSelect();
                 holder.ivTypeCheck.setSelected(true);
                 // The position captured at bind time picks the entry; tapping the third row
                 // stores platTypeList.get(2).
                 selecItem=platTypeList.get(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return platTypeList.size();
    }

    public  PlatTypeInfo.ItemsEntity getSelecItem(){
        return selecItem;

    }
    /**
     * Only unchecks the views; selecItem keeps its value until a tap stores a new one.
     */
    public void clearAllSelect(){
        for (PlatTypeViewHolder holder : holderList) {
            holder.ivTypeCheck.setSelected(false);
        }
    }
    public  class PlatTypeViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_type_check)
        ImageView ivTypeCheck;
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        public PlatTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
