/*
 * Robolectric tests of the check detail screen. They cover the fields and buttons it shows for
 * each check status, confirming a check, and uploading counts stored on the device. They also
 * check that those counts are kept when the upload is refused. Counts go into CartStore under the
 * CHECK kind and a check number. open() starts a detail screen and waits until it shows that
 * number. shown() and tabs() turn the visible state into a string or nested lists that one
 * assertion can compare. Checks are addressed by fixed id and number pairs such as CK002 with NO2.
 */
package com.ixlevo.admin.uinew.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixlevo.admin.BackendTestBase;
import com.ixlevo.admin.R;
import com.ixlevo.admin.bean.CommonGoods;
import com.ixlevo.admin.constant.BizKey;
import com.ixlevo.admin.db.dao.CartStore;
import com.ixlevo.admin.model.entity.Check;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CheckDetailTest extends BackendTestBase {
  /**
   * Kind key under which CartStore keeps check counts; store() writes with it and the assertions
   * read back with it.
   */
  private static final int CHECK = BizKey.CHECK.getKey();
  /**
   * Number of check CK002, shared by the upload tests so that the stored counts and the opened
   * check refer to the same check.
   */
  private static final String NO2 = "PD20240724002";
  @Test
  public void detailShowsFieldsAndTheButtonsOfEachStatus() {
    logIn();
    CheckDetailActivity d = open("CK001", "PD20240728001");
    // Creator, create date, confirm date and status are compared as one list. The confirm date
    // shows placeholder text until the check is confirmed.
    assertEquals(Arrays.asList("Chen Jie", "2024-07-28", "无", "未确认"),
        Arrays.asList(text(d, R.id.tv_creater), text(d, R.id.tv_createDate), text(d, R.id.tv_cureDate), text(d, R.id.tv_checkStatus)));
    assertEquals(Color.parseColor("#FF9800"), ((TextView) d.findViewById(R.id.tv_checkStatus)).getCurrentTextColor());
    // An unconfirmed check shows only the confirm button (C). Once confirmed it shows begin and
    // submit (BS), and its confirm date becomes a yyyy-MM-dd date.
    assertEquals("C", shown(d));
    d.findViewById(R.id.check_confirm).performClick();
    waitUntil(() -> "已确认".equals(text(d, R.id.tv_checkStatus)));
    assertEquals("BS", shown(d));
    assertTrue(text(d, R.id.tv_cureDate).matches("\\d{4}-\\d\\d-\\d\\d"));
    // With no counts stored, the begin button shows this label; the submit test expects a
    // different one once counts exist.
    assertEquals("开始盘点", text(d, R.id.beginCheck));
    // Checks CK003 and CK006 show none of the four views.
    assertEquals("", shown(open("CK003", "PD20240720003")));
    assertEquals("", shown(open("CK006", "PD20240708006")));

    // CK004 shows only the result view. Its three tabs list rows as goods name followed by count.
    CheckDetailActivity audited = open("CK004", "PD20240716004");
    assertEquals("R", shown(audited));
    assertEquals(Arrays.asList(
        Arrays.asList("盘盈", "Green Tea 500ml 14", "Cola 330ml 36"),
        Arrays.asList("盘亏", "Black Tea 500ml 18", "Diet Cola 330ml 38"),
        Arrays.asList("正常", "Milk Tea 350ml 26", "Orange Juice 1L 7", "Mineral Water 550ml 14")), tabs(audited));
    assertEquals("R", shown(open("CK005", "PD20240712005")));
  }

  @Test
  public void submitUploadsTheStoredCountsThenClearsThemAndShowsSaved() {
    logIn();
    // Counts are stored before the screen opens, and the begin button is then expected to carry
    // its other label.
    store(NO2, 5);
    CheckDetailActivity d = open("CK002", NO2);
    assertEquals("继续盘点", text(d, R.id.beginCheck));
    upload(d);
    waitUntil(() -> "已保存".equals(text(d, R.id.tv_checkStatus)));
    assertEquals("", shown(d));
    // Exactly one body must have been sent to the upload path. It lists G001 with 5 and then the
    // uncounted G002 with 0, in stored order.
    List<String> uploads = bodiesTo("check/batchUp");
    assertEquals(1, uploads.size());
    assertTrue(uploads.get(0).startsWith("{\"id\":\"CK002\",\"list\":[{\"checkCount\":5,\"goodsId\":\"G001\"},"
        + "{\"checkCount\":0,\"goodsId\":\"G002\"}]"));
    // After a successful upload, the stored counts for that check number are deleted.
    assertEquals(0, CartStore.getGoods(CHECK, NO2).size());
  }

  @Test
  public void refusedUploadKeepsTheStoredCounts() {
    logIn();
    // Both screens load the check before either uploads, so first still shows the confirmed state
    // after second's upload has moved the check on; first's own upload is then refused.
    CheckDetailActivity first = open("CK002", NO2), second = open("CK002", NO2);
    upload(second);
    waitUntil(() -> "已保存".equals(text(second, R.id.tv_checkStatus)));
    // Counts stored after the successful upload must survive the refusal: G001 keeps 7 and the
    // first screen's status stays as it was.
    store(NO2, 7);
    upload(first);
    waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("Check " + NO2 + " does not take counts now", ShadowToast.getTextOfLatestToast());
    assertEquals(7, (int) CartStore.getGoods(CHECK, NO2).get(0).getCheckedCount());
    assertEquals("已确认", text(first, R.id.tv_checkStatus));
  }

  private static CheckDetailActivity open(String id, String no) {
    Check check = new Check();
    check.setId(id);
    check.setNo(no);
    CheckDetailActivity d = Robolectric.buildActivity(CheckDetailActivity.class,
        CheckDetailActivity.newIntent(RuntimeEnvironment.getApplication(), check)).setup().get();
    // Returns only once the number field shows no, so callers get a screen that already shows its
    // data.
    waitUntil(() -> no.equals(text(d, R.id.tv_no)));
    return d;
  }

  /** G001 counted as given, G002 stored uncounted. */
  private static void store(String no, int count) {
    // saveGoods stores both items before G001 alone gets its count through updateGoods, so G002
    // keeps the default and is uploaded as 0.
    List<CommonGoods> list = new ArrayList<>();
    for (String id : new String[]{"G001", "G002"}) {
      CommonGoods g = new CommonGoods();
      g.setId(id);
      list.add(g);
    }
    CartStore.saveGoods(list, CHECK, no);
    list.get(0).setCheckedCount(count);
    CartStore.updateGoods(list.get(0));
  }

  private static void upload(CheckDetailActivity d) {
    d.findViewById(R.id.submit).performClick();
    // The dialog text is checked word for word before the positive button sends the upload.
    AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("上传后将不能再次修改盘点数据,是否确认上传", shadowOf(ask).getMessage().toString());
    ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
  }

  private static String text(android.app.Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /** Which of confirm, begin, submit and the results are visible. */
  private static String shown(CheckDetailActivity d) {
    // Appends the letter of "CBSR" at the index of each visible view, in that fixed order. For
    // example, with confirm and results visible it gives "CR", and with none visible an empty
    // string.
    String s = "";
    int[] ids = {R.id.check_confirm, R.id.beginCheck, R.id.submit, R.id.result};
    for (int i = 0; i < ids.length; i++) {
      if (d.findViewById(ids[i]).getVisibility() == View.VISIBLE) s += "CBSR".charAt(i);
    }
    return s;
  }

  /** Each tab's title followed by its rows as "name count". */
  private static List<List<String>> tabs(CheckDetailActivity d) {
    TabLayout tabLayout = d.findViewById(R.id.tabs);
    ViewPager pager = d.findViewById(R.id.view_pager);
    List<List<String>> out = new ArrayList<>();
    for (int t = 0; t < tabLayout.getTabCount(); t++) {
      // Switching the pager without animation and idling lets it create that tab's fragment, found
      // by the tag FragmentPagerAdapter uses: android:switcher:<pager id>:<position>.
      pager.setCurrentItem(t, false);
      idle(10);
      android.support.v4.app.Fragment f = d.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + t);
      RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
      List<String> rows = new ArrayList<>(Arrays.asList(tabLayout.getTabAt(t).getText().toString()));
      // The wait needs at least one row, so this helper only suits checks whose tabs all have
      // rows.
      waitUntil(() -> rv.getAdapter().getItemCount() > 0);
      // Measure and layout bind a holder for each position before the rows are read; the 4000 px
      // height is meant to fit every row.
      rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
      rv.layout(0, 0, 1080, 4000);
      for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
        View row = rv.findViewHolderForAdapterPosition(i).itemView;
        rows.add(((TextView) row.findViewById(R.id.tv_gName)).getText() + " "
            + ((TextView) row.findViewById(R.id.tv_saleQ)).getText());
      }
      out.add(rows);
    }
    return out;
  }
}
