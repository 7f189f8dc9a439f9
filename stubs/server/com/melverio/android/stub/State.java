package com.melverio.android.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

/**
 * Part of the stand-in for the app's HTTP API server (see ApiServer). State and rules: goods and rounds, bids, the draw from the stand-in lottery, users with coins
 * (铜板, per day, free goods) and credit (猜豆, paid goods), the daily free ranking, prizes, orders.
 * Seed bots bid in each new round and fill the seeded past rounds, so winners and share orders
 * exist from the start. Callers hold the ApiServer lock.
 */
final class State {
	static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	static final ZoneId ZONE = ZoneId.systemDefault();

	static final class Cate { int id, pid; String name, icon; final List<Cate> subs = new ArrayList<>(); }
	static final class Goods {
		int id, cate, price, max, pics; long roundMs; boolean free; String name, desc, content;
		final List<Round> rounds = new ArrayList<>();
		Round cur() { return rounds.get(rounds.size() - 1); }
		Round round(int num) { return rounds.stream().filter(r -> r.num == num).findFirst().orElse(null); }
	}
	static final class Round {
		Goods g; int num, win; long start, end, drawAt, lotTm; boolean drawn;
		String oldP = "", oldR = "", newP = "", newR = "";
		final List<Bid> bids = new ArrayList<>();
		final List<User> winners = new ArrayList<>();
		/** 1 open, 2 ended and waiting for the draw, 3 drawn. */
		int status(long now) { return drawn ? 3 : now < end ? 1 : 2; }
		Set<Integer> taken() { Set<Integer> s = new TreeSet<>(); for (Bid b : bids) s.addAll(b.nums); return s; }
		List<Integer> numsOf(User u) { List<Integer> l = new ArrayList<>(); for (Bid b : bids) if (b.u == u) l.addAll(b.nums); return l; }
		List<User> bidders() { Set<User> s = new LinkedHashSet<>(); for (Bid b : bids) s.add(b.u); return new ArrayList<>(s); }
	}
	static final class Bid { int id; User u; List<Integer> nums; long tm; }
	static final class User {
		int uid, score, level = 1, buyGain, botBids; String phone = "", nickname, pic, province = "", city = ""; boolean bot;
		double credit, slideToday, slideSum;
		final List<String> tokens = new ArrayList<>();
		final List<Address> addrs = new ArrayList<>();
		final List<String[]> feedback = new ArrayList<>(); // {uid, msg, type, tm}
		final List<Log> creditLog = new ArrayList<>(), numLog = new ArrayList<>();
	}
	static final class Address { int id; String realName, phone, province, city, district, address, qq; }
	static final class Log { long tm; double change, surplus; int type; String desc; }
	/** A user's free board of one day: coins, free receives used, time of the last bid (0 = not joined). */
	static final class Day { int money, gained; long lastBid; }
	static final class Prize {
		String no, date = ""; User u; boolean free, exchanged; Round r; int rank; Goods g; Address addr; long tm, doneTm;
		int credit() { return g.price * 100; }
		boolean handled() { return exchanged || addr != null; }
	}
	static final class Order {
		String no, kind, state = "0", result = "等待支付"; User u; Round r; final List<Integer> nums = new ArrayList<>(); JSONObject rule; int money; boolean named;
	}
	static final class Share { int id, pics; Round r; User u; String title, content; long tm; }

	final JSONObject seed, rules;
	final int freeMoney, freeChances, freeCost, payCost, newUserCredit;
	final long lotMs;
	LocalTime raceBegin, raceEnd;
	String newestVer;
	final List<Cate> cates = new ArrayList<>();
	final Map<Integer, Goods> goods = new LinkedHashMap<>();
	final List<User> users = new ArrayList<>();
	final Map<String, String> sms = new HashMap<>();
	final Map<String, Map<User, Day>> days = new HashMap<>();
	final Set<String> rewardedDays = new HashSet<>();
	final List<Prize> prizes = new ArrayList<>();
	final Map<String, Order> orders = new LinkedHashMap<>();
	final List<Share> shares = new ArrayList<>();
	final int[] clearRule = new int[4];
	final Random rnd = new Random(20240601L); // bots and one-key picks: repeatable
	final Random secrets = new Random();      // SMS codes and tokens
	int nextUid = 10001, nextBid = 1, nextAddr = 1, nextNo = 1;

	State(JSONObject seed) {
		this.seed = seed;
		rules = seed.optJSONObject("rules");
		freeMoney = rules.optInt("free_money", 1000);
		freeChances = rules.optInt("free_chances", 3);
		freeCost = rules.optInt("free_bid_cost", 10);
		payCost = rules.optInt("pay_bid_cost", 100);
		newUserCredit = rules.optInt("new_user_credit", 0);
		lotMs = rules.optInt("lottery_period_seconds", 120) * 1000L;
		raceBegin = LocalTime.parse(rules.optString("race_begin", "00:00:00"));
		raceEnd = LocalTime.parse(rules.optString("race_end", "23:59:59"));
		newestVer = seed.optJSONObject("newest_app_version").optString("ver");
		for (JSONObject o : objects(seed.optJSONArray("categories"))) {
			Cate c = cate(o, 0);
			for (JSONObject s : objects(o.optJSONArray("subs"))) c.subs.add(cate(s, c.id));
			cates.add(c);
		}
		for (JSONObject o : objects(seed.optJSONArray("bots"))) {
			User u = newUser("");
			u.bot = true; u.nickname = o.optString("nickname"); u.province = o.optString("province"); u.city = o.optString("city");
			u.botBids = Math.max(1, o.optInt("bids", 3));
		}
		long now = now();
		for (JSONObject o : objects(seed.optJSONArray("goods"))) {
			Goods g = new Goods();
			g.id = o.optInt("id"); g.name = o.optString("name"); g.cate = o.optInt("cate"); g.free = o.optBoolean("free");
			g.price = o.optInt("price"); g.max = o.optInt("max"); g.pics = Math.max(1, o.optInt("pics", 1));
			g.roundMs = o.optInt("round_minutes", 30) * 60_000L; g.desc = o.optString("description"); g.content = o.optString("content");
			goods.put(g.id, g);
			// seeded past rounds, back to back up to one lottery period ago; the first tick draws them
			int hist = o.optInt("history", 0);
			long t0 = now - lotMs - hist * g.roundMs;
			for (int n = 1; n <= hist + 1; n++) openRound(g, n, t0 + (n - 1) * g.roundMs, n <= hist);
		}
		tick();
		List<JSONObject> seeded = objects(seed.optJSONArray("shares"));
		for (int i = 0; i < seeded.size(); i++) {
			JSONObject o = seeded.get(i);
			Goods g = goods.get(o.optInt("goods_id"));
			for (int k = g == null ? -1 : g.rounds.size() - 1; k >= 0; k--) {
				Round r = g.rounds.get(k);
				if (!r.drawn || r.winners.isEmpty()) continue;
				Share s = new Share();
				s.id = shares.size() + 1; s.r = r; s.u = r.winners.get(0); s.title = o.optString("title");
				s.content = o.optString("content"); s.pics = Math.max(1, o.optInt("pics", 1)); s.tm = r.lotTm + (now - r.lotTm) / (i + 2);
				shares.add(s);
				break;
			}
		}
	}

	static List<JSONObject> objects(JSONArray a) {
		List<JSONObject> l = new ArrayList<>();
		for (int i = 0; a != null && i < a.length(); i++) l.add(a.optJSONObject(i));
		return l;
	}

	private static Cate cate(JSONObject o, int pid) {
		Cate c = new Cate();
		c.id = o.optInt("id"); c.pid = pid; c.name = o.optString("name"); c.icon = o.optString("icon", "cate/" + c.id + ".png");
		return c;
	}

	static long now() { return System.currentTimeMillis(); }
	static String ts(long ms) { return ms <= 0 ? "" : TS.format(Instant.ofEpochMilli(ms).atZone(ZONE)); }
	static String day(long ms) { return Instant.ofEpochMilli(ms).atZone(ZONE).toLocalDate().toString(); }
	static String today() { return day(now()); }
	boolean inRace(long ms) { LocalTime t = Instant.ofEpochMilli(ms).atZone(ZONE).toLocalTime(); return !t.isBefore(raceBegin) && !t.isAfter(raceEnd); }
	long raceMs(String date, boolean end) { return LocalDateTime.of(LocalDate.parse(date), end ? raceEnd : raceBegin).atZone(ZONE).toInstant().toEpochMilli(); }
	boolean raceOver(String date) { return date.compareTo(today()) < 0 || now() > raceMs(date, true); }

	User newUser(String phone) {
		User u = new User();
		u.uid = nextUid++; u.phone = phone;
		u.nickname = phone.length() >= 4 ? "用户" + phone.substring(phone.length() - 4) : "用户" + u.uid;
		u.pic = "avatar/default-" + u.uid + ".png";
		users.add(u);
		return u;
	}
	User byToken(String t) { for (User u : users) if (u.tokens.contains(t)) return u; return null; }
	Day day(String date, User u) { return days.computeIfAbsent(date, k -> new LinkedHashMap<>()).computeIfAbsent(u, k -> new Day()); }
	Day today(User u) { return day(today(), u); }

	/** Changes credit (or, attempts=true, the bought attempts) and records it for user/credit or getBuyGainMoneyNumRecord. */
	void log(User u, double change, int type, String desc, boolean attempts) {
		Log l = new Log();
		l.tm = now(); l.change = change; l.type = type; l.desc = desc;
		if (attempts) { u.buyGain += (int) change; l.surplus = u.buyGain; u.numLog.add(0, l); }
		else { u.credit += change; l.surplus = u.credit; u.creditLog.add(0, l); }
	}
	String newNo(String prefix) { return prefix + today().replace("-", "") + String.format("%05d", nextNo++); }

	JSONObject buyRule(String id) {
		for (JSONObject o : objects(seed.optJSONObject("free_rule").optJSONArray("buy_gain_rule"))) if (o.optString("id").equals(id)) return o;
		return null;
	}
	/** Buys an attempts package (buy_gain_rule: title attempts, content price in credit); the caller checked the credit. */
	void buy(User u, JSONObject rule) {
		String what = "购买" + rule.optInt("title") + "次抢榜机会";
		log(u, -rule.optInt("content"), 4, what, false);
		log(u, rule.optInt("title"), 1, what, true);
	}

	// ---- rounds, bids and the draw ----

	void openRound(Goods g, int num, long start, boolean fill) {
		Round r = new Round();
		r.g = g; r.num = num; r.start = start; r.end = start + g.roundMs;
		r.drawAt = (r.end + lotMs - 1) / lotMs * lotMs; // the first lottery period at or after the end
		g.rounds.add(r);
		List<User> bots = users.stream().filter(u -> u.bot).toList();
		List<Integer> free = new ArrayList<>();
		for (int i = 1; i <= g.max; i++) free.add(i);
		Collections.shuffle(free, rnd);
		// each bot guesses a few numbers; in seeded past rounds they share out every number
		for (int turn = 0; !bots.isEmpty() && !free.isEmpty() && turn < bots.size() * (fill ? 4 : 1); turn++) {
			User b = bots.get(turn % bots.size());
			int n = Math.min(free.size(), fill ? Math.max(b.botBids, (g.max + bots.size() - 1) / bots.size()) : 1 + rnd.nextInt(b.botBids));
			List<Integer> nums = new ArrayList<>(free.subList(0, n));
			long tm = Math.min(start + 1000L * (turn + 1), Math.max(start, now()));
			if (charge(b, r, n, tm) == null) { place(b, r, nums, tm); free.removeAll(nums); }
		}
	}

	/** Charges a guess of n numbers: null when charged, else the code (603 not enough coins/credit, 701 outside race hours). */
	Integer charge(User u, Round r, int n, long tm) {
		if (r.g.free) {
			if (!inRace(tm)) return 701;
			Day d = day(day(tm), u);
			if (u.bot && d.money < n * freeCost && d.gained < freeChances) { d.money += freeMoney; d.gained++; }
			if (d.money < n * freeCost) return 603;
			d.money -= n * freeCost;
			d.lastBid = tm;
		} else if (!u.bot) {
			if (u.credit < n * payCost) return 603;
			log(u, -n * payCost, 2, "第" + r.num + "期 " + r.g.name + " 猜" + n + "个数字", false);
			u.score += n;
		}
		return null;
	}

	/** Records a guess; a round whose every number is taken ends at once. */
	Bid place(User u, Round r, List<Integer> nums, long tm) {
		Bid b = new Bid();
		b.id = nextBid++; b.u = u; b.nums = new ArrayList<>(nums); b.tm = tm;
		r.bids.add(b);
		if (r.taken().size() >= r.g.max && r.end > tm) { r.end = Math.max(tm, r.start); r.drawAt = (r.end + lotMs - 1) / lotMs * lotMs; }
		return b;
	}

	/** Stand-in lottery: per period of lottery_period_seconds, an "old" and a "new" 时时彩 result of 5 digits, from the period index. */
	String[] lottery(long ms) {
		long idx = ms / lotMs;
		LocalDateTime t = Instant.ofEpochMilli(idx * lotMs).atZone(ZONE).toLocalDateTime();
		int seq = (int) (t.toLocalTime().toSecondOfDay() * 1000L / lotMs) + 1;
		String d = t.toLocalDate().toString().replace("-", "");
		return new String[]{d + "-" + String.format("%03d", seq), String.format("%05d", new Random(idx * 2654435761L + 17).nextInt(100000)),
				d + String.format("%04d", seq), String.format("%05d", new Random(idx * 40503L + 91).nextInt(100000)), String.valueOf(idx * lotMs)};
	}

	/** The rule GoodsProcessFragment shows: (old result joined with new result) % max + 1; every user who guessed it wins. */
	void draw(Round r) {
		String[] l = lottery(r.drawAt);
		r.oldP = l[0]; r.oldR = l[1]; r.newP = l[2]; r.newR = l[3]; r.lotTm = Long.parseLong(l[4]);
		r.win = (int) (Long.parseLong(r.oldR + r.newR) % r.g.max) + 1;
		r.drawn = true;
		for (Bid b : r.bids) if (b.nums.contains(r.win) && !r.winners.contains(b.u)) r.winners.add(b.u);
		for (User u : r.winners) {
			if (r.g.free) day(day(r.drawAt), u).money += r.g.max; // a free win pays max coins
			else if (!u.bot) prize(u, r, r.g, "", 0, r.drawAt);
		}
	}

	void prize(User u, Round r, Goods g, String date, int rank, long tm) {
		Prize p = new Prize();
		p.no = newNo(r == null ? "F" : "W"); p.u = u; p.r = r; p.g = g; p.free = r == null; p.date = date; p.rank = rank; p.tm = tm;
		prizes.add(p);
	}

	/** Ends rounds whose end has passed (opening the next), draws those whose draw time has come, rewards finished race days. */
	void tick() {
		long now = now();
		for (Goods g : goods.values()) {
			for (int guard = 0; guard < 10_000 && g.cur().end <= now; guard++) {
				Round c = g.cur();
				openRound(g, c.num + 1, now - c.end > 10 * g.roundMs ? now : c.end, false);
			}
			for (Round r : g.rounds) if (!r.drawn && r.end <= now && r.drawAt <= now) draw(r);
		}
		for (String date : new ArrayList<>(days.keySet())) if (!rewardedDays.contains(date) && raceOver(date)) reward(date);
	}

	/** Draws now any ended round still waiting for its draw; if none waits, ends the open round now and draws it. */
	void endRound(int goodsId) {
		Goods g = goods.get(goodsId);
		if (g == null) throw new IllegalArgumentException("no goods " + goodsId);
		long now = now();
		boolean waiting = false;
		for (Round r : g.rounds) if (!r.drawn && r.end <= now) { r.drawAt = Math.min(r.drawAt, now); waiting = true; }
		if (!waiting) {
			Round c = g.cur();
			c.end = c.drawAt = now;
			c.start = Math.min(c.start, now - 1);
		}
		tick();
	}

	int closeRound(int goodsId) {
		Round c = goods.get(goodsId).cur();
		c.end = now();
		c.start = Math.min(c.start, c.end - 1);
		c.drawAt = c.end + lotMs;
		tick();
		return c.num;
	}

	// ---- the daily free ranking: by coins, then by who got there first ----

	List<User> ranking(String date) {
		Map<User, Day> m = days.getOrDefault(date, Map.of());
		List<User> l = new ArrayList<>();
		for (Map.Entry<User, Day> e : m.entrySet()) if (e.getValue().lastBid > 0) l.add(e.getKey());
		l.sort(Comparator.comparingInt((User u) -> -m.get(u).money).thenComparingLong(u -> m.get(u).lastBid));
		return l;
	}
	int rank(String date, User u) { return ranking(date).indexOf(u) + 1; }

	/** Once a day's race is over, its top ranks win the reward_config goods. */
	void reward(String date) {
		rewardedDays.add(date);
		List<User> rank = ranking(date);
		for (JSONObject c : objects(seed.optJSONObject("free_rule").optJSONArray("reward_config"))) {
			int r = c.optInt("rank");
			Goods g = goods.get(c.optInt("goods_id"));
			if (g != null && r >= 1 && r <= rank.size() && !rank.get(r - 1).bot) prize(rank.get(r - 1), null, g, date, r, raceMs(date, true));
		}
	}

	// ---- orders: the pay provider stand-in never pays by itself ----

	/**
	 * An order by number. A number the server never issued (the app's pay stand-in makes its own) is taken to name
	 * the newest pending order not yet so named: of that user and of those kinds, when given.
	 */
	Order order(String no, User u, String kinds) {
		Order o = orders.get(no);
		if (o != null || no.isEmpty()) return o;
		for (Order x : orders.values()) if (x.state.equals("0") && !x.named && (u == null || x.u == u) && (kinds == null || kinds.contains(x.kind))) o = x;
		if (o != null) { o.named = true; orders.put(no, o); }
		return o;
	}

	void pay(String no) {
		Order o = order(no, null, null);
		if (o == null) throw new IllegalArgumentException("no order " + no);
		if (!o.state.equals("0")) return;
		User u = o.u;
		if (o.money > 0) log(u, o.money * 100, 1, "充值" + o.money + "元", false);
		o.state = "2";
		if (o.kind.equals("bid")) {
			Round r = o.r;
			if (r.status(now()) != 1) o.result = "本期已截止，充值的猜豆已存入账户";
			else if (o.nums.stream().anyMatch(r.numsOf(u)::contains)) o.result = "有数字已经猜过，充值的猜豆已存入账户";
			else if (charge(u, r, o.nums.size(), now()) != null) o.result = "猜豆不足";
			else { place(u, r, o.nums, now()); o.state = "1"; o.result = "出价成功"; }
		} else if (o.kind.equals("free")) {
			if (u.credit < o.rule.optInt("content")) o.result = "猜豆不足";
			else { buy(u, o.rule); o.state = "1"; o.result = "购买成功"; }
		} else { o.state = "1"; o.result = "充值成功"; }
	}
}
