/*
 * Stand-in for the bank's services of the platform (ih.sxbank.* and the bank side of the
 * online registration): cards and their sub-accounts with balances, related accounts of each user,
 * payees, transfers (phone, own accounts, in-bank, cross-bank/real-time), deposits (current to
 * fixed, fixed to current, increased-yield account), the community card's fee accounts, SMS notice,
 * ATM/branch lists. State is kept in memory.
 *
 * The bank's ledger starts with the cards listed in LEDGER below (a stand-in bank has customers
 * before any app user comes); a user sees a card only after relating it with the holder's ID and
 * the card's PIN (账户管理 > 添加), or through online registration. Tests may open more cards with
 * openCard(). Transaction SMS codes are printed as "[sms] <phone> <code>", standing in for the
 * phone. Transaction passwords arrive encrypted with the init reply's BANK_PUBLIC_KEY (util.Hsmcli)
 * and are read back with CoreApi.decryptPin.
 */
package localserver;

import com.sellatec.citywallet.util.Constantparams;

import localserver.LocalServer.ApiException;
import localserver.LocalServer.Request;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class BankApi {

    private BankApi() {
    }

    // ---------------------------------------------------------------- reply codes

    static final int NO_ACCOUNT = -292010;
    static final int NOT_RELATED = -292011;
    static final int LOST = -292012;
    static final int WRONG_HOLDER = -292013;
    static final int WRONG_PIN = -292034;
    static final int WRONG_SMS = -292035;
    static final int LOCKED = -292037;
    static final int NO_MONEY = -292040;
    static final int OVER_LIMIT = -292041;
    static final int BAD_AMOUNT = -292042;
    static final int NO_PAYEE = -291050;
    static final int BAD_INPUT = -292001;
    /** Wrong PINs in a row after which a card is locked. */
    static final int MAX_WRONG_PIN = 3;

    // ---------------------------------------------------------------- state

    /** A card of the bank with its sub-accounts (01 current, 02 lump-sum fixed, 03 monthly fixed, 11/12 call deposits). */
    static final class Card {
        final String number;
        final String type;
        final String holder;
        final String idType;
        final String idNo;
        final String phone;
        String pin;
        String pic;
        int status = 1;
        int wrongPins;
        String timeLimited = "20000.00";
        String dateLimited = "50000.00";
        final List<Sub> subs = new ArrayList<>();
        final List<Map<String, Object>> txns = new ArrayList<>();
        final Map<String, Fee> fees = new LinkedHashMap<>();
        final Map<String, String[]> sms = new LinkedHashMap<>();
        int nextSub = 1;

        Card(String number, String type, String holder, String idType, String idNo, String phone, String pin) {
            this.number = number;
            this.type = type;
            this.holder = holder;
            this.idType = idType;
            this.idNo = idNo;
            this.phone = phone;
            this.pin = pin;
            this.pic = "COMMUNITY".equals(type) ? "community_card.png" : "debit_card.png";
        }

        Sub current() {
            for (Sub s : subs) {
                if ("01".equals(s.type)) {
                    return s;
                }
            }
            Sub s = new Sub(String.format("%04d", nextSub++), "01");
            subs.add(0, s);
            return s;
        }

        Sub sub(String id) {
            for (Sub s : subs) {
                if (s.id.equals(id)) {
                    return s;
                }
            }
            return null;
        }
    }

    static final class Sub {
        final String id;
        final String type;
        BigDecimal balance = BigDecimal.ZERO.setScale(2);
        String currency = "01";
        String period = "";
        String rate = "";
        String redeposit = "";
        String valueDate = today();
        String dueDate = "";
        String openDate = today();
        int status = 1;

        Sub(String id, String type) {
            this.id = id;
            this.type = type;
        }
    }

    /** A fee account of a community card: water (01), gas (02), electricity (03). */
    static final class Fee {
        final String type;
        final String name;
        BigDecimal balance;

        Fee(String type, String name, String balance) {
            this.type = type;
            this.name = name;
            this.balance = new BigDecimal(balance);
        }
    }

    /** What the bank knows of a platform user (by usercode). */
    static final class Client {
        final List<String> cards = new ArrayList<>();
        final Map<String, List<Map<String, Object>>> payees = new LinkedHashMap<>();
        final List<Map<String, Object>> transfers = new ArrayList<>();
        String authAccount;
    }

    static final Map<String, Card> CARDS = new ConcurrentHashMap<>();
    static final Map<String, Client> CLIENTS = new ConcurrentHashMap<>();
    /** Transaction SMS codes: uuid -> {usercode, code, transfer_method}. */
    static final Map<String, String[]> CODES = new ConcurrentHashMap<>();
    /** Tokens of bankAccountAuth: token -> card number. */
    static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    /** Outcome of each transaction id: {status, status_description}. */
    static final Map<String, String[]> STATUS = new ConcurrentHashMap<>();

    private static final SecureRandom RANDOM = new SecureRandom();
    private static volatile String lastCode;
    private static final AtomicLong RUNNING = new AtomicLong(880000001L);
    private static final AtomicLong PAYEE_ID = new AtomicLong(1);

    /** The ledger the bank starts with: number, type, holder, ID type, ID number, phone, PIN, then sub-accounts. */
    private static final Object[][] LEDGER = {
            {"6217000010000001", "BANK", "张三", "A", "220102198001011234", "13800000001", "123456",
                    new String[][] {{"01", "52000.00", "", ""}, {"02", "10000.00", "12", "3.00"},
                            {"03", "1200.00", "12", "2.85"}, {"12", "5000.00", "7D", "1.35"}}},
            {"6217000010000002", "BANK", "张三", "A", "220102198001011234", "13800000001", "123456",
                    new String[][] {{"01", "8000.00", "", ""}}},
            {"6217000010000003", "COMMUNITY", "张三", "A", "220102198001011234", "13800000001", "123456",
                    new String[][] {{"01", "1500.00", "", ""}}},
            {"6217000010000010", "BANK", "李四", "A", "220102198502023456", "13800000002", "654321",
                    new String[][] {{"01", "3000.00", "", ""}}},
    };

    /** Rates by period code (per cent a year). */
    private static final Map<String, String> RATES = new LinkedHashMap<>();
    /** Display names of the period codes (as the app's dictionary has them). */
    private static final Map<String, String> PERIODS = new LinkedHashMap<>();

    static {
        String[][] p = {{"03", "三个月", "1.35"}, {"06", "六个月", "1.55"}, {"12", "一年", "1.75"}, {"24", "二年", "2.25"},
                {"36", "三年", "2.75"}, {"60", "五年", "2.75"}, {"1D", "一天通知存款", "0.45"}, {"7D", "七天通知存款", "1.00"}};
        for (String[] x : p) {
            PERIODS.put(x[0], x[1]);
            RATES.put(x[0], x[2]);
        }
        seed();
    }

    private static void seed() {
        for (Object[] c : LEDGER) {
            Card card = openCard((String) c[0], (String) c[1], (String) c[2], (String) c[3], (String) c[4],
                    (String) c[5], (String) c[6]);
            for (String[] s : (String[][]) c[7]) {
                Sub sub = "01".equals(s[0]) ? card.current() : newSub(card, s[0], s[2]);
                sub.balance = new BigDecimal(s[1]);
                if (!"01".equals(s[0])) {
                    sub.rate = s[3];
                    sub.valueDate = shift(today(), -3);
                    sub.openDate = sub.valueDate;
                    sub.dueDate = due(sub.valueDate, s[2]);
                }
            }
            if ("COMMUNITY".equals(c[1])) {
                card.fees.put("01", new Fee("01", "水费账户", "35.20"));
                card.fees.put("02", new Fee("02", "燃气费账户", "12.00"));
                card.fees.put("03", new Fee("03", "电费账户", "58.60"));
            }
        }
    }

    /** Opens a card in the bank's ledger (with an empty current account); for tests and the ledger. */
    public static synchronized Card openCard(String number, String type, String holder, String idType, String idNo,
            String phone, String pin) {
        Card card = new Card(number, type, holder, idType, idNo, phone, pin);
        card.current();
        CARDS.put(number, card);
        return card;
    }

    // ---------------------------------------------------------------- banks, branches, cities, ATMs

    /** Banks of the cross-bank and real-time lists: id, name. */
    private static final String[][] BANKS = {{"102", "中国工商银行"}, {"103", "中国农业银行"}, {"104", "中国银行"},
            {"105", "中国建设银行"}, {"301", "交通银行"}, {"308", "招商银行"}};
    /** Provinces: id, name. */
    private static final String[][] PROVINCES = {{"15", "吉林省"}, {"11", "北京市"}, {"21", "辽宁省"}};
    /** Cities: id, name, province id. */
    private static final String[][] CITIES = {{"1501", "长春市", "15"}, {"1502", "吉林市", "15"}, {"1503", "四平市", "15"},
            {"1504", "延吉市", "15"}, {"1101", "北京市", "11"}, {"2101", "沈阳市", "21"}, {"2102", "大连市", "21"}};
    /** Branch districts used to name the branches of each bank in each city. */
    private static final String[] DISTRICTS = {"朝阳支行", "南关支行", "人民大街支行", "经济开发区支行"};
    /** ATMs and outlets of the bank itself by city: id, name, address, longitude, latitude. */
    private static final String[][] OUTLETS = {
            {"1501", "O001", "长春分行营业部", "长春市朝阳区人民大街1188号", "125.3245", "43.8868"},
            {"1501", "O002", "南关支行", "长春市南关区自由大路66号", "125.3412", "43.8702"},
            {"1501", "O003", "净月支行", "长春市净月区生态大街2999号", "125.4521", "43.7950"},
            {"1502", "O101", "吉林分行营业部", "吉林市船营区解放中路8号", "126.5520", "43.8436"},
            {"1503", "O201", "四平支行", "四平市铁西区英雄大路126号", "124.3505", "43.1665"},
            {"1504", "O301", "延吉支行", "延吉市光明街303号", "129.5089", "42.8913"}};
    private static final String[][] ATMS = {
            {"1501", "A001", "人民广场自助银行", "长春市朝阳区人民大街1188号", "125.3249", "43.8871"},
            {"1501", "A002", "红旗街ATM", "长春市朝阳区红旗街万达广场一层", "125.2920", "43.8786"},
            {"1501", "A003", "火车站ATM", "长春市宽城区长白路5号", "125.3226", "43.9070"},
            {"1502", "A101", "世纪广场ATM", "吉林市船营区世纪广场东侧", "126.5386", "43.8370"},
            {"1503", "A201", "四平站前ATM", "四平市铁西区站前街1号", "124.3489", "43.1683"},
            {"1504", "A301", "延吉公园ATM", "延吉市人民公园南门", "129.5126", "42.8999"}};

    // ---------------------------------------------------------------- registration

    public static void register() {
        LocalServer.method(Constantparams.method_bankAccountAuth, BankApi::bankAccountAuth);
        LocalServer.method(Constantparams.method_profileAuth, BankApi::profileAuth);
        LocalServer.method(Constantparams.method_contract_bind, BankApi::contractBind);
        LocalServer.method(Constantparams.method_resetPassword, BankApi::resetPassword);
        LocalServer.method(Constantparams.method_account_getProfile, BankApi::getProfile);

        LocalServer.method(Constantparams.method_getCardList, BankApi::getCardList);
        LocalServer.method(Constantparams.method_account_getAccountInfo, BankApi::getAccountInfo);
        LocalServer.method(Constantparams.method_account_addRelatedAccount, BankApi::addRelatedAccount);
        LocalServer.method(Constantparams.method_account_removeRelatedt, BankApi::removeRelated);
        LocalServer.method(Constantparams.method_account_setDefaultAccount, BankApi::setDefaultAccount);
        LocalServer.method(Constantparams.method_account_getLimited, BankApi::getLimited);
        LocalServer.method(Constantparams.method_account_setLimited, BankApi::setLimited);
        LocalServer.method(Constantparams.method_account_loseReport, BankApi::loseReport);
        LocalServer.method(Constantparams.method_account_getLastTransations, BankApi::getLastTransations);

        LocalServer.method(Constantparams.method_getTransferSms, BankApi::getTransferSms);
        LocalServer.method(Constantparams.method_account_phoneTransfer, r -> transfer(r, "phone"));
        LocalServer.method(Constantparams.method_account_internalTransfer, r -> transfer(r, "own"));
        LocalServer.method(Constantparams.method_account_interBankTransfer, r -> transfer(r, "inter"));
        LocalServer.method(Constantparams.method_account_getrealTimeMoneyTransfer, r -> transfer(r, "other"));
        LocalServer.method(Constantparams.method_account_getrealTimeMoneyTransferFee, BankApi::realTimeFee);
        LocalServer.method(Constantparams.method_account_crossBankTransferFee, BankApi::crossBankFee);
        LocalServer.method(Constantparams.method_account_getStatusByTransactionId, BankApi::getStatus);
        LocalServer.method(Constantparams.method_detailQuery, BankApi::detailQuery);

        LocalServer.method(Constantparams.method_account_getPhonePayeeInfo, r -> payees(r, "phone"));
        LocalServer.method(Constantparams.method_account_getInterPayeeInfo, r -> payees(r, "inter"));
        LocalServer.method(Constantparams.method_account_getRealTimeMoneyTransferPayeeInfo, r -> payees(r, "realtime"));
        LocalServer.method(Constantparams.method_account_addPhonePayeeInfo, r -> savePayee(r, "phone", false));
        LocalServer.method(Constantparams.method_account_modifyPhonePayeeInfo, r -> savePayee(r, "phone", true));
        LocalServer.method(Constantparams.method_account_addInterBankPayeeInfo, r -> savePayee(r, "inter", false));
        LocalServer.method(Constantparams.method_account_modifyInterBankPayeeInfo, r -> savePayee(r, "inter", true));
        LocalServer.method(Constantparams.method_account_addCrossBankPayeeInfo, r -> savePayee(r, "cross", false));
        LocalServer.method(Constantparams.method_account_modifyCrossBankPayeeInfo, r -> savePayee(r, "cross", true));
        LocalServer.method(Constantparams.method_account_getaddRealTimeMoneyTransferPayeeInfo,
                r -> savePayee(r, "realtime", false));
        LocalServer.method(Constantparams.method_account_getModifyRealTimeMoneyTransferPayeeInfo,
                r -> savePayee(r, "realtime", true));
        LocalServer.method(Constantparams.method_account_delPayeeInfo, BankApi::delPayee);

        LocalServer.method(Constantparams.method_account_getRealTimeMoneyTransferBankList, r -> banks());
        LocalServer.method(Constantparams.method_account_getCrossBankList, r -> banks());
        LocalServer.method(Constantparams.method_account_getRealTimeMoneyTransferPaysnoList, BankApi::paysnoList);
        LocalServer.method(Constantparams.method_account_getCrossBankProvinceList, BankApi::provinces);
        LocalServer.method(Constantparams.method_account_getCrossBankCityList, BankApi::crossCities);
        LocalServer.method(Constantparams.method_account_getCrossBranchList, BankApi::crossBranches);
        LocalServer.method(Constantparams.method_account_getCityList, BankApi::cities);
        LocalServer.method(Constantparams.method_account_getAtm, r -> places(r, ATMS, "atm_id", "atm_name"));
        LocalServer.method(Constantparams.method_account_getOutlet, r -> places(r, OUTLETS, "outlet_id", "outlet_name"));

        LocalServer.method(Constantparams.method_account_huo2ding, r -> toFixed(r, "demandToTerm"));
        LocalServer.method(Constantparams.method_demandToIncreased, r -> toFixed(r, "demandToIncreased"));
        LocalServer.method(Constantparams.method_account_ding2huo, r -> toCurrent(r, "termToDemand"));
        LocalServer.method(Constantparams.method_increasedEarlyWithdraw, r -> toCurrent(r, "increasedEarlyWithdraw"));

        LocalServer.method(Constantparams.method_communityCardPayQuery, BankApi::communityCardPayQuery);
        LocalServer.method(Constantparams.method_communityCardPay, BankApi::communityCardPay);

        LocalServer.method(Constantparams.method_smsNoticeQuery, BankApi::smsQuery);
        LocalServer.method(Constantparams.method_smsNoticeRegiest, BankApi::smsRegister);
        LocalServer.method(Constantparams.method_smsNoticeCancell, BankApi::smsCancel);

        LocalServer.raw("/pic/card/", BankApi::cardPicture);
    }

    /**
     * Card pictures of the picture host (DEBIT_CARD_PIC_PATH): a plain 120x76 card drawn as a
     * WBMP, the one picture format whose bytes the text replies can carry (all below 0x80): a black
     * border and stripes, closer for the community card.
     */
    static String cardPicture(Request r) throws ApiException {
        boolean community = r.path.contains("community");
        boolean debit = r.path.contains("debit");
        if (!community && !debit) {
            throw new ApiException(404, "no such picture: " + r.path);
        }
        int w = 120;
        int h = 76;
        StringBuilder b = new StringBuilder();
        b.append((char) 0).append((char) 0).append((char) w).append((char) h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w / 8; x++) {
                boolean edge = y < 2 || y >= h - 2;
                b.append((char) (edge ? 0x00 : community ? 0x55 : 0x7F));
            }
        }
        return b.toString();
    }

    // ---------------------------------------------------------------- helpers

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String shift(String day, int months) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(day));
            c.add(Calendar.MONTH, months);
            return f.format(c.getTime());
        } catch (java.text.ParseException e) {
            return day;
        }
    }

    /** Due date of a fixed deposit of the period code (months, or nD for call deposits: none). */
    static String due(String from, String period) {
        if (period == null || !period.matches("\\d+")) {
            return "";
        }
        return shift(from, Integer.parseInt(period));
    }

    static String money(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The bank's record of the logged-in user; a user registered with a bank card has that card related. */
    static Client client(Request r) throws ApiException {
        Map<String, Object> u = CoreApi.user(r);
        return CLIENTS.computeIfAbsent(String.valueOf(u.get("usercode")), k -> {
            Client cl = new Client();
            Object account = u.get("account");
            if (account != null && CARDS.containsKey(String.valueOf(account))) {
                cl.cards.add(String.valueOf(account));
            }
            return cl;
        });
    }

    static Card card(String number) throws ApiException {
        Card c = number == null ? null : CARDS.get(number.replace(" ", ""));
        if (c == null) {
            throw new ApiException(NO_ACCOUNT, "账号不存在，请核对后重新输入");
        }
        return c;
    }

    /** A card the user has related (the one named by the field). */
    static Card myCard(Client cl, Request r, String field) throws ApiException {
        Card c = card(r.need(field));
        if (!cl.cards.contains(c.number)) {
            throw new ApiException(NOT_RELATED, "该账户不是您的关联账户");
        }
        return c;
    }

    static BigDecimal amount(String s) throws ApiException {
        try {
            BigDecimal b = new BigDecimal(s.trim());
            if (b.signum() <= 0 || b.scale() > 2) {
                throw new NumberFormatException();
            }
            return b;
        } catch (RuntimeException e) {
            throw new ApiException(BAD_AMOUNT, "金额不正确");
        }
    }

    /** The PIN in a request field, encrypted with the init reply's BANK_PUBLIC_KEY (CoreApi holds the key). */
    static String pin(String field) {
        String p = CoreApi.decryptPin(field);
        return p == null ? "" : p;
    }

    /** Checks the card's PIN; after MAX_WRONG_PIN wrong ones in a row the card is locked. */
    static void checkPin(Card c, String encrypted) throws ApiException {
        if (c.wrongPins >= MAX_WRONG_PIN) {
            throw new ApiException(LOCKED, "密码错误次数超限，账户已锁定，请到柜台办理解锁");
        }
        if (!c.pin.equals(pin(encrypted))) {
            c.wrongPins++;
            if (c.wrongPins >= MAX_WRONG_PIN) {
                throw new ApiException(LOCKED, "密码错误次数超限，账户已锁定，请到柜台办理解锁");
            }
            throw new ApiException(WRONG_PIN, "交易密码错误，您还可以输入" + (MAX_WRONG_PIN - c.wrongPins) + "次");
        }
        c.wrongPins = 0;
    }

    static void checkUsable(Card c) throws ApiException {
        if (c.status == 2) {
            throw new ApiException(LOST, "该账户已挂失，不能办理此业务");
        }
        if (c.wrongPins >= MAX_WRONG_PIN) {
            throw new ApiException(LOCKED, "密码错误次数超限，账户已锁定，请到柜台办理解锁");
        }
    }

    /** Checks the transaction SMS code sent for this user; the code is used up when right. */
    static void checkCode(Request r, String usercode) throws ApiException {
        String uuid = r.get("transfer_uuid");
        String[] sent = uuid == null ? null : CODES.get(uuid);
        if (sent == null || !sent[0].equals(usercode)) {
            throw new ApiException(WRONG_SMS, "请先获取短信验证码");
        }
        if (!sent[1].equals(r.get("transfer_code"))) {
            throw new ApiException(WRONG_SMS, "短信验证码错误，请重新输入");
        }
        CODES.remove(uuid);
    }

    static String usercode(Request r) throws ApiException {
        return String.valueOf(CoreApi.user(r).get("usercode"));
    }

    static void book(Card c, BigDecimal signed, BigDecimal balance, String resume) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("transaction_date", today());
        t.put("transaction_time", new SimpleDateFormat("HH:mm:ss").format(new Date()));
        t.put("money", money(signed.abs()));
        t.put("balance", money(balance));
        t.put("dc_flag", signed.signum() < 0 ? "D" : "C");
        t.put("resume", resume);
        c.txns.add(0, t);
    }

    /** Moves money out of a sub-account (booking it on the card). */
    static void debit(Card c, Sub s, BigDecimal m, String resume) throws ApiException {
        if (s.balance.compareTo(m) < 0) {
            throw new ApiException(NO_MONEY, "账户可用余额不足");
        }
        s.balance = s.balance.subtract(m);
        book(c, m.negate(), c.current().balance, resume);
    }

    static void credit(Card c, Sub s, BigDecimal m, String resume) {
        s.balance = s.balance.add(m);
        book(c, m, c.current().balance, resume);
    }

    static String running() {
        return String.valueOf(RUNNING.getAndIncrement());
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return m;
    }

    static String sha1(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x & 0xff));
            }
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- registration and contract

    /** Online registration, step 1 (and the contract authorization): card number and PIN. */
    private static Object bankAccountAuth(Request r) throws ApiException {
        Card c = card(r.need("account"));
        checkUsable(c);
        checkPin(c, r.get("password"));
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, c.number);
        String sid = r.get("sessionid");
        if (sid != null && !sid.isEmpty()) {
            client(r).authAccount = c.number;
        }
        return map("token", token);
    }

    /** Online registration, step 2: the holder's ID and name must be those of the card. */
    private static Object profileAuth(Request r) throws ApiException {
        String number = TOKENS.get(r.need("token"));
        if (number == null) {
            throw new ApiException(BAD_INPUT, "请先验证银行卡");
        }
        Card c = card(number);
        holder(c, r.need("orderid_type"), r.need("orderid"), r.need("username"));
        return map("account", c.number);
    }

    static void holder(Card c, String idType, String idNo, String name) throws ApiException {
        if (!c.idType.equals(idType) || !c.idNo.equalsIgnoreCase(idNo.trim()) || !c.holder.equals(name.trim())) {
            throw new ApiException(WRONG_HOLDER, "证件信息或姓名与开户信息不符");
        }
    }

    /** Contract authorization: binds the card checked in this session to the user. */
    private static Object contractBind(Request r) throws ApiException {
        Map<String, Object> u = CoreApi.user(r);
        Client cl = client(r);
        if (cl.authAccount == null) {
            throw new ApiException(BAD_INPUT, "请先验证银行卡");
        }
        relate(cl, card(cl.authAccount));
        u.put("bind_status", "1");
        if (!"2".equals(u.get("level_no"))) {
            u.put("level_no", "2");
        }
        return null;
    }

    static void relate(Client cl, Card c) {
        synchronized (cl) {
            if (!cl.cards.contains(c.number)) {
                cl.cards.add(c.number);
            }
        }
    }

    /** Forgot password: the holder's ID of a registered user's card; a new login password is sent by SMS. */
    private static Object resetPassword(Request r) throws ApiException {
        String number = TOKENS.remove(r.need("token"));
        if (number == null) {
            throw new ApiException(BAD_INPUT, "请先验证银行卡");
        }
        Card c = card(number);
        holder(c, r.need("orderid_type"), r.need("orderid"), r.need("username"));
        for (Map<String, Object> u : CoreApi.USERS.values()) {
            Client cl = CLIENTS.get(String.valueOf(u.get("usercode")));
            if (c.number.equals(u.get("account")) || cl != null && cl.cards.contains(c.number)) {
                String password = String.format("%06d", RANDOM.nextInt(1000000));
                u.put("password", sha1(password));
                System.out.println("[sms] " + u.get("phone") + " " + password);
                return null;
            }
        }
        throw new ApiException(NO_ACCOUNT, "该银行卡未注册手机银行");
    }

    private static Object getProfile(Request r) throws ApiException {
        Map<String, Object> u = CoreApi.user(r);
        Client cl = client(r);
        Card c = cl.cards.isEmpty() ? null : CARDS.get(cl.cards.get(0));
        // Address, zip code, e-mail and telephone always come back empty here, whatever the user
        // or card.
        return map("username", c == null ? u.get("username") : c.holder, "phone", u.get("phone"),
                "address", "", "zip_code", "", "email", "", "tel", "");
    }

    // ---------------------------------------------------------------- accounts

    private static Object getCardList(Request r) throws ApiException {
        Client cl = client(r);
        String type = r.get("card_type");
        List<Object> out = new ArrayList<>();
        for (String n : cl.cards) {
            Card c = CARDS.get(n);
            if (c != null && (type == null || type.isEmpty() || type.equals(c.type))) {
                out.add(map("is_default", n.equals(cl.cards.get(0)) ? "1" : "0", "account", n, "card_pic", c.pic));
            }
        }
        return out;
    }

    /** Sub-accounts of a card, by deposit types ("01", "02-03-11-12" ...), a page at a time. */
    private static Object getAccountInfo(Request r) throws ApiException {
        Client cl = client(r);
        Card c = myCard(cl, r, "account");
        String types = r.get("deposit_type");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Sub s : c.subs) {
            if (s.status != 1 || (types != null && !types.isEmpty() && !("-" + types + "-").contains("-" + s.type + "-"))) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("deposit_type", s.type);
            m.put("deposit_type_id", s.type);
            m.put("account_type", "01".equals(s.type) ? "02" : "03");
            m.put("account", c.number);
            m.put("sub_account", s.id);
            // Every sub-account reports this same branch number and name, whatever the card.
            m.put("branch_no", "220101001");
            m.put("branch_name", "长春分行营业部");
            m.put("cash_remit", "0");
            m.put("voucher_type", "COMMUNITY".equals(c.type) ? "02" : "01");
            m.put("balance", money(s.balance));
            m.put("available_balance", money(s.balance));
            m.put("currency", s.currency);
            m.put("period", s.period);
            m.put("interest_rate", s.rate);
            m.put("redeposit", s.redeposit);
            m.put("value_date", s.valueDate);
            m.put("due_date", s.dueDate);
            m.put("open_date", s.openDate);
            m.put("account_status", c.status);
            m.put("customer_no", c.idNo);
            rows.add(m);
        }
        return page(rows, r.get("pagenumber"), r.get("pagesize"));
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> rows, String page, String size) {
        int n;
        int p;
        try {
            n = Integer.parseInt(size);
            p = Integer.parseInt(page);
        } catch (RuntimeException e) {
            return rows;
        }
        if (n <= 0 || p <= 0) {
            return rows;
        }
        int from = (p - 1) * n;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + n));
    }

    /** 账户管理 > 添加: ID type and number of the holder, the card's PIN. */
    private static Object addRelatedAccount(Request r) throws ApiException {
        Client cl = client(r);
        Card c = card(r.need("account"));
        if (cl.cards.contains(c.number)) {
            throw new ApiException(BAD_INPUT, "该账户已是您的关联账户");
        }
        checkUsable(c);
        if (!c.idType.equals(r.need("actorid_type_id")) || !c.idNo.equalsIgnoreCase(r.need("actorid").trim())) {
            throw new ApiException(WRONG_HOLDER, "证件信息与开户信息不符");
        }
        checkPin(c, r.get("password"));
        relate(cl, c);
        return map("card_pic", c.pic);
    }

    private static Object removeRelated(Request r) throws ApiException {
        Client cl = client(r);
        Card c = myCard(cl, r, "account");
        synchronized (cl) {
            cl.cards.remove(c.number);
        }
        return null;
    }

    private static Object setDefaultAccount(Request r) throws ApiException {
        Client cl = client(r);
        Card c = myCard(cl, r, "account");
        synchronized (cl) {
            cl.cards.remove(c.number);
            cl.cards.add(0, c.number);
        }
        return null;
    }

    private static Object getLimited(Request r) throws ApiException {
        Card c = myCard(client(r), r, "account");
        return map("account_id", c.number, "time_limited", c.timeLimited, "date_limited", c.dateLimited);
    }

    /** Sets the limits of one transfer and of a day; neither may be above the bank's (50000.00 / 200000.00). */
    private static Object setLimited(Request r) throws ApiException {
        Card c = myCard(client(r), r, "account_id");
        BigDecimal once = amount(r.need("time_limited"));
        BigDecimal day = amount(r.need("date_limited"));
        if (once.compareTo(new BigDecimal("50000")) > 0 || day.compareTo(new BigDecimal("200000")) > 0) {
            throw new ApiException(OVER_LIMIT, "单笔限额不能超过50000元，日累计限额不能超过200000元");
        }
        if (once.compareTo(day) > 0) {
            throw new ApiException(OVER_LIMIT, "单笔限额不能大于日累计限额");
        }
        c.timeLimited = money(once);
        c.dateLimited = money(day);
        return null;
    }

    private static Object loseReport(Request r) throws ApiException {
        Card c = myCard(client(r), r, "account");
        if (c.status == 2) {
            throw new ApiException(LOST, "该账户已挂失");
        }
        checkPin(c, r.get("password"));
        c.status = 2;
        STATUS.put(r.get("transaction_id") == null ? running() : r.get("transaction_id"), new String[] {"1", "挂失成功"});
        return null;
    }

    /** Bookings of a card between two days (yyyy-MM-dd, both included), newest first, a page at a time. */
    private static Object getLastTransations(Request r) throws ApiException {
        Card c = myCard(client(r), r, "account");
        String start = r.get("start");
        String end = r.get("end");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> t : c.txns) {
            String d = (String) t.get("transaction_date");
            if ((start == null || start.isEmpty() || d.compareTo(start) >= 0) && (end == null || end.isEmpty() || d.compareTo(end) <= 0)) {
                rows.add(t);
            }
        }
        return page(rows, r.get("page"), r.get("count"));
    }

    // ---------------------------------------------------------------- transfers

    private static Object getTransferSms(Request r) throws ApiException {
        Map<String, Object> u = CoreApi.user(r);
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        String uuid = UUID.randomUUID().toString();
        CODES.put(uuid, new String[] {String.valueOf(u.get("usercode")), code, String.valueOf(r.get("transfer_method"))});
        lastCode = code;
        System.out.println("[sms] " + u.get("phone") + " " + code);
        return map("transfer_uuid", uuid);
    }

    /** Transfer fee of other banks: 0.05%, at least 2.00, at most 50.00 (urgent: twice). */
    static BigDecimal fee(BigDecimal m, String priority) {
        BigDecimal f = m.multiply(new BigDecimal("0.0005")).setScale(2, RoundingMode.HALF_UP);
        f = f.max(new BigDecimal("2.00")).min(new BigDecimal("50.00"));
        return "1".equals(priority) ? f.multiply(new BigDecimal(2)) : f;
    }

    private static Object realTimeFee(Request r) throws ApiException {
        Card c = myCard(client(r), r, "payer_account");
        checkUsable(c);
        BigDecimal m = amount(r.need("money"));
        // The real-time fee takes no priority field and always uses the normal rate, so it is
        // never doubled.
        return map("poundage", money(fee(m, "0")), "transaction_id", running());
    }

    private static Object crossBankFee(Request r) throws ApiException {
        Card c = myCard(client(r), r, "payer_account");
        checkUsable(c);
        BigDecimal m = amount(r.need("money"));
        return map("transaction_id", running(), "poundage", money(fee(m, r.get("priority"))),
                "running_num", running(), "transaction_date", now());
    }

    /** Sum moved out of a card today by transfers. */
    static BigDecimal todayOut(Client cl, String card) {
        BigDecimal sum = BigDecimal.ZERO;
        String d = today();
        for (Map<String, Object> t : cl.transfers) {
            if (card.equals(t.get("payer_account")) && String.valueOf(t.get("payer_time")).startsWith(d)
                    && "1".equals(t.get("status"))) {
                sum = sum.add(new BigDecimal(String.valueOf(t.get("payer_money"))));
            }
        }
        return sum;
    }

    /**
     * One transfer: phone (to the default card of the user with that phone), own (between the
     * user's cards), inter (to a card of this bank), other (to another bank; a fee is charged).
     */
    private static Object transfer(Request r, String kind) throws ApiException {
        String usercode = usercode(r);
        Client cl = client(r);
        Card payer = myCard(cl, r, "payer_account");
        checkUsable(payer);
        BigDecimal m = amount(r.need("money"));
        checkCode(r, usercode);
        checkPin(payer, r.get("password"));
        if (m.compareTo(new BigDecimal(payer.timeLimited)) > 0) {
            throw new ApiException(OVER_LIMIT, "转账金额超过单笔限额" + payer.timeLimited + "元");
        }
        if (todayOut(cl, payer.number).add(m).compareTo(new BigDecimal(payer.dateLimited)) > 0) {
            throw new ApiException(OVER_LIMIT, "转账金额超过日累计限额" + payer.dateLimited + "元");
        }
        Card payee = null;
        String payeeName = r.get("payee_name") == null ? "" : r.get("payee_name");
        String payeeAccount = r.get("payee_account") == null ? "" : r.get("payee_account").replace(" ", "");
        String payeeBank = "本行";
        BigDecimal poundage = BigDecimal.ZERO;
        if ("phone".equals(kind)) {
            String phone = r.need("payee_phone");
            Map<String, Object> u = CoreApi.USERS.get(phone);
            Client to = u == null ? null : CLIENTS.get(String.valueOf(u.get("usercode")));
            if (to == null || to.cards.isEmpty()) {
                throw new ApiException(NO_PAYEE, "收款人手机号码未开通手机号转账");
            }
            payee = card(to.cards.get(0));
            if (!payeeName.isEmpty() && !payee.holder.equals(payeeName)) {
                throw new ApiException(NO_PAYEE, "收款人户名与手机号码不符");
            }
            payeeAccount = payee.number;
        } else if ("own".equals(kind)) {
            payee = myCard(cl, r, "payee_account");
            payeeName = payee.holder;
        } else if ("inter".equals(kind)) {
            payee = CARDS.get(payeeAccount);
            if (payee == null || payee.status != 1) {
                throw new ApiException(NO_PAYEE, "收款账户不存在或状态异常");
            }
            if (!payee.holder.equals(payeeName)) {
                throw new ApiException(NO_PAYEE, "收款人户名与账号不符");
            }
        } else {
            if (payeeAccount.isEmpty() || payeeName.isEmpty()) {
                throw new ApiException(NO_PAYEE, "请填写收款人账号和户名");
            }
            poundage = fee(m, r.get("priority"));
            payeeBank = bankOfPaysno(r.get("paysno"));
        }
        if (payee != null && payee.number.equals(payer.number)) {
            throw new ApiException(NO_PAYEE, "收款账户不能与付款账户相同");
        }
        Sub from = payer.current();
        if (from.balance.compareTo(m.add(poundage)) < 0) {
            throw new ApiException(NO_MONEY, "账户可用余额不足");
        }
        String resume = r.get("resume") == null || r.get("resume").isEmpty() ? "转账" : r.get("resume");
        debit(payer, from, m, "转出 " + resume);
        if (poundage.signum() > 0) {
            debit(payer, from, poundage, "转账手续费");
        }
        // Only cards of this bank are credited; for a transfer to another bank (kind other) the
        // money and fee leave the payer's current account and reach no account here.
        if (payee != null) {
            credit(payee, payee.current(), m, "转入 " + resume);
        }
        String tid = r.get("transaction_id") == null || r.get("transaction_id").isEmpty() ? running() : r.get("transaction_id");
        String date = now();
        String run = running();
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("payer_account", payer.number);
        rec.put("payer_name", payer.holder);
        rec.put("payer_time", date);
        rec.put("payer_money", money(m));
        rec.put("payee_account", payeeAccount);
        rec.put("payee_name", payeeName);
        rec.put("payee_bank", payeeBank);
        rec.put("payee_resume", resume);
        rec.put("formalities", money(poundage));
        rec.put("payee_status", "交易成功");
        rec.put("payee_describe", "转账成功，付款账户余额" + money(from.balance) + "元");
        rec.put("status", "1");
        synchronized (cl) {
            cl.transfers.add(0, rec);
        }
        // A transfer that gets this far is always stored as successful; no pending or failed
        // outcome is ever recorded for it.
        STATUS.put(tid, new String[] {"1", "交易成功"});
        return map("transaction_id", tid, "transaction_date", date, "running_num", run, "payer_account", payer.number,
                "payer_balance", money(from.balance), "poundage", money(poundage));
    }

    static String bankOfPaysno(String paysno) {
        if (paysno != null) {
            for (String[] b : BANKS) {
                if (paysno.startsWith(b[0])) {
                    return b[1];
                }
            }
        }
        return "他行";
    }

    private static Object getStatus(Request r) throws ApiException {
        CoreApi.user(r);
        String[] s = STATUS.get(r.need("transaction_id"));
        if (s == null) {
            // An id that was never recorded, or was given by the client but never reached a
            // booking, gets status 0.
            return map("status", "0", "status_description", "未查到该笔交易，交易未成功，请核对账户余额");
        }
        return map("status", s[0], "status_description", s[1]);
    }

    /** Transfer records of the user between two days, a page at a time. */
    private static Object detailQuery(Request r) throws ApiException {
        Client cl = client(r);
        String start = r.get("start_date");
        String end = r.get("end_date");
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (cl) {
            for (Map<String, Object> t : cl.transfers) {
                String d = String.valueOf(t.get("payer_time")).substring(0, 10);
                if ((start == null || start.isEmpty() || d.compareTo(start) >= 0) && (end == null || end.isEmpty() || d.compareTo(end) <= 0)) {
                    rows.add(t);
                }
            }
        }
        return page(rows, r.get("current_page"), r.get("page_size"));
    }

    // ---------------------------------------------------------------- payees

    private static Object payees(Request r, String kind) throws ApiException {
        Client cl = client(r);
        synchronized (cl) {
            return new ArrayList<>(cl.payees.computeIfAbsent(kind, k -> new ArrayList<>()));
        }
    }

    private static Object savePayee(Request r, String kind, boolean modify) throws ApiException {
        Client cl = client(r);
        String name = r.need("username").trim();
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("username", name);
        if ("phone".equals(kind)) {
            String phone = r.need("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new ApiException(BAD_INPUT, "请输入11位手机号码");
            }
            p.put("phone", phone);
        } else {
            String account = r.need("account").replace(" ", "");
            if (!account.matches("\\d{8,32}")) {
                throw new ApiException(BAD_INPUT, "收款账号格式不正确");
            }
            p.put("payee_account", account);
            p.put("phone", r.get("phone") == null ? "" : r.get("phone"));
            if ("inter".equals(kind)) {
                Card c = CARDS.get(account);
                if (c == null || !c.holder.equals(name)) {
                    throw new ApiException(NO_PAYEE, "收款人户名与本行账号不符");
                }
            } else if ("realtime".equals(kind)) {
                String[] b = branch(r.need("paysno_id"));
                p.put("bank_name", b[1]);
                p.put("branch_name", b[2]);
                p.put("paysno", b[3]);
            } else {
                String[] b = branch(r.need("branch_id"));
                p.put("bank_name", b[1]);
                p.put("branch_name", b[2]);
                p.put("paysno", b[3]);
                p.put("city_id", r.get("city_id"));
            }
        }
        synchronized (cl) {
            List<Map<String, Object>> list = cl.payees.computeIfAbsent(kind, k -> new ArrayList<>());
            if (modify) {
                String id = r.need("payee_id");
                for (Map<String, Object> old : list) {
                    if (id.equals(old.get("payee_id"))) {
                        p.put("payee_id", id);
                        old.clear();
                        old.putAll(p);
                        return null;
                    }
                }
                throw new ApiException(NO_PAYEE, "收款人不存在");
            }
            Map<String, Object> withId = new LinkedHashMap<>();
            withId.put("payee_id", String.valueOf(PAYEE_ID.getAndIncrement()));
            withId.putAll(p);
            list.add(withId);
        }
        return null;
    }

    /** payee_type: 1 in-bank, 2 cross-bank, 3 real-time, 4 phone. */
    private static Object delPayee(Request r) throws ApiException {
        Client cl = client(r);
        String id = r.need("payee_id");
        String kind = new String[] {"", "inter", "cross", "realtime", "phone"}[typeIndex(r.get("payee_type"))];
        synchronized (cl) {
            for (Map.Entry<String, List<Map<String, Object>>> e : cl.payees.entrySet()) {
                if ((kind.isEmpty() || kind.equals(e.getKey())) && e.getValue().removeIf(p -> id.equals(p.get("payee_id")))) {
                    return null;
                }
            }
        }
        throw new ApiException(NO_PAYEE, "收款人不存在");
    }

    static int typeIndex(String t) {
        try {
            int i = Integer.parseInt(t);
            return i >= 1 && i <= 4 ? i : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- banks, branches, places

    private static Object banks() {
        List<Object> out = new ArrayList<>();
        for (String[] b : BANKS) {
            out.add(map("bank_id", b[0], "bank_name", b[1]));
        }
        return out;
    }

    /** All branches: {id, bank name, branch name, paysno, bank id, city id}; id = bank id + city id + n. */
    static List<String[]> branches() {
        List<String[]> out = new ArrayList<>();
        for (String[] b : BANKS) {
            for (String[] c : CITIES) {
                for (int i = 0; i < DISTRICTS.length; i++) {
                    String id = b[0] + c[0] + i;
                    String name = b[1] + c[1].replace("市", "") + ("1501".equals(c[0]) ? DISTRICTS[i] : DISTRICTS[i].replace("人民大街", "中心"));
                    out.add(new String[] {id, b[1], name, b[0] + c[0] + "00" + i, b[0], c[0]});
                }
            }
        }
        return out;
    }

    static String[] branch(String id) throws ApiException {
        for (String[] b : branches()) {
            if (b[0].equals(id)) {
                return b;
            }
        }
        throw new ApiException(BAD_INPUT, "请选择收款人开户网点");
    }

    /** Real-time transfer: branches (with their paysno) of a bank, by a part of the name. */
    private static Object paysnoList(Request r) throws ApiException {
        String bank = r.need("bank_id");
        String key = r.get("branch_name") == null ? "" : r.get("branch_name").trim();
        List<Object> out = new ArrayList<>();
        for (String[] b : branches()) {
            if (b[4].equals(bank) && b[2].contains(key)) {
                out.add(map("paysno_id", b[0], "branch_name", b[2], "paysno", b[3]));
            }
        }
        return out;
    }

    private static Object provinces(Request r) throws ApiException {
        // bank_id must be sent but is not used, so every bank gets the same three provinces here.
        r.need("bank_id");
        List<Object> out = new ArrayList<>();
        for (String[] p : PROVINCES) {
            out.add(map("province_id", p[0], "province_name", p[1]));
        }
        return out;
    }

    private static Object crossCities(Request r) throws ApiException {
        r.need("bank_id");
        // bank_id is required but ignored here; the cities depend only on the province.
        return citiesOf(r.need("province_id"));
    }

    static List<Object> citiesOf(String province) {
        List<Object> out = new ArrayList<>();
        for (String[] c : CITIES) {
            if (c[2].equals(province)) {
                out.add(map("city_id", c[0], "city_name", c[1]));
            }
        }
        return out;
    }

    private static Object crossBranches(Request r) throws ApiException {
        String bank = r.need("bank_id");
        String city = r.need("city_id");
        String key = r.get("branch_name") == null ? "" : r.get("branch_name").trim();
        List<Object> out = new ArrayList<>();
        for (String[] b : branches()) {
            if (b[4].equals(bank) && b[5].equals(city) && b[2].contains(key)) {
                out.add(map("branch_id", b[0], "branch_name", b[2], "paysno", b[3]));
            }
        }
        return out;
    }

    /** Cities of a province where the bank has outlets (ATM/branch finder). */
    private static Object cities(Request r) throws ApiException {
        return citiesOf(r.need("province_id"));
    }

    /** ATMs or outlets of a city whose name or address holds the key word (none: all). */
    private static Object places(Request r, String[][] table, String idKey, String nameKey) throws ApiException {
        String city = r.need("city_id");
        String key = r.get(nameKey) == null ? "" : r.get(nameKey).trim();
        List<Object> out = new ArrayList<>();
        for (String[] p : table) {
            if (p[0].equals(city) && (key.isEmpty() || p[2].contains(key) || p[3].contains(key) || cityName(city).equals(key))) {
                out.add(map(idKey, p[1], "brief", p[2], "address", p[3], "longitude", p[4], "latitude", p[5]));
            }
        }
        return out;
    }

    static String cityName(String id) {
        for (String[] c : CITIES) {
            if (c[0].equals(id)) {
                return c[1];
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- deposits

    static Sub newSub(Card c, String type, String period) {
        Sub s = new Sub(String.format("%04d", c.nextSub++), type);
        s.period = period == null ? "" : period;
        s.rate = RATES.getOrDefault(s.period, "0.35");
        s.dueDate = due(s.valueDate, s.period);
        c.subs.add(s);
        return s;
    }

    /**
     * Current to fixed (huo2ding: 02 lump-sum, 03 monthly) or to the increased-yield account
     * (demandToIncreased: 11/12 call deposits). open_or_renew 2 adds to the fixed sub-account
     * named by sub_account; else a new one is opened with the period.
     */
    private static Object toFixed(Request r, String method) throws ApiException {
        String usercode = usercode(r);
        Card c = myCard(client(r), r, "account");
        checkUsable(c);
        BigDecimal m = amount(r.need("money"));
        String type = r.need("deposit_type");
        boolean increased = "demandToIncreased".equals(method);
        if (increased ? !("11".equals(type) || "12".equals(type)) : !("02".equals(type) || "03".equals(type))) {
            throw new ApiException(BAD_INPUT, "存款类型不正确");
        }
        if (!increased && m.compareTo(new BigDecimal("50")) < 0) {
            throw new ApiException(BAD_AMOUNT, "转存金额不能小于50元");
        }
        checkCode(r, usercode);
        checkPin(c, r.get("password"));
        Sub target;
        if ("2".equals(r.get("open_or_renew"))) {
            target = c.sub(r.need("sub_account"));
            if (target == null || target.status != 1 || !target.type.equals(type)) {
                throw new ApiException(NO_ACCOUNT, "续存的子账户不存在");
            }
        } else {
            String period = r.need("period");
            if (!PERIODS.containsKey(period)) {
                throw new ApiException(BAD_INPUT, "存期不正确");
            }
            debitCheck(c.current(), m);
            target = newSub(c, type, period);
            target.redeposit = "1".equals(r.get("redeposit")) || "1".equals(r.get("renewal")) ? "1" : "0";
        }
        debit(c, c.current(), m, increased ? "活期转增利账户" : "活期转定期");
        target.balance = target.balance.add(m);
        String tid = r.get("transaction_id") == null || r.get("transaction_id").isEmpty() ? running() : r.get("transaction_id");
        STATUS.put(tid, new String[] {"1", "交易成功"});
        return map("running_num", running(), "transaction_date", now(), "balance", money(c.current().balance),
                "interest_rate", target.rate, "due_date", target.dueDate, "transaction_id", tid);
    }

    static void debitCheck(Sub s, BigDecimal m) throws ApiException {
        if (s.balance.compareTo(m) < 0) {
            throw new ApiException(NO_MONEY, "账户可用余额不足");
        }
    }

    /** Interest of a sub-account from its value date to today, at its rate (current rate 0.35% when withdrawn early). */
    static BigDecimal interest(Sub s, BigDecimal principal, boolean matured) {
        long days;
        try {
            long from = new SimpleDateFormat("yyyy-MM-dd").parse(s.valueDate).getTime();
            days = Math.max(0, (System.currentTimeMillis() - from) / 86400000L);
        } catch (java.text.ParseException e) {
            days = 0;
        }
        BigDecimal rate = new BigDecimal(matured && !s.rate.isEmpty() ? s.rate : "0.35");
        return principal.multiply(rate).multiply(BigDecimal.valueOf(days))
                .divide(new BigDecimal("36500"), 2, RoundingMode.HALF_UP);
    }

    /**
     * Fixed to current (ding2huo: the whole sub-account is closed) or a withdrawal from the
     * increased-yield account (increasedEarlyWithdraw: money, or all when is_remove is 1).
     */
    private static Object toCurrent(Request r, String method) throws ApiException {
        String usercode = usercode(r);
        Card c = myCard(client(r), r, "account");
        checkUsable(c);
        Sub s = c.sub(r.need("sub_account"));
        if (s == null || s.status != 1 || "01".equals(s.type)) {
            throw new ApiException(NO_ACCOUNT, "定期子账户不存在");
        }
        BigDecimal principal = s.balance;
        if ("increasedEarlyWithdraw".equals(method) && !"1".equals(r.get("is_remove"))) {
            principal = amount(r.need("money"));
            if (principal.compareTo(s.balance) > 0) {
                throw new ApiException(NO_MONEY, "支取金额大于账户余额");
            }
        }
        checkCode(r, usercode);
        checkPin(c, r.get("password"));
        boolean matured = !s.dueDate.isEmpty() && s.dueDate.compareTo(today()) <= 0
                || "11".equals(s.type) || "12".equals(s.type);
        BigDecimal interest = interest(s, principal, matured);
        s.balance = s.balance.subtract(principal);
        if (s.balance.signum() == 0) {
            s.status = 3;
        }
        credit(c, c.current(), principal.add(interest), "termToDemand".equals(method) ? "定期转活期" : "增利账户支取");
        String tid = r.get("transaction_id") == null || r.get("transaction_id").isEmpty() ? running() : r.get("transaction_id");
        STATUS.put(tid, new String[] {"1", "交易成功"});
        // Tax on interest is always reported as 0.00 here, so taxed_int equals interest.
        return map("running_num", running(), "transaction_date", now(), "balance", money(c.current().balance),
                "principal", money(principal), "interest", money(interest), "interest_tax", "0.00",
                "taxed_int", money(interest), "transaction_id", tid);
    }

    // ---------------------------------------------------------------- community card

    private static Object communityCardPayQuery(Request r) throws ApiException {
        Card c = myCard(client(r), r, "account");
        if (!"COMMUNITY".equals(c.type)) {
            throw new ApiException(BAD_INPUT, "该卡不是社区一卡通");
        }
        List<Object> out = new ArrayList<>();
        for (Fee f : c.fees.values()) {
            out.add(map("fees_type", f.type, "balance", money(f.balance), "fees_name", f.name));
        }
        return out;
    }

    /** Pays money from the community card's current account into one of its fee accounts. */
    private static Object communityCardPay(Request r) throws ApiException {
        String usercode = usercode(r);
        Card c = myCard(client(r), r, "account");
        checkUsable(c);
        Fee f = c.fees.get(r.need("fees_type"));
        if (f == null) {
            throw new ApiException(BAD_INPUT, "缴费项目不存在");
        }
        BigDecimal m = amount(r.need("money"));
        checkCode(r, usercode);
        checkPin(c, r.get("password"));
        debit(c, c.current(), m, f.name.replace("账户", "") + "缴费");
        f.balance = f.balance.add(m);
        String tid = r.get("transaction_id") == null || r.get("transaction_id").isEmpty() ? running() : r.get("transaction_id");
        STATUS.put(tid, new String[] {"1", "缴费成功"});
        return map("transaction_id", tid, "running_num", running(), "transaction_date", now(), "fees_type", f.type,
                "balance", money(f.balance), "account_balance", money(c.current().balance));
    }

    // ---------------------------------------------------------------- SMS notice

    private static final String[] SMS_TYPES = {"", "账户余额变动提醒", "大额交易提醒"};

    static String smsType(String code) {
        int i = "02".equals(code) ? 2 : 1;
        return SMS_TYPES[i];
    }

    private static Object smsQuery(Request r) throws ApiException {
        Card c = myCard(client(r), r, "account");
        String type = r.get("business_type") == null ? "01" : r.get("business_type");
        String[] reg = c.sms.get(type);
        return map("business_status", reg == null ? "未开通" : "已开通", "business_type", smsType(type),
                "account", c.number, "phone", reg == null ? "" : reg[0]);
    }

    private static Object smsRegister(Request r) throws ApiException {
        Card c = myCard(client(r), r, "account");
        checkUsable(c);
        String type = r.get("business_type") == null ? "01" : r.get("business_type");
        String phone = r.need("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiException(BAD_INPUT, "请输入11位手机号码");
        }
        if (c.sms.containsKey(type)) {
            throw new ApiException(BAD_INPUT, "该账户已开通" + smsType(type));
        }
        checkPin(c, r.get("password"));
        c.sms.put(type, new String[] {phone, String.valueOf(r.get("phone_type"))});
        return null;
    }

    private static Object smsCancel(Request r) throws ApiException {
        Card c = myCard(client(r), r, "account");
        String type = r.get("business_type") == null ? "01" : r.get("business_type");
        if (!c.sms.containsKey(type)) {
            throw new ApiException(BAD_INPUT, "该账户未开通" + smsType(type));
        }
        checkPin(c, r.get("password"));
        c.sms.remove(type);
        return null;
    }

    /** For tests: the balance of a card's current account. */
    public static String balance(String number) {
        Card c = CARDS.get(number);
        return c == null ? null : money(c.current().balance);
    }

    /** For tests: the last transaction SMS code sent (what the phone would show). */
    public static String lastCode() {
        return lastCode;
    }
}
