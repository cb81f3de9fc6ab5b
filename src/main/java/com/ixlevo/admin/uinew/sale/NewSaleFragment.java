/*
 * Shows a paged sales report for a date range chosen through two date labels, both set to today
 * when the view is created. Tapping a label opens a spinner date picker whose change listener
 * stores year, month and day in fields. Pressing OK writes them into the label and calls
 * loadReport with the text of both labels. The label texts are the shared state from which every
 * request reads its range: SaleReportTask replaces the list with the first page, SaleReportAllTask
 * refreshes, and SaleReportPageTask appends the next page.
 */
package com.ixlevo.admin.uinew.sale;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlevo.admin.R;
import com.ixlevo.admin.base.BaseRecyclerAdapter;
import com.ixlevo.admin.base.PageItemListFragment;
import com.ixlevo.admin.model.entity.SaleEntity;
import com.ixlevo.admin.model.request.BaseRequest;
import com.ixlevo.admin.model.request.report.ReportRequest;
import com.ixlevo.admin.model.response.report.ReportResponse;
import com.ixlevo.admin.network.ApiCaller;
import com.ixlevo.admin.network.SessionManager;
import com.ixlevo.admin.util.DateUtils;
import com.ixlevo.admin.util.ToastUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewSaleFragment extends PageItemListFragment<SaleEntity> {

    /**
     * The last range passed to loadReport, as yyyy-MM-dd strings.
     */
    private String beginDate;
    private String endDate;
    @BindView(R.id.tv_begin)
    TextView begin;
    @BindView(R.id.tv_end)
    TextView end;
    /**
     * Picker state for each label; the month is zero-based as Calendar and DatePicker use it, so
     * January is 0.
     */
    private int beginYear;
    private int beginMonth;
    private int beginDay;
    private int endYear;
    private int endMonth;
    private int endDay;

    /**
     * Builds and shows a spinner-only date dialog starting at the given date, with dates after the
     * current time disabled. The change listener fires while the user scrolls, before OK is
     * pressed, and Cancel closes the dialog without undoing what that listener has stored.
     */
    public static Dialog createDatePickerDialog(Context context, Date maxDate,
                                                int year, int monthOfYear, int dayOfMonth,
                                                DatePicker.OnDateChangedListener onDateChangedListener,
                                                DialogInterface.OnClickListener onClickListener) {
        DatePicker datePicker = new DatePicker(context);
        datePicker.setMaxDate(DateUtils.currentTimeMillis());

        datePicker.init(year, monthOfYear, dayOfMonth, onDateChangedListener);
        datePicker.setCalendarViewShown(false);
        datePicker.setSpinnersShown(true);

        return new AlertDialog.Builder(context).setView(datePicker).setNegativeButton(android.R.string.cancel, (dialog, which) -> {
            dialog.cancel();
        }).setPositiveButton(android.R.string.ok, onClickListener).show();

    }

    /**
     * Formats a picker date as yyyy-MM-dd, turning the zero-based month into 1 to 12 and padding
     * month and day to two digits; month 0 and day 5 give -01-05 after the year. loadReport parses
     * this same pattern.
     */
    private void updateDateView(int year, int month, int day, TextView target) {
        int displayMonth = month + 1;
        target.setText(String.format("%s-%s-%s", year, displayMonth < 10 ? ("0" + (displayMonth)) : displayMonth, day < 10 ? "0" + day : day));
    }

    public static NewSaleFragment newInstance() {

        Bundle bundle = new Bundle();

        NewSaleFragment fragment = new NewSaleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Opens the picker at the stored begin date; only OK updates the label and reloads, using the
     * current end label as the upper bound.
     */
    @OnClick
    public void OnClick_Begin() {
        createDatePickerDialog(activity, new Date(), beginYear,
                beginMonth, beginDay, (view, year, monthOfYear, dayOfMonth) -> {
                    beginYear = year;
                    beginMonth = monthOfYear;
                    beginDay = dayOfMonth;
                },
                (dialog, which) -> {
                    updateDateView(beginYear, beginMonth, beginDay, begin);
                    loadReport(begin.getText().toString(), end.getText().toString());
                });

    }

    /**
     * Same as OnClick_Begin but for the end date, using the begin label as the lower bound.
     */
    @OnClick
    public void OnClick_End() {
        createDatePickerDialog(activity, new Date(), endYear,
                endMonth, endDay, (view, year, monthOfYear, dayOfMonth) -> {
                    endYear = year;
                    endMonth = monthOfYear;
                    endDay = dayOfMonth;
                },
                (dialog, which) -> {
                    updateDateView(endYear, endMonth, endDay, end);
                    loadReport(begin.getText().toString(), end.getText().toString());
                });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }


    @Override
    protected BaseRecyclerAdapter<SaleEntity> createAdapter(List<SaleEntity> items) {
        // The adapter starts empty and the report tasks fill it through setItems and appendItems.
        return new SaleItemAdapter(activity);
    }

    /**
     * Loads the first page for a range given as yyyy-MM-dd strings. Both are parsed to
     * milliseconds. An end before the begin only shows a toast and leaves the list unchanged.
     * Equal dates pass, so a single day is a valid range.
     */
    public void loadReport(String beginDate, String endDate) {
        this.beginDate = beginDate;
        this.endDate = endDate;

        long begin = DateUtils.parseToMillis(beginDate, "yyyy-MM-dd");
        long end = DateUtils.parseToMillis(endDate, "yyyy-MM-dd");

        if (end < begin) {
            ToastUtils.show("结束日期不能小于开始日期");
        } else {

            String storeId = SessionManager.getShopName();
            new SaleReportTask(beginDate, endDate, storeId).execute();
        }

    }

    @Override
    protected void refresh() {
        // Reloads from the first page using the labels' current range, without the order check
        // that loadReport makes.
        new SaleReportAllTask(begin.getText().toString(), end.getText().toString(), SessionManager.getShopName()).execute();
    }

    @Override
    protected void loadMore() {
        // Fetches the next page for the same range shown in the labels and appends it to the list.
        new SaleReportPageTask(begin.getText().toString(), end.getText().toString(), SessionManager.getShopName()).execute();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both ends start at today, so the first request covers a single day.
        Calendar calendar = Calendar.getInstance();
        beginYear = calendar.get(Calendar.YEAR);
        beginMonth = calendar.get(Calendar.MONTH);
        beginDay = calendar.get(Calendar.DAY_OF_MONTH);

        endYear = calendar.get(Calendar.YEAR);
        endMonth = calendar.get(Calendar.MONTH);
        endDay = calendar.get(Calendar.DAY_OF_MONTH);

        updateDateView(beginYear, beginMonth, beginDay, begin);
        updateDateView(endYear, endMonth, endDay, end);

        // The first load calls SaleReportTask directly rather than going through loadReport.
        new SaleReportTask(begin.getText().toString(), end.getText().toString(), SessionManager.getShopName()).execute();

    }

    /**
     * First-page request: it shows the loading view in onBeforeRequest and hides it in onStart. A
     * success replaces the list and passes the response to handlePageResponse.
     */
    private class SaleReportTask extends ApiCaller<ReportResponse> {
        private String beginDate;
        private String endDate;
        private String storeId;

        public SaleReportTask(String beginDate, String endDate, String storeId) {
            this.beginDate = beginDate;
            this.endDate = endDate;
            this.storeId = storeId;
        }

        @Override
        public void onStart() {
            super.onStart();
            NewSaleFragment.this.hideLoadingView();
        }

        @Override
        public void onSuccess(ReportResponse response) {
            super.onSuccess(response);
            NewSaleFragment.this.setItems(response.getData());
            NewSaleFragment.this.handlePageResponse(response);
        }

        @Override
        public void onBeforeRequest() {
            super.onBeforeRequest();
            NewSaleFragment.this.showLoadingView();
        }

        @Override
        protected BaseRequest createRequest() {
            ReportRequest request = new ReportRequest(beginDate, endDate, storeId);
            // Requests always start at the page index given by getFirstPageIndex.
            request.setPageIndex(NewSaleFragment.this.getFirstPageIndex());
            return request;
        }

        @Override
        protected Activity getActivity() {
            return NewSaleFragment.this.activity;
        }
    }

    /**
     * Next-page request: onStart ends the load-more indicator, a success appends the data and
     * calls handlePageResponse, and no loading view is shown.
     */
    private class SaleReportPageTask extends ApiCaller<ReportResponse> {
        private String beginDate;
        private String endDate;
        private String storeId;

        public SaleReportPageTask(String beginDate, String endDate, String storeId) {
            this.beginDate = beginDate;
            this.endDate = endDate;
            this.storeId = storeId;
        }

        @Override
        public void onStart() {
            super.onStart();
            NewSaleFragment.this.finishLoadMore();
        }

        @Override
        public void onSuccess(ReportResponse response) {
            super.onSuccess(response);
            NewSaleFragment.this.appendItems(response.getData());
            NewSaleFragment.this.handlePageResponse(response);
        }

        @Override
        protected BaseRequest createRequest() {
            ReportRequest request = new ReportRequest(beginDate, endDate, storeId);
            request.setPageIndex(NewSaleFragment.this.getNextPageIndex());

            return request;
        }

        @Override
        protected Activity getActivity() {
            return NewSaleFragment.this.activity;
        }
    }

    /**
     * Reload variant that also ends the refresh indicator.
     */
    private class SaleReportAllTask extends SaleReportTask {

        public SaleReportAllTask(String beginDate, String endDate, String storeId) {
            super(beginDate, endDate, storeId);
        }

        @Override
        public void onStart() {
            super.onStart();
            NewSaleFragment.this.finishRefresh();
        }

        /**
         * Empty override, so a reload skips showLoadingView.
         */
        @Override
        public void onBeforeRequest() {
        }
    }
}
