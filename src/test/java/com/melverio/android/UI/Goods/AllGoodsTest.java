/*
 * Exercises the all-goods screen against the test server. open builds the activity and keeps its
 * result list, and rows counts data rows without headers or footers. awaitResults waits until
 * either the list or the empty view shows. Tests that page shrink the static page size to 1 and
 * restore it in finally, so a second goods forces a second page. The requests the screen sent are
 * checked through server.served.
 */
package com.melverio.android.UI.Goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melverio.android.AppTestBase;
import com.melverio.android.Bean.init.ModelProvider;
import com.melverio.android.Model.request.AppConfig;
import com.melverio.android.R;
import com.melverio.android.UI.Custom.ExListView;
import com.melverio.android.UI.Main.GoodsGuess.OneGoodsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;


/** All goods: categories on the left, their goods on the right, load more, search, a tap opens the round. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AllGoodsTest extends AppTestBase {

	private AllGoodsActivity all;
	private ExListView results;

	private void open() {
		all = Robolectric.buildActivity(AllGoodsActivity.class).setup().get();
		results = all.findViewById(R.id.result_list);
	}

	/** Rows of the result list, footer left out. */
	private int rows() {
		// Headers and footers are subtracted so only goods rows are counted. Adapter positions
		// still include the header, so the first goods is at position 1.
		return results.getAdapter().getCount() - results.getHeaderViewsCount() - results.getFooterViewsCount();
	}

	private String rowText(ListView list, int position, int textId) {
		// Renders a fresh row from the wrapping adapter, so the position counts headers too.
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(textId)).getText().toString();
	}

	private void awaitResults() {
		// the list shows 0.5 s after the reply
		awaitTimed(() -> all.findViewById(R.id.loading_view).getVisibility() == View.GONE || all.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
	}

	@Test
	public void categoriesListTheirGoodsAndLoadMoreAppends() throws Exception {
		int pageSize = AppConfig.pageSize;
		// With a page size of 1, each category's second goods only arrives through load-more.
		AppConfig.pageSize = 1;
		try {
			open();
			ListView cates = all.findViewById(R.id.list_view);
			// The server has two categories.
			await(() -> cates.getAdapter().getCount() == 2);
			assertEquals("数码", rowText(cates, 0, R.id.period_button));
			awaitResults();
			assertEquals(1, rows());
			// Position 1 is the first goods, after the header.
			String first = rowText(results, 1, R.id.best_price_text);
			assertTrue(first, first.matches("第\\d+期：无线蓝牙耳机"));
			assertEquals("￥199", rowText(results, 1, R.id.best_price_value));
			screenshot(all, "goods_all");

			// the footer loads the next page
			results.getAdapter().getView(results.getAdapter().getCount() - 1, null, results).performClick();
			// Load-more appends rather than replaces, giving two rows.
			await(() -> rows() == 2);
			assertTrue(rowText(results, 2, R.id.best_price_text).endsWith("智能手机 64G"));

			// the second category
			shadowOf(cates).performItemClick(1);
			await(() -> rows() == 1 && rowText(results, 1, R.id.best_price_text).endsWith("不粘锅套装"));
		} finally {
			AppConfig.pageSize = pageSize;
		}
	}

	@Test
	public void withoutCategoriesAllGoodsListAndLoadMore() throws Exception {
		int pageSize = AppConfig.pageSize;
		AppConfig.pageSize = 1;
		try {
			server.clearCategories();
			ModelProvider.getPageModel().reset(); // as the app's start leaves it: no categories cached
			open();
			await(() -> rows() == 1); // all goods
			results.getAdapter().getView(results.getAdapter().getCount() - 1, null, results).performClick();
			await(() -> rows() == 2);
			assertEquals("2", server.served("categoods/categoods").get(1).get("pn")); // the next page of all goods
			// With no categories, the category parameter stays empty, which asks for all goods.
			assertEquals("", server.served("categoods/categoods").get(1).get("cate"));
		} finally {
			AppConfig.pageSize = pageSize;
		}
	}

	@Test
	public void aTapOpensThatGoodsRound() throws Exception {
		open();
		awaitResults();
		shadowOf(results).performItemClick(1);
		Intent started = shadowOf(all).getNextStartedActivity();
		assertEquals(OneGoodsDetailActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(201, started.getIntExtra("", 0)); // the goods id goes under the code's blank key
	}

	@Test
	public void searchListsMatchesOrShowsTheEmptyView() throws Exception {
		open();
		awaitResults();
		((EditText) all.findViewById(R.id.search_edittext)).setText("牙刷");
		all.findViewById(R.id.btn_search).performClick();
		await(() -> !server.served("goods/searchgoods").isEmpty());
		assertEquals("牙刷", server.served("goods/searchgoods").get(0).get("goods_name"));
		awaitResults();

		((EditText) all.findViewById(R.id.search_edittext)).setText("没有这种东西");
		all.findViewById(R.id.btn_search).performClick();
		// A search with no matches hides the list and the loading view and shows the empty layout.
		await(() -> all.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, results.getVisibility());
		assertEquals(View.GONE, all.findViewById(R.id.loading_view).getVisibility());
	}
}
