/*
 * Main screen with a side menu and a begin/end date range shown as toolbar menu titles. initViews
 * sets up the side menu, adds the left and main fragments, titles the screen with the session
 * company id, and sets both dates to today. Half a second later it writes both dates into the menu
 * titles and calls MainFragment.search with them. Choosing a date item opens a spinner picker that
 * stores changes in that date's fields; OK refreshes the title and searches again with both titles
 * as YYYY-MM-DD strings. Back closes the side menu first, and otherwise needs a second press
 * within two seconds to exit.
 */
package com.ixlevo.admin.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.DatePicker;

import com.ixlevo.admin.R;
import com.ixlevo.admin.base.BaseActivity;
import com.ixlevo.admin.network.SessionManager;
import com.ixlevo.admin.util.DateUtils;
import com.ixlevo.admin.util.ToastUtils;
import com.ixlevo.admin.ui.main.LeftFragment;
import com.ixlevo.admin.ui.main.MainFragment;
import com.ixlevo.admin.widget.SideMenuContentLayout;
import com.ixlevo.admin.widget.SideMenuHelper;

import java.util.Calendar;
import java.util.Date;

public class MainActivity extends BaseActivity {

    public SideMenuHelper sideMenu;
    private MainFragment mainFragment;

    private long lastBackPressTime;

    private MenuItem beginItem;
    private MenuItem endItem;
    private int beginYear;
    private int beginMonth;
    private int beginDay;
    private int endYear;
    private int endMonth;
    private int endDay;


    /**
     * Builds a spinner-only DatePicker with its maximum set from DateUtils.currentTimeMillis,
     * starting at the given year, 0-based month and day. It is shown in an AlertDialog where
     * cancel closes the dialog and OK runs sureListener.
     */
    public static Dialog showDatePickerDialog(final Context context, Date date,
                                              int year, int month, int day,
                                              DatePicker.OnDateChangedListener changedListener,
                                              DialogInterface.OnClickListener sureListener) {
        DatePicker datePicker = new DatePicker(context);
        datePicker.setMaxDate(DateUtils.currentTimeMillis());
        datePicker.init(year, month, day, changedListener);
        datePicker.setCalendarViewShown(false);
        datePicker.setSpinnersShown(true);

        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        };

        return new AlertDialog.Builder(context)
                .setView(datePicker)
                .setNegativeButton(android.R.string.cancel, cancelListener)
                .setPositiveButton(android.R.string.ok, sureListener)
                .show();
    }

    /**
     * Turns a 0-based month into a 1-based, zero-padded title. Month 0 and day 5 become "01" and
     * "05"; month 11 and day 25 become "12" and "25".
     */
    private void updateMenuTitle(int year, int month, int day, MenuItem target) {
        month = month + 1;
        String monthStr = month < 10 ? "0" + month : String.valueOf(month);
        String dayStr = day < 10 ? "0" + day : String.valueOf(day);
        target.setTitle(String.format("%s-%s-%s", year, monthStr, dayStr));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        super.initViews();

        toolbar.setNavigationIcon(R.mipmap.mine);
        toolbar.setNavigationOnClickListener(v -> sideMenu.toggle());

        // setup side menu
        SideMenuContentLayout container = findViewById(R.id.cont);
        sideMenu = new SideMenuHelper(container);

        // add left fragment & content fragment
        fragmentManager.beginTransaction().add(R.id.left_fragment, LeftFragment.newInstance()).commit();
        // mainFragment is kept so the delayed runnable and the OK handlers can call search on it.
        fragmentManager.beginTransaction().add(R.id.content, mainFragment = MainFragment.newInstance()).commit();

        setTitle(SessionManager.getCompanyId());

        Calendar calendar = Calendar.getInstance();

        // Begin and end both start as today; Calendar.MONTH is 0-based, as DatePicker and
        // updateMenuTitle expect.
        beginYear = calendar.get(Calendar.YEAR);
        beginMonth = calendar.get(Calendar.MONTH);
        beginDay = calendar.get(Calendar.DATE);
        endYear = calendar.get(Calendar.YEAR);
        endMonth = calendar.get(Calendar.MONTH);
        endDay = calendar.get(Calendar.DATE);

        // beginItem and endItem stay null until onCreateOptionsMenu runs, so this runnable relies
        // on that having happened within the 500 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateMenuTitle(beginYear, beginMonth, beginDay, beginItem);
                updateMenuTitle(endYear, endMonth, endDay, endItem);

                // search receives the formatted titles rather than the int fields, so it always
                // gets the padded YYYY-MM-DD form.
                mainFragment.search(beginItem.getTitle().toString(), endItem.getTitle().toString());
            }
        }, 500);
    }

    @Override
    public void onBackPressed() {
        // An open side menu takes the Back press and is closed; the press does not count toward
        // exiting.
        if (sideMenu.closeIfOpen()) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        // Example: a first press at time t shows the toast; a second press at t+1500 ms exits,
        // while one at t+2500 ms only shows the toast again and restarts the two-second window.
        if (currentTime - lastBackPressTime > 2000) {
            ToastUtils.show("再按一次退出程序");
            lastBackPressTime = currentTime;
            return;
        }

        ToastUtils.cancel();
        // finishAffinity closes this activity together with the activities below it that share its
        // task affinity.
        ActivityCompat.finishAffinity(activity);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // These are the only assignments of beginItem and endItem; they are null until this method
        // runs.
        beginItem = menu.findItem(R.id.begin);
        endItem = menu.findItem(R.id.end);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.begin) {
            // onDateChanged updates the begin fields as soon as the spinners move, even if the
            // dialog is later cancelled; the title and search change only on OK, or when
            // onPrepareOptionsMenu next runs.
            showDatePickerDialog(activity, new Date(), beginYear, beginMonth, beginDay, new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    MainActivity.this.beginYear = year;
                    MainActivity.this.beginMonth = monthOfYear;
                    MainActivity.this.beginDay = dayOfMonth;
                }
            }, (dialog, which) -> {
                updateMenuTitle(beginYear, beginMonth, beginDay, beginItem);
                mainFragment.search(beginItem.getTitle().toString(), endItem.getTitle().toString());
            });
        }

        if (item.getItemId() == R.id.end) {
            showDatePickerDialog(activity, new Date(), endYear, endMonth, endDay, new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    MainActivity.this.endYear = year;
                    MainActivity.this.endMonth = monthOfYear;
                    MainActivity.this.endDay = dayOfMonth;
                }
            }, (dialog, which) -> {
                updateMenuTitle(endYear, endMonth, endDay, endItem);
                mainFragment.search(beginItem.getTitle().toString(), endItem.getTitle().toString());
            });
        }

        // Both date branches fall through to this line, so the return value comes from
        // sideMenu.handleHomeItem for every item.
        return sideMenu.handleHomeItem(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Reapplies both titles from the int fields each time the menu is prepared.
        updateMenuTitle(beginYear, beginMonth, beginDay, beginItem);
        updateMenuTitle(endYear, endMonth, endDay, endItem);

        return super.onPrepareOptionsMenu(menu);
    }

}
