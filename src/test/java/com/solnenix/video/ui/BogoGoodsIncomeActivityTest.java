package com.solnenix.video.ui;

import com.huijiashop.video.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import apiserver.Store;

import static org.junit.Assert.assertEquals;

public class BogoGoodsIncomeActivityTest extends WalletScreens {

    @Test
    @Config(qualifiers = "h2000dp")
    public void listsTheMonthsEarningsPageByPage() throws Exception {
        Store.User me = signIn("13800000016");
        server.store.record(me, Store.SHOP, "").put("money", "8.00");
        server.store.records.get(0).put("addtime", MARCH_2021);
        for (int i = 0; i < 12; i++) {
            server.store.record(me, Store.SHOP, "").put("money", "1.50");
        }
        BogoGoodsIncomeActivity goods = Robolectric.buildActivity(BogoGoodsIncomeActivity.class).setup().get();
        settle();

        assertEquals("18.00", text(goods, R.id.tv_income));
        assertEquals(12, rows(goods.getWindow().getDecorView()).size());
        pick(goods, 2021, 3);
        assertEquals("8.00", text(goods, R.id.tv_income));
        assertEquals(1, rows(goods.getWindow().getDecorView()).size());
    }
}
