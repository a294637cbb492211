/*
 * Inflates pop_call once and keeps its pop_call_list container. showAtLocation clears that
 * container, inflates one pop_call_item per entry, and only then shows the window, so rows never
 * pile up across shows. The window is focusable, as wide as its parent and as tall as its rows. It
 * has a transparent background.
 */
package com.obsalia.sixian.customer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obsalia.sixian.R;

import java.util.List;

/**
 * Lists the entries of list, as it holds them each time the popup is shown. Tapping an entry hands
 * it to the PopListener and closes the popup; a tap outside closes it too.
 */
public class CallPopurWindow extends PopupWindow {

    private final List<String> list;
    private final PopListener popListener;
    private final LinearLayout listLayout;

    public CallPopurWindow(Context context, List<String> list, PopListener popListener) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_call, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.list = list;
        this.popListener = popListener;
        listLayout = getContentView().findViewById(R.id.pop_call_list);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Without this, each show would append another copy of every row.
        listLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final String title = list.get(i);
            // Copied to finals so each listener reports its own row; for example, the second entry
            // reports pos 1.
            final int pos = i;
            // Inflated with the container as parent but not attached, so pop_call_item's layout
            // params apply. The cast requires that layout's root to be a TextView.
            TextView item = (TextView) LayoutInflater.from(listLayout.getContext()).inflate(R.layout.pop_call_item, listLayout, false);
            item.setText(title);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popListener.onPopClick(title, pos);
                    // Dismisses after the callback, so the listener runs while the popup is still
                    // showing.
                    dismiss();
                }
            });
            listLayout.addView(item);
        }
        super.showAtLocation(parent, gravity, x, y);
    }

    public interface PopListener {
        void onPopClick(String title, int pos);
    }
}
