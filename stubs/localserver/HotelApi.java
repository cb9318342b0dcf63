/*
 * Part of the local stand-in server (see LocalServer): stands in for the hotel services of the hotel
 * module (braviria.com.cn), which can't be had here:
 * - the eLong OpenAPI (GET /rest?format=json&method=...&data={"Version","Local","Request"}; reply
 *   {"Code":"0","Result":...}, an error as {"Code":"<code>","Result":"<message>"}): hotel.list for
 *   the city, dates, position and filters asked, hotel.detail with rooms and rates for the dates,
 *   hotel.order.create / list / detail / cancel, common.creditcard.validate and GetHotelComments;
 * - the older JsonService (POST action=...&req=...): GetLimitTimeCityList;
 * - the Baidu coordinate conversion the hotel list asks (GET /ag/coord/convert), answered with the
 *   points it was given;
 * - the platform calls ih.hotel.* (geo lists, favourite hotels, guests, orders of the logged-in user).
 * Hotels are the server's own catalogue: per city a fixed set of hotels of known chains spread over
 * the city's districts and business areas around the city's centre; rates follow star, chain and the
 * nights asked (Friday and Saturday nights dearer). Orders, favourites and guests are kept in memory.
 * The request signature is not checked.
 */
package localserver;

import braviria.com.cn.http.Constantparams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HotelApi {

    private HotelApi() {
    }

    /** The hotel cities: id (as the app's city table), name, latitude and longitude of the centre. */
    static final String[][] CITIES = {
        {"0101", "北京", "39.9087", "116.3975"}, {"0201", "上海", "31.2304", "121.4737"},
        {"0301", "天津", "39.0842", "117.2009"}, {"0401", "重庆", "29.5630", "106.5516"},
        {"0501", "合肥", "31.8206", "117.2272"}, {"0502", "黄山", "29.7147", "118.3375"},
        {"0503", "芜湖", "31.3526", "118.4331"}, {"0601", "福州", "26.0745", "119.2965"},
        {"0602", "厦门", "24.4798", "118.0894"}, {"0603", "泉州", "24.8741", "118.6759"},
        {"0701", "兰州", "36.0611", "103.8343"}, {"0702", "敦煌", "40.1421", "94.6619"},
        {"0801", "南宁", "22.8170", "108.3665"}, {"0802", "桂林", "25.2736", "110.2900"},
        {"0803", "北海", "21.4733", "109.1193"}, {"0901", "贵阳", "26.6470", "106.6302"},
        {"1001", "石家庄", "38.0428", "114.5149"}, {"1002", "秦皇岛", "39.9354", "119.6005"},
        {"1003", "承德", "40.9515", "117.9634"}, {"1101", "南京", "32.0603", "118.7969"},
        {"1102", "苏州", "31.2990", "120.5853"}, {"1103", "无锡", "31.4912", "120.3119"},
        {"1104", "扬州", "32.3936", "119.4129"}, {"1201", "杭州", "30.2741", "120.1551"},
        {"1202", "宁波", "29.8683", "121.5440"}, {"1203", "温州", "27.9943", "120.6994"},
        {"1301", "郑州", "34.7466", "113.6253"}, {"1302", "洛阳", "34.6197", "112.4540"},
        {"1401", "哈尔滨", "45.8038", "126.5349"}, {"1501", "长沙", "28.2282", "112.9388"},
        {"1502", "张家界", "29.1170", "110.4792"}, {"1601", "长春", "43.8868", "125.3245"},
        {"1602", "吉林", "43.8378", "126.5496"}, {"1701", "南昌", "28.6820", "115.8579"},
        {"1702", "九江", "29.7051", "116.0019"}, {"1801", "武汉", "30.5928", "114.3055"},
        {"1802", "宜昌", "30.6919", "111.2865"}, {"1901", "沈阳", "41.8057", "123.4315"},
        {"1902", "大连", "38.9140", "121.6147"}, {"2001", "广州", "23.1291", "113.2644"},
        {"2002", "珠海", "22.2710", "113.5767"}, {"2003", "深圳", "22.5431", "114.0579"},
        {"2004", "东莞", "23.0207", "113.7518"}, {"2005", "佛山", "23.0215", "113.1214"},
        {"2201", "海口", "20.0440", "110.1999"}, {"2202", "三亚", "18.2528", "109.5120"},
        {"2301", "成都", "30.5728", "104.0668"}, {"2302", "乐山", "29.5521", "103.7657"},
        {"2401", "济南", "36.6512", "117.1201"}, {"2402", "青岛", "36.0671", "120.3826"},
        {"2403", "烟台", "37.4638", "121.4479"}, {"2501", "太原", "37.8706", "112.5489"},
        {"2502", "大同", "40.0768", "113.3001"}, {"2701", "西安", "34.3416", "108.9398"},
        {"2801", "昆明", "25.0389", "102.7183"}, {"2802", "丽江", "26.8721", "100.2299"},
        {"2803", "大理", "25.6065", "100.2676"}, {"2901", "呼和浩特", "40.8424", "111.7490"},
        {"3001", "乌鲁木齐", "43.8256", "87.6168"}, {"3101", "拉萨", "29.6525", "91.1721"},
        {"3201", "银川", "38.4872", "106.2309"}, {"3301", "西宁", "36.6171", "101.7782"}};

    /** Districts (geo_type 0) where the city has its own, else the general parts of a city. */
    private static final Map<String, String[]> DISTRICTS = new LinkedHashMap<>();
    private static final String[] GENERAL_DISTRICTS = {"城东区", "城西区", "城南区", "城北区", "开发区"};
    /** Business areas (geo_type 1) of every city. */
    private static final String[] ZONES = {"火车站", "市中心", "机场", "大学城", "会展中心"};

    static {
        DISTRICTS.put("0101", new String[] {"东城区", "西城区", "朝阳区", "海淀区", "丰台区"});
        DISTRICTS.put("1601", new String[] {"朝阳区", "南关区", "宽城区", "二道区", "绿园区"});
    }

    /** The chains the hotels belong to: name, brand id (as the app's brand filter), star, base rate. */
    private static final Object[][] CHAINS = {
        {"如家快捷酒店", "32", 0, 168}, {"汉庭酒店", "56", 0, 179}, {"7天连锁酒店", "53", 0, 139},
        {"速8酒店", "41", 0, 149}, {"锦江之星", "34", 2, 199}, {"格林豪泰酒店", "44", 2, 209},
        {"首旅建国饭店", "6", 4, 468}, {"雅高酒店", "2", 4, 518}, {"香格里拉大酒店", "11", 5, 968},
        {"希尔顿酒店", "14", 5, 1058}, {"洲际酒店", "15", 5, 938}, {"喜来登酒店", "313", 5, 878}};

    /** Room types: name, bed, part of the hotel's rate (percent), area, floor, breakfast, guarantee. */
    private static final Object[][] ROOMS = {
        {"标准间", "双床", 100, "22", "3-6", "", false},
        {"大床房", "大床（1.8米）", 110, "25", "5-8", "1", true},
        {"商务房", "大床（1.8米）", 135, "30", "8-12", "2", true},
        {"豪华套房", "大床（2米）", 210, "55", "12-15", "2", true}};

    static final class Hotel {
        String id, cityId, cityName, name, brandId, address, phone, districtId, districtName, zoneId, zoneName;
        int star, rate, good, poor;
        double lat, lon;
    }

    static final class Order {
        String id, user, hotelId, hotelName, hotelAddress, hotelTel, cityName, roomTypeId, roomTypeName,
            ratePlanId, arrival, departure, early, late, contactName, contactMobile, paymentType, created;
        String status = "A", stateName = "已确认";
        int rooms;
        double total;
        List<String> guests = new ArrayList<>();
        Map<String, Object> platform = new LinkedHashMap<>();
    }

    private static final Map<String, List<Hotel>> CATALOGUE = new ConcurrentHashMap<>();
    static final Map<String, Order> ORDERS = new ConcurrentHashMap<>();
    /** Favourite hotels and guests of each user (by user name). */
    static final Map<String, List<Map<String, Object>>> FAVOURITES = new ConcurrentHashMap<>();
    static final Map<String, List<String>> GUESTS = new ConcurrentHashMap<>();
    private static int nextOrder = 20000001;

    public static void register() {
        LocalServer.raw("/rest", HotelApi::openApi);
        LocalServer.raw("/openapitest/JsonService/", HotelApi::jsonService);
        LocalServer.raw("/ag/coord/convert", HotelApi::convert);
        LocalServer.method(Constantparams.method_getGeoHotelList, HotelApi::geoList);
        LocalServer.method(Constantparams.method_getFavoriteHotelList, HotelApi::favourites);
        LocalServer.method(Constantparams.method_addFavoriteHotel, HotelApi::addFavourite);
        LocalServer.method("ih.allcmall." + Constantparams.method_addFavoriteHotel, HotelApi::addFavourite);
        LocalServer.method(Constantparams.method_getCustomerInfoList, HotelApi::guests);
        LocalServer.method(Constantparams.method_addCustomerInfo, HotelApi::addGuest);
        LocalServer.method(Constantparams.method_BindOrder, HotelApi::submitOrder);
        LocalServer.method(Constantparams.method_GetOrderList, HotelApi::orderList);
        LocalServer.method(Constantparams.method_cancalOrderList, HotelApi::cancelOrder);
    }

    // ---- the catalogue ----

    static String[] city(String id) {
        for (String[] c : CITIES) {
            if (c[0].equals(id)) {
                return c;
            }
        }
        return null;
    }

    static List<Hotel> hotels(String cityId) {
        String[] c = city(cityId);
        if (c == null) {
            return Collections.emptyList();
        }
        return CATALOGUE.computeIfAbsent(cityId, id -> build(c));
    }

    private static List<Hotel> build(String[] c) {
        List<Hotel> list = new ArrayList<>();
        String[] districts = DISTRICTS.getOrDefault(c[0], GENERAL_DISTRICTS);
        double lat0 = Double.parseDouble(c[2]);
        double lon0 = Double.parseDouble(c[3]);
        int cityNo = Integer.parseInt(c[0]);
        for (int i = 0; i < CHAINS.length * 2; i++) {
            Object[] chain = CHAINS[i % CHAINS.length];
            int zone = (i + i / CHAINS.length) % ZONES.length;
            int district = (i * 3 + 1) % districts.length;
            Hotel h = new Hotel();
            h.id = "9" + c[0] + String.format("%03d", i + 1);
            h.cityId = c[0];
            h.cityName = c[1];
            int star = (Integer) chain[2];
            h.name = star >= 5 ? c[1] + chain[0] + (i >= CHAINS.length ? "(" + ZONES[zone] + ")" : "")
                : chain[0] + "(" + c[1] + ZONES[zone] + "店)";
            h.brandId = (String) chain[1];
            h.star = star;
            // rates differ a little from city to city and between the two hotels of a chain
            h.rate = (int) Math.round((Integer) chain[3] * (0.9 + ((cityNo * 7 + i * 13) % 25) / 100.0));
            h.districtId = c[0] + "0" + (district + 1);
            h.districtName = districts[district];
            h.zoneId = c[0] + "1" + (zone + 1);
            h.zoneName = ZONES[zone];
            h.address = c[1] + "市" + districts[district] + ZONES[zone] + "路" + (18 + i * 7) + "号";
            h.phone = "400-" + c[0] + "-" + String.format("%03d", i + 1);
            // spread over some 10 km around the centre, zone by zone
            double angle = (i * 47 % 360) * Math.PI / 180;
            double dist = 0.006 + (i % 8) * 0.011;
            h.lat = Math.round((lat0 + dist * Math.sin(angle)) * 1e6) / 1e6;
            h.lon = Math.round((lon0 + dist * Math.cos(angle) / Math.cos(lat0 * Math.PI / 180)) * 1e6) / 1e6;
            h.good = 40 + (cityNo + i * 17) % 160;
            h.poor = 2 + (cityNo + i * 5) % 11;
            list.add(h);
        }
        return list;
    }

    static Hotel hotel(String id) {
        if (id == null || id.length() < 5) {
            return null;
        }
        for (Hotel h : hotels(id.substring(1, 5))) {
            if (h.id.equals(id)) {
                return h;
            }
        }
        return null;
    }

    private static String score(Hotel h) {
        return String.valueOf(Math.round(100.0 * h.good / (h.good + h.poor)));
    }

    // ---- dates and rates ----

    private static Calendar day(String s) throws LocalServer.ApiException {
        try {
            String[] p = s.trim().split("[-T ]");
            return new GregorianCalendar(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            throw new LocalServer.ApiException(4, "日期格式不正确：" + s);
        }
    }

    /** The nights of a stay, each one's rate at the given base rate (Friday and Saturday +15%). */
    private static int[] nightly(int base, String arrival, String departure) throws LocalServer.ApiException {
        if (arrival == null || arrival.equals("") || departure == null || departure.equals("")) {
            throw new LocalServer.ApiException(2, "请选择入住和离店日期");
        }
        Calendar a = day(arrival);
        Calendar d = day(departure);
        Calendar today = Calendar.getInstance();
        Calendar t = new GregorianCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        if (a.before(t)) {
            throw new LocalServer.ApiException(3, "入住日期不能早于今天");
        }
        List<Integer> rates = new ArrayList<>();
        for (Calendar n = (Calendar) a.clone(); n.before(d); n.add(Calendar.DAY_OF_YEAR, 1)) {
            int dow = n.get(Calendar.DAY_OF_WEEK);
            rates.add(dow == Calendar.FRIDAY || dow == Calendar.SATURDAY ? (int) Math.round(base * 1.15) : base);
            if (rates.size() > 20) {
                throw new LocalServer.ApiException(5, "入住天数不能超过20天");
            }
        }
        if (rates.isEmpty()) {
            throw new LocalServer.ApiException(6, "离店日期必须晚于入住日期");
        }
        int[] r = new int[rates.size()];
        for (int i = 0; i < r.length; i++) {
            r[i] = rates.get(i);
        }
        return r;
    }

    private static int sum(int[] r) {
        int s = 0;
        for (int v : r) {
            s += v;
        }
        return s;
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double rlat = Math.toRadians(lat2 - lat1);
        double rlon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(rlat / 2) * Math.sin(rlat / 2)
            + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(rlon / 2) * Math.sin(rlon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- the OpenAPI ----

    private static String openApi(LocalServer.Request r) {
        String method = r.get("method");
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            JSONObject data = new JSONObject(r.get("data") == null ? "{}" : r.get("data"));
            JSONObject req = data.optJSONObject("Request");
            if (req == null) {
                req = new JSONObject();
            }
            Object result;
            if ("hotel.list".equals(method)) {
                result = hotelList(req);
            } else if ("hotel.detail".equals(method)) {
                result = hotelDetail(req);
            } else if ("hotel.order.create".equals(method)) {
                result = orderCreated(createOrder(req, null));
            } else if ("hotel.order.list".equals(method)) {
                result = openOrderList();
            } else if ("hotel.order.detail".equals(method)) {
                result = orderDetail(req);
            } else if ("hotel.order.cancel".equals(method)) {
                Order o = order(req.optString("OrderId"));
                cancel(o);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("Successs", true);
                result = m;
            } else if ("common.creditcard.validate".equals(method)) {
                result = validateCard(req);
            } else if ("GetHotelComments".equals(method)) {
                return Json.write(comments(req));
            } else {
                throw new LocalServer.ApiException(1, "不支持的接口：" + method);
            }
            reply.put("Code", "0");
            reply.put("Result", result);
        } catch (LocalServer.ApiException e) {
            reply.put("Code", "H" + String.format("%06d", e.code));
            reply.put("Result", e.getMessage());
        } catch (JSONException e) {
            reply.put("Code", "H000001");
            reply.put("Result", "请求数据格式错误");
        }
        System.out.println("[localserver] hotel " + method + " -> " + reply.get("Code"));
        return Json.write(reply);
    }

    private static Object hotelList(JSONObject req) throws LocalServer.ApiException {
        String cityId = req.optString("CityId", "");
        if (city(cityId) == null) {
            throw new LocalServer.ApiException(7, "请选择城市");
        }
        String arrival = req.optString("ArrivalDate");
        String departure = req.optString("DepartureDate");
        nightly(100, arrival, departure);
        int low = req.optInt("LowRate", 0);
        int high = req.optInt("HighRate", 0);
        String district = req.optString("DistrictId", "");
        String text = req.optString("QueryText", "").trim();
        String star = req.optString("StarRate", "");
        String brand = req.optString("BrandId", "");
        JSONObject pos = req.optJSONObject("Position");
        double lat = pos == null ? 0 : pos.optDouble("Latitude", 0);
        double lon = pos == null ? 0 : pos.optDouble("Longitude", 0);
        int radius = pos == null ? 0 : pos.optInt("Radius", 0);
        boolean near = lat != 0 && lon != 0;

        List<Object[]> found = new ArrayList<>();
        for (Hotel h : hotels(cityId)) {
            int[] rates = nightly(h.rate, arrival, departure);
            int lowRate = Integer.MAX_VALUE;
            for (int v : rates) {
                lowRate = Math.min(lowRate, v);
            }
            double dist = near ? distance(lat, lon, h.lat, h.lon) : -1;
            if ((low != 0 || high != 0) && (lowRate < low || (high != 0 && lowRate > high))) {
                continue;
            }
            if (!district.equals("") && !district.equals(h.districtId)) {
                continue;
            }
            if (!text.equals("") && !(h.name.contains(text) || h.address.contains(text) || h.districtName.equals(text)
                    || h.zoneName.equals(text))) {
                continue;
            }
            if (!star.equals("") && !star.equals(String.valueOf(h.star))) {
                continue;
            }
            if (!brand.equals("") && !brand.equals(h.brandId)) {
                continue;
            }
            if (near && radius > 0 && dist > radius) {
                continue;
            }
            found.add(new Object[] {h, lowRate, dist});
        }
        String sort = req.optString("Sort", "Default");
        Comparator<Object[]> order = null;
        if ("RateAsc".equalsIgnoreCase(sort)) {
            order = Comparator.comparingInt(o -> (Integer) o[1]);
        } else if ("RateDesc".equalsIgnoreCase(sort)) {
            order = (a, b) -> (Integer) b[1] - (Integer) a[1];
        } else if ("StarRankDesc".equalsIgnoreCase(sort)) {
            order = (a, b) -> ((Hotel) b[0]).star - ((Hotel) a[0]).star;
        } else if ("DistanceAsc".equalsIgnoreCase(sort) && near) {
            order = Comparator.comparingDouble(o -> (Double) o[2]);
        }
        if (order != null) {
            found.sort(order);
        }
        int pageSize = Math.max(1, req.optInt("PageSize", 20));
        int pageIndex = Math.max(1, req.optInt("PageIndex", 1));
        List<Object> page = new ArrayList<>();
        for (int i = (pageIndex - 1) * pageSize; i < found.size() && i < pageIndex * pageSize; i++) {
            Object[] f = found.get(i);
            Hotel h = (Hotel) f[0];
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("HotelId", h.id);
            m.put("LowRate", f[1]);
            m.put("CurrencyCode", "RMB");
            m.put("Facilities", h.star >= 4 ? "1,2,4,5," : "2,5,");
            if (near) {
                m.put("Distance", Math.round((Double) f[2]));
            }
            Map<String, Object> d = detailOf(h);
            m.put("Detail", d);
            page.add(m);
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("Count", found.size());
        res.put("Hotels", page);
        return res;
    }

    private static Map<String, Object> detailOf(Hotel h) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("HotelName", h.name);
        d.put("StarRate", h.star);
        d.put("Category", h.star);
        d.put("Latitude", h.lat);
        d.put("Longitude", h.lon);
        d.put("Address", h.address);
        d.put("Phone", h.phone);
        d.put("City", h.cityId);
        d.put("District", h.districtName);
        d.put("BusinessZone", h.zoneName);
        d.put("ThumbNailUrl", "http://pavo.elongstatic.com/i/hotel/" + h.id + "_1.jpg");
        Map<String, Object> review = new LinkedHashMap<>();
        review.put("Good", h.good);
        review.put("Poor", h.poor);
        review.put("Count", h.good + h.poor);
        review.put("Score", score(h) + "%");
        d.put("Review", review);
        return d;
    }

    private static Object hotelDetail(JSONObject req) throws LocalServer.ApiException {
        String arrival = req.optString("ArrivalDate");
        String departure = req.optString("DepartureDate");
        List<Object> list = new ArrayList<>();
        for (String id : req.optString("HotelIds", "").split(",")) {
            Hotel h = hotel(id.trim());
            if (h == null) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("HotelId", h.id);
            Map<String, Object> d = detailOf(h);
            d.put("Features", h.star >= 4 ? "商务中心、会议室、健身房、餐厅" : "自助洗衣、行李寄存、24小时热水");
            d.put("GeneralAmenities", h.star >= 4 ? "免费宽带、停车场、餐厅、游泳池" : "免费宽带、停车场");
            d.put("Traffic", "距" + h.cityName + "火车站约" + (1 + Integer.parseInt(h.id.substring(5)) % 9) + "公里");
            m.put("Detail", d);
            m.put("CityName", h.cityName);
            m.put("BookingRuleDesc", "入住时间14:00以后，离店时间12:00以前");
            List<Object> images = new ArrayList<>();
            String[] types = {"5", "1", "8", "6"};
            for (int i = 0; i < types.length; i++) {
                Map<String, Object> loc = new LinkedHashMap<>();
                loc.put("SizeType", "7");
                loc.put("Url", "http://pavo.elongstatic.com/i/hotel/" + h.id + "_" + (i + 1) + ".jpg");
                Map<String, Object> img = new LinkedHashMap<>();
                img.put("Type", types[i]);
                img.put("Locations", Collections.singletonList(loc));
                images.add(img);
            }
            m.put("Images", images);
            List<Object> rooms = new ArrayList<>();
            for (int i = 0; i < ROOMS.length; i++) {
                Object[] rt = ROOMS[i];
                if (i == 3 && h.star < 4) {
                    continue;
                }
                int base = (int) Math.round(h.rate * (Integer) rt[2] / 100.0);
                int[] rates = nightly(base, arrival, departure);
                Map<String, Object> room = new LinkedHashMap<>();
                String roomId = h.id + "0" + (i + 1);
                room.put("RoomId", roomId);
                room.put("Name", rt[0]);
                room.put("BedType", rt[1]);
                room.put("Broadnet", "1");
                room.put("Area", rt[3]);
                room.put("Floor", rt[4]);
                room.put("Description", rt[0] + "，" + rt[3] + "平米");
                Map<String, Object> plan = new LinkedHashMap<>();
                plan.put("RatePlanId", roomId + "1");
                plan.put("RatePlanName", rt[5].equals("") ? "标准价" : "含早价");
                plan.put("RoomTypeId", roomId);
                plan.put("CustomerType", "All");
                plan.put("PaymentType", "SelfPay");
                plan.put("CurrencyCode", "RMB");
                plan.put("AverageRate", sum(rates) / rates.length);
                plan.put("AverageBaseRate", sum(rates) / rates.length);
                plan.put("TotalRate", sum(rates));
                List<Object> nights = new ArrayList<>();
                Calendar n = day(arrival);
                for (int r : rates) {
                    Map<String, Object> night = new LinkedHashMap<>();
                    night.put("Date", new SimpleDateFormat("yyyy-MM-dd").format(n.getTime()));
                    night.put("Member", r);
                    nights.add(night);
                    n.add(Calendar.DAY_OF_YEAR, 1);
                }
                plan.put("NightlyRates", nights);
                plan.put("MinAmount", "1");
                plan.put("MinDays", "1");
                plan.put("ValueAddIds", rt[5]);
                plan.put("GuaranteeRuleIds", (Boolean) rt[6] ? "1" : "");
                plan.put("IsLastMinuteSale", "false");
                plan.put("IsLimitTimeSale", "false");
                plan.put("ProductTypes", "1");
                plan.put("IsCustomerNameEn", "false");
                room.put("RatePlans", Collections.singletonList(plan));
                rooms.add(room);
            }
            m.put("Rooms", rooms);
            List<Object> valueAdds = new ArrayList<>();
            for (int n = 1; n <= 2; n++) {
                Map<String, Object> va = new LinkedHashMap<>();
                va.put("ValueAddId", String.valueOf(n));
                va.put("TypeCode", "01");
                va.put("Description", n == 1 ? "单份早餐" : "双份早餐");
                va.put("IsInclude", "true");
                va.put("Amount", String.valueOf(n));
                va.put("CurrencyCode", "RMB");
                va.put("PriceOption", "Money");
                va.put("Price", "0");
                valueAdds.add(va);
            }
            m.put("ValueAdds", valueAdds);
            Map<String, Object> rule = new LinkedHashMap<>();
            rule.put("GuranteeRuleId", "1");
            rule.put("Description", "18:00以后到店或预订2间以上，需用信用卡担保首晚房费");
            rule.put("DateType", "CheckInDay");
            rule.put("StartDate", arrival);
            rule.put("EndDate", departure);
            rule.put("WeekSet", "1,2,3,4,5,6,7");
            rule.put("IsTimeGuarantee", "true");
            rule.put("StartTime", "18:00");
            rule.put("EndTime", "23:59");
            rule.put("IsTomorrow", "false");
            rule.put("IsAmountGuarantee", "true");
            rule.put("Amount", "2");
            rule.put("GuaranteeType", "FirstNightCost");
            m.put("GuaranteeRules", Collections.singletonList(rule));
            list.add(m);
        }
        if (list.isEmpty()) {
            nightly(100, arrival, departure);
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("Count", list.size());
        res.put("Hotels", list);
        return res;
    }

    private static Object validateCard(JSONObject req) {
        String no = req.optString("CreditCardNo", "");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("IsValid", luhn(no));
        m.put("IsNeedVerifyCode", true);
        return m;
    }

    private static boolean luhn(String no) {
        if (!no.matches("\\d{13,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < no.length(); i++) {
            int d = no.charAt(no.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** Comments of a hotel in the older reply form (top-level fields), the newest first. */
    private static Object comments(JSONObject req) throws LocalServer.ApiException {
        Hotel h = hotel(req.optString("HotelId"));
        if (h == null) {
            throw new LocalServer.ApiException(8, "酒店不存在");
        }
        String[] good = {"位置方便，房间干净，服务热情。", "性价比高，早餐不错。", "前台办理入住很快，隔音好。"};
        String[] bad = {"房间有点小，空调声音较大。"};
        int pageSize = Math.max(1, req.optInt("PageSize", 10));
        int pageIndex = Math.max(1, req.optInt("PageIndex", 1));
        int total = Math.min(h.good + h.poor, 30);
        List<Object> list = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        for (int i = (pageIndex - 1) * pageSize; i < total && i < pageIndex * pageSize; i++) {
            boolean recommend = i % (h.poor + 1) != 0 || i == 0;
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("Id", h.id + "-" + (i + 1));
            c.put("HotelId", h.id);
            c.put("UserName", "会员" + (1000 + (i * 37 + h.good) % 9000));
            c.put("Content", recommend ? good[i % good.length] : bad[0]);
            c.put("RecommendType", recommend ? "Recommend" : "NotRecommend");
            c.put("CommentDateTime", f.format(new Date(System.currentTimeMillis() - (i + 1) * 86400000L * 3)));
            list.add(c);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Code", "0");
        m.put("HotelId", h.id);
        m.put("TotalCount", total);
        m.put("GoodCount", h.good);
        m.put("BadCount", h.poor);
        m.put("Comments", list);
        return m;
    }

    // ---- orders ----

    private static Order order(String id) throws LocalServer.ApiException {
        Order o = id == null ? null : ORDERS.get(id);
        if (o == null) {
            throw new LocalServer.ApiException(9, "订单不存在：" + id);
        }
        return o;
    }

    /** Books the room of an order request (the hotel.order.create Request) for user (may be null). */
    static Order createOrder(JSONObject req, String user) throws LocalServer.ApiException {
        Hotel h = hotel(req.optString("HotelId"));
        if (h == null) {
            throw new LocalServer.ApiException(8, "酒店不存在");
        }
        String roomTypeId = req.optString("RoomTypeId", "");
        int roomNo;
        try {
            roomNo = Integer.parseInt(roomTypeId.substring(h.id.length() + 1)) - 1;
        } catch (RuntimeException e) {
            roomNo = -1;
        }
        if (!roomTypeId.startsWith(h.id) || roomNo < 0 || roomNo >= ROOMS.length) {
            throw new LocalServer.ApiException(10, "房型不存在");
        }
        int rooms;
        try {
            rooms = Integer.parseInt(req.optString("NumberOfRooms", "0"));
        } catch (NumberFormatException e) {
            rooms = 0;
        }
        if (rooms < 1) {
            throw new LocalServer.ApiException(11, "请选择房间数");
        }
        JSONArray orderRooms = req.optJSONArray("OrderRooms");
        List<String> guests = new ArrayList<>();
        if (orderRooms != null) {
            for (int i = 0; i < orderRooms.length(); i++) {
                JSONArray cs = orderRooms.optJSONObject(i).optJSONArray("Customers");
                for (int j = 0; cs != null && j < cs.length(); j++) {
                    String name = cs.optJSONObject(j).optString("Name", "").trim();
                    if (name.equals("")) {
                        throw new LocalServer.ApiException(12, "入住人姓名不能为空");
                    }
                    guests.add(name);
                }
            }
        }
        if (guests.size() < rooms) {
            throw new LocalServer.ApiException(12, "每间房至少填写一位入住人");
        }
        JSONObject contact = req.optJSONObject("Contact");
        if (contact == null || contact.optString("Name", "").equals("") || contact.optString("Mobile", "").equals("")) {
            throw new LocalServer.ApiException(13, "请填写联系人和联系电话");
        }
        String arrival = req.optString("ArrivalDate");
        String departure = req.optString("DepartureDate");
        int base = (int) Math.round(h.rate * (Integer) ROOMS[roomNo][2] / 100.0);
        int[] rates = nightly(base, arrival, departure);
        String late = req.optString("LatestArrivalTime", "");
        boolean lateArrival = late.length() >= 16 && late.compareTo(arrival.trim() + " 18:00") > 0;
        if ((Boolean) ROOMS[roomNo][6] && (rooms > 2 || lateArrival) && req.optJSONObject("CreditCard") == null) {
            throw new LocalServer.ApiException(14, "该房型需信用卡担保，请填写信用卡信息");
        }
        Order o = new Order();
        synchronized (HotelApi.class) {
            o.id = String.valueOf(nextOrder++);
        }
        o.user = user;
        o.hotelId = h.id;
        o.hotelName = h.name;
        o.hotelAddress = h.address;
        o.hotelTel = h.phone;
        o.cityName = h.cityName;
        o.roomTypeId = roomTypeId;
        o.roomTypeName = (String) ROOMS[roomNo][0];
        o.ratePlanId = req.optString("RatePlanID", "");
        o.arrival = arrival;
        o.departure = departure;
        o.early = req.optString("EarliestArrivalTime", "");
        o.late = late;
        o.contactName = contact.optString("Name");
        o.contactMobile = contact.optString("Mobile");
        o.paymentType = req.optString("PaymentType", "SelfPay");
        o.rooms = rooms;
        o.total = sum(rates) * rooms;
        o.guests = guests;
        o.created = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
        ORDERS.put(o.id, o);
        return o;
    }

    private static String eLongTime(String t) {
        // "2024-05-01 18:00" -> "2024-05-01T18:00:00+08:00"
        if (t == null || t.length() < 16 || t.contains("T")) {
            return t == null ? "" : t;
        }
        return t.substring(0, 10) + "T" + t.substring(11, 16) + ":00+08:00";
    }

    private static String cancelTime(Order o) throws LocalServer.ApiException {
        Calendar a = day(o.arrival);
        return new SimpleDateFormat("yyyy-MM-dd").format(a.getTime()) + "T18:00:00+08:00";
    }

    private static Map<String, Object> orderCreated(Order o) throws LocalServer.ApiException {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("OrderId", o.id);
        m.put("CancelTime", cancelTime(o));
        m.put("GuaranteeAmount", 0);
        m.put("CurrencyCode", "RMB");
        return m;
    }

    private static Object openOrderList() {
        List<Object> list = new ArrayList<>();
        for (Order o : ORDERS.values()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("OrderId", o.id);
            m.put("Status", o.status);
            m.put("TotalPrice", o.total);
            m.put("CurrencyCode", "RMB");
            m.put("RoomTypeId", o.roomTypeId);
            m.put("RoomTypeName", o.roomTypeName);
            m.put("HotelName", o.hotelName);
            m.put("ArrivalDate", o.arrival);
            m.put("DepartureDate", o.departure);
            m.put("NumberOfRooms", o.rooms);
            list.add(m);
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("Count", list.size());
        res.put("Orders", list);
        return res;
    }

    private static Object orderDetail(JSONObject req) throws LocalServer.ApiException {
        Order o = order(req.optString("OrderId"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("OrderId", o.id);
        m.put("HotelId", o.hotelId);
        m.put("HotelName", o.hotelName);
        m.put("HotelAddress", o.hotelAddress);
        m.put("CityName", o.cityName);
        m.put("RoomTypeId", o.roomTypeId);
        m.put("RoomTypeName", o.roomTypeName);
        m.put("ArrivalDate", o.arrival);
        m.put("DepartureDate", o.departure);
        m.put("EarliestArrivalTime", eLongTime(o.early));
        m.put("LatestArrivalTime", eLongTime(o.late));
        m.put("NumberOfRooms", o.rooms);
        m.put("NumberOfCustomers", o.guests.size());
        m.put("TotalPrice", o.total);
        m.put("Currency", "RMB");
        m.put("PaymentType", o.paymentType);
        m.put("CreationDate", o.created);
        m.put("CancelTime", cancelTime(o));
        m.put("Status", o.status);
        m.put("StateName", o.stateName);
        m.put("Cancelable", "D".equals(o.status) ? "false" : "true");
        Map<String, Object> contact = new LinkedHashMap<>();
        contact.put("Name", o.contactName);
        contact.put("Mobile", o.contactMobile);
        m.put("Contact", contact);
        List<Object> rooms = new ArrayList<>();
        for (String g : o.guests) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("Name", g);
            Map<String, Object> room = new LinkedHashMap<>();
            room.put("Customers", Collections.singletonList(c));
            rooms.add(room);
        }
        m.put("OrderRooms", rooms);
        return m;
    }

    private static void cancel(Order o) throws LocalServer.ApiException {
        if ("D".equals(o.status)) {
            throw new LocalServer.ApiException(15, "订单已经取消");
        }
        o.status = "D";
        o.stateName = "取消";
    }

    // ---- the older JsonService and the coordinate conversion ----

    private static String jsonService(LocalServer.Request r) {
        Map<String, Object> m = new LinkedHashMap<>();
        if ("GetLimitTimeCityList".equals(r.get("action"))) {
            List<Object> list = new ArrayList<>();
            Calendar now = Calendar.getInstance();
            // the last-minute offers of a day run until 6 in the morning of the next day
            long left = (24 - now.get(Calendar.HOUR_OF_DAY) + 6) * 3600L - now.get(Calendar.MINUTE) * 60L;
            for (String[] c : CITIES) {
                Map<String, Object> city = new LinkedHashMap<>();
                city.put("CityID", c[0]);
                city.put("CityName", c[1]);
                city.put("LeftTime", String.valueOf(left));
                list.add(city);
            }
            m.put("Code", "0");
            m.put("CityListCount", list.size());
            m.put("CityList", list);
        } else {
            m.put("Code", "H000001");
            m.put("Result", "不支持的接口：" + r.get("action"));
        }
        return Json.write(m);
    }

    /** Answers each point given (x=lon,lon..., y=lat,lat...) as a Baidu point, Base64-encoded. */
    private static String convert(LocalServer.Request r) {
        String[] xs = r.get("x") == null ? new String[0] : r.get("x").split(",");
        String[] ys = r.get("y") == null ? new String[0] : r.get("y").split(",");
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < xs.length && i < ys.length; i++) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("error", 0);
            // Each point's x and y are the caller's own longitude and latitude, trimmed and
            // Base64-encoded but not shifted, and every point gets error 0. The Baidu service
            // returns the converted Baidu coordinates in this Base64 form, so a client here that
            // decodes them gets back the position it sent.
            p.put("x", Base64.getEncoder().encodeToString(xs[i].trim().getBytes(StandardCharsets.UTF_8)));
            p.put("y", Base64.getEncoder().encodeToString(ys[i].trim().getBytes(StandardCharsets.UTF_8)));
            list.add(p);
        }
        return Json.write(list);
    }

    // ---- the platform calls ----

    private static String userName(LocalServer.Request r) throws LocalServer.ApiException {
        return String.valueOf(CoreApi.user(r).get("username"));
    }

    private static Object geoList(LocalServer.Request r) throws LocalServer.ApiException {
        String[] c = city(r.need("city_code"));
        if (c == null) {
            throw new LocalServer.ApiException(-230001, "城市不存在");
        }
        boolean business = "1".equals(r.get("geo_type"));
        String[] names = business ? ZONES : DISTRICTS.getOrDefault(c[0], GENERAL_DISTRICTS);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("CityName", c[1]);
            m.put("CityCode", c[0]);
            m.put("geo_Id", c[0] + (business ? "1" : "0") + (i + 1));
            m.put("name", names[i]);
            list.add(m);
        }
        return list;
    }

    private static Object favourites(LocalServer.Request r) throws LocalServer.ApiException {
        List<Map<String, Object>> list = FAVOURITES.get(userName(r));
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    private static Object addFavourite(LocalServer.Request r) throws LocalServer.ApiException {
        String user = userName(r);
        String id = r.need("hotel_id");
        List<Map<String, Object>> list = FAVOURITES.computeIfAbsent(user, u -> Collections.synchronizedList(new ArrayList<>()));
        synchronized (list) {
            for (Map<String, Object> f : list) {
                if (id.equals(f.get("hotel_id"))) {
                    throw new LocalServer.ApiException(-230002, "该酒店已在收藏中");
                }
            }
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("hotel_id", id);
            f.put("hotel_name", r.need("hotel_name"));
            f.put("hotel_addr", r.get("hotel_addr") == null ? "" : r.get("hotel_addr"));
            f.put("hotel_city", r.get("hotel_city") == null ? "" : r.get("hotel_city"));
            f.put("star", r.get("star") == null ? "" : r.get("star"));
            f.put("rating", r.get("rating") == null ? "" : r.get("rating"));
            f.put("hotel_pic", r.get("hotel_pic") == null ? "" : r.get("hotel_pic"));
            f.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            list.add(0, f);
            return new ArrayList<>(list);
        }
    }

    private static Object guests(LocalServer.Request r) throws LocalServer.ApiException {
        List<Object> list = new ArrayList<>();
        List<String> names = GUESTS.get(userName(r));
        if (names != null) {
            synchronized (names) {
                for (String n : names) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("name", n);
                    list.add(m);
                }
            }
        }
        return list;
    }

    private static Object addGuest(LocalServer.Request r) throws LocalServer.ApiException {
        String user = userName(r);
        String name = r.need("name").trim();
        List<String> names = GUESTS.computeIfAbsent(user, u -> Collections.synchronizedList(new ArrayList<>()));
        synchronized (names) {
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        return guests(r);
    }

    /** The order the user submits: flat fields for the order list, data the hotel.order.create envelope. */
    private static Object submitOrder(LocalServer.Request r) throws LocalServer.ApiException {
        String user = userName(r);
        JSONObject req;
        try {
            req = new JSONObject(r.need("data")).getJSONObject("Request");
        } catch (JSONException e) {
            throw new LocalServer.ApiException(-230003, "订单数据格式错误");
        }
        Order o = createOrder(req, user);
        for (String k : new String[] {"hotel_longitude", "hotel_latitude", "hotel_city", "hotel_tel", "order_price"}) {
            o.platform.put(k, r.get(k) == null ? "" : r.get(k));
        }
        if (r.get("hotel_tel") != null && !r.get("hotel_tel").equals("")) {
            o.hotelTel = r.get("hotel_tel");
        }
        return orderCreated(o);
    }

    private static Object orderList(LocalServer.Request r) throws LocalServer.ApiException {
        String user = userName(r);
        List<Order> mine = new ArrayList<>();
        for (Order o : ORDERS.values()) {
            if (user.equals(o.user)) {
                mine.add(o);
            }
        }
        mine.sort((a, b) -> b.id.compareTo(a.id));
        List<Object> list = new ArrayList<>();
        for (Order o : mine) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("order_id", o.id);
            m.put("order_time", o.created.replace('T', ' '));
            m.put("hotel_name", o.hotelName);
            m.put("room_type", o.roomTypeName);
            m.put("hotel_longitude", o.platform.getOrDefault("hotel_longitude", ""));
            m.put("hotel_latitude", o.platform.getOrDefault("hotel_latitude", ""));
            m.put("hotel_city", o.cityName);
            m.put("order_price", String.valueOf(o.total));
            m.put("hotel_address", o.hotelAddress);
            m.put("hotel_tel", o.hotelTel);
            m.put("arrival_date", o.arrival);
            m.put("departure_date", o.departure);
            m.put("rooms_num", String.valueOf(o.rooms));
            m.put("name", o.contactName);
            m.put("phone", o.contactMobile);
            m.put("Status", o.status);
            m.put("RoomTypeId", o.roomTypeId);
            list.add(m);
        }
        return list;
    }

    private static Object cancelOrder(LocalServer.Request r) throws LocalServer.ApiException {
        String user = userName(r);
        Order o;
        try {
            o = order(r.need("order_id"));
        } catch (LocalServer.ApiException e) {
            throw new LocalServer.ApiException(-230004, e.getMessage());
        }
        if (!user.equals(o.user)) {
            throw new LocalServer.ApiException(-230004, "订单不存在：" + o.id);
        }
        try {
            cancel(o);
        } catch (LocalServer.ApiException e) {
            throw new LocalServer.ApiException(-230005, e.getMessage());
        }
        return new LinkedHashMap<>();
    }
}
