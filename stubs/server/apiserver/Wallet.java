/*
 * Part of the API server replacement: the wallet (coins and money), income by source, withdraw
 * accounts and withdrawals (limits in seed.json), shop earnings, invitations, and the lists the
 * user adds to (video price, feedback).
 */
package apiserver;

import apiserver.ApiServer.Reply;
import apiserver.Store.User;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class Wallet {

    /** Income sources, in the order of the income screen's status tabs 1 to 4. */
    static final List<String> SOURCES = Arrays.asList("advert", "extension", "miner", "consumption");
    /** The source of withdrawal records, which hold the money taken out (negative). */
    static final String WITHDRAW = "withdraw";

    static void register(ApiServer server) {
        final Store store = server.store;

        server.on("getWalletInfo", req -> {
            User me = req.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("my_balance", String.valueOf(me.coin));
            data.put("my_profit", money(me.money));
            data.put("shopping_money", me.shopping_money);
            return Reply.ok("", data);
        });

        server.on("getIncomeInfo", req -> {
            User me = req.user();
            Map<String, Object> data = new LinkedHashMap<>();
            double all = 0;
            for (String source : SOURCES) {
                double sum = sum(rows(store, me, Store.MONEY, "", source::equals));
                data.put(source, money(sum));
                all += sum;
            }
            data.put("money", money(all));
            data.put("extension_waiting", money(me.extension_waiting));
            data.put("consumption_waiting", money(me.consumption_waiting));
            data.put("miner_coin", money(me.miner_coin));
            return Reply.ok("", data);
        });

        // Type 1 income (status 1-4 one source, else all), type 2 withdrawals; time "yyyy-M(M)" or "".
        server.on("getIncomeDetail", req -> {
            int status = req.num("status");
            Predicate<Object> source = req.num("type") == 2 ? WITHDRAW::equals
                    : s -> !WITHDRAW.equals(s) && (status == 0 || SOURCES.get(status - 1).equals(s));
            Map<String, Object> reply = Reply.ok("");
            reply.put("lists", Store.page(rows(store, req.user(), Store.MONEY, req.str("time"), source), req.num("page")));
            return reply;
        });

        server.on("getWithdrawInfo", req -> {
            User me = req.user();
            JsonObject limits = store.seed.getAsJsonObject("withdraw");
            List<JsonObject> menu = Accounts.seedList(req, store, "pay_menu");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("my_money", money(me.money));
            data.put("min", limits.get("min").getAsString());
            data.put("max", limits.get("max").getAsString());
            data.put("content", limits.get("content").getAsString());
            data.put("pay_menu", menu);
            data.put("alipay", me.accounts.get("1"));
            data.put("wechat", me.accounts.get("2"));
            return Reply.ok("", data);
        });

        server.on("WithdrawBind", req -> {
            User me = req.user();
            String type = req.str("type");
            if (!"1".equals(type) && !"2".equals(type)) {
                return Reply.fail(0, "提现方式不存在");
            }
            Map<String, String> account = new LinkedHashMap<>();
            account.put("name", req.need("name", "请输入绑定姓名"));
            account.put("account_number", req.need("account_number", "请输入绑定账号"));
            me.accounts.put(type, account);
            return Reply.ok("绑定成功");
        });

        // Moves a whole amount from the balance into a withdrawal record, pending review.
        server.on("doWithdraw", req -> {
            User me = req.user();
            String type = req.str("type");
            JsonObject limits = store.seed.getAsJsonObject("withdraw");
            int amount = req.num("money");
            if (!me.accounts.containsKey(type)) {
                return Reply.fail(0, "请先绑定提现账号");
            }
            if (amount < limits.get("min").getAsInt() || amount > limits.get("max").getAsInt()) {
                return Reply.fail(0, "单笔提现" + limits.get("min").getAsString() + "元起，不超过" + limits.get("max").getAsString() + "元");
            }
            if (amount > me.money) {
                return Reply.fail(0, "可提现金额不足");
            }
            me.money -= amount;
            Map<String, Object> record = store.record(me, Store.MONEY, "提现到" + ("1".equals(type) ? "支付宝" : "微信") + "（审核中）");
            record.put("source", WITHDRAW);
            record.put("money", money(-amount));
            return Reply.ok("提现申请已提交，请等待审核");
        });

        server.on("getShopIncome", req -> {
            List<Map<String, Object>> rows = rows(store, req.user(), Store.SHOP, req.str("time"), s -> true);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("my_earch", money(sum(rows)));
            data.put("list", Store.page(rows, req.num("page")));
            return Reply.ok("", data);
        });

        // Money: invited users' own income; income: the extension income it brought.
        server.on("doGetVideoInviteAgentPage", req -> {
            User me = req.user();
            String month = new SimpleDateFormat("yyyy-M").format(new Date());
            Predicate<Object> own = s -> !WITHDRAW.equals(s) && !"extension".equals(s);
            double earned = 0;
            double monthEarned = 0;
            for (User each : invited(store, me)) {
                earned += sum(rows(store, each, Store.MONEY, "", own));
                monthEarned += sum(rows(store, each, Store.MONEY, month, own));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("money_sum", money(earned));
            data.put("month_money_sum", money(monthEarned));
            data.put("income_sum", money(sum(rows(store, me, Store.MONEY, "", "extension"::equals))));
            data.put("month_income_sum", money(sum(rows(store, me, Store.MONEY, month, "extension"::equals))));
            data.put("invite_reg_user_sum", String.valueOf(invited(store, me).size()));
            return Reply.ok("", data);
        });

        // The invite code is the user's id (see Accounts.inviter).
        server.on("getInviteInfo", req -> {
            User me = req.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("invite_code", me.id);
            data.put("invite_num", invited(store, me).size());
            return Reply.ok("", data);
        });

        server.on("doFeedback", req -> {
            User me = req.user();
            store.record(me, 11, req.need("content", "请输入反馈内容"));
            return Reply.ok("感谢您的反馈");
        });
    }

    /** The user's records of the type in the month ("" for any), newest first, whose source passes. */
    private static List<Map<String, Object>> rows(Store store, User user, int type, String month, Predicate<Object> source) {
        String[] ym = month.split("-");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = store.records.size() - 1; i >= 0; i--) {
            Map<String, Object> record = store.records.get(i);
            if (user.id.equals(record.get("uid")) && Integer.valueOf(type).equals(record.get("type")) && source.test(record.get("source"))
                    && (month.isEmpty() || new SimpleDateFormat("yyyy-M").format(new Date(Long.parseLong((String) record.get("addtime")) * 1000))
                    .equals(ym[0] + "-" + Integer.parseInt(ym[1])))) {
                rows.add(record);
            }
        }
        return rows;
    }

    private static double sum(List<Map<String, Object>> rows) {
        double sum = 0;
        for (Map<String, Object> row : rows) {
            sum += Double.parseDouble((String) row.get("money"));
        }
        return sum;
    }

    private static List<User> invited(Store store, User me) {
        List<User> invited = new ArrayList<>();
        for (User each : store.users.values()) {
            if (me.id.equals(each.invited_by)) {
                invited.add(each);
            }
        }
        return invited;
    }

    private static String money(double money) {
        return String.format("%.2f", money);
    }
}
