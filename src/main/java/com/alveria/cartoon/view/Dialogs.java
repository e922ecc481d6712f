/*
 * Builds the untitled dialogs of the view package on a tinted layout. create inflates the layout
 * and paints its ll_dialog at 90% opacity via ColorHelper. list fills such a dialog with a
 * four-column grid of labels; a click on a label closes the dialog and reports the label's index,
 * which HyDoalog and XJDoalog each turn into an event.
 */
package com.alveria.cartoon.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alveria.cartoon.R;
import com.alveria.cartoon.utils.ColorHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.function.IntConsumer;

/**
 * The screen's dialogs: on a layout whose ll_dialog takes the given colour as background.
 */
final class Dialogs {

    static Dialog create(Context context, int layout, int rgb) {
        Dialog dialog = new Dialog(context);
        // The no-title feature must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = View.inflate(context, layout, null);
        root.findViewById(R.id.ll_dialog).setBackgroundColor(ColorHelper.getDilogBcColor(rgb));
        dialog.setContentView(root);
        return dialog;
    }

    /** A list of labels; a pick closes the dialog and hands on the label's index. */
    static Dialog list(Context context, String title, List<String> labels, int rgb, IntConsumer onPick) {
        Dialog dialog = create(context, R.layout.dialog_list, rgb);
        ((TextView) dialog.findViewById(R.id.tv_dialog_title)).setText(title);
        RecyclerView rv = dialog.findViewById(R.id.rv_dialog);
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.dyhz_play_item, labels) {
            @Override
            protected void convert(BaseViewHolder holder, String label) {
                holder.setText(R.id.btPlayText, label);
            }
        };
        // The dialog is dismissed before onPick runs, so it is closed even if onPick throws.
        // position is the label's index because the list is never changed.
        adapter.setOnItemClickListener((a, view, position) -> {
            dialog.dismiss();
            onPick.accept(position);
        });
        // Four labels per row, e.g. 10 labels fill rows of 4, 4 and 2.
        rv.setLayoutManager(new GridLayoutManager(context, 4));
        rv.setAdapter(adapter);
        dialog.show();
        return dialog;
    }
}
