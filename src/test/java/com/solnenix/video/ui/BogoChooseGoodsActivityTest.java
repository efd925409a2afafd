/*
 * Exercises the goods picker. The first test pages from 10 to 12 items, marks one row as added,
 * and searches by keyword with that mark kept. On back it returns the chosen id. The second test
 * makes page requests fail and then restores the handler. It scrolls away from the end and back to
 * show the failed page is requested again.
 */
package com.solnenix.video.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.huijiashop.video.R;
import com.solnenix.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BogoChooseGoodsActivityTest extends ServerTest {

    @Test
    public void pagesAndSearchesTheGoods() {
        signIn("13800000076");
        BogoChooseGoodsActivity goods = Robolectric.buildActivity(BogoChooseGoodsActivity.class,
                new Intent().putExtra("goodsPosition", -1)).setup().get();
        settle();
        assertEquals(10, goods.list.size());
        goods.onLoadMoreRequested();
        settle();
        // The second page adds only two items, and the last one is read by its title.
        assertEquals(12, goods.list.size());
        assertEquals("陶瓷餐具", goods.list.get(11).getTitle());
        View page = goods.getWindow().getDecorView();
        ((RecyclerView) page.findViewById(R.id.recycleView)).scrollToPosition(6);
        settle();
        // The row added here is the one whose id comes back in the result intent when leaving.
        click(item(page, 6).findViewById(R.id.tv_add));

        click(goods.findViewById(R.id.tv_search));
        // A search with an empty keyword only toasts.
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        type(goods.findViewById(R.id.et_goods), "苹果");
        click(goods.findViewById(R.id.tv_search));
        assertEquals(2, goods.list.size());
        assertEquals("红富士苹果", goods.list.get(1).getTitle());
        // The added mark follows the item into the search results: only the second hit shows it.
        assertEquals("添加", ((TextView) item(page, 0).findViewById(R.id.tv_add)).getText().toString());
        assertEquals("已添加", ((TextView) item(page, 1).findViewById(R.id.tv_add)).getText().toString());
        goods.onBackPressed();
        assertEquals("7", shadowOf(goods).getResultIntent().getStringExtra("goodsId"));
    }

    @Test
    public void aFailedPageIsAskedForAgain() {
        signIn("13800000077");
        BogoChooseGoodsActivity goods = Robolectric.buildActivity(BogoChooseGoodsActivity.class).setup().get();
        settle();
        ApiServer.Handler pages = server.handler("getGoodsList");
        // Every getGoodsList call fails until the saved handler is put back.
        server.on("getGoodsList", req -> {
            throw new RuntimeException("down");
        });
        RecyclerView list = goods.findViewById(R.id.recycleView);
        // Reaching row 9 asks for the second page, which fails here.
        list.scrollToPosition(9);
        settle();
        server.on("getGoodsList", pages);
        // Scrolling to the top and back to the bottom binds the last row again, which asks once
        // more for the page that failed.
        list.scrollBy(0, -100000);
        settle();
        list.scrollBy(0, 100000);
        settle();
        assertEquals(12, goods.list.size());
    }
}
