/*
 * Tests the goods list of store 2001 and its favorable-pay tab, and checks that the next page of a
 * long goods list is appended in place. openGoods logs in and opens the list from the home tile,
 * and the paging test first adds goods to the server so that more than one page exists.
 */
package com.tn.omg.merchant.goods;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.tn.omg.merchant.AppTestCase;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.fragment.GoodsListFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The store's goods and favorable-pay offers, from the home tile 我的商品 (store 2001 of 王建国). */
public class GoodsTest extends AppTestCase {

    private void openGoods() {
        login("13800138000", "123456");
        click(R.id.home_ll_program);
        waitForTop(GoodsListFragment.class);
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void goodsListThenFavorablePays() {
        openGoods();
        waitUntil(() -> texts().contains("龙井虾仁套餐"));
        assertTrue(texts().contains("双人套餐 0元抢\n抢单活动"));
        assertTrue(texts().contains("东坡肉限时特价\n促销活动"));
        // The second tab switches from goods to favorable-pay offers, which show their discount
        // and spend-and-reduce rules.
        click(R.id.radioButton2);
        waitUntil(() -> texts().contains("全场8.8折"));
        assertTrue(texts().contains("折扣：8.8折"));
        assertTrue(texts().contains("每满100.00减20.00元,最高减60.00元"));
    }

    @Test
    public void theNextPageIsAddedWhereTheListStands() {
        // Sixteen extra goods make the list long enough that the first page holds 16 items and a
        // second page brings it to 21.
        for (int i = 1; i <= 16; i++) {
            ObjectNode goods = server.store().list("goods").addObject();
            goods.put("id", 8900 + i);
            goods.put("merchantId", 2001);
            goods.put("name", "套餐" + i);
            goods.put("createTime", 0);
        }
        openGoods();
        final RecyclerView list = view(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 16);
        RecyclerView.Adapter firstPage = list.getAdapter();
        list.scrollToPosition(15);
        waitUntil(() -> list.getAdapter().getItemCount() == 21);
        // The next page goes into the same adapter rather than a new one, and the first visible
        // row stays above zero, so the list keeps its scroll position.
        assertSame(firstPage, list.getAdapter());
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }
}
