/*
 * Binds shift configurations from a list it shares with its caller into rows showing the name, the
 * on- and off-duty windows, the address and a default marker. add and addAll append to that shared
 * list and then redraw every row. getAll hands back the same list, so edits made through it show
 * only after the adapter is notified. Each row's click passes its bean to the listener set through
 * setOnItemClickListner. That field is read at click time, so a listener set after binding still
 * receives taps.
 */
package com.obsalia.sixian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obsalia.sixian.R;
import com.obsalia.sixian.bean.home.ShiftConfigBean.DataBean.OtherCheckConfigInfoBean;

import java.util.List;

/**
 * Rows of the switch-shift list, over the screen's own list. The current (default) shift is marked.
 */
public class ChangeShiftAdapter extends RecyclerView.Adapter<ChangeShiftAdapter.ViewHolder> {

    private final Context context;
    private final int layoutId;
    private final List<OtherCheckConfigInfoBean> list;
    private OnItemClickListener onItemClickListener;

    public ChangeShiftAdapter(Context context, int layoutId, List<OtherCheckConfigInfoBean> list) {
        this.context = context;
        this.layoutId = layoutId;
        this.list = list;
    }

    public void add(OtherCheckConfigInfoBean bean) {
        list.add(bean);
        notifyDataSetChanged();
    }

    public void addAll(List<OtherCheckConfigInfoBean> beans) {
        list.addAll(beans);
        notifyDataSetChanged();
    }

    public List<OtherCheckConfigInfoBean> getAll() {
        return list;
    }

    public void setOnItemClickListner(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false: the row gets layout params for parent's
        // type, and RecyclerView attaches it itself rather than having it added twice.
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OtherCheckConfigInfoBean bean = list.get(position);
        holder.name.setText(bean.getConfig_name());
        // Times 09:00, 09:30, 18:00 and 18:30 read "上班 09:00-09:30  下班 18:00-18:30", with two
        // spaces before 下班. A null time prints as the text null.
        holder.time.setText("上班 " + bean.getWorkon_start_time() + "-" + bean.getWorkon_end_time()
                + "  下班 " + bean.getWorkoff_start_time() + "-" + bean.getWorkoff_end_time());
        holder.address.setText(bean.getWork_address());
        // Both branches are set on every bind because holders are reused. GONE rather than
        // INVISIBLE leaves no empty gap when a recycled row moves to a non-default bean.
        holder.isDefault.setVisibility(bean.isIs_default() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null until setOnItemClickListner is called; a tap before then does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(OtherCheckConfigInfoBean bean);
    }

    /**
     * Looks up the four text views once per inflated row, so later binds skip the search. The ids
     * must exist in the layout given as layoutId, or the fields stay null and binding throws.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView time;
        TextView address;
        TextView isDefault;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_shift_name);
            time = itemView.findViewById(R.id.item_shift_time);
            address = itemView.findViewById(R.id.item_shift_address);
            isDefault = itemView.findViewById(R.id.item_shift_default);
        }
    }
}
