/*
 * Serializable carrier bean that gathers the fields of one payment request: user and session
 * identifiers, fee and amount strings, invoice and delivery choices, and nested beans for several
 * fee kinds (personal items, traffic, heating, medical, county and fee-info lists). It does no
 * computation, since every method only returns or replaces one field, so whatever a caller stored
 * last is what later readers see. A few fields are public and also have accessors, so they can be
 * changed either way. Intent_Key gives a fixed string for callers to use as the key when passing
 * the bean along.
 */
package com.sellatec.citywallet.bean;

import com.sellatec.citywallet.fee.Traffic_InfoBean;
import com.sellatec.citywallet.fee.Traffic_ItemBean;

import java.io.Serializable;
import java.util.ArrayList;

public class P_PayRequiredFeeBean implements Serializable {
    public static final String Intent_Key = "社区参数bean";
    /**
     * Keeping this value unchanged lets previously serialized instances still deserialize;
     * changing it makes reading an older stream fail with InvalidClassException.
     */
    private static final long serialVersionUID = 4768413607327815275L;
    /**
     * Object fields start as null, and Java serialization of this bean needs every non-null object
     * reachable from them to be Serializable, or writing it throws NotSerializableException.
     */
    private P_Pay_Personals personals = null;
    private Traffic_InfoBean traffic_InfoBean = null;
    private Traffic_ItemBean trafficFee = null;
    private String name = "";// 用户户名
    private Fee_HeatingFee heatingFee = null;// 暖费实体
    private String bill_no = "";
    /**
     * This flag is read through isName() and written only through the boolean overload
     * setName(boolean); setName(String) writes the name field instead.
     */
    private boolean isName = false;// 卡号和姓名，是否两者必输,true为两者必输
    private String settle_cyc = "";
    private String family_no = "";// 社保用, 保险类-关联卡号
    private YBaoMedical baoMedical = null;
    private YBaoOrgMedical baoOrgMedical = null;
    private YBaoValidtime baoValidtime = null;
    private String bill_type = "";
    /**
     * These fields have no initializer, so their getters return null until the matching setter
     * runs and callers must check for that.
     */
    private FeeDataBean bean;
    private P_RequiredFeeBean requiredFeeBean;
    /**
     * The lists and the indexs array are stored and returned by reference with no copy, so changes
     * made through a getter's result show up inside this bean.
     */
    private ArrayList<CountyFeeBean> countyFeeBean;

    private ArrayList<FeeInfoBean> feeInfoBeans;

    private FeeInfoBean feeInfoBean;

    private P_GetHeatingFeeBean ghfBean;

    public String getBill_type() {
        return bill_type;
    }

    public void setBill_type(String bill_type) {
        this.bill_type = bill_type;
    }

    /**
     * Starts as true, so isForword() reports true unless setForword(false) has been called.
     */
    private boolean forword = true;// 信息核对界面是否点击跳转

    private int[] indexs = null;

    public int[] getIndexs() {
        return indexs;
    }

    public YBaoOrgMedical getBaoOrgMedical() {
        return baoOrgMedical;
    }

    public void setBaoOrgMedical(YBaoOrgMedical baoOrgMedical) {
        this.baoOrgMedical = baoOrgMedical;
    }

    public void setIndexs(int[] indexs) {
        this.indexs = indexs;
    }

    public FeeDataBean getBean() {
        return bean;
    }

    public void setBean(FeeDataBean bean) {
        this.bean = bean;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Fee_HeatingFee getHeatingFee() {
        return heatingFee;
    }

    public void setHeatingFee(Fee_HeatingFee heatingFee) {
        this.heatingFee = heatingFee;
    }

    public P_Pay_Personals getPersonals() {
        return personals;
    }

    public void setPersonals(P_Pay_Personals personals) {
        this.personals = personals;
    }

    /**
     * These fields are public, so direct access and the getters and setters share the same
     * storage, and neither path checks the value.
     */
    public String account = "";
    public String fee_type = "";
    /**
     * Defaults to "0" rather than "", so an emptiness check cannot tell an unset city from one set
     * to "0".
     */
    public String city_id = "0";
    public String fee_no = "";
    /**
     * The amount is kept as text; nothing here parses it or checks its format, and the separate
     * amount field below is not kept in step with it.
     */
    public String money = "";
    /**
     * Stored as a plain String field, so it is written out along with everything else whenever the
     * bean is serialized.
     */
    public String password = "";

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getFee_type() {
        return fee_type;
    }

    public void setFee_type(String fee_type) {
        this.fee_type = fee_type;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getFee_no() {
        return fee_no;
    }

    public void setFee_no(String fee_no) {
        this.fee_no = fee_no;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isForword() {
        return forword;
    }

    public void setForword(boolean forword) {
        this.forword = forword;
    }

    public YBaoValidtime getBaoValidtime() {
        return baoValidtime;
    }

    public void setBaoValidtime(YBaoValidtime baoValidtime) {
        this.baoValidtime = baoValidtime;
    }

    public String user_no = "";

    public String getUser_no() {
        return user_no;
    }

    public void setUser_no(String user_no) {
        this.user_no = user_no;
    }

    public P_RequiredFeeBean getRequiredFeeBean() {
        return requiredFeeBean;
    }

    public void setRequiredFeeBean(P_RequiredFeeBean requiredFeeBean) {
        this.requiredFeeBean = requiredFeeBean;
    }

    public P_GetHeatingFeeBean getGhfBean() {
        return ghfBean;
    }

    public void setGhfBean(P_GetHeatingFeeBean ghfBean) {
        this.ghfBean = ghfBean;
    }

    /**
     * These start as "" and only become null if a setter is given null.
     */
    private String sessionid = "";// 用户登陆id

    private String card_no = "";// 绑定的银行卡号

    private String cityCode = "";// 城市地区编码

    private String kind_id = "";

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    private String amount = "";

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    private String transaction_id = "";

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    /**
     * The empty default matches none of the codes listed in these comments, so an empty value
     * means the choice was never set.
     */
    private String is_invoice = "";// 是否开具发票 0=否 1=是

    private String recv_type = "";// 配送方式选择 22=自取发票 23=寄送发票

    private String title = "";// 发票抬头

    private String address = "";// 收件地址

    private String zipcode = "";// 收件人邮编

    private String receiver = "";// 收件人姓名

    private String self_addr_id = "";// 自取地址站点

    public String getIs_invoice() {
        return is_invoice;
    }

    public void setIs_invoice(String is_invoice) {
        this.is_invoice = is_invoice;
    }

    public String getRecv_type() {
        return recv_type;
    }

    public void setRecv_type(String recv_type) {
        this.recv_type = recv_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getSelf_addr_id() {
        return self_addr_id;
    }

    public void setSelf_addr_id(String self_addr_id) {
        this.self_addr_id = self_addr_id;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getFamily_no() {
        return family_no;
    }

    public void setFamily_no(String family_no) {
        this.family_no = family_no;
    }

    public YBaoMedical getBaoMedical() {
        return baoMedical;
    }

    public void setBaoMedical(YBaoMedical baoMedical) {
        this.baoMedical = baoMedical;
    }

    public String getBill_no() {
        return bill_no;
    }

    public void setBill_no(String bill_no) {
        this.bill_no = bill_no;
    }

    public Traffic_InfoBean getTraffic_InfoBean() {
        return traffic_InfoBean;
    }

    public void setTraffic_InfoBean(Traffic_InfoBean traffic_InfoBean) {
        this.traffic_InfoBean = traffic_InfoBean;
    }

    public Traffic_ItemBean getTrafficFee() {
        return trafficFee;
    }

    public void setTrafficFee(Traffic_ItemBean trafficFee) {
        this.trafficFee = trafficFee;
    }

    public boolean isName() {
        return isName;
    }

    /**
     * Overloads setName(String) but sets the isName flag, not the user name; passing a String or a
     * boolean decides which field changes.
     */
    public void setName(boolean isName) {
        this.isName = isName;
    }

    public String getSettle_cyc() {
        return settle_cyc;
    }

    public void setSettle_cyc(String settle_cyc) {
        this.settle_cyc = settle_cyc;
    }

    public String getKind_id() {
        return kind_id;
    }

    public void setKind_id(String kind_id) {
        this.kind_id = kind_id;
    }

    public ArrayList<CountyFeeBean> getCountyFeeBean() {
        return countyFeeBean;
    }

    public void setCountyFeeBean(ArrayList<CountyFeeBean> countyFeeBean) {
        this.countyFeeBean = countyFeeBean;
    }

    public ArrayList<FeeInfoBean> getFeeInfoBeans() {
        return feeInfoBeans;
    }

    public void setFeeInfoBeans(ArrayList<FeeInfoBean> feeInfoBeans) {
        this.feeInfoBeans = feeInfoBeans;
    }

    public FeeInfoBean getFeeInfoBean() {
        return feeInfoBean;
    }

    public void setFeeInfoBean(FeeInfoBean feeInfoBean) {
        this.feeInfoBean = feeInfoBean;
    }

    /**
     * check_flag, county_id and redo all start as "0" rather than "", so "0" is also what an unset
     * bean reports.
     */
    private String check_flag = "0";

    public String getCheck_flag() {
        return check_flag;
    }

    public void setCheck_flag(String check_flag) {
        this.check_flag = check_flag;
    }

    private String alias_name = "";

    public String getAlias_name() {
        return alias_name;
    }

    public void setAlias_name(String alias_name) {
        this.alias_name = alias_name;
    }

    private String contents = "";

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    private String county_id = "0";

    public String getCounty_id() {
        return county_id;
    }

    public void setCounty_id(String county_id) {
        this.county_id = county_id;
    }



    private String redo = "0";

    public String getRedo() {
        return redo;
    }

    public void setRedo(String redo) {
        this.redo = redo;
    }

}
