/*
 * Serializable room and booking record: hotel and room-type identifiers, rate-plan and price
 * fields, availability and guarantee data, nested coupon, guarantee, value-add and payment beans,
 * guest names, and contact and stay details. Most string fields start as empty strings, so their
 * getters return "" until set, while GuaranteeRuleIds, PaymentType, RatePlanName, cardObj and the
 * nested beans start null. setTotalPrice and setAveragePrice are the only setters that transform
 * their input, parsing it and reformatting it to two decimals. A private writeObject/readObject
 * pair carries the transient JSONArray of guest names through Java serialization as JSON text.
 */
package braviria.com.cn.bean;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class RoomsBean implements Serializable {
    /**
     * Intent_Key has the same value as Intent_Key in PayTypeBean and PublishHotelCommentBean,
     * while Intent_Key1 differs; the class itself reads neither.
     */
    public static final String Intent_Key = "社区参数bean";
    public static final String Intent_Key1 = "社区参数bean1";
    private static final long serialVersionUID = 1L;

    private String hotel_city = "";
    private String HotelId = "";
    // 酒店名
    private String HotelName = "";

    private String RoomTypeId = "";
    private String RoomTypeName = "";
    private String FirstDayPrice = "";
    private String ProductTypes = "";
    // 是否最晚房
    private String IsLastMinuteSale = "";
    private String food = "";
    private String floor = "";
    private String area = "";
    private String bed = "";
    private String wifi = "";
    // 最晚时间
    private String StartTime = "";
    private String EndTime = "";
    // 最小间
    private String MinCheckinRooms = "";
    // 最少天数
    private String MinDays = "";
    // 平均每间夜价格
    private String AveragePrice = "";
    private String TotalPrice = "";
    // IsAvailable true则可以预订，false则不能预订
    private String IsAvailable = "";
    // 房型描述
    private String Description = "";
    private String PicUrl = "";
    // 价格编号
    private String RatePlanId = "";
    // 担保规则
    private String GuaranteeRuleIds = null;
    // 支付类型
    private String PaymentType;
    // 酒店价格类型
    private String RatePlanName;
    // 客人类型
    private String GuestType = "";
    private String Currency = "";
    // 是否最后的房间出售
    private String IsLastMinutesRoom = "";
    // 原价
    private String OriginalPrice = "";

    private String hotel_longitude = "";

    private String hotel_latitude = "";

    private String IsCustomerNameEn = "";
    /**
     * Plain string stored as given, separate from the cardObj bean below.
     */
    private String CardNo = "";
    // 活动
    private HotelCouponBean HotelCoupon;
    private VouchSetBean VouchSetBean;
    private List<RoomAdditionInfoBean> AdditionInfoList;
    // 增值产品
    private ValueAddBean ValueAddBean;
    private PayTypeBean payTypeBean;

    /**
     * Transient, so default serialization skips it; writeObject copies it into GuestNamesJson and
     * readObject rebuilds it from that text.
     */
    private transient JSONArray GuestNames;
    /**
     * JSON text of GuestNames, refreshed only inside writeObject; setGuestNames does not update
     * it, so between writes it can lag behind the array.
     */
    private String GuestNamesJson;
    /**
     * Null by default; when set it is serialized with this bean, so CreditCardBean must be
     * Serializable for writing to succeed.
     */
    private CreditCardBean cardObj = null;
    private String RoomCount = "";
    private String ArriveDate = "";
    private String SaveTime = "";
    private String LeaveDate = "";
    private String ArriveTimeEarly = "";
    private String ArriveTimeLate = "";
    private String ConnectorMobile = "";
    private String ConnectorName = "";
    private String Address = "";

    /**
     * Returns the stored list itself, not a copy, so changes through it alter this bean's list.
     */
    public List<RoomAdditionInfoBean> getAdditionInfoList() {
        return AdditionInfoList;
    }

    public void setAdditionInfoList(List<RoomAdditionInfoBean> additionInfoList) {
        AdditionInfoList = additionInfoList;
    }

    public JSONArray getGuestNames() {
        return GuestNames;
    }

    public void setGuestNames(JSONArray guestNames) {
        GuestNames = guestNames;
    }

    /**
     * Copies the transient array into GuestNamesJson before defaultWriteObject, because the
     * default writer sees only non-transient fields; swapping the two lines would write the text
     * left from the previous write. A null array writes null.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        GuestNamesJson = GuestNames == null ? null : GuestNames.toString();
        out.defaultWriteObject();
    }

    /**
     * Reads the default fields first so GuestNamesJson is filled, then parses it into GuestNames;
     * when the text is null GuestNames stays null. A parse failure surfaces as an IOException that
     * carries only the JSONException's message.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        if (GuestNamesJson != null) {
            try {
                // JSON text like ["A","B"] becomes a two-element JSONArray again.
                GuestNames = new JSONArray(GuestNamesJson);
            } catch (JSONException e) {
                throw new IOException(e.getMessage());
            }
        }
    }


    /**
     * Facility texts food, floor, area, bed and wifi are plain strings whose accessors use
     * lowercase names such as setfood and getfood.
     */
    public void setfood(String s) {
        food = s;
    }

    public String getfood() {
        return food;
    }

    public void setfloor(String s) {
        floor = s;
    }

    public String getfloor() {
        return floor;
    }

    public void setarea(String s) {
        area = s;
    }

    public String getarea() {
        return area;
    }

    public void setbed(String s) {
        bed = s;
    }

    public String getbed() {
        return bed;
    }

    public void setwifi(String s) {
        wifi = s;
    }

    public String getwifi() {
        return wifi;
    }

    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String s) {
        CardNo = s;
    }

    public CreditCardBean getcardObj() {
        return cardObj;
    }

    public void setcardObj(CreditCardBean creditCardBean) {
        cardObj = creditCardBean;
    }

    public HotelCouponBean getHotelCoupon() {
        return HotelCoupon;
    }

    public void setHotelCoupon(HotelCouponBean hotelCoupon) {
        HotelCoupon = hotelCoupon;
    }

    public VouchSetBean getVouchSetBean() {
        return VouchSetBean;
    }

    public void setVouchSetBean(VouchSetBean vouchSetBean) {
        VouchSetBean = vouchSetBean;
    }

    public ValueAddBean getValueAddBean() {
        return ValueAddBean;
    }

    public void setValueAddBean(ValueAddBean valueAddBean) {
        ValueAddBean = valueAddBean;
    }


    public String getAddress() {
        return Address;
    }

    public void setAddress(String s) {
        Address = s;
    }

    public String getRoomCount() {
        return RoomCount;
    }

    public void setRoomCount(String s) {
        RoomCount = s;
    }

    public String getArriveTimeEarly() {
        return ArriveTimeEarly;
    }

    public void setArriveTimeEarly(String s) {
        ArriveTimeEarly = s;
    }

    public String getArriveTimeLate() {
        return ArriveTimeLate;
    }

    public void setArriveTimeLate(String s) {
        ArriveTimeLate = s;
    }


    public String getConnectorMobile() {
        return ConnectorMobile;
    }

    public void setConnectorMobile(String s) {
        ConnectorMobile = s;
    }

    public String getConnectorName() {
        return ConnectorName;
    }

    public void setConnectorName(String s) {
        ConnectorName = s;
    }

    public String getHotelId() {
        return HotelId;
    }

    public void setHotelId(String s) {
        HotelId = s;
    }

    public String getHotelName() {
        return HotelName;
    }

    public void setHotelName(String s) {
        HotelName = s;
    }

    /**
     * Returns the two-decimal text built by setTotalPrice, or "" if it was never called.
     */
    public String getTotalPrice() {
        return TotalPrice;
    }

    /**
     * Parses the input as a double and stores it in pattern "0.00": "12.5" becomes "12.50", "3"
     * becomes "3.00", "99.999" rounds to "100.00". Null throws NullPointerException and empty or
     * non-numeric text throws NumberFormatException, in both cases before TotalPrice changes.
     * DecimalFormat built from a pattern uses the default locale's symbols, so the decimal
     * separator can be a comma.
     */
    public void setTotalPrice(String s) {
        Double num = Double.parseDouble(s);
        DecimalFormat df = new DecimalFormat("0.00");
        String st = df.format(num);
        TotalPrice = st;
    }

    public String getArriveDate() {
        return ArriveDate;
    }

    public void setArriveDate(String s) {
        ArriveDate = s;
    }

    public String getSaveTime() {
        return SaveTime;
    }

    public void setSaveTime(String s) {
        SaveTime = s;
    }

    public String getLeaveDate() {
        return LeaveDate;
    }

    public void setLeaveDate(String s) {
        LeaveDate = s;
    }

    public String getRoomTypeId() {
        return RoomTypeId;
    }

    public void setRoomTypeId(String s) {
        RoomTypeId = s;
    }

    public String getRoomTypeName() {
        return RoomTypeName;
    }

    public void setRoomTypeName(String s) {
        RoomTypeName = s;
    }

    /**
     * Stored exactly as passed, with none of the two-decimal formatting applied to TotalPrice and
     * AveragePrice.
     */
    public String getFirstDayPrice() {
        return FirstDayPrice;
    }

    public void setFirstDayPrice(String s) {
        FirstDayPrice = s;
    }

    public String getProductTypes() {
        return ProductTypes;
    }

    public void setProductTypes(String setProductTypes) {
        ProductTypes = setProductTypes;
    }


    public String getIsLastMinuteSale() {
        return IsLastMinuteSale;
    }

    public void setIsLastMinuteSale(String s) {
        IsLastMinuteSale = s;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String s) {
        StartTime = s;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String s) {
        EndTime = s;
    }

    public String getAveragePrice() {
        return AveragePrice;
    }

    public void setAveragePrice(String s) {
        // Same parse-and-format steps as setTotalPrice: "450" is stored as "450.00", and 0.125
        // rounds half-even to "0.12"; invalid input throws before AveragePrice changes.
        Double num = Double.parseDouble(s);
        DecimalFormat df = new DecimalFormat("0.00");
        String st = df.format(num);
        AveragePrice = st;
    }

    public String getIsAvailable() {
        return IsAvailable;
    }

    public void setIsAvailable(String s) {
        IsAvailable = s;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String s) {
        Description = s;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String s) {
        PicUrl = s;
    }

    public String getRatePlanId() {
        return RatePlanId;
    }

    public void setRatePlanId(String s) {
        RatePlanId = s;
    }

    public String getGuaranteeRuleIds() {
        return GuaranteeRuleIds;
    }

    public void setGuaranteeRuleIds(String s) {
        GuaranteeRuleIds = s;
    }

    /**
     * Returns the nested PayTypeBean as stored, null until setPayTypeBean is called.
     */
    public PayTypeBean getPayTypeBean() {
        return payTypeBean;
    }

    public void setPayTypeBean(PayTypeBean s) {
        payTypeBean = s;
    }

    public String getPaymentType() {
        return PaymentType;
    }

    public void setPaymentType(String pay) {
        PaymentType = pay;
    }

    public String getRatePlanName() {
        return RatePlanName;
    }

    public void setRatePlanName(String s) {
        RatePlanName = s;
    }

    public String getMinCheckinRooms() {
        return MinCheckinRooms;
    }

    public void setMinCheckinRooms(String s) {
        MinCheckinRooms = s;
    }

    public String getMinDays() {
        return MinDays;
    }

    public void setMinDays(String s) {
        MinDays = s;
    }

    public String getGuestType() {
        return GuestType;
    }

    public void setGuestType(String s) {
        GuestType = s;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String s) {
        Currency = s;
    }

    public void setIsLastMinutesRoom(String s) {
        IsLastMinutesRoom = s;
    }

    public String getOriginalPrice() {
        return OriginalPrice;
    }

    /**
     * Stored unformatted, so it may differ in decimals from AveragePrice for the same amount, e.g.
     * "300" against "300.00".
     */
    public void setOriginalPrice(String s) {
        OriginalPrice = s;
    }

    public String getIsCustomerNameEn() {
        return IsCustomerNameEn;
    }

    public void setIsCustomerNameEn(String s) {
        IsCustomerNameEn = s;
    }

    /**
     * Hotel coordinates are kept as strings, unlike the doubles in Position, and nothing here
     * parses or range-checks them.
     */
    public String getHotel_longitude() {
        return hotel_longitude;
    }

    public void setHotel_longitude(String hotel_longitude) {
        this.hotel_longitude = hotel_longitude;
    }

    public String getHotel_latitude() {
        return hotel_latitude;
    }

    public void setHotel_latitude(String hotel_latitude) {
        this.hotel_latitude = hotel_latitude;
    }

    public String getHotel_city() {
        return hotel_city;
    }

    public void setHotel_city(String hotel_city) {
        this.hotel_city = hotel_city;
    }
}
