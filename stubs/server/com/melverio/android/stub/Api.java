/*
 * Maps each route to a handler in routes and marks those that need a signed-in user in needLogin;
 * call looks the route up and gives null when none matches, a 401 error when a marked route has no
 * user, and otherwise the handler's reply. Replies are maps built with m and joined with with: ok
 * and err make the envelope with the server time in seconds, and page cuts a list by pn and rn (1
 * and 20 by default) and adds paging figures, so 45 rows with rn 20 give last 3, pn 3 gives rows
 * 40 to 44, and a pn past the end gives an empty list. Handlers read and change the shared State,
 * so calls depend on order: an SMS code must be sent before login, which removes it; an order made
 * by pay/cartlist or pay/bidorder is what pay/dopay and the find routes look up; and a prize that
 * handled() reports as done gets error 606 from both exchange and setOrderAddress. Every parameter
 * is read through Req.s, so an absent value, "null" and an unfilled {…} placeholder all count as
 * empty.
 */
package com.melverio.android.stub;

import com.melverio.android.stub.ApiServer.O;
import com.melverio.android.stub.State.*;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.*;
import java.util.function.Function;

import static com.melverio.android.stub.ApiServer.m;
import static com.melverio.android.stub.State.now;
import static com.melverio.android.stub.State.ts;

/** Part of the stand-in for the app's HTTP API server (see ApiServer). The /client/... endpoints: request → reply (a map or a bare list), under the keys the app's parsers read. */
final class Api {
	static final class Req {
		String route, token = "";
		User user;
		final Map<String, String> p = new HashMap<>();
		final Map<String, byte[]> files = new LinkedHashMap<>();
		/** A parameter; "" when absent, "null", or a {placeholder} the app left unfilled. */
		String s(String k) { String v = p.get(k); return v == null || v.matches("\\{.*}") || v.equals("null") ? "" : v.trim(); }
		int i(String k, int def) { int n = num(s(k)); return n < 0 ? def : n; }
		static int num(String s) { try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return -1; } }
		static long lnum(String s) { try { return Long.parseLong(s.trim()); } catch (NumberFormatException e) { return 0; } }
	}

	private final ApiServer srv;
	private final State st;
	private final Map<String, Function<Req, Object>> routes = new HashMap<>();
	private final Set<String> needLogin = new HashSet<>();

	private void on(String path, boolean login, Function<Req, Object> h) { routes.put(path, h); if (login) needLogin.add(path); }

	Api(ApiServer srv) {
		this.srv = srv;
		st = srv.state;
		on("public/sendsms", false, this::sendSms);
		on("public/applogin", false, this::login);
		on("public/checkupdate", false, this::checkUpdate);
		on("user/getmyinfo", true, q -> profile(q.user, q.token));
		on("user/profile", true, this::nickname);
		on("user/changeavatar", true, this::avatar);
		on("categoods/getallclassify", false, q -> st.cates.stream().map(this::cate).toList());
		on("categoods/categoods", false, this::cateGoods);
		on("goods/searchgoods", false, q -> page("cate_goods_ls", "pageInfo", st.goods.values().stream()
				.filter(g -> !q.s("goods_name").isEmpty() && g.name.toLowerCase().contains(q.s("goods_name").toLowerCase())).map(g -> item(g.cur())).toList(), q));
		on("goods/good", false, this::goodsDetail);
		on("freegoods/list", false, q -> page("goods_list", "pageInfo", st.goods.values().stream().filter(g -> g.free).map(g -> item(g.cur())).toList(), q));
		on("index/list", true, this::initList);
		on("goods/getbiduser", false, this::bidUsers);
		on("goods/getbidrecordbypage", false, this::bidRecords);
		on("goods/bid", true, this::bid);
		on("freegoods/quickbidfreegoods", true, this::quickBid);
		on("user/gainfreemoney", true, q -> takeMoney(q, false));
		on("freegoods/usebuyfreegainmoney", true, q -> takeMoney(q, true));
		on("freegoods/buygainmoneynum", true, this::buyAttempts);
		on("freegoods/getrank", true, this::rank);
		on("freegoods/freeruleandreward", false, this::freeRule);
		on("pay/cartlist", true, q -> newOrder(q, true));
		on("pay/bidorder", true, q -> newOrder(q, false));
		on("pay/dopay", true, this::doPay);
		on("pay/findpayorder", false, q -> findOrder(q, "bid_state", "bid credit"));
		on("pay/findbuyfreegainnumorder", false, q -> findOrder(q, "buy_state", "free"));
		on("common/getpayfocus", false, q -> list(st.seed.optJSONArray("pay_banners"), o -> m("title", o.optString("title"), "cmd", o.optString("cmd"), "content", o.optString("content"), "pic", pic(o.optString("pic")))));
		on("user/getmybidlist", true, q -> page("bid_list", "page_info", myRounds(q.user, q.i("is_free", 0) == 1).stream().map(r -> myRow(r, q.user)).toList(), q));
		on("user/myauction", true, this::myAuction);
		on("user/getmyfreerewardlist", true, q -> page("reward_list", "pageInfo", prizesOf(q.user, true).stream().map(this::prizeRow).toList(), q));
		on("user/getmybidgoodsdetail", true, this::myBidGoodsDetail);
		on("user/getfreerewarddetail", true, q -> { Prize p = freePrize(q.user, q.s("date")); return p == null ? err(404, "没有该日的奖励") : top(prizeRow(p)); });
		on("user/exchangegoodstokcoin", true, this::exchange);
		on("user/credit", true, q -> page("gold_ex_ls", "pageInfo", q.user.creditLog.stream().filter(l -> q.i("type", -1) == -1 || l.type == q.i("type", -1)).map(this::logRow).toList(), q));
		on("user/getbuygainmoneynumrecord", true, q -> page("free_num_ls", "page_info", q.user.numLog.stream().map(this::logRow).toList(), q));
		on("user/getslidegain", true, q -> ok().with(m("content", m("slide_gain_sum_today", q.user.slideToday, "slide_gain_sum", q.user.slideSum))));
		on("user/getaddress", true, q -> ok().with(m("address_ls", q.user.addrs.stream().map(a -> addr(a, q.user)).toList())));
		on("user/address", true, this::saveAddress);
		on("user/deleteaddress", true, q -> q.user.addrs.removeIf(a -> String.valueOf(a.id).equals(q.s("id"))) ? ok().with(m("msg", "删除成功")) : err(404, "没有该收货地址"));
		on("user/setorderaddress", true, this::setOrderAddress);
		on("winner/list", false, this::winners);
		on("shareorder/sharelist", false, q -> page("share_order_ls", "pageInfo", st.shares.stream().sorted(Comparator.comparingLong((Share s) -> -s.tm)).map(this::shareRow).toList(), q));
		on("shareorder/sharedetail", false, this::shareDetail);
		on("index/logistics", false, this::logistics);
		on("common/getappconfig", false, this::appConfig);
		on("common/notice", false, q -> ok().with(m("content", list(st.seed.optJSONArray("notices"), o -> m("", o.optInt("id"), "id", o.optInt("id"), "title", o.optString("title"))))));
		on("common/noticedetail", false, this::noticeDetail);
		on("common/isclearrule", false, this::clearRule);
		on("user/getfeedback", true, q -> page("feedback_ls", "pageInfo", q.user.feedback.stream().map(f -> m("uid", f[0], "msg", f[1], "type", f[2], "tm", f[3])).toList(), q));
		on("user/sendfeedback", true, this::sendFeedback);
	}

	/** The reply, or null for an unknown path (a 404). */
	Object call(Req q) {
		Function<Req, Object> h = routes.get(q.route);
		return h == null ? null : needLogin.contains(q.route) && q.user == null ? err(401, "请先登录") : h.apply(q);
	}

	// ---- envelope and shared shapes ----

	/** The envelope; "" carries the server time in seconds (ApiResponse.optLong("")). */
	static O ok() { return m("result", "ok", "code", 0, "msg", "", "", now() / 1000); }
	static O err(int code, String msg) { return m("result", "error", "code", code, "msg", msg, "", now() / 1000); }
	/** A row as the whole reply (EmptyModelParser reads it at the top level), envelope kept. */
	static O top(O row) { return ok().with(row).with(ok()); }

	static O page(String listKey, String pageKey, List<?> all, Req q) {
		int rn = Math.max(1, q.i("rn", 20)), last = Math.max(1, (all.size() + rn - 1) / rn), pn = Math.max(1, q.i("pn", 1));
		return ok().with(m(listKey, all.subList(Math.min(all.size(), (pn - 1) * rn), Math.min(all.size(), pn * rn)),
				pageKey, m("total", all.size(), "last", last, "per_page", rn, "current", pn, "prev", Math.max(1, pn - 1), "next", Math.min(last, pn + 1))));
	}

	static List<Object> list(JSONArray a, Function<JSONObject, Object> f) { return State.objects(a).stream().map(f).toList(); }

	static String amount(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d); }
	String pic(String rel) { return rel.isEmpty() ? "" : srv.baseUrl() + "/pic/" + rel; }
	String goodsPic(Goods g, int k) { return pic("goods/" + g.id + "-" + k + ".png"); }
	O user(User u) { return m("uid", u.uid, "nickname", u.nickname, "province", u.province, "city", u.city, "pic", pic(u.pic)); }

	String cateName(int id) {
		for (Cate c : st.cates) { if (c.id == id) return c.name; for (Cate s : c.subs) if (s.id == id) return s.name; }
		return "";
	}

	O cate(Cate c) { return m("cate_id", c.id, "pid", c.pid, "cate_name", c.name, "icon", pic(c.icon), "sub_list", c.subs.stream().map(this::cate).toList()); }

	/** cate "" or "0" is all; else a category id or name (a parent takes in its sub-categories). */
	boolean inCate(Goods g, String cate) {
		if (cate.isEmpty() || cate.equals("0")) return true;
		for (Cate c : st.cates) {
			boolean parent = String.valueOf(c.id).equals(cate) || c.name.equals(cate);
			if (c.id == g.cate && parent) return true;
			for (Cate s : c.subs) if (s.id == g.cate && (parent || String.valueOf(s.id).equals(cate) || s.name.equals(cate))) return true;
		}
		return false;
	}

	/** The goods without a round: keys GoodsItem, GoodsItemParser and the product parsers share. */
	O goodsBase(Goods g) {
		List<String> pics = new ArrayList<>();
		for (int k = 1; k <= g.pics; k++) pics.add(goodsPic(g, k));
		return m("goods_id", g.id, "auction_num", 0, "goods_name", g.name, "market_price", g.price, "auction_max_num", g.max,
				"surplus_bid_num", g.max, "pic", pics.get(0), "pics", pics, "category", g.cate, "cate_name", cateName(g.cate),
				"is_free_goods", g.free ? 1 : 0, "description", g.desc, "content", g.content, "drawing_on_time", "");
	}

	/** A round as a list item; drawing_on_time is its next deadline (end, then draw). */
	O item(Round r) {
		int status = r.status(now());
		return goodsBase(r.g).with(m("auction_num", r.num, "surplus_bid_num", r.g.max - r.taken().size(),
				"drawing_on_time", status == 1 ? ts(r.end) : status == 2 ? ts(r.drawAt) : "", "auction_status", status));
	}

	/** tplInfo / product keys of a round ("" is the picture, for AuctionStatus). */
	O product(Round r) {
		String[] lot = r.drawn ? new String[]{r.oldP, "", r.newP} : st.lottery(r.drawAt);
		return item(r).with(m("end_tm", ts(r.end), "ssc_max_announced_tm", r.status(now()) == 2 ? ts(r.drawAt) : "",
				"ssc_period", lot[0], "new_ssc_period", lot[2], "winners_num", r.winners.size(),
				"winners_user", r.winners.stream().map(u -> winner(u, r)).toList(), "", goodsPic(r.g, 1)));
	}

	O winner(User u, Round r) { return user(u).with(m("goods_id", r.g.id, "auction_num", r.num, "winner_price", r.win, "bid_num", r.numsOf(u).size())); }

	/** Both shapes: flat keys (Bean ComputingInfo) and nested new_ssc_data / ssc_data (entity parser). */
	O computing(Round r) {
		String tm = r.drawn ? ts(r.lotTm) : "", oldR = r.drawn ? r.oldR : "", newR = r.drawn ? r.newR : "";
		String[] lot = r.drawn ? new String[]{r.oldP, "", r.newP} : st.lottery(r.drawAt);
		return m("type", r.drawn ? 1 : 0, "winnersPrice", r.drawn ? r.win : 0,
				"ssc_data_period", lot[0], "ssc_data_result", oldR, "ssc_data_tm", tm,
				"new_ssc_data_period", lot[2], "new_ssc_data_result", newR, "new_ssc_data_tm", tm,
				"ssc_data", m("period", lot[0], "tm", tm, "result", oldR), "new_ssc_data", m("period", lot[2], "tm", tm, "result", newR));
	}

	O bidUser(Round r, User u) { return user(u).with(m("bid_num", r.numsOf(u).size())); }

	// ---- sign-in and user ----

	Object sendSms(Req q) {
		String phone = q.s("cell_phone");
		if (!phone.matches("1\\d{10}")) return err(600, "手机号格式不正确");
		String code = String.format("%06d", st.secrets.nextInt(1_000_000));
		st.sms.put(phone, code);
		System.out.println("[stub-server] SMS to " + phone + ": verification code " + code);
		return ok().with(m("msg", "验证码已发送"));
	}

	Object login(Req q) {
		String phone = q.s("cell_phone"), code = st.sms.get(phone);
		if (code == null || !code.equals(q.s("verify_code"))) return err(602, "验证码错误");
		st.sms.remove(phone);
		User u = st.users.stream().filter(x -> !x.bot && x.phone.equals(phone)).findFirst().orElse(null);
		if (u == null) {
			u = st.newUser(phone);
			if (st.newUserCredit > 0) st.log(u, st.newUserCredit, 1, "新用户注册赠送", false);
		}
		String token = "tk" + Long.toHexString(st.secrets.nextLong() & Long.MAX_VALUE) + Integer.toHexString(u.uid);
		u.tokens.add(token);
		return profile(u, token);
	}

	/** UserProfile reads the avatar under "" in user_info and the token under "" on top; LoginDataParser reads pic and sid. */
	Object profile(User u, String token) {
		return ok().with(m("user_info", user(u).with(m("", pic(u.pic), "cell_phone", Req.lnum(u.phone),
				"level", u.level, "password", "", "credit", u.credit, "score", u.score)), "", token, "sid", token));
	}

	Object nickname(Req q) {
		String n = q.s("nickname");
		if (n.isEmpty() || n.length() > 20) return err(600, "昵称须为1-20个字");
		q.user.nickname = n;
		return ok().with(m("msg", "修改成功"));
	}

	Object avatar(Req q) {
		byte[] data = q.files.getOrDefault("file0", q.files.isEmpty() ? null : q.files.values().iterator().next());
		if (data == null || data.length == 0) return err(600, "没有收到图片");
		q.user.pic = "avatar/" + q.user.uid + "-" + (srv.uploads.size() + 1) + ".jpg";
		srv.uploads.put(q.user.pic, data);
		return ok().with(m("url", pic(q.user.pic)));
	}

	O version() {
		JSONObject v = st.seed.optJSONObject("newest_app_version");
		return m("ver", st.newestVer, "ver_name", v.optString("ver_name"), "force", v.optString("force"), "summary", v.optJSONArray("summary"),
				"url", srv.baseUrl() + "/DownFile/" + v.optString("file"), "tips", v.optString("tips"));
	}

	Object checkUpdate(Req q) {
		O v = version();
		v.put("summary", String.valueOf(v.get("summary"))); // UpdateInfo reads a string holding a JSON array
		return ok().with(v).with(m("can_update", Req.num(st.newestVer) > q.i("v", Integer.MAX_VALUE) ? "1" : "0"));
	}

	// ---- goods and rounds ----

	Object cateGoods(Req q) {
		// order: 2 by price, else by goods id; isDesc=1 reverses
		Comparator<Goods> by = Comparator.comparingInt(g -> q.s("order").equals("2") ? g.price : g.id);
		return page("cate_goods_ls", "pageInfo", st.goods.values().stream().filter(g -> !g.free && inCate(g, q.s("cate")))
				.sorted(q.s("isDesc").equals("1") ? by.reversed() : by).map(g -> item(g.cur())).toList(), q);
	}

	/** ids: "5" (current round), "5-3" (goods 5, round 3), or a comma list of those; a bare array. */
	Object goodsDetail(Req q) {
		List<Object> out = new ArrayList<>();
		for (String id : q.s("ids").split(",")) {
			String[] part = id.trim().split("-");
			Goods g = st.goods.get(Req.num(part[0]));
			Round r = g == null ? null : part.length > 1 ? g.round(Req.num(part[1])) : g.cur();
			if (r != null) out.add(m("goods_id", g.id, "auction_num", r.num, "isEndAuction", r.status(now()) != 1,
					"newest_auction_num", g.cur().num, "is_join", q.user != null && !r.numsOf(q.user).isEmpty(),
					"computing_info", computing(r), "tplInfo", product(r), "winnerUser", r.winners.stream().map(u -> winner(u, r)).toList(),
					"bid_user", r.bidders().stream().map(u -> bidUser(r, u)).toList()));
		}
		return out;
	}

	Round round(Req q, String idKey, String numKey) {
		Goods g = st.goods.get(q.i(idKey, -1));
		return g == null ? null : q.s(numKey).isEmpty() ? g.cur() : g.round(q.i(numKey, -1));
	}

	Object bidUsers(Req q) {
		Round r = round(q, "id", "num");
		return r == null ? err(404, "没有该期商品") : page("bid_list", "pageInfo", r.bidders().stream().map(u -> bidUser(r, u)).toList(), q);
	}

	/** One row a submission, newest first; uid (a uid or the token the app sends there) filters. */
	Object bidRecords(Req q) {
		Round r = round(q, "id", "num");
		if (r == null) return err(404, "没有该期商品");
		String who = q.s("uid");
		List<Object> rows = new ArrayList<>();
		for (Bid b : r.bids)
			if (who.isEmpty() || who.equals(String.valueOf(b.u.uid)) || b.u.tokens.contains(who))
				rows.add(0, user(b.u).with(m("level", b.u.level, "tm", ts(b.tm), "bid_num", b.nums.size(), "bid_id", b.id,
						"prices", join(b.nums), "goods_id", r.g.id, "auction_num", r.num)));
		return page("bid_record_list", "pageInfo", rows, q);
	}

	static String join(List<Integer> nums) { return String.join(",", nums.stream().map(String::valueOf).toList()); }

	/** The user's rounds of free (or paid) goods, latest bid first. */
	List<Round> myRounds(User u, boolean free) {
		List<Round> l = new ArrayList<>();
		for (Goods g : st.goods.values()) for (Round r : g.rounds) if (g.free == free && !r.numsOf(u).isEmpty()) l.add(r);
		l.sort(Comparator.comparingLong((Round r) -> -lastBid(r, u).tm));
		return l;
	}

	static Bid lastBid(Round r, User u) { Bid last = null; for (Bid b : r.bids) if (b.u == u) last = b; return last; }

	/** A round the user joined (AuctionStatus and OrderParser keys): cj_status 1 waiting, 10 won, 11 lost. */
	O myRow(Round r, User u) {
		int cj = !r.drawn ? 1 : r.winners.contains(u) ? 10 : 11;
		Prize p = st.prizes.stream().filter(x -> x.r == r && x.u == u).findFirst().orElse(null);
		Bid last = lastBid(r, u);
		return product(r).with(m("cj_status", cj, "status_desc", cj == 1 ? "等待开奖" : cj == 10 ? "中奖了" : "未中",
				"winners_uid", r.winners.isEmpty() ? 0 : r.winners.get(0).uid, "bid_num", r.numsOf(u).size(), "bid_id", last.id,
				"last_tm", ts(last.tm), "is_free", r.g.free ? 1 : 0, "order_no", p == null ? "" : p.no, "so_status", p == null ? "" : soStatus(p),
				"uid", u.uid, "prices", join(r.numsOf(u))));
	}

	Object initList(Req q) {
		User u = q.user;
		String today = State.today();
		int money = st.day(today, u).money;
		return ok().with(m("content", m("myRank", myRank(u, today),
				"bid_list", myRounds(u, false).stream().limit(20).map(r -> myRow(r, u)).toList(),
				"free_bid_list", myRounds(u, true).stream().filter(r -> State.day(lastBid(r, u).tm).equals(today)).map(r -> myRow(r, u)).toList(),
				"no_handle_num", st.prizes.stream().filter(p -> p.u == u && !p.handled()).count(), "slide_gain_sum", u.slideSum,
				"is_end", money < st.freeCost, "can_bid", st.inRace(now()), "free_gain_num", st.freeChances)));
	}

	/** myRank / my_rank / rank_ls rows: the day's coins, free receives left, bought attempts left, rank (0 = not joined). */
	O myRank(User u, String date) {
		Day d = st.day(date, u);
		return user(u).with(m("", pic(u.pic), "money", d.money, "gain_money_num", Math.max(0, st.freeChances - d.gained),
				"buy_gain_num", u.buyGain, "free_rank", st.rank(date, u), "last_bid_tm", ts(d.lastBid)));
	}

	// ---- guessing ----

	Object bid(Req q) {
		Round r = round(q, "id", "num");
		if (r == null) return err(404, "没有该期商品");
		Object checked = check(r, q.s("prices"), q.user);
		if (!(checked instanceof List<?> l)) return checked;
		@SuppressWarnings("unchecked") List<Integer> nums = (List<Integer>) l;
		Integer code = st.charge(q.user, r, nums.size(), now());
		if (code != null) return short603(q.user, r);
		Bid b = st.place(q.user, r, nums, now());
		return ok().with(m("msg", "提交成功", "credit", r.g.free ? st.today(q.user).money : q.user.credit,
				"error_list1", List.of(), "error_list2", List.of(), "bid_id", b.id));
	}

	O short603(User u, Round r) {
		Day d = st.today(u);
		return r.g.free ? err(603, "铜板不足").with(m("user_status", m("is_end", d.money < st.freeCost,
				"gain_money_num", Math.max(0, st.freeChances - d.gained), "buy_gain_num", u.buyGain, "free_gain_num", st.freeChances)))
				: err(603, "猜豆不足").with(m("credit", u.credit));
	}

	/** The numbers of a guess as a List, or an error reply: 602 round closed, 600/601 bad numbers, 701 race closed, 628 guessed before. */
	Object check(Round r, String prices, User u) {
		if (r.status(now()) != 1) return err(602, "本期已截止");
		List<Integer> nums = new ArrayList<>(), again = new ArrayList<>();
		for (String s : prices.split(",")) {
			if (s.isBlank()) continue;
			int n = Req.num(s.trim());
			if (n < 1 || n > r.g.max) return err(601, "数字须在1-" + r.g.max + "之间");
			(nums.contains(n) ? again : nums).add(n);
		}
		if (nums.isEmpty()) return err(600, "至少选择1个数字");
		if (r.g.free && !st.inRace(now())) return err(701, "不在抢榜时间内");
		List<Integer> mine = r.numsOf(u), before = nums.stream().filter(mine::contains).toList();
		if (before.isEmpty() && again.isEmpty()) return nums;
		return err(628, "有" + (before.size() + again.size()) + "个数字已经猜过").with(m("error_list1", before, "error_list2", again));
	}

	/** One-key bid: one number the user has not guessed yet on every open free round. */
	Object quickBid(Req q) {
		if (!st.inRace(now())) return err(701, "不在抢榜时间内");
		int done = 0;
		for (Goods g : st.goods.values()) {
			Round r = g.cur();
			List<Integer> left = new ArrayList<>();
			for (int n = 1; n <= g.max; n++) if (!r.numsOf(q.user).contains(n)) left.add(n);
			if (!g.free || r.status(now()) != 1 || left.isEmpty()) continue;
			if (st.charge(q.user, r, 1, now()) != null) { if (done == 0) return short603(q.user, r); break; }
			st.place(q.user, r, List.of(left.get(st.rnd.nextInt(left.size()))), now());
			done++;
		}
		return ok().with(m("bid_goods_num", done, "money", st.today(q.user).money));
	}

	/** gainFreeMoney (a free receive of the day) or useBuyFreeGainMoney (a bought attempt): +free_money coins, once out of coins. */
	Object takeMoney(Req q, boolean bought) {
		Day d = st.today(q.user);
		if (d.money >= st.freeCost) return err(605, "铜板还够用，用完再来领取");
		if (bought ? q.user.buyGain <= 0 : d.gained >= st.freeChances) return err(604, bought ? "没有可用的抢榜机会" : "今日免费机会已用完");
		if (bought) st.log(q.user, -1, 2, "使用1次抢榜机会", true); else d.gained++;
		d.money += st.freeMoney;
		return ok().with(m("msg", "领取成功", "money", d.money, "gain_money_num", st.freeChances - d.gained, "buy_gain_num", q.user.buyGain));
	}

	Object buyAttempts(Req q) {
		JSONObject rule = st.buyRule(q.s("buy_id"));
		if (rule == null) return err(404, "没有该套餐");
		if (q.user.credit < rule.optInt("content")) return err(603, "猜豆不足").with(m("gain_num", q.user.buyGain));
		st.buy(q.user, rule);
		return ok().with(m("msg", "购买成功", "gain_num", q.user.buyGain, "credit", q.user.credit));
	}

	Object rank(Req q) {
		String date = q.s("date").isEmpty() ? State.today() : q.s("date");
		if (!date.matches("\\d{4}-\\d{2}-\\d{2}")) return err(600, "日期格式不正确");
		List<User> rank = st.ranking(date);
		Prize mine = freePrize(q.user, date);
		JSONObject fr = st.seed.optJSONObject("free_rule");
		return ok().with(m("rank_ls", rank.stream().map(u -> myRank(u, date)).toList(), "top_map", topMap(date), "my_rank", myRank(q.user, date),
				"rank_history", m("rank_date", date, "join_num", rank.size(), "rule_id", 1, "reward_config_id", mine == null ? 0 : mine.rank),
				"guess_rule", guessRules(), "reward_config", List.of(m("title", fr.optString("reward_title"), "note", fr.optString("reward_note"), "reward_ls", rewards()))));
	}

	O topMap(String date) { return m("begin_tm", ts(st.raceMs(date, false)), "end_tm", ts(st.raceMs(date, true)), "pic", pic("banner/rank.png")); }

	List<Object> guessRules() {
		return list(st.seed.optJSONObject("free_rule").optJSONArray("guess_rule"), o -> m("id", o.optInt("id"), "rule_id", o.optInt("rule_id"), "title", o.optString("title"), "content", o.optString("content")));
	}

	List<Object> rewards() {
		return list(st.seed.optJSONObject("free_rule").optJSONArray("reward_config"), o -> {
			Goods g = st.goods.get(o.optInt("goods_id"));
			return m("desc", o.optString("desc"), "goods_id", g.id, "goods_name", g.name, "pic", goodsPic(g, 1), "market_price", g.price, "rank", o.optInt("rank"));
		});
	}

	Object freeRule(Req q) {
		return ok().with(m("guess_rule", guessRules(), "reward_config", rewards(), "top_map", topMap(State.today()),
				"buy_gain_rule", list(st.seed.optJSONObject("free_rule").optJSONArray("buy_gain_rule"),
						o -> m("id", o.optString("id"), "title", o.optInt("title"), "content", o.optInt("content"), "note", o.optString("note")))));
	}

	// ---- orders ----

	/**
	 * cartList (guesses to pay for, from GoodsOrderActivity) or bidOrder: goods_id + auction_num + prices, buy_id (attempts),
	 * or money (yuan of credit); money overrides the computed shortfall, an unused order_no is taken as the order's number.
	 */
	Object newOrder(Req q, boolean cart) {
		Order o = new Order();
		o.u = q.user;
		int need;
		if (!q.s("goods_id").isEmpty()) {
			o.r = round(q, "goods_id", "auction_num");
			if (o.r == null) return err(404, "没有该期商品");
			if (o.r.g.free) return err(600, "免费商品不能下单");
			Object checked = check(o.r, q.s("prices"), q.user);
			if (!(checked instanceof List<?> l)) return checked;
			for (Object n : l) o.nums.add((Integer) n);
			o.kind = "bid";
			need = o.nums.size() * st.payCost;
		} else if (!cart && (o.rule = st.buyRule(q.s("buy_id"))) != null) {
			o.kind = "free";
			need = o.rule.optInt("content");
		} else if (!cart && q.i("money", 0) > 0) {
			o.kind = "credit";
			need = q.i("money", 0) * 100;
		} else return err(600, "缺少订单参数");
		o.money = q.i("money", 0) > 0 ? q.i("money", 0) : (int) Math.max(0, Math.ceil((need - q.user.credit) / 100.0));
		o.no = q.s("order_no").isEmpty() || st.orders.containsKey(q.s("order_no")) ? st.newNo("P") : q.s("order_no");
		st.orders.put(o.no, o);
		return ok().with(orderInfo(o)).with(m("credit", amount(q.user.credit), "need", need));
	}

	O orderInfo(Order o) {
		return m("order_no", o.no, "tn", "TN" + o.no, "money", o.money, "para", "order_no=" + o.no + "&total_fee=" + o.money + "&subject=" + o.kind);
	}

	/** The pay provider stand-in: hands out the order's pay parameters; paying is payOrder's job. */
	Object doPay(Req q) {
		Order o = st.order(q.s("order_no"), q.user, null);
		return o == null || o.u != q.user ? err(404, "没有该订单") : ok().with(orderInfo(o)).with(m("pay_state", o.state));
	}

	Object findOrder(Req q, String key, String kinds) {
		Order o = st.order(q.s("order_no"), q.user, kinds);
		return o == null ? err(404, "没有该订单") : ok().with(m(key, o.state, "bid_result", o.result, "order_no", o.no, "gain_num", o.u.buyGain, "credit", o.u.credit));
	}

	// ---- prizes and records ----

	static String soStatus(Prize p) { return p.exchanged ? "2" : p.addr != null ? "1" : "0"; }

	List<Prize> prizesOf(User u, boolean free) {
		List<Prize> l = new ArrayList<>();
		for (Prize p : st.prizes) if (p.u == u && p.free == free) l.add(0, p);
		return l;
	}

	Prize freePrize(User u, String date) {
		return st.prizes.stream().filter(p -> p.u == u && p.free && p.date.equals(date)).findFirst().orElse(null);
	}

	/** A prize (OrderParser / RankParser keys beside the product keys): cj_status 7 waiting for the winner, 3 handled. */
	O prizeRow(Prize p) {
		String desc = p.exchanged ? "已兑换 +" + p.credit() + "猜豆" : p.addr != null ? "已发货" : "待选择收货地址或兑换猜豆";
		Share share = st.shares.stream().filter(s -> s.r == p.r && s.u == p.u).findFirst().orElse(null);
		return (p.free ? goodsBase(p.g) : product(p.r)).with(m("", goodsPic(p.g, 1), "so_status", soStatus(p), "verify_desc", desc,
				"pid", p.no, "winners_uid", p.u.uid, "logistics_id", p.addr != null ? p.no : "", "share_order_id", share == null ? "" : share.id,
				"bid_num", p.free ? 0 : p.r.numsOf(p.u).size(), "cj_status", p.handled() ? 3 : 7, "status_desc", desc,
				"last_tm", ts(p.doneTm > 0 ? p.doneTm : p.tm), "order_no", p.no, "exchange_add_credit", p.credit(),
				"exchange_add_score", p.g.price, "rank_date", p.date, "rank", p.rank, "is_free", p.free ? 1 : 0, "bid_id", p.no,
				"uid", p.u.uid, "delivery_address_id", p.addr == null ? "" : p.addr.id, "log_data", logData(p)));
	}

	/** The shipping stand-in: events, latest first, follow from the time the address was set (shipped after an hour). */
	List<O> events(Prize p) {
		List<O> l = new ArrayList<>();
		if (p.addr != null) l.add(m("context", "订单已提交，等待发货", "time", ts(p.doneTm), "ftime", ts(p.doneTm)));
		if (p.addr != null && now() > p.doneTm + 3_600_000L) l.add(0, m("context", "商品已发货", "time", ts(p.doneTm + 3_600_000L), "ftime", ts(p.doneTm + 3_600_000L)));
		return l;
	}

	static final String COURIER = "猜猜物流";
	O logData(Prize p) { return m("name", p.addr == null ? "" : COURIER, "num", p.addr == null ? "" : "CC" + p.no, "info", events(p), "log_pics", List.of()); }

	/** The won paid rounds (the app asks with status=2). */
	Object myAuction(Req q) { return page("bid_list", "pageInfo", prizesOf(q.user, false).stream().map(this::prizeRow).toList(), q); }

	Object myBidGoodsDetail(Req q) {
		Round r = round(q, "goods_id", "auction_num");
		if (r == null) return err(404, "没有该期商品");
		for (Prize p : st.prizes) if (p.r == r && p.u == q.user) return top(prizeRow(p));
		return r.numsOf(q.user).isEmpty() ? err(404, "没有参与该期") : top(myRow(r, q.user));
	}

	/** The prize a request names: is_free=1 with date, or order_no (the prize number, or a goods id: its latest unhandled prize). */
	Prize prizeFor(Req q) {
		if (q.s("is_free").equals("1")) return freePrize(q.user, q.s("date"));
		Prize byGoods = null;
		for (Prize p : st.prizes) {
			if (p.u != q.user || p.free) continue;
			if (p.no.equals(q.s("order_no"))) return p;
			if (String.valueOf(p.g.id).equals(q.s("order_no")) && (byGoods == null || byGoods.handled())) byGoods = p;
		}
		return byGoods;
	}

	Object exchange(Req q) {
		Prize p = prizeFor(q);
		if (p == null) return err(404, "没有该奖品");
		if (p.handled()) return err(606, "该奖品已处理");
		p.exchanged = true;
		p.doneTm = now();
		st.log(q.user, p.credit(), 3, "兑换 " + p.g.name, false);
		q.user.score += p.g.price;
		return ok().with(m("msg", "兑换成功", "exchange_add_credit", p.credit(), "credit", q.user.credit));
	}

	Object setOrderAddress(Req q) {
		Prize p = prizeFor(q);
		Address a = q.user.addrs.stream().filter(x -> String.valueOf(x.id).equals(q.s("id"))).findFirst().orElse(null);
		if (p == null || a == null) return err(404, p == null ? "没有该奖品" : "没有该收货地址");
		if (p.handled()) return err(606, "该奖品已处理");
		p.addr = a;
		p.doneTm = now();
		return ok().with(m("msg", "设置成功"));
	}

	O logRow(Log l) {
		return m("change_gold", (l.change > 0 ? "+" : "") + amount(l.change), "surplus_gold", amount(l.surplus), "change_type", l.type,
				"desc", l.desc, "tm", ts(l.tm), "change_num", amount(l.change), "surplus_num", amount(l.surplus));
	}

	// ---- addresses ----

	O addr(Address a, User u) {
		return m("id", a.id, "uid", u.uid, "real_name", a.realName, "cell_phone", Req.lnum(a.phone), "province", a.province,
				"city", a.city, "district", a.district, "address", a.address, "qq", Req.lnum(a.qq));
	}

	/** Adds (no id) or edits (id) an address; the form uses the keys of address_ls. */
	Object saveAddress(Req q) {
		Address a = q.user.addrs.stream().filter(x -> String.valueOf(x.id).equals(q.s("id"))).findFirst().orElse(null);
		if (a == null && q.i("id", 0) > 0) return err(404, "没有该收货地址");
		if (q.s("real_name").isEmpty() || !q.s("cell_phone").matches("\\d{5,15}") || q.s("address").isEmpty())
			return err(600, "请填写完整的收货人、手机号和地址");
		if (a == null) { a = new Address(); a.id = st.nextAddr++; q.user.addrs.add(a); }
		a.realName = q.s("real_name"); a.phone = q.s("cell_phone"); a.province = q.s("province"); a.city = q.s("city");
		a.district = q.s("district"); a.address = q.s("address"); a.qq = q.s("qq");
		return ok().with(addr(a, q.user));
	}

	// ---- winners ----

	Object winners(Req q) {
		List<Round> l = new ArrayList<>();
		for (Goods g : st.goods.values()) for (Round r : g.rounds) if (r.drawn && !r.winners.isEmpty() && inCate(g, q.s("cate"))) l.add(r);
		l.sort(Comparator.comparingLong((Round r) -> -r.lotTm));
		return page("last_winner_ls", "pageInfo", l.stream().map(this::product).toList(), q);
	}

	O shareRow(Share s) {
		List<String> pics = new ArrayList<>();
		for (int k = 1; k <= s.pics; k++) pics.add(pic("share/" + s.id + "-" + k + ".png"));
		return user(s.u).with(m("share_order_id", s.id, "title", s.title, "share_pic", pics.get(0), "share_tm", ts(s.tm), "content", s.content,
				"share_pics", pics, "bid_num", s.r.numsOf(s.u).size(), "goods_id", s.r.g.id, "auction_num", s.r.num));
	}

	/** One flat object: the round's product keys, the share and its seller, and the prize keys. */
	Object shareDetail(Req q) {
		for (Share s : st.shares) if (String.valueOf(s.id).equals(q.s("id"))) {
			O o = product(s.r).with(shareRow(s));
			return top(o.with(m("name", s.u.nickname, "num", s.r.numsOf(s.u).size(), "info", List.of(), "log_pics", o.get("share_pics"))));
		}
		return err(404, "没有该晒单");
	}

	/** Shipped prizes (free ones with is_free=1; their auction_num is 0), latest first. */
	Object logistics(Req q) {
		return page("logistics_list", "pageInfo", st.prizes.stream().filter(p -> p.addr != null && p.free == q.s("is_free").equals("1"))
				.sorted(Comparator.comparingLong((Prize p) -> -p.doneTm)).map(p -> user(p.u).with(events(p).get(0)).with(m("goods_id", p.g.id,
						"auction_num", p.free ? 0 : p.r.num, "goods_name", p.g.name, "province", p.addr.province, "city", p.addr.city,
						"tm", ts(p.doneTm), "pic", goodsPic(p.g, 1), "name", COURIER, "num", "CC" + p.no))).toList(), q);
	}

	// ---- app ----

	Object appConfig(Req q) {
		O o = ok();
		JSONObject c = st.seed.optJSONObject("app_config");
		for (Iterator<String> it = c.keys(); it.hasNext(); ) { String k = it.next(); o.put(k, c.opt(k)); }
		return o.with(m("newest_app_version", version()));
	}

	Object noticeDetail(Req q) {
		for (JSONObject o : State.objects(st.seed.optJSONArray("notices"))) if (o.optInt("id") == q.i("id", -1))
			return ok().with(m("content", m("", o.optInt("id"), "id", o.optInt("id"), "title", o.optString("title"), "content", o.optString("content"), "url", o.optString("url"))));
		return err(404, "没有该公告");
	}

	/** The draw-process feedback buttons (type 1-3), counted. */
	Object clearRule(Req q) {
		int type = q.i("type", 0);
		if (type < 1 || type > 3) return err(600, "反馈类型不正确");
		return ok().with(m("msg", "反馈成功", "count", ++st.clearRule[type]));
	}

	/** Keeps the message (type "0") and the staff stand-in's acknowledgement (type "1"). */
	Object sendFeedback(Req q) {
		if (q.s("msg").isEmpty()) return err(600, "反馈内容不能为空");
		String tm = ts(now());
		q.user.feedback.add(new String[]{String.valueOf(q.user.uid), q.s("msg"), "0", tm});
		q.user.feedback.add(new String[]{"0", st.rules.optString("feedback_reply"), "1", tm});
		return ok().with(m("msg", "提交成功"));
	}
}
