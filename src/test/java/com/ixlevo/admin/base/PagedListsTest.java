/*
 * Drives the sales report, check, goods and store list screens against the test backend and checks
 * both what each list shows and what it sends. Each test logs in first. It then waits for a list
 * through loaded(), which returns once the refresh indicator is off and the adapter holds the
 * expected number of rows. Rows are read by binding fresh view holders with row(). Requests are
 * checked through the shared sent list, whose newest entry last() returns. Paging is set off by
 * scrollToEnd(), and refreshing by pull(), which calls the fragment's refresh listener directly.
 */
package com.ixlevo.admin.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlevo.admin.BackendTestBase;
import com.ixlevo.admin.R;
import com.ixlevo.admin.model.entity.Check;
import com.ixlevo.admin.ui.goods.GoodsActivity;
import com.ixlevo.admin.ui.goods.GoodsDetailActivity;
import com.ixlevo.admin.ui.store.StoreActivity;
import com.ixlevo.admin.uinew.check.CheckActivity;
import com.ixlevo.admin.uinew.check.CheckDetailActivity;
import com.ixlevo.admin.uinew.sale.NewSaleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The paged lists (sales report, checks, goods, stores) run from their activities. */
public class PagedListsTest extends BackendTestBase {
  @Test
  public void saleReportShowsTodayPicksDatesAndPages() {
    logIn();
    // Stops after start() so the next assertion can see the refresh indicator already on while the
    // first request is still unanswered.
    ActivityController<NewSaleActivity> opening = Robolectric.buildActivity(NewSaleActivity.class).create().start();
    assertTrue(refreshing(opening.get()));
    NewSaleActivity a = opening.postCreate(null).resume().visible().get();
    RecyclerView rv = loaded(a, 10);
    String today = day(0), yesterday = day(-1);
    // Both date views start at today, so the joined text is today's string twice.
    assertEquals(today + today, text(a, R.id.tv_begin) + text(a, R.id.tv_end));
    assertEquals("Store 01 Downtown 193.75", text(rv, 0, R.id.storeName) + " " + text(rv, 0, R.id.price));

    // Moving the begin date back one day sends a request with yesterday as beginDate and today as
    // endDate, in that key order.
    pickDate(a, R.id.tv_begin, -1);
    assertTrue(last().contains("\"beginDate\":\"" + yesterday + "\",\"endDate\":\"" + today + "\""));
    assertEquals(yesterday, text(a, R.id.tv_begin));
    // The wider range still fills 10 rows, but with a larger first price.
    loaded(a, 10);
    assertEquals("334.25", text(rv, 0, R.id.price));

    // Scrolling to the end asks for page 2. Its 10 rows are appended after the first 10, so
    // position 10 holds the first row of page 2.
    scrollToEnd(rv);
    assertTrue(last().contains("\"pageIndex\":2"));
    waitUntil(() -> rv.getAdapter().getItemCount() == 20);
    assertEquals("Store 01 Downtown", text(rv, 0, R.id.storeName));
    assertEquals("Store 11 West Gate", text(rv, 10, R.id.storeName));

    // An end date two days back is earlier than the begin date (yesterday), so the pick is refused
    // with a toast and no request goes out, as the unchanged size of sent shows.
    int count = sent.size();
    pickDate(a, R.id.tv_end, -2);
    assertEquals(count, sent.size());
    assertEquals("结束日期不能小于开始日期", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void checkListSearchesByNumberAndOpensDetail() {
    logIn();
    CheckActivity a = Robolectric.setupActivity(CheckActivity.class);
    RecyclerView rv = loaded(a, 10);
    View row = row(rv, 0);
    assertEquals("PD20240728001 未确认 Chen Jie 2024-07-28", text(row, R.id.tv_no) + " "
        + text(row, R.id.tv_checkStatus) + " " + text(row, R.id.tv_creater) + " " + text(row, R.id.tv_date));
    // Compares the first row's status text colour as an exact ARGB int; row 3 has a different
    // status.
    assertEquals(0xFFFF9800, ((TextView) row.findViewById(R.id.tv_checkStatus)).getCurrentTextColor());
    assertEquals("已审核", text(row(rv, 3), R.id.tv_checkStatus));

    // Searching by a number fragment reloads the list with 6 matches, the last at position 5.
    search(a, "202407");
    loaded(a, 6);
    assertEquals("PD20240708006", text(rv, 5, R.id.tv_no));

    // Tapping row 1 starts CheckDetailActivity with that row's Check as the serializable extra
    // "check".
    tap(rv, 1);
    Intent intent = shadowOf(a).getNextStartedActivity();
    assertEquals(CheckDetailActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("CK002", ((Check) intent.getSerializableExtra("check")).getId());
  }

  @Test
  public void goodsSearchByNameOpensDetailFromServer() {
    logIn();
    GoodsActivity a = Robolectric.setupActivity(GoodsActivity.class);
    RecyclerView rv = loaded(a, 10);
    View row = row(rv, 0);
    assertEquals("Green Tea 500ml 3.50 12", text(row, R.id.tv_gName) + " " + text(row, R.id.tv_price_s)
        + " " + text(row, R.id.tv_saleQ));
    // The row image arrives asynchronously, so the test waits for it. The long press returns
    // false, meaning nothing consumed it.
    ImageView image = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_img);
    waitUntil(() -> imageShown(image));
    assertFalse(rv.findViewHolderForAdapterPosition(0).itemView.performLongClick());

    // A search turns the indicator on before its answer comes.
    search(a, "tea");
    assertTrue(refreshing(a));
    loaded(a, 4);
    assertEquals("Tea Biscuits", text(rv, 3, R.id.tv_gName));

    tap(rv, 0);
    GoodsDetailActivity detail = next(a, GoodsDetailActivity.class);
    // The detail screen loads the goods itself, so the test waits for both the name and the image
    // before reading fields.
    waitUntil(() -> text(detail, R.id.tv_goodsName).length() > 0
        && imageShown(detail.findViewById(R.id.iv_image)));
    int[] ids = {R.id.tv_goodsName, R.id.tv_price, R.id.tv_code, R.id.tv_unitName, R.id.tv_inventory,
        R.id.tv_spaceName, R.id.tv_typeName, R.id.tv_createDate};
    StringBuilder shown = new StringBuilder();
    // Appends '|' after each of the eight fields, so an empty or misplaced field shows as an empty
    // or shifted segment.
    for (int id : ids) {
      shown.append(text(detail, id)).append('|');
    }
    assertEquals("Green Tea 500ml|3.50|SP0001|bottle|12|500ml|Drinks|2024-02-02|", shown.toString());
  }

  @Test
  public void storeListRefreshesAndPagesTheSameAccount() throws Exception {
    logIn();
    StoreActivity a = Robolectric.setupActivity(StoreActivity.class);
    RecyclerView rv = loaded(a, 10);
    assertEquals("admin Store 01 Downtown", text(rv, 0, R.id.account) + " " + text(rv, 0, R.id.storeName));

    // Page 2 is requested with the logged-in account, and every row, down to position 19, shows
    // that account.
    scrollToEnd(rv);
    waitUntil(() -> rv.getAdapter().getItemCount() == 20);
    assertTrue(last().contains("\"account\":\"admin\""));
    assertEquals("admin Store 11 West Gate", text(rv, 10, R.id.account) + " " + text(rv, 10, R.id.storeName));
    assertEquals("admin", text(rv, 19, R.id.account));

    // A pull resets paging: the request asks for page 1 and the list drops back to 10 rows.
    pull(a);
    assertTrue(last().contains("\"pageIndex\":1"));
    loaded(a, 10);
  }

  @Test
  public void pagingAsksOnePageAtATimeAndStopsOnTheLastPage() throws Exception {
    logIn();
    CheckActivity a = Robolectric.setupActivity(CheckActivity.class);
    // The list fragment in R.id.content exposes the page index it will ask for next; after page 1
    // loads, that index is 2.
    PageItemListFragment<?> list = (PageItemListFragment<?>) a.getSupportFragmentManager().findFragmentById(R.id.content);
    RecyclerView rv = loaded(a, 10);
    assertTrue(last().contains("\"pageIndex\":1"));
    assertEquals(2, list.getNextPageIndex());

    // Two scrolls to the end while page 2 is still unanswered add only one request, so a page
    // already asked for is not asked again.
    int count = sent.size();
    scrollToEnd(rv);
    scrollToEnd(rv);
    assertEquals(count + 1, sent.size());
    waitUntil(() -> rv.getAdapter().getItemCount() == 20);
    // Page 3 answers with only 2 rows, 22 in all, and the next index still moves on to 4.
    scrollToEnd(rv);
    assertTrue(last().contains("\"pageIndex\":3"));
    waitUntil(() -> rv.getAdapter().getItemCount() == 22);
    assertEquals("PD20240416022", text(rv, 21, R.id.tv_no));
    assertEquals(4, list.getNextPageIndex());

    // After that last page, scrolling to the end sends nothing more.
    count = sent.size();
    scrollToEnd(rv);
    assertEquals(count, sent.size());

    // A pull reloads page 1 and sets the next index back to 2, so paging starts over from page 2.
    pull(a);
    loaded(a, 10);
    assertEquals(2, list.getNextPageIndex());
    scrollToEnd(rv);
    assertTrue(last().contains("\"pageIndex\":2"));
    waitUntil(() -> rv.getAdapter().getItemCount() == 20);
  }

  @Test
  public void emptyOrFailedAnswersEndTheListAndItsIndicators() throws Exception {
    logIn();
    GoodsActivity a = Robolectric.setupActivity(GoodsActivity.class);
    RecyclerView rv = loaded(a, 10);
    // The search is the only new request. Scrolling the empty result asks for no further page, so
    // the total stays at count + 1.
    int count = sent.size();
    search(a, "no such goods");
    loaded(a, 0);
    scrollToEnd(rv);
    assertEquals(count + 1, sent.size());

    // An empty search text brings back the unfiltered 10 rows.
    search(a, "");
    loaded(a, 10);
    // With the server stopped, the refresh fails. The indicator still turns off and the 10 rows
    // already shown stay.
    server.stop(0);
    pull(a);
    waitUntil(() -> !refreshing(a));
    assertEquals(10, rv.getAdapter().getItemCount());
    scrollToEnd(rv);
    scrollToEnd(rv);
    assertEquals(count + 4, sent.size());
    // Scrolling is repeated until one more request goes out, showing that a page whose request
    // failed can be asked for again once that request has ended.
    waitUntil(() -> {
      scrollToEnd(rv);
      return sent.size() == count + 5;
    });
  }

  /**
   * Throws IndexOutOfBoundsException if nothing has been sent yet.
   */
  private String last() {
    return sent.get(sent.size() - 1);
  }

  /**
   * Calendar.add rolls months and years, so an offset of -1 on the first of a month gives the last
   * day of the month before. The yyyy-MM-dd format is the form the date views and request JSON
   * use.
   */
  private static String day(int offset) {
    Calendar c = Calendar.getInstance();
    c.add(Calendar.DAY_OF_MONTH, offset);
    return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
  }

  private static boolean refreshing(Activity a) {
    // Needs the activity to hold a SwipeRefreshLayout with id refreshLayout; without one,
    // findViewById gives null and isRefreshing throws.
    return ((SwipeRefreshLayout) a.findViewById(R.id.refreshLayout)).isRefreshing();
  }

  /** Waits for the list's answer to end its loading indicator with the given number of rows. */
  private static RecyclerView loaded(Activity a, int rows) {
    RecyclerView rv = a.findViewById(R.id.recyclerView);
    // Waits for both conditions, because rows from the previous answer can still be present while
    // the indicator is on. It then idles 100 ms more before returning.
    waitUntil(() -> !refreshing(a) && rv.getAdapter().getItemCount() == rows);
    idle(100);
    return rv;
  }

  private static String text(Activity a, int id) {
    // Works only for views that are TextViews; any other view fails the cast.
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  private static String text(RecyclerView rv, int position, int id) {
    // Reads from a freshly bound row, so it works for positions that have no attached holder.
    return text(row(rv, position), id);
  }

  /** A row as the list's adapter binds it at the given position. */
  @SuppressWarnings("unchecked")
  private static View row(RecyclerView rv, int position) {
    // Creates and binds a new holder instead of looking up an attached one, so positions outside
    // the laid-out area, such as 19 in the store test, can be read. The raw Adapter type is why
    // the unchecked warning is suppressed.
    RecyclerView.Adapter adapter = rv.getAdapter();
    RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
    adapter.bindViewHolder(holder, position);
    return holder.itemView;
  }

  private static void tap(RecyclerView rv, int position) {
    // findViewHolderForAdapterPosition returns null for a row with no attached holder, so the list
    // is scrolled to the row first and idled so it lays out.
    rv.scrollToPosition(position);
    idle(100);
    rv.findViewHolderForAdapterPosition(position).itemView.performClick();
  }

  /** Moves the laid-out list up a pixel, then down as far as it goes; its scroll listener sees the end. */
  private static void scrollToEnd(RecyclerView rv) {
    // The one-pixel move up lets the following downward scroll really move when the list already
    // sits at its end, so the scroll listener is called again.
    rv.scrollBy(0, -1);
    rv.scrollBy(0, 100000);
  }

  /** Pulls the list down: the indicator shows and the listener the fragment set is called. */
  private static void pull(Activity a) throws Exception {
    SwipeRefreshLayout layout = a.findViewById(R.id.refreshLayout);
    // Reads the support library's private mListener field, because setRefreshing(true) only shows
    // the indicator and does not call the listener. If the field is renamed, getDeclaredField
    // throws NoSuchFieldException.
    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    layout.setRefreshing(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
  }

  private static void search(Activity a, String text) {
    EditText input = a.findViewById(R.id.input);
    input.setText(text);
    // onEditorAction calls the editor action listener the screen set, just as the keyboard's
    // search key does.
    input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
  }

  /** Opens the date view's picker, turns it to today plus the offset in days and presses OK. */
  private static void pickDate(Activity a, int viewId, int offset) {
    idle(10);
    a.findViewById(viewId).performClick();
    // The click is expected to open a support AlertDialog holding a DatePicker; the latest dialog
    // is taken as that one.
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    Calendar c = Calendar.getInstance();
    c.add(Calendar.DAY_OF_MONTH, offset);
    // Calendar months are 0-based like DatePicker's, so the month is passed through unchanged.
    picker(dialog.getWindow().getDecorView()).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
        c.get(Calendar.DAY_OF_MONTH));
    // Pressing OK applies the date; the closing idle lets whatever it sets off run before the
    // caller asserts.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle(10);
  }

  private static DatePicker picker(View view) {
    // Depth-first search that returns the first DatePicker in the tree, or null if there is none;
    // pickDate then throws NullPointerException on updateDate.
    if (view instanceof DatePicker) {
      return (DatePicker) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      DatePicker found = picker(((ViewGroup) view).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
