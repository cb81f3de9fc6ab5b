/*
 * Shows the whole goods list for one operation type and number, loaded once with no paging.
 * onViewCreated reads both values from the arguments. If CartStore already holds goods for that
 * pair, it shows them. Otherwise GoodsChooseTask fetches every item for the shop in one request,
 * shows it and saves it to CartStore, so later openings read the local copy. The adapter triggers
 * a list refresh through refreshClickListener after a count is confirmed. showClearConfirm deletes
 * the stored goods for the pair and closes the activity with RESULT_OK.
 */
package com.ixlevo.admin.ui.comm;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixlevo.admin.base.BaseRecyclerAdapter;
import com.ixlevo.admin.base.ItemListFragment;
import com.ixlevo.admin.bean.CommonGoods;
import com.ixlevo.admin.db.dao.CartStore;
import com.ixlevo.admin.model.request.BaseRequest;
import com.ixlevo.admin.model.request.goods.GoodsListRequest;
import com.ixlevo.admin.model.response.goods.GoodsListResponse;
import com.ixlevo.admin.network.ApiCaller;
import com.ixlevo.admin.network.SessionManager;
import com.ixlevo.admin.util.DensityUtils;

import java.util.List;

/**
 * 一次性加载，不提供分页查询
 * 需要参数 [operationType]
 *
 * @see com.ixlevo.admin.constant.BizKey
 */
public class GoodsChooseFragment extends ItemListFragment<CommonGoods> {

    /**
     * Created in onViewCreated, shown by the task in onBeforeRequest and dismissed in its onStart.
     */
    private ProgressDialog progressDialog;
    private int operationType;
    private String typeNo;
    /**
     * Handed to GoodsChooseAdapter and called after a row's confirmed count has been written
     * through CartStore.updateGoods.
     */
    private View.OnClickListener refreshClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // 延迟300毫秒后刷新列表
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            }, 300);
        }
    };

    /**
     * The "type" and "typeNo" keys are read back in createAdapter and onViewCreated.
     */
    public static GoodsChooseFragment newInstance(int type, String typeNo) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("typeNo", typeNo);
        GoodsChooseFragment fragment = new GoodsChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseRecyclerAdapter<CommonGoods> createAdapter(List<CommonGoods> items) {
        // Reads the type straight from the arguments, so the adapter receives it even if the field
        // has not been set yet.
        operationType = getArguments().getInt("type");
        return new GoodsChooseAdapter(activity, operationType, refreshClickListener);
    }

    @Override
    protected void setupRecyclerView(RecyclerView recyclerView) {
        super.setupRecyclerView(recyclerView);
        // 8 dp is converted to pixels and applied on all four sides.
        int padding = DensityUtils.dp2px(8.0F);
        recyclerView.setPadding(padding, padding, padding, padding);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // A grid with one column, so each item fills a full row.
        return new GridLayoutManager(activity, 1);
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    /**
     * Takes the same cache-or-fetch path as onViewCreated: any stored count above zero shows the
     * local rows and makes no request.
     */
    public void loadData() {
        long count = CartStore.getCount(operationType, typeNo);
        if (count > 0) {
            setItems(CartStore.getGoods(operationType, typeNo));
            return;
        }

        new GoodsChooseTask().execute();
    }

    /**
     * Asks before deleting. The listener given with "是" clears the CartStore rows for this type
     * and number, sets RESULT_OK and finishes the activity. The one given with "取消" only dismisses
     * the dialog.
     */
    public void showClearConfirm() {
        new AlertDialog.Builder(activity)
                .setMessage("是否清除数据库数据")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CartStore.clearGoods(operationType, typeNo);
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        operationType = getArguments().getInt("type");
        typeNo = getArguments().getString("typeNo");

        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("数据初始化中...");
        // Not cancellable, so the user cannot dismiss it while the request runs.
        progressDialog.setCancelable(false);

        // A count of zero, as on first use or after a clear, triggers the network load. Any
        // positive count, even a single item, uses the stored data instead.
        long count = CartStore.getCount(operationType, typeNo);
        if (count > 0) {
            setItems(CartStore.getGoods(operationType, typeNo));
            return;
        }

        new GoodsChooseTask().execute();
    }

    public class GoodsChooseTask extends ApiCaller<GoodsListResponse> {

        @Override
        public void onStart() {
            super.onStart();
            // Pairs with onBeforeRequest, which shows the same dialog.
            progressDialog.dismiss();
        }

        @Override
        public void onSuccess(GoodsListResponse response) {
            super.onSuccess(response);
            // The list shows the response data first, then CartStore.saveGoods stores that same
            // list under this type and number.
            setItems(response.getData());
            CartStore.saveGoods(response.getData(), operationType, typeNo);
        }

        @Override
        public void onBeforeRequest() {
            super.onBeforeRequest();
            progressDialog.show();
        }

        @Override
        protected BaseRequest createRequest() {
            // Passes null where GoodsListFragment passes the search text. Page 1 with an
            // Integer.MAX_VALUE page size asks for all goods in one response, which matches this
            // fragment's no-paging load.
            GoodsListRequest request = new GoodsListRequest(SessionManager.getShopId(), SessionManager.getShopName(), null);
            request.setPageIndex(1);
            request.setPageSize(Integer.MAX_VALUE);
            return request;
        }

        @Override
        protected Activity getActivity() {
            return activity;
        }
    }

}
