package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BottomBaseDialog;

/**
 * Replacement for FlycoDialog's ActionSheetDialog (not served; see README): a bottom sheet with a title, the items
 * in a ListView (id android.R.id.list; a tap calls the OnOperItemClickL, which dismisses the sheet itself) and a
 * "取消" row that dismisses it. The view argument (a view the library scales behind the sheet) is not used.
 */
public class ActionSheetDialog extends BottomBaseDialog<ActionSheetDialog> {

    private final String[] items;
    private String title = "";
    private float titleTextSizeSp = 14.5f;
    private TextView titleView;
    private OnOperItemClickL onOperItemClickL;

    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        this.items = items;
    }

    public ActionSheetDialog title(String title) {
        this.title = title;
        return this;
    }

    public ActionSheetDialog titleTextSize_SP(float textSizeSp) {
        titleTextSizeSp = textSizeSp;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        this.onOperItemClickL = onOperItemClickL;
    }

    @Override
    public View onCreateView() {
        LinearLayout sheet = new LinearLayout(mContext);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        titleView = row("");
        titleView.setTextColor(Color.GRAY);
        sheet.addView(titleView);
        ListView list = new ListView(mContext);
        list.setId(android.R.id.list);
        list.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                view.setTextColor(Color.BLACK);
                return view;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onOperItemClickL != null) {
                    onOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
        sheet.addView(list);
        // The cancel row's text and colour are fixed here, while the library's ActionSheetDialog
        // lets setters such as cancelText change them.
        TextView cancel = row("取消");
        cancel.setTextColor(Color.BLACK);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sheet.addView(cancel);
        return sheet;
    }

    private TextView row(String text) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (14 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSizeSp);
        // Here an empty or null title hides the title row, while in the library an isTitleShow
        // flag decides whether it shows.
        titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
