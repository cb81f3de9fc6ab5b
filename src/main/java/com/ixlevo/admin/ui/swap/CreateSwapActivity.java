/*
 * Lets a user build and submit a stock transfer. A goods fragment fills a cart kept in CartStore
 * under the SWAP key pair, and three spinners pick the swap type, the warehouse and the staff
 * member. Changing the type reloads the warehouse list from the server through SwapStockTask,
 * whose result replaces stockList and installs a fresh adapter. Submit checks the cart count, asks
 * for confirmation, turns each cart item into a SwapAddBody and sends them with SwapAddTask. On
 * success the cart is emptied and the activity finishes with RESULT_OK.
 */
package com.ixlevo.admin.ui.swap;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.AppCompatSpinner;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.log.AppLogger;

import com.ixlevo.admin.R;
import com.ixlevo.admin.constant.BizKey;
import com.ixlevo.admin.constant.OperationCode;
import com.ixlevo.admin.constant.SwapType;
import com.ixlevo.admin.db.dao.CartStore;
import com.ixlevo.admin.db.dao.StaffStore;
import com.ixlevo.admin.base.BaseActivity;
import com.ixlevo.admin.bean.CommonGoods;
import com.ixlevo.admin.bean.Staff;
import com.ixlevo.admin.network.ApiCaller;
import com.ixlevo.admin.network.SessionManager;
import com.ixlevo.admin.util.CollectionUtils;
import com.ixlevo.admin.util.DialogHelper;
import com.ixlevo.admin.util.ToastUtils;
import com.ixlevo.admin.model.entity.Stock;
import com.ixlevo.admin.model.reqbody.SwapAddBody;
import com.ixlevo.admin.model.request.BaseRequest;
import com.ixlevo.admin.model.request.swap.SwapAddRequest;
import com.ixlevo.admin.model.request.swap.SwapStockRequest;
import com.ixlevo.admin.model.response.swap.SwapAddResponse;
import com.ixlevo.admin.model.response.swap.SwapStockResponse;
import com.ixlevo.admin.ui.comm.GoodsChooseFragment;

import java.util.ArrayList;
import java.util.List;

public class CreateSwapActivity extends BaseActivity {
    @BindView(R.id.sp_swapType)
    AppCompatSpinner mSpinnerType;
    @BindView(R.id.swap_store)
    AppCompatSpinner mSpinnerStock;
    @BindView(R.id.tv_selectedCount)
    TextView mSelectedCount;
    @BindView(R.id.sp_staff_spinner)
    AppCompatSpinner mSpinnerStaff;
    /**
     * Each warehouse load replaces this whole list, and both the warehouse adapter and its
     * selection listener index into whichever list is current.
     */
    private List<Stock> stockList;
    private Stock selectedStock;
    private GoodsChooseFragment goodsFragment;
    /**
     * Holds a SwapType value, not a spinner position, and starts as store-to-stock, the type that
     * spinner position 0 maps to.
     */
    private int swapType = SwapType.SWAP_STORE_TO_STOCK.getValue();//调仓类型
    private List<Staff> staffList;
    private Staff selectedStaff;

    /**
     * Resets the selection to the first warehouse, or to null when the list is empty, then sets a
     * new adapter so the spinner shows the new list. Submit refuses to send while selectedStock is
     * null.
     */
    private void onStocksLoaded(List<Stock> stocks) {
        stockList = stocks;
        selectedStock = null;
        if (CollectionUtils.isNotEmpty(stockList)) {
            selectedStock = stockList.get(0);
        }
        mSpinnerStock.setAdapter(new StockAdapter());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_swap_create;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Empties any leftover cart before the count label and the goods fragment read it, so the
        // screen starts at zero.
        clearCart();
        showSelectedCount();
        // The fragment gets the same SWAP key and number that clearCart, getCartCount and submit
        // use, so goods picked there land in the cart this activity sends.
        goodsFragment = GoodsChooseFragment.newInstance(BizKey.SWAP.getKey(), BizKey.SWAP_NO.getValue());
        fragmentManager.beginTransaction()
                .add(R.id.content, goodsFragment)
                .commit();
        mSpinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 maps to store-to-stock and every other position to store-to-store.
                // Each change reloads the warehouses because the stock request carries swapType.
                swapType = position == 0 ? SwapType.SWAP_STORE_TO_STOCK.getValue() : SwapType.SWAP_STORE_TO_STORE.getValue();
                loadStocks();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                AppLogger.log("onNothingSelected");
            }
        });
        loadStocks();
        mSpinnerStock.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedStock = stockList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Staff come from the local StaffStore and are loaded once. selectedStaff stays null when
        // the store is empty.
        staffList = StaffStore.getAll();
        if (CollectionUtils.isNotEmpty(staffList)) {
            selectedStaff = staffList.get(0);
        }
        mSpinnerStaff.setAdapter(new StaffAdapter());
        mSpinnerStaff.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedStaff = staffList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    @OnClick
    public void OnClick_Reset() {
        // The cart is cleared only after the user confirms. The fragment then reloads so that its
        // shown picks match the emptied cart.
        DialogHelper.showDialog(activity, "是否清空,重新选择商品", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clearCart();
                goodsFragment.loadData();
                showSelectedCount();
            }
        });
    }

    @OnClick
    public void OnClick_Submit() {
        // This check runs before the confirmation dialog; the warehouse and staff check runs only
        // after the user confirms.
        if (getCartCount() == 0) {
            ToastUtils.show("请先添加商品");
            return;
        }

        DialogHelper.showDialog(activity, "确认提交吗?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (selectedStock == null || selectedStaff == null) {
                    ToastUtils.show("请选择仓库和员工");
                    return;
                }
                List<CommonGoods> goodsList = CartStore.getGoods(BizKey.SWAP.getKey(), BizKey.SWAP_NO.getValue());
                List<SwapAddBody> bodies = new ArrayList<>();
                for (CommonGoods goods : goodsList) {
                    SwapAddBody body = new SwapAddBody();
                    body.setGoodsId(goods.getId());
                    body.setCount(goods.getCheckedCount());
                    bodies.add(body);
                }
                // The arguments are the warehouse id, the CHECK_SAVE code parsed to an int (a
                // non-numeric code throws NumberFormatException), the staff name, and 3 for
                // store-to-stock or 4 for store-to-store. Last come the session shop id and shop
                // name, which the task keeps as cooperationCode and cooperationId.
                SwapAddTask task = new SwapAddTask(selectedStock.getId(),
                        Integer.parseInt(OperationCode.CHECK_SAVE.getCode()),
                        selectedStaff.getName(),
                        swapType == SwapType.SWAP_STORE_TO_STOCK.getValue() ? 3 : 4,
                        SessionManager.getShopId(),
                        SessionManager.getShopName(),
                        bodies
                );
                task.execute();
            }
        });
    }

    private void clearCart() {
        CartStore.clearGoods(BizKey.SWAP.getKey(), BizKey.SWAP_NO.getValue());
    }

    private long getCartCount() {
        return CartStore.getCount(BizKey.SWAP.getKey(), BizKey.SWAP_NO.getValue());
    }

    public void showSelectedCount() {
        // With 5 items in the cart the label reads 共5件, with the 5 inside a red span.
        mSelectedCount.setText(Html.fromHtml("共<span color='red'>" + getCartCount() + "</span>件"));
    }

    /**
     * Each call starts a new task, and each task's onSuccess overwrites stockList, so when loads
     * overlap the last response to arrive wins.
     */
    private void loadStocks() {
        new SwapStockTask().execute();
    }


    private class SwapStockTask extends ApiCaller<SwapStockResponse> {

        @Override
        public void onSuccess(SwapStockResponse response) {
            super.onSuccess(response);
            onStocksLoaded(response.getData());
        }

        @Override
        protected BaseRequest createRequest() {
            // swapType is read from the activity field, so it is whatever type is selected when
            // createRequest runs.
            return new SwapStockRequest(SessionManager.getShopName(), swapType);
        }

        @Override
        protected Activity getActivity() {
            return activity;
        }
    }

    private class SwapAddTask extends ApiCaller<SwapAddResponse> {
        /**
         * The constructor keeps the values from the moment of confirmation. The swapType field
         * here holds the 3 or 4 request code and hides the activity's SwapType field.
         */
        private String stockId;
        private int operationCode;
        private String staffName;
        private int swapType;
        private String cooperationCode;
        private String cooperationId;
        private List<SwapAddBody> items;

        public SwapAddTask(String stockId, int operationCode, String staffName, int swapType, String cooperationCode, String cooperationId, List<SwapAddBody> items) {
            this.stockId = stockId;
            this.operationCode = operationCode;
            this.staffName = staffName;
            this.swapType = swapType;
            this.cooperationCode = cooperationCode;
            this.cooperationId = cooperationId;
            this.items = items;
        }

        @Override
        public void onStart() {
            super.onStart();
            dismissLoading();
        }

        @Override
        public void onSuccess(SwapAddResponse response) {
            super.onSuccess(response);
            // The cart is cleared only here, on success, so this task never empties it before the
            // server answers.
            clearCart();
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onBeforeRequest() {
            super.onBeforeRequest();
            showLoading("数据上传中...");
        }

        @Override
        protected BaseRequest createRequest() {
            return new SwapAddRequest(
                    stockId, operationCode, staffName, swapType, cooperationCode, cooperationId, items
            );
        }

        @Override
        protected Activity getActivity() {
            return activity;
        }
    }


    private class StockAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns the size of the list that the latest load stored; a new adapter is set on
            // each load, so the spinner picks up the new count.
            return stockList.size();
        }

        @Override
        public Object getItem(int position) {
            return stockList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Stock stock = stockList.get(position);

            // Reuses a recycled row when one is given and inflates layout_text_item2 otherwise.
            // Both adapters fill that layout's text1 view.
            if (convertView == null) {
                convertView = activity.getLayoutInflater().inflate(R.layout.layout_text_item2, null);
            }

            TextView textView = convertView.findViewById(R.id.text1);
            textView.setText(stock.getName());

            return convertView;
        }
    }

    private class StaffAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return staffList.size();
        }

        @Override
        public Object getItem(int position) {
            return staffList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = activity.getLayoutInflater().inflate(R.layout.layout_text_item2, null);
            }

            TextView textView = convertView.findViewById(R.id.text1);
            textView.setText(staffList.get(position).getName());

            return convertView;
        }
    }
}
