/*
 * Shows one stock check and drives its workflow against the server. The Check passed in through
 * newIntent supplies the id and number. initViews starts LoadDetailTask, whose success fills the
 * header and, from the check status, picks which buttons or result tabs are visible. Confirming
 * runs ConfirmCheckTask, beginning opens the goods picker, and submitting turns the locally stored
 * goods counts for this check into upload items for UploadDataTask. Both confirm and upload reload
 * the details on success, and a successful upload also clears the local goods store for the check.
 */
package com.ixlevo.admin.uinew.check;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlevo.admin.R;
import com.ixlevo.admin.base.BaseActivity;
import com.ixlevo.admin.bean.CommonGoods;
import com.ixlevo.admin.constant.BizKey;
import com.ixlevo.admin.constant.CheckStatus;
import com.ixlevo.admin.constant.CheckType;
import com.ixlevo.admin.db.dao.CartStore;
import com.ixlevo.admin.model.entity.Check;
import com.ixlevo.admin.model.entity.CheckUpData;
import com.ixlevo.admin.model.request.BaseRequest;
import com.ixlevo.admin.model.request.check.CheckConfirmRequest;
import com.ixlevo.admin.model.request.check.CheckDetailRequest;
import com.ixlevo.admin.model.request.check.CheckUpDataRequest;
import com.ixlevo.admin.model.response.check.CheckConfirmResponse;
import com.ixlevo.admin.model.response.check.CheckDetailResponse;
import com.ixlevo.admin.model.response.check.CheckUpDataResponse;
import com.ixlevo.admin.network.ApiCaller;
import com.ixlevo.admin.ui.comm.GoodsChooseActivity;
import com.ixlevo.admin.util.DateUtils;
import com.ixlevo.admin.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class CheckDetailActivity extends BaseActivity {
    @BindView(R.id.result)
    LinearLayout mResultParent;
    @BindView(R.id.submit)
    TextView mCheckSubmit;
    @BindView(R.id.tv_cureDate)
    TextView mSureDate;
    @BindView(R.id.check_confirm)
    TextView mConfirmCheck;
    @BindView(R.id.tv_checkStatus)
    TextView mCheckStatus;
    @BindView(R.id.tv_no)
    TextView mNo;
    @BindView(R.id.tv_creater)
    TextView mCreater;
    @BindView(R.id.tv_createDate)
    TextView mCreateDate;
    @BindView(R.id.beginCheck)
    TextView mBeginCheck;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Set once from the intent in initViews. Its id keys every server request and its number keys
     * the local CartStore. It is never replaced by the freshly loaded detail.
     */
    private Check check;
    /**
     * Titles line up by index with the three result fragments built in initResultTabs: surplus,
     * shortage, normal.
     */
    private String[] tabTitles = new String[]{"盘盈", "盘亏", "正常"};
    /**
     * Rebuilt by each initResultTabs call; the pager adapter reads pages and the count straight
     * from this list.
     */
    private List<Fragment> fragments;

    /**
     * The extra key "check" must match the key read back in initViews.
     */
    public static Intent newIntent(Context context, Check check) {
        return new Intent(context, CheckDetailActivity.class).putExtra("check", check);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_check_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // initViews relies on this extra being present, as newIntent provides it; the detail
        // request starts right away with its id.
        check = (Check) getIntent().getSerializableExtra("check");
        new LoadDetailTask(check.getId()).execute();
    }


    /**
     * Builds one CheckResultFragment per CheckType for the same check id, in the order surplus,
     * shortage, normal, which must stay aligned with tabTitles. It runs on every detail load in
     * the audit or finished state, so each reload replaces the fragment list and the adapter.
     */
    private void initResultTabs() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        fragments = new ArrayList<>();
        fragments.add(CheckResultFragment.newInstance(check.getId(), CheckType.CHECK_TYPE_ENTER.getValue()));
        fragments.add(CheckResultFragment.newInstance(check.getId(), CheckType.CHECK_TYPE_OUT.getValue()));
        fragments.add(CheckResultFragment.newInstance(check.getId(), CheckType.CHECK_TYPE_NORMAL.getValue()));

        // getCount is the list size, three here, so positions 0 to 2 also index tabTitles safely.
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            //输出tab名称
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }

        });
        // The tabs take their labels from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from request 100, the goods picker started in OnClick_BeginCheck,
        // shows the alert; the alert's button does nothing beyond closing it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    DialogHelper.showAlert(activity, "请重新开始盘点", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    break;

            }
        }


    }

    @OnClick
    public void OnClick_BeginCheck() {
        // The picker gets the CHECK business key and the check number, the same pair used for
        // CartStore reads in OnClick_UpdateData and in the label update after loading.
        Intent intent = GoodsChooseActivity.newIntent(activity, BizKey.CHECK.getKey(), check.getNo());
        startActivityForResult(intent, 100);
    }

    @OnClick
    public void OnClick_CheckConfrim() {
        // Sends only the check id; on success ConfirmCheckTask reloads the details, which moves
        // the buttons to the next status.
        new ConfirmCheckTask(check.getId()).execute();
    }
    @OnClick
    public void OnClick_UpdateData() {
        // The first listener only dismisses the dialog; the upload is built and started only in
        // the second one.
        DialogHelper.showDialog(activity, "上传后将不能再次修改盘点数据,是否确认上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Each stored good becomes one upload item carrying its goods id and counted
                // quantity; for example, two stored goods counted 5 and 0 give two items. A null
                // or empty store still uploads an empty list.
                List<CommonGoods> list = CartStore.getGoods(BizKey.CHECK.getKey(), check.getNo());
                List<CheckUpData> uploadItems=new ArrayList<>();
                if(list!=null&&list.size()>0){
                    for(CommonGoods goods:list) {
                        CheckUpData data = new CheckUpData();
                        data.setGoodsId(goods.getId());
                        data.setCheckCount(goods.getCheckedCount());
                        uploadItems.add(data)
;                    }
                }
                new UploadDataTask(uploadItems,check.getId()).execute();
            }
        }).show();
    }
    /**
     * Loads the check detail and applies it to the screen. onBeforeRequest shows the loading
     * indicator and onStart dismisses it; the confirm and upload tasks below pair these hooks the
     * same way.
     */
    private class LoadDetailTask extends ApiCaller<CheckDetailResponse> {

        private String checkId;

        public LoadDetailTask(String checkId) {
            this.checkId = checkId;
        }

        @Override
        public void onStart() {
            super.onStart();

            dismissLoading();
        }

        @Override
        public void onSuccess(CheckDetailResponse response) {
            super.onSuccess(response);
            // The response's Check is used only for display and for the status switch; button
            // handlers keep using the intent's check.
            Check data = response.getData();

            mNo.setText(data.getNo());
            mCreater.setText(data.getName());
            mCreateDate.setText(DateUtils.format(data.getCheckDate(), "yyyy-MM-dd"));
            // A confirm date of 0 means not yet confirmed and is shown as "无" instead of a
            // formatted date.
            mSureDate.setText(data.getSureDate()==0 ? "无" : DateUtils.format(data.getSureDate(), "yyyy-MM-dd"));
            mCheckStatus.setText(CheckStatus.getStatusName(data.getCheckStatus()));
            // The status colour string must be one that Color.parseColor accepts, otherwise it
            // throws.
            mCheckStatus.setTextColor(Color.parseColor(CheckStatus.getStatusColor(data.getCheckStatus())));


            // The int status is compared as text through String.valueOf against each enum's string
            // value. NO shows only confirm, YES shows begin and submit, AUDIT and OVER show only
            // the result tabs, and SAVE and NULLIFY hide everything. A status matching none of
            // these leaves the visibilities as they were.
            if (CheckStatus.CHECK_NO.getValue().equals(String.valueOf(data.getCheckStatus()))) {
                mConfirmCheck.setVisibility(View.VISIBLE);
                mCheckSubmit.setVisibility(View.GONE);
                mBeginCheck.setVisibility(View.GONE);
                mResultParent.setVisibility(View.GONE);
            } else if (CheckStatus.CHECK_YES.getValue().equals(String.valueOf(data.getCheckStatus()))) {
                mBeginCheck.setVisibility(View.VISIBLE);
                mCheckSubmit.setVisibility(View.VISIBLE);
                mConfirmCheck.setVisibility(View.GONE);
                mResultParent.setVisibility(View.GONE);
            } else if (CheckStatus.CHECK_SAVE.getValue().equals(String.valueOf(data.getCheckStatus()))) {
                mBeginCheck.setVisibility(View.GONE);
                mCheckSubmit.setVisibility(View.GONE);
                mConfirmCheck.setVisibility(View.GONE);
                mResultParent.setVisibility(View.GONE);
            } else if (CheckStatus.CHECK_AUDIT.getValue().equals(String.valueOf(data.getCheckStatus())) ||
                    CheckStatus.CHECK_OVER.getValue().equals(String.valueOf(data.getCheckStatus()))) {
                mBeginCheck.setVisibility(View.GONE);
                mCheckSubmit.setVisibility(View.GONE);
                mConfirmCheck.setVisibility(View.GONE);
                mResultParent.setVisibility(View.VISIBLE);
                // The tabs are built only in this state, because the result fragments fetch their
                // lists as soon as their views are created.
                initResultTabs();

            } else if (CheckStatus.CHECK_NULLIFY.getValue().equals(String.valueOf(data.getCheckStatus()))) {
                mBeginCheck.setVisibility(View.GONE);
                mConfirmCheck.setVisibility(View.GONE);
                mResultParent.setVisibility(View.GONE);
                mCheckSubmit.setVisibility(View.GONE);
            }
            // For every status except NO, the begin button's label depends on the local store:
            // with, for example, 3 stored goods it reads "继续盘点" (continue), and with none it reads
            // "开始盘点" (start).
            if (!CheckStatus.CHECK_NO.getValue().equals(String.valueOf(data.getCheckStatus()))) {

                long count = CartStore.getCount(BizKey.CHECK.getKey(), check.getNo());
                mBeginCheck.setText(count > 0 ? "继续盘点" : "开始盘点");
            }
        }

        @Override
        public void onBeforeRequest() {
            super.onBeforeRequest();
            showDefaultLoading();
        }

        @Override
        protected BaseRequest createRequest() {
            return new CheckDetailRequest(checkId);
        }

        @Override
        protected Activity getActivity() {
            return activity;
        }

    }

    /**
     * Confirms the check on the server; its success refreshes the screen through a new
     * LoadDetailTask.
     */
    public class ConfirmCheckTask extends ApiCaller<CheckConfirmResponse> {

        private String checkId;

        public ConfirmCheckTask(String checkId) {
            this.checkId = checkId;
        }

        @Override
        public void onStart() {
            super.onStart();

            dismissLoading();
        }

        @Override
        public void onSuccess(CheckConfirmResponse response) {
            super.onSuccess(response);
            // Reloads with check.getId(), which is the same id this task was created with.
            new LoadDetailTask(check.getId()).execute();
        }

        @Override
        public void onBeforeRequest() {
            super.onBeforeRequest();
            showDefaultLoading();
        }

        @Override
        protected BaseRequest createRequest() {
            return new CheckConfirmRequest(checkId);
        }

        @Override
        protected Activity getActivity() {
            return activity;
        }

    }

    /**
     * Uploads the counted items for checkId and shows a custom loading message while it runs.
     */
    private class UploadDataTask extends ApiCaller<CheckUpDataResponse> {

        private List<CheckUpData> uploadItems;
        private String checkId;

        public UploadDataTask(List<CheckUpData> uploadItems, String checkId) {
            this.uploadItems = uploadItems;
            this.checkId = checkId;
        }

        @Override
        public void onStart() {
            super.onStart();

            dismissLoading();
        }

        @Override
        public void onSuccess(CheckUpDataResponse response) {
            super.onSuccess(response);
            // The local goods for this check are cleared only on the success path, so after a
            // failed upload the counts are still stored for another try; the reload that follows
            // resets the begin-button label.
            CartStore.clearGoods(BizKey.CHECK.getKey(), check.getNo());

            new LoadDetailTask(check.getId()).execute();
        }

        @Override
        public void onBeforeRequest() {
            super.onBeforeRequest();
            showLoading("盘点数据上传中...");
        }

        @Override
        protected BaseRequest createRequest() {
            return new CheckUpDataRequest(checkId,uploadItems);
        }

        @Override
        protected Activity getActivity() {
            return activity;
        }

    }

}
