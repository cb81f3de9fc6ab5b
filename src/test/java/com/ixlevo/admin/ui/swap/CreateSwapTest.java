/*
 * Tests CreateSwapActivity, which builds a transfer of counted goods to a warehouse or another
 * store. Before each test, two staff rows are written to the app's database. open() waits for all
 * 25 goods and for no pending request; count() enters a quantity on a row as a user does;
 * swapSent() parses the bodies posted to stubbs/add. The cart lives in CartStore under the swap
 * key and number, so the tests read it to see what submit, reset and reopening keep or clear.
 */
package com.ixlevo.admin.ui.swap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixlevo.admin.BackendTestBase;
import com.ixlevo.admin.R;
import com.ixlevo.admin.bean.CommonGoods;
import com.ixlevo.admin.bean.Staff;
import com.ixlevo.admin.constant.BizKey;
import com.ixlevo.admin.db.dao.CartStore;
import com.ixlevo.admin.db.dao.DbHelper;
import com.ixlevo.admin.model.entity.Stock;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CreateSwapTest extends BackendTestBase {
  /**
   * The swap business key and its fixed number form the CartStore key of the cart.
   */
  private static final int SWAP = BizKey.SWAP.getKey();
  private static final String SWAP_NO = BizKey.SWAP_NO.getValue();

  @Before
  public void logInWithTwoStoredStaff() {
    logIn();
    // The staff spinner lists these rows in insertion order, so position 1 is Liu Yang.
    SQLiteDatabase db = new DbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    for (String name : new String[]{"Wang Fang", "Liu Yang"}) {
      ContentValues values = new ContentValues();
      values.put("name", name);
      db.insert("staff", null, values);
    }
    db.close();
  }

  @Test
  public void submitSendsTheCountedGoodsAndTheInventoryDrops() {
    CreateSwapActivity swap = open();
    // With the default type, target 1 is K02 and staff 1 is Liu Yang.
    spinner(swap, R.id.swap_store).setSelection(1);
    spinner(swap, R.id.sp_staff_spinner).setSelection(1);
    // Row 0 gets 2 and row 3 gets 3.
    count(swap, 0, 2);
    count(swap, 3, 3);
    swap.findViewById(R.id.tv_submit).performClick();
    // Confirming submits. On success the screen finishes with RESULT_OK and the cart is emptied.
    answer(DialogInterface.BUTTON_POSITIVE);
    waitUntil(swap::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(swap).getResultCode());
    assertEquals(0, CartStore.getGoods(SWAP, SWAP_NO).size());
    JsonObject body = swapSent().get(0);
    // warin is the chosen target and staffOut the chosen staff name. typeId is 3 for the default
    // type and 4 for the second, as the refused-submit test shows. counted() lists only lines
    // above 0.
    assertEquals("K02 Liu Yang 3 S01 C001 G001=2 G004=3", body.get("warin").getAsString() + " "
        + body.get("staffOut").getAsString() + " " + body.get("typeId").getAsInt() + " "
        + body.get("storeId").getAsString() + " " + body.get("cooperationId").getAsString() + counted(body));

    // Reopening reloads the goods with the moved amounts taken off; G001 had 12 in stock, so 12 −
    // 2 = 10.
    open();
    List<CommonGoods> goods = CartStore.getGoods(SWAP, SWAP_NO);
    assertEquals(10, (int) goods.get(0).getInventory());
    assertEquals(30, (int) goods.get(3).getInventory());
  }

  @Test
  public void openEmptiesTheCartAndLoadsTargetsByTypeAndTheStoredStaff() {
    // A stale row with a count is wiped when the screen opens, and all 25 goods are saved again
    // with none counted.
    CommonGoods stale = new CommonGoods();
    stale.setId("G009");
    stale.setCheckedCount(5);
    CartStore.saveGoods(Collections.singletonList(stale), SWAP, SWAP_NO);
    CreateSwapActivity swap = open();
    assertEquals(0, CartStore.getCount(SWAP, SWAP_NO));
    assertEquals(25, CartStore.getGoods(SWAP, SWAP_NO).size());
    assertEquals("共0件", ((TextView) swap.findViewById(R.id.tv_selectedCount)).getText().toString());
    Spinner type = spinner(swap, R.id.sp_swapType);
    assertEquals("2 门店到仓库 门店到门店", type.getCount() + " " + type.getItemAtPosition(0) + " " + type.getItemAtPosition(1));
    // The default type lists the two warehouses K01 and K02.
    assertEquals("K01 K02", targets(swap));
    Spinner staff = spinner(swap, R.id.sp_staff_spinner);
    assertEquals("2 Wang Fang Liu Yang", staff.getCount() + " " + ((Staff) staff.getItemAtPosition(0)).getName()
        + " " + ((Staff) staff.getItemAtPosition(1)).getName());

    // The second type reloads 23 store targets starting at S02; switching back reloads the 2
    // warehouses.
    type.setSelection(1);
    waitUntil(() -> spinner(swap, R.id.swap_store).getCount() == 23);
    assertTrue(targets(swap).startsWith("S02 S03"));
    type.setSelection(0);
    waitUntil(() -> spinner(swap, R.id.swap_store).getCount() == 2);
    assertEquals("K01 K02", targets(swap));
  }

  @Test
  public void resetAsksThenEmptiesTheCartAndReloadsTheGoods() {
    CreateSwapActivity swap = open();
    count(swap, 0, 2);
    // Declining the reset dialog keeps the counted row.
    swap.findViewById(R.id.tv_rest).performClick();
    answer(DialogInterface.BUTTON_NEGATIVE);
    assertEquals(1, CartStore.getCount(SWAP, SWAP_NO));

    swap.findViewById(R.id.tv_rest).performClick();
    // Accepting empties the cart, sets the summary to zero and reloads the 25 goods with zero
    // counts.
    answer(DialogInterface.BUTTON_POSITIVE);
    assertEquals(0, CartStore.getCount(SWAP, SWAP_NO));
    assertEquals("共0件", ((TextView) swap.findViewById(R.id.tv_selectedCount)).getText().toString());
    waitUntil(() -> CartStore.getGoods(SWAP, SWAP_NO).size() == 25);
    assertEquals("0", ((TextView) row(swap, 0).findViewById(R.id.tv_checkCount)).getText().toString());
  }

  @Test
  public void submitNeedsCountedGoodsAsksAndKeepsTheCartWhenTheServerRefuses() {
    CreateSwapActivity swap = open();
    // With nothing counted, submit stops at a toast.
    swap.findViewById(R.id.tv_submit).performClick();
    idle(10);
    assertEquals("请先添加商品", ShadowToast.getTextOfLatestToast());

    spinner(swap, R.id.sp_swapType).setSelection(1);
    waitUntil(() -> spinner(swap, R.id.swap_store).getCount() == 23);
    // 13 of G001 exceeds its stock of 12, so the server refuses and its message is shown as a
    // toast.
    count(swap, 0, 13);
    swap.findViewById(R.id.tv_submit).performClick();
    answer(DialogInterface.BUTTON_NEGATIVE);
    swap.findViewById(R.id.tv_submit).performClick();
    answer(DialogInterface.BUTTON_POSITIVE);
    waitUntil(() -> "Cannot move 13 of Green Tea 500ml (in stock: 12)".equals(ShadowToast.getTextOfLatestToast()));
    // The declined first dialog sent nothing, so there is exactly one body. The screen stays open
    // and the counted row is kept for another try.
    List<JsonObject> swaps = swapSent();
    assertEquals(1, swaps.size());
    assertEquals("S02 4 G001=13", swaps.get(0).get("warin").getAsString() + " "
        + swaps.get(0).get("typeId").getAsInt() + counted(swaps.get(0)));
    assertFalse(swap.isFinishing());
    assertEquals(1, CartStore.getCount(SWAP, SWAP_NO));
  }

  @Test
  public void submitWithNoStaffStoredSaysSoAndSendsNothing() {
    // With the staff table emptied, confirming the submit shows a toast and posts nothing.
    SQLiteDatabase db = new DbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    db.delete("staff", null, null);
    db.close();
    CreateSwapActivity swap = open();
    count(swap, 0, 2);
    swap.findViewById(R.id.tv_submit).performClick();
    answer(DialogInterface.BUTTON_POSITIVE);
    assertEquals("请选择仓库和员工", ShadowToast.getTextOfLatestToast());
    assertTrue(swapSent().isEmpty() && !swap.isFinishing());
  }

  /** Opens the screen and waits until its goods and targets have come. */
  private CreateSwapActivity open() {
    CreateSwapActivity swap = Robolectric.setupActivity(CreateSwapActivity.class);
    // Also waits for pending to reach 0, so the target and staff answers have come and not just
    // the goods.
    waitUntil(() -> pending.get() == 0 && rows(swap).getAdapter().getItemCount() == 25);
    return swap;
  }

  private static Spinner spinner(Activity activity, int id) {
    return (Spinner) activity.findViewById(id);
  }

  private static String targets(Activity activity) {
    StringBuilder ids = new StringBuilder();
    Spinner spinner = spinner(activity, R.id.swap_store);
    for (int i = 0; i < spinner.getCount(); i++) {
      // Joins the target ids with single spaces, for example "K01 K02".
      ids.append(i == 0 ? "" : " ").append(((Stock) spinner.getItemAtPosition(i)).getId());
    }
    return ids.toString();
  }

  private static RecyclerView rows(Activity activity) {
    return (RecyclerView) activity.findViewById(R.id.recyclerView);
  }

  private static View row(Activity activity, int position) {
    RecyclerView rv = rows(activity);
    // A 1080 × 2000 layout attaches holders for the rows that fit. For a position outside it there
    // is no holder, and itemView throws NullPointerException.
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1080, 2000);
    return rv.findViewHolderForAdapterPosition(position).itemView;
  }

  /** Adds n to a row's count with its + and confirm buttons, as a user does. */
  private static void count(Activity activity, int position, int n) {
    View row = row(activity, position);
    for (int i = 0; i < n; i++) {
      row.findViewById(R.id.tv_add).performClick();
    }
    // tv_sub confirms the typed amount, and the 300 ms idle runs before the caller reads the cart.
    row.findViewById(R.id.tv_sub).performClick();
    idle(300);
  }

  private static void answer(int button) {
    // Presses a button of the latest framework AlertDialog, so the preceding click must have
    // opened one.
    idle(10);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    idle(10);
  }

  /** The bodies of the swaps the app sent. */
  private List<JsonObject> swapSent() {
    List<JsonObject> swaps = new ArrayList<>();
    // Parses every body posted to stubbs/add, in the order sent.
    for (String body : bodiesTo("stubbs/add")) {
      swaps.add(JsonParser.parseString(body).getAsJsonObject());
    }
    return swaps;
  }

  /** The sent lines with a count above 0, as " id=count". */
  private static String counted(JsonObject body) {
    // For example, lines G001 count 2, G002 count 0 and G004 count 3 give " G001=2 G004=3".
    StringBuilder lines = new StringBuilder();
    for (JsonElement line : body.getAsJsonArray("list")) {
      int n = line.getAsJsonObject().get("count").getAsInt();
      if (n > 0) {
        lines.append(" ").append(line.getAsJsonObject().get("goodsId").getAsString()).append("=").append(n);
      }
    }
    return lines.toString();
  }
}
