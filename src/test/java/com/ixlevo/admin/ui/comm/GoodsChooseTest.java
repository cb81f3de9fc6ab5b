/*
 * Follows a stock check from its detail screen into GoodsChooseActivity. There goods are counted
 * row by row and kept in CartStore under a business type and an operation number. The first test
 * checks that the goods are fetched once and later read back from CartStore, that count edits are
 * written there, and that clearing wipes them and returns RESULT_OK to the detail screen. The
 * second test calls CartStore directly to check that different numbers and types stay apart.
 */
package com.ixlevo.admin.ui.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlevo.admin.BackendTestBase;
import com.ixlevo.admin.R;
import com.ixlevo.admin.bean.CommonGoods;
import com.ixlevo.admin.constant.BizKey;
import com.ixlevo.admin.db.dao.CartStore;
import com.ixlevo.admin.model.entity.Check;
import com.ixlevo.admin.uinew.check.CheckDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodsChooseTest extends BackendTestBase {
  /**
   * Together with an operation number, this type forms the CartStore key; CHECK with NO2 is the
   * key the screens in the first test use.
   */
  private static final int CHECK = BizKey.CHECK.getKey();
  private static final String NO2 = "PD20240724002";
  @Test
  public void beginCountsGoodsOnceLoadedAndClearAsksToStartAgain() {
    logIn();
    Check check = new Check();
    check.setId("CK002");
    check.setNo(NO2);
    CheckDetailActivity detail = Robolectric.buildActivity(CheckDetailActivity.class,
        CheckDetailActivity.newIntent(RuntimeEnvironment.getApplication(), check)).setup().get();
    // Waits for beginCheck to become visible before pressing it.
    waitUntil(() -> detail.findViewById(R.id.beginCheck).getVisibility() == View.VISIBLE);
    detail.findViewById(R.id.beginCheck).performClick();
    ShadowActivity.IntentForResult begin = shadowOf(detail).getNextStartedActivityForResult();
    // beginCheck starts GoodsChooseActivity for a result with request code 100, passing the
    // business type as "type" and the check number as "no".
    assertEquals(Arrays.asList(100, GoodsChooseActivity.class.getName(), CHECK, NO2), Arrays.asList(begin.requestCode,
        begin.intent.getComponent().getClassName(), begin.intent.getIntExtra("type", 0), begin.intent.getStringExtra("no")));

    ActivityController<GoodsChooseActivity> first = Robolectric.buildActivity(GoodsChooseActivity.class, begin.intent).setup();
    RecyclerView rv = first.get().findViewById(R.id.recyclerView);
    // All 25 goods come from one listByCooperationId request and are saved to CartStore.
    waitUntil(() -> rv.getAdapter().getItemCount() == 25);
    assertEquals(1, bodiesTo("goodsInterface/listByCooperationId").size());
    assertEquals(25, CartStore.getGoods(CHECK, NO2).size());
    View row = row(rv);
    assertEquals("Green Tea 500ml 0", text(row, R.id.tv_gName) + " " + text(row, R.id.tv_checkCount));
    assertEquals(View.VISIBLE, row.findViewById(R.id.tv_isOk).getVisibility());
    // Three presses of + and one of - leave 2 in the input.
    for (int id : new int[]{R.id.tv_add, R.id.tv_add, R.id.tv_add, R.id.tv_del}) row.findViewById(id).performClick();
    assertEquals("2", text(row, R.id.et_input));
    // tv_sub confirms the input and adds it to the counted total, so the rebound row shows 2.
    row.findViewById(R.id.tv_sub).performClick();
    idle(300);
    row = row(rv);
    assertEquals("2", text(row, R.id.tv_checkCount));
    EditText input = row.findViewById(R.id.et_input);
    // Confirming "+" adds nothing. From an empty input, + gives 1.
    input.setText("+");
    row.findViewById(R.id.tv_sub).performClick();
    input.setText("");
    row.findViewById(R.id.tv_add).performClick();
    assertEquals("1", text(row, R.id.et_input));
    // Confirming 4 and then 6 takes the total to 2 + 4 + 6 = 12. The tv_isOk marker that showed at
    // 0 is then gone.
    input.setText("4");
    row.findViewById(R.id.tv_sub).performClick();
    input.setText("6");
    row.findViewById(R.id.tv_sub).performClick();
    idle(300);
    assertEquals(View.GONE, row(rv).findViewById(R.id.tv_isOk).getVisibility());
    assertEquals(12, (int) CartStore.getGoods(CHECK, NO2).get(0).getCheckedCount());
    // A second screen on the same intent reads 12 back from CartStore and sends no second goods
    // request.
    first.pause().stop().destroy();

    GoodsChooseActivity again = Robolectric.buildActivity(GoodsChooseActivity.class, begin.intent).setup().get();
    assertEquals("12", text(row(again.findViewById(R.id.recyclerView)), R.id.tv_checkCount));
    assertEquals(1, bodiesTo("goodsInterface/listByCooperationId").size());

    // Clear asks first. Confirming empties this check's rows and finishes with RESULT_OK.
    shadowOf(again).clickMenuItem(R.id.clear);
    AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("是否清除数据库数据", text(ask.getWindow().getDecorView(), android.R.id.message));
    ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle(10);
    assertTrue(again.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
    assertEquals(0, CartStore.getGoods(CHECK, NO2).size());
    // On that result, the detail screen shows a dialog asking the user to start the check again.
    shadowOf(detail).receiveResult(begin.intent, Activity.RESULT_OK, null);
    assertEquals("请重新开始盘点", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
  }

  @Test
  public void cartStoreKeepsEachOperationApartAndCountsOnlyCountedRows() {
    List<CommonGoods> a = goods("G001", "G002");
    // The quote in "PD'1" checks that such a number is stored and matched exactly as written.
    CartStore.saveGoods(a, CHECK, "PD'1");
    CartStore.saveGoods(goods("G001"), CHECK, "PD2");
    CartStore.saveGoods(goods("G003"), BizKey.SWAP.getKey(), "PD'1");
    // getCount counts only rows whose counted quantity is above 0, so freshly saved rows give 0.
    assertEquals(0, CartStore.getCount(CHECK, "PD'1"));
    a.get(1).setCheckedCount(4);
    // updateGoods writes the changed count of that one row back.
    CartStore.updateGoods(a.get(1));
    assertEquals(Arrays.asList(1L, 0L, 0L), Arrays.asList(CartStore.getCount(CHECK, "PD'1"),
        CartStore.getCount(CHECK, "PD2"), CartStore.getCount(BizKey.SWAP.getKey(), "PD'1")));
    assertEquals("[G001 0, G002 4]", rows(CHECK, "PD'1"));
    assertEquals("[G001 0]", rows(CHECK, "PD2"));
    // Saving again under the same key replaces that key's rows instead of adding to them.
    CartStore.saveGoods(goods("G005"), CHECK, "PD'1");
    assertEquals("[G005 0]", rows(CHECK, "PD'1"));
    // Clearing one key leaves the other number and the other business type as they were.
    CartStore.clearGoods(CHECK, "PD'1");
    assertEquals(Arrays.asList("[]", "[G001 0]", "[G003 0]"), Arrays.asList(rows(CHECK, "PD'1"),
        rows(CHECK, "PD2"), rows(BizKey.SWAP.getKey(), "PD'1")));
  }

  /**
   * Builds goods with only ids set.
   */
  private static List<CommonGoods> goods(String... ids) {
    List<CommonGoods> list = new ArrayList<>();
    for (String id : ids) {
      CommonGoods g = new CommonGoods();
      g.setId(id);
      list.add(g);
    }
    return list;
  }

  private static String rows(int type, String no) {
    List<String> out = new ArrayList<>();
    // Each stored row becomes "id count", in the order CartStore returns them.
    for (CommonGoods g : CartStore.getGoods(type, no)) out.add(g.getId() + " " + g.getCheckedCount());
    return out.toString();
  }

  private static View row(RecyclerView rv) {
    // A 1080 × 4000 layout attaches the first holder. Callers take a fresh row after each change,
    // since the holder may be rebound.
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1080, 4000);
    return rv.findViewHolderForAdapterPosition(0).itemView;
  }

  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }
}
