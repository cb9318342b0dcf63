/*
 * Builds JSON request bodies for hotel services as strings, one static method per request, using
 * org.json. Some builders first add a Header object from getHeaderJson, while others send only
 * their own fields. Values go in through putOpt, which leaves out any key whose value is null, so
 * absent arguments drop fields instead of writing JSON null. Each builder catches JSONException
 * and returns whatever fields were added before the failure, so no checked exception reaches
 * callers.
 */
package braviria.com.cn.http;

import android.content.Context;

import braviria.com.cn.bean.CreditCardBean;
import braviria.com.cn.util.ConstantUtil;
import com.sellatec.citywallet.util.LogUtil;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonReq
{

    /**
     * Builds the shared Header object from Constantparams; AuthCode and OsVersion are put with
     * null and so never appear. If a put fails, the fields added so far are returned rather than
     * null.
     */
    private static JSONObject getHeaderJson()
    {
        JSONObject header = null;
        try
        {
            header = new JSONObject();
            header.putOpt("ChannelId", Constantparams.CHANNELID);
            header.putOpt("DeviceId", Constantparams.DEVICEID);
            header.putOpt("AuthCode", null);
            header.putOpt("Version", Constantparams.VERSION);
            header.putOpt("ClientType", Constantparams.CLIENTTYPE);
            header.putOpt("OsVersion", null);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return header;
    }

    /**
     * Maps search filters, paging, city, sort and brand or star filters onto a list request, and
     * adds a fixed customer type, query type, result types and payment type. int arguments always
     * appear, even when zero, while null strings are left out. Latitude, Longitude and Radius go
     * into a nested Position object.
     */
    public static String getHotelListJson(String NoUse, String Facilities, String DistrictId, int highprice,
            int lowprice, String QueryText, int radius, double Latitude, double Longitude, String checkInData,
            String checkOutDate, int pageSize, int pageIndex, String ProductProperties, String cityID, String sort,
            int GroupId, String BrandId, String StarRate)
    {
        JSONObject req = new JSONObject();
        try
        {
            req.putOpt("HighRate", highprice);
            req.putOpt("DistrictId", DistrictId);
            req.putOpt("LowRate", lowprice);
            req.putOpt("ArrivalDate", checkInData);
            req.putOpt("DepartureDate", checkOutDate);
            req.putOpt("PageSize", pageSize);
            req.putOpt("PageIndex", pageIndex);
            req.putOpt("QueryText", QueryText);
            // putOpt would skip a null city anyway, so a missing city simply leaves CityId out of
            // the request.
            if (null != cityID)
            {
                req.putOpt("CityId", cityID);
            }
            req.putOpt("CustomerType", "All");
            req.putOpt("QueryType", "Intelligent");
            req.putOpt("ResultType", "2,3,4");
            req.putOpt("PaymentType", "All");
            req.putOpt("ProductProperties", ProductProperties);
            req.putOpt("Sort", sort);
            req.putOpt("BrandId", BrandId);
            req.putOpt("GroupId", GroupId);
            req.putOpt("StarRate", StarRate);
            JSONObject postion = new JSONObject();
            // A separate catch keeps a failing coordinate from aborting the whole request: a
            // non-finite latitude, for example, leaves Position empty while the rest is still
            // sent.
            try
            {
                postion.putOpt("Latitude", Latitude);
                postion.putOpt("Longitude", Longitude);
                postion.putOpt("Radius", radius);
            } catch (Exception e)
            {
            }
            req.putOpt("Position", postion);

        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        // Logs the full request text before returning it.
        LogUtil.v("getHotelListJson", "----------JsonReq-------------" + req.toString());
        return req.toString();
    }

    /**
     * Writes only the hotel id, the stay dates, a fixed payment type and a fixed option list;
     * hotelid goes into the HotelIds key as given.
     */
    public static String getHotelDetailJson(String hotelid, String hotelname, boolean currencysupport,
            String checkInData, String checkOutDate, int filter)
    {
        JSONObject req = new JSONObject();
        try
        {
            req.putOpt("HotelIds", hotelid);// 酒店id
            req.putOpt("ArrivalDate", checkInData);
            req.putOpt("DepartureDate", checkOutDate);
            req.putOpt("PaymentType", "All");
            req.putOpt("Options", "1,2,3,4");
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return req.toString();
    }
    /**
     * Comment page request: the shared header plus hotel id and the paging pair.
     */
    public static String getHotelComments(String hotelid, int pageIndex, int pageSize)
    {
        JSONObject req = new JSONObject();
        try
        {
            req.putOpt("Header", getHeaderJson());
            req.putOpt("HotelId", hotelid);// 酒店id
            req.putOpt("PageIndex", pageIndex);
            req.putOpt("PageSize", pageSize);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return req.toString();
    }

    /**
     * Builds a booking request from stay, price and guarantee values, contact data, an optional
     * card and a guest list. array must be non-null, since array.length() throws
     * NullPointerException and only JSONException is caught. Its length sets NumberOfCustomers.
     */
    public static String generateHotelOrder(Context con, String cardNo, String hotelid, String roomTypeId, String ratePlanID, String arriveDate, String leaveDate,
            String arriveTimeEarly, String arriveTimeLate, String totalPrice, String roomCount, String guestType, String connectorMobile, String contactPerson, int vouchMoney, int vouchSetType, String currency, JSONArray array, String PaymentType,
            CreditCardBean card)
    {
        JSONObject req = new JSONObject();
        try
        {
            req.putOpt("CardNo", cardNo);
            req.putOpt("HotelId", hotelid);
            req.putOpt("RoomTypeId", roomTypeId);
            req.putOpt("RatePlanID", ratePlanID);

            req.putOpt("ArrivalDate", arriveDate);
            req.putOpt("DepartureDate", leaveDate);

            req.putOpt("EarliestArrivalTime", arriveTimeEarly);
            req.putOpt("LatestArrivalTime", arriveTimeLate);

            req.putOpt("TotalPrice", totalPrice);
            req.putOpt("NumberOfRooms", roomCount);// 预订房间数
            req.putOpt("NumberOfCustomers", array.length()); // 预订人数
            req.putOpt("CustomerType", guestType);
            req.putOpt("CurrencyCode", currency);
            req.putOpt("SelectedCoupons", null); // 优惠券编号
            req.putOpt("VouchMoney", vouchMoney);// 预授权金额
            req.putOpt("VouchSetType", vouchSetType);// 授权类型

            // The id is the constant prefix followed by the current millisecond clock digits,
            // written as one string.
            req.putOpt("AffiliateConfirmationId", String.valueOf(ConstantUtil.SELLATEC_ORDEId) + System.currentTimeMillis()); // 订单编号
            LogUtil.e("actutil", "绑定订单Ip：" + ConstantUtil.MOBILE_IP);
            req.putOpt("CustomerIPAddress", ConstantUtil.MOBILE_IP);

            req.putOpt("ConfirmationType", "Phone"); // 订单确认类型
            req.putOpt("PaymentType", PaymentType);
            // 联系人信息
            JSONObject contact = new JSONObject();
            try
            {
                contact.put("Name", contactPerson);
                contact.put("Mobile", connectorMobile);
            } catch (Exception e)
            {

            }
            req.putOpt("Contact", contact);

            // With no card the CreditCard key is left out entirely, because putOpt ignores null
            // values.
            if (card != null)
            {
                JSONObject CreditCard = new JSONObject();
                // put with a null getter result removes that key, so missing card fields are
                // omitted. Any failure keeps the fields already set and still attaches the object.
                try
                {
                    CreditCard.put("Number", card.getNo());
                    CreditCard.put("CVV", card.getcardCVV());
                    CreditCard.put("ExpirationYear", card.getcardYear());
                    CreditCard.put("ExpirationMonth", card.getcardMonth());
                    CreditCard.put("HolderName", card.getcardHolderName());
                    CreditCard.put("IdType", card.getcardIdType());
                    CreditCard.put("IdNo", card.getcardIdNo());

                } catch (Exception e)
                {

                }

                req.putOpt("CreditCard", CreditCard);
            } else
            {
                req.putOpt("CreditCard", null);
            }

            // 房间详情
            JSONArray OrderRooms = new JSONArray();
            try
            {
                // Each guest name in array becomes its own OrderRooms entry holding exactly one
                // Customer. For example, two names give two entries and NumberOfCustomers 2,
                // whatever roomCount says.
                for (int j = 0; j < array.length(); j++)
                {
                    JSONObject OrderRoom = new JSONObject();

                    JSONArray Customers = new JSONArray();
                    int oneRoomPeopleS = 1;
                    for (int i = 0; i < oneRoomPeopleS; i++)
                    {
                        JSONObject Customer = new JSONObject();
                        // array.get throws JSONException for a null element; the catch below then
                        // stops the loop, and the entry being built is lost while earlier entries
                        // stay.
                        Customer.putOpt("Name", array.get(j));
                        Customer.putOpt("Gender", "Unknown");
                        Customer.putOpt("Nationality", "中国");
                        Customer.putOpt("Mobile", connectorMobile);
                        Customers.put(Customer);
                    }
                    OrderRoom.put("Customers", Customers);
                    OrderRooms.put(OrderRoom);
                }
            } catch (Exception e)
            {

            }

            req.putOpt("OrderRooms", OrderRooms);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return req.toString();
    }

    /**
     * Copies every map entry after the header, in the map's key order. A map key named Header
     * replaces the shared header, entries with null values are skipped, and a null map throws
     * NullPointerException.
     */
    public static String getRequestJson(Map<String, Object> paramMap)
    {
        JSONObject req = new JSONObject();
        try
        {
            req.putOpt("Header", getHeaderJson());
            Iterator<String> it = paramMap.keySet().iterator();
            while (it.hasNext())
            {
                String key = it.next();
                req.putOpt(key, paramMap.get(key));
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return req.toString();
    }
    /**
     * A null IsNotNeedCheck Boolean is left out, while OrderNo, as an int, is always written.
     */
    public static String publishHotelComment(String Content, String HotelId, Boolean IsNotNeedCheck, String MemberId, String MemberName, String RecommendType, int OrderNo, String Title)
    {
        JSONObject req = new JSONObject();
        try
        {
            req.putOpt("Header", getHeaderJson());
            req.putOpt("Content", Content);
            req.putOpt("HotelId", HotelId);
            req.putOpt("IsNotNeedCheck", IsNotNeedCheck);
            req.putOpt("MemberId", MemberId);
            req.putOpt("MemberName", MemberName);
            req.putOpt("RecommendType", RecommendType);
            req.putOpt("OrderNo", OrderNo);
            req.putOpt("Title", Title);

        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return req.toString();
    }
    /**
     * Only Key and PageIndex end up in the request, since putOpt skips the null EndTime.
     */
    public static String GetHotelOrderListByPartnerReq(String Key, int pageSize, int pageIndex, String BeginTime, String EndTime)
    {
        JSONObject req = new JSONObject();
        try
        {
            req.putOpt("Key", Key);
            req.putOpt("PageIndex", pageIndex);
            req.putOpt("EndTime", null);

        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return req.toString();
    }
    /**
     * Partner order lookup by key and order id, with no header.
     */
    public static String GetHotelOrderByPartnerReq(String Key, String OrderId)
    {
        JSONObject req = new JSONObject();
        try
        {
            req.putOpt("Key", Key);
            req.putOpt("OrderId", OrderId);

        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return req.toString();
    }
    /**
     * Flat cancel request with a fixed cancel code and no header.
     */
    public static String GetHotelCancalOrderReq(String OrderId)
    {
        JSONObject req = new JSONObject();
        try
        {
            req.putOpt("OrderId", OrderId);
            req.putOpt("CancelCode", "其他");

        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return req.toString();
    }
    /**
     * Builds the cancel fields, adding a fixed Reason, then wraps them in an envelope with locale,
     * version and the nested Request object. Separate try blocks mean a failure inside the request
     * still leaves the envelope built.
     */
    public static String GetHotelCancalOrderReqMap(String OrderId)
    {
        JSONObject req = new JSONObject();
        try
        {
            req.putOpt("OrderId", OrderId);
            req.putOpt("CancelCode", "其他");
            req.putOpt("Reason", "其他");

        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        JSONObject data = new JSONObject();
        try
        {
            data.putOpt("Local", "zh_CN");
            // Written as the number 1.1, not as a string.
            data.putOpt("Version", 1.1);
            data.putOpt("Request", req);
        } catch (JSONException e1)
        {
            e1.printStackTrace();
        }
        return data.toString();
    }
    /**
     * No header; HotelIds is passed through as the caller's single string.
     */
    public static String getHotelDetailListByIdsReq(String ArrivalDate, String DepartureDate, String HotelIds)
    {

        JSONObject req = new JSONObject();
        try
        {
            req.putOpt("ArrivalDate", ArrivalDate);
            req.putOpt("DepartureDate", DepartureDate);
            req.putOpt("HotelIds", HotelIds);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return req.toString();
    }
    /**
     * District lookup: header plus city name, with Type fixed to District.
     */
    public static String getLocationDistrictList(String CityName)
    {
        JSONObject req = new JSONObject();
        try
        {
            req.putOpt("Header", getHeaderJson());
            req.putOpt("CityName", CityName);
            req.putOpt("Type", "District");

        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return req.toString();
    }
    /**
     * Same shape as the district request, with Type set to Commercial.
     */
    public static String getLocationCommercialList(String CityName)
    {
        JSONObject req = new JSONObject();
        try
        {
            req.putOpt("Header", getHeaderJson());
            req.putOpt("CityName", CityName);
            req.putOpt("Type", "Commercial");

        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return req.toString();
    }
    public static String getLocationTagInfo(String CityName)
    {
        JSONObject req = new JSONObject();
        try
        {
            req.putOpt("Header", getHeaderJson());
            req.putOpt("CityName", CityName);
            // The type is fixed, so this always asks for subway stations in the given city.
            req.putOpt("LocationTypeID", "Subway Station");
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return req.toString();
    }

    public static String getLocationListV2(String mCityTxt)
    {
        JSONObject req = new JSONObject();
        try
        {
            req.putOpt("Header", getHeaderJson());
            req.putOpt("CityName", mCityTxt);
            // Both null puts are skipped, so the request holds only the header and city name.
            req.putOpt("TypeID", null);
            req.putOpt("TagID", null);

        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        return req.toString();
    }

    /**
     * Holds only the header; if the header were null the result would be an empty object.
     */
    public static String getLocationTypeInfoJson()
    {
        JSONObject req = new JSONObject();
        try
        {
            req.putOpt("Header", getHeaderJson());

        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        return req.toString();
    }
    /**
     * Header and city name only.
     */
    public static String getLimitTimeCityList(String CityName)
    {
        JSONObject req = new JSONObject();
        try
        {
            req.putOpt("Header", getHeaderJson());
            req.putOpt("CityName", CityName);

        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return req.toString();
    }
    /**
     * Availability check sent with the shared header; RoomCount is sent as the caller's string,
     * not as a number.
     */
    public static String CheckRoomAvailableReq(String CheckInDate, String CheckOutDate, String HotelId, String RoomCount, String RoomTypeId)

    {
        JSONObject req = new JSONObject();
        try
        {
            req.putOpt("Header", getHeaderJson());
            req.putOpt("CheckInDate", CheckInDate);
            req.putOpt("CheckOutDate", CheckOutDate);
            req.putOpt("HotelId", HotelId);
            req.putOpt("RoomCount", RoomCount);
            req.putOpt("RoomTypeId", RoomTypeId);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return req.toString();
    }

}
