/*
 * Binds one check record to a list row: its number, a status label whose text and color both come
 * from CheckStatus lookups on the same status value, the creator name, and the check date
 * formatted as year-month-day.
 */
package com.ixlevo.admin.uinew.check;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.ixlevo.admin.R;
import com.ixlevo.admin.constant.CheckStatus;
import com.ixlevo.admin.base.TextRecyclerAdapter;
import com.ixlevo.admin.model.entity.Check;
import com.ixlevo.admin.util.DateUtils;

public class CheckItemAdapter extends TextRecyclerAdapter<Check> {

    public CheckItemAdapter(Activity context) {
        super(context, R.layout.fragment_check_list_item);
    }

    @Override
    protected void bindItem(int position, Check model) {
        setText(R.id.tv_no, model.getNo());

        TextView statusText = (TextView) findView(R.id.tv_checkStatus);
        statusText.setText(CheckStatus.getStatusName(model.getCheckStatus()));
        // Color.parseColor throws IllegalArgumentException if the status color string is not a
        // format it can parse.
        statusText.setTextColor(Color.parseColor(CheckStatus.getStatusColor(model.getCheckStatus())));


        setText(R.id.tv_creater, model.getName());
        setText(R.id.tv_date, DateUtils.format(model.getCheckDate(),"yyyy-MM-dd"));
    }
}
