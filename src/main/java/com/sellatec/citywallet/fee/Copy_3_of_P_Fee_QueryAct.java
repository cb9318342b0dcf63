/*
 * Lets the user pick one of four medical insurance fee types, enter an ID or organisation number,
 * and query the amount due, then forwards the filled-in fee bean to a follow-up screen. The fee
 * bean arrives through the intent in onCreate. The type spinner writes the chosen type into the
 * bean, and onClick reads that type back to choose which query to send through mPayHandler.
 * onClick also keeps the entered number in id_no or org_no, which httpCallback later copies into
 * the bean as family_no. httpCallback matches reqUrl against the same method constants, parses the
 * result, fills the bean from the first list entry and starts the activity for that query type.
 */
package com.sellatec.citywallet.fee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AT_AppFrameAct;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.bean.P_PayRequiredFeeBean;
import com.sellatec.citywallet.bean.P_Pay_Personal;
import com.sellatec.citywallet.bean.P_Pay_Personals;
import com.sellatec.citywallet.bean.YBaoBills;
import com.sellatec.citywallet.bean.YBaoOrgMedical;
import com.sellatec.citywallet.http.P_PayHandler;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Copy_3_of_P_Fee_QueryAct extends AT_AppFrameAct {

    private ArrayAdapter<String> adapter;
    private Button mButton;
    private EditText mEditText;
    private Spinner mSpinner, mTimeSpinner;
    private LinearLayout mStuLayout;
    private EditText mStuEt;
    private TextView mTextView;
    //页面传进来的缴费信息对象
    private P_PayRequiredFeeBean payRequiredFeeBean;

    //页面需要查询的缴费类别
    private String[] mTypes = {"灵活就业", "城镇居民", "单    位", "学    校"};
    /**
     * Current and next month as yyyyMM, built once in initView; the time spinner's positions index
     * into it.
     */
    private String[] times;
    /**
     * Chosen settlement month; the time spinner writes it, and for organisation and school queries
     * onClick replaces it with the text of mStuEt.
     */
    private String time;
    /**
     * Numbers entered on the last click; httpCallback stores id_no (personal, family) or org_no
     * (organisation, school) in the bean as family_no, so they must be set before the response is
     * handled.
     */
    private String org_no, id_no;
    private P_Pay_Personals personals = new P_Pay_Personals();

    /**
     * Sends the fee queries; the method constants passed to it in onClick are the ones
     * httpCallback compares reqUrl with.
     */
    private P_PayHandler mPayHandler = new P_PayHandler(this, this);

    public Copy_3_of_P_Fee_QueryAct() {
        super(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView so its findViewById calls resolve, and the bean is
        // read before initView because the spinner listener writes the fee type into it.
        setContentView(R.layout.p_pay_ybao_query);
        //接收Intent传过来的已封装的DTO对象
        payRequiredFeeBean = (P_PayRequiredFeeBean) getIntent().getSerializableExtra("社区参数bean");

        //初始化View
        initView();
    }

    /**
     * Wires both spinners and the button to one ClickListener instance, which tells the spinners
     * apart by view id.
     */
    private void initView() {
        ClickListener listener = new ClickListener();
        times = getTime();

        // Defaults to the current month until the user picks from the time spinner.
        time = times[0];
        mButton = (Button) findViewById(R.id.p_pay_ybao_query_next);
        mTextView = (TextView) findViewById(R.id.p_pay_ybao_query_title);
        mStuLayout = (LinearLayout) findViewById(R.id.p_pay_ybao_query_student_layout);
        mEditText = (EditText) findViewById(R.id.p_pay_ybao_query_et);
        //缴费日期输入控件
        mStuEt = (EditText) findViewById(R.id.p_pay_ybao_query_student_et);

        mSpinner = (Spinner) findViewById(R.id.p_pay_ybao_query_spinner);
        mSpinner.setOnItemSelectedListener(listener);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mTypes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(adapter);

        mTimeSpinner = (Spinner) findViewById(R.id.p_pay_ybao_query_time);
        mTimeSpinner.setOnItemSelectedListener(listener);
        // The adapter field is reused, so after this line it refers to the time spinner's adapter,
        // not the type spinner's.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, times);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mTimeSpinner.setAdapter(adapter);

        mButton.setOnClickListener(listener);

    }

    /**
     * 功能描述：获取日期列表（本月与下月，格式yyyyMM）
     */
    private String[] getTime() {
        String[] time = new String[2];
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        Calendar calendar = Calendar.getInstance();

        // Adding zero months leaves the calendar at the current month, which becomes the first
        // entry.
        calendar.add(Calendar.MONTH, 0);
        time[0] = sdf.format(calendar.getTime());
        // Calendar carries into the year, so when the current month is December the second entry
        // has the next year and month 01.
        calendar.add(Calendar.MONTH, 1);
        time[1] = sdf.format(calendar.getTime());
        LogUtil.i("DemoTest", "time[0]---" + time[0] + "  time[1]" + time[1]);
        return time;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void httpCallback(String reqUrl, String result) {
        // Failures from the parsing helpers surface as the Glbs exceptions caught below and are
        // only printed, so no screen opens and no message is shown.
        try {
            Intent intent = new Intent();
            // Personal query: the total amount comes from the parsed result, name, bill number and
            // user number come from its first list entry, and family_no takes id_no.
            if (Constantparams.method_queryPersonalMedicalFee.equals(reqUrl)) {
                personals = CityJsonUtil.getFamilyMedicalFee(result);
                payRequiredFeeBean.setPersonals(personals);
                payRequiredFeeBean.setMoney(payRequiredFeeBean.getPersonals().getTotal_amt());
                // The boolean overload of setName is given false for personal and family results
                // and true for organisation and school results.
                payRequiredFeeBean.setName(false);
                // Uses the first list entry for name, bill number and user number, so an empty
                // list throws here; the last catch clause below reports it.
                payRequiredFeeBean.setName(payRequiredFeeBean.getPersonals().getList().get(0).getPayer_name());
                payRequiredFeeBean.setBill_no(payRequiredFeeBean.getPersonals().getList().get(0).getBill_no());
                payRequiredFeeBean.getFeeInfoBean().setBrc_no(payRequiredFeeBean.getPersonals().getBrc_no());
                payRequiredFeeBean.setUser_no(payRequiredFeeBean.getPersonals().getList().get(0).getUser_no());
                payRequiredFeeBean.setFamily_no(id_no);
                intent.setClass(this, P_FeeYBao_QuickFirstAct.class);
            } else if (Constantparams.method_queryFamilyMedicalFee.equals(reqUrl)) {
                // Family results are parsed with the same helper as personal ones and fill the
                // same fields, but open P_FeeYBao_CityFirstAct.
                personals = CityJsonUtil.getFamilyMedicalFee(result);
                intent.setClass(this, P_FeeYBao_CityFirstAct.class);
                payRequiredFeeBean.setPersonals(personals);
                payRequiredFeeBean.setMoney(payRequiredFeeBean.getPersonals().getTotal_amt());
                payRequiredFeeBean.setFamily_no(id_no);
                payRequiredFeeBean.setName(false);
                payRequiredFeeBean.setName(payRequiredFeeBean.getPersonals().getList().get(0).getPayer_name());
                payRequiredFeeBean.setBill_no(payRequiredFeeBean.getPersonals().getList().get(0).getBill_no());
                payRequiredFeeBean.getFeeInfoBean().setBrc_no(payRequiredFeeBean.getPersonals().getBrc_no());
                payRequiredFeeBean.setUser_no(payRequiredFeeBean.getPersonals().getList().get(0).getUser_no());

            } else if (Constantparams.method_queryOrgMedicalFee.equals(reqUrl)) {
                // Organisation and school results are parsed into a YBaoOrgMedical; family_no
                // takes org_no instead of id_no, and both open P_FeeYBao_StuFirstAct.
                YBaoOrgMedical baoOrgMedical = CityJsonUtil.queryOrgMedicalFee(result);
                intent.setClass(this, P_FeeYBao_StuFirstAct.class);
                payRequiredFeeBean.setBaoOrgMedical(baoOrgMedical);
                payRequiredFeeBean.setMoney(payRequiredFeeBean.getBaoOrgMedical().getTotal_amt());
                payRequiredFeeBean.setFamily_no(org_no);
                payRequiredFeeBean.setName(true);
                payRequiredFeeBean.setName(payRequiredFeeBean.getBaoOrgMedical().getList().get(0).getPayer_name());
                payRequiredFeeBean.setBill_no(payRequiredFeeBean.getBaoOrgMedical().getList().get(0).getBill_no());
                // brc_no is read from the parsed organisation result, as in the school branch.
                payRequiredFeeBean.getFeeInfoBean().setBrc_no(payRequiredFeeBean.getBaoOrgMedical().getBrc_no());
                payRequiredFeeBean.setUser_no(payRequiredFeeBean.getBaoOrgMedical().getList().get(0).getUser_no());
            } else if (Constantparams.method_querySchoolMedicalFee.equals(reqUrl)) {
                YBaoOrgMedical baoOrgMedical = CityJsonUtil.queryOrgMedicalFee(result);
                intent.setClass(this, P_FeeYBao_StuFirstAct.class);
                payRequiredFeeBean.setBaoOrgMedical(baoOrgMedical);
                payRequiredFeeBean.setMoney(payRequiredFeeBean.getBaoOrgMedical().getTotal_amt());
                payRequiredFeeBean.setFamily_no(org_no);
                payRequiredFeeBean.setName(true);
                payRequiredFeeBean.setName(payRequiredFeeBean.getBaoOrgMedical().getList().get(0).getPayer_name());
                payRequiredFeeBean.setBill_no(payRequiredFeeBean.getBaoOrgMedical().getList().get(0).getBill_no());
                payRequiredFeeBean.getFeeInfoBean().setBrc_no(payRequiredFeeBean.getBaoOrgMedical().getBrc_no());
                payRequiredFeeBean.setUser_no(payRequiredFeeBean.getBaoOrgMedical().getList().get(0).getUser_no());
                // Set before the bean goes into the intent below, so only the school result
                // carries flag false; the organisation result keeps whatever the parser set.
                baoOrgMedical.setFlag(false);
            }
            // The bean is passed on under the same extra key it arrived with in onCreate.
            intent.putExtra("社区参数bean", payRequiredFeeBean);
            startActivity(intent);
        } catch (GlbsHttpRequestFailureException e) {
            e.printStackTrace();
        } catch (GlbsServerReturnCodeFaitureError e) {
            e.printStackTrace();
        } catch (GlbsServerReturnJsonError e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            // No screen opens in this case, because startActivity comes after the get(0) calls
            // that throw.
            _setShowToast("暂无待缴费账单");
        }
    }

    /**
     * Handles the query button and both spinners; the type spinner stores its choice in the bean
     * as fee type, and onClick reads it back to choose the query.
     */
    private class ClickListener implements View.OnClickListener, AdapterView.OnItemSelectedListener {
        @Override
        public void onClick(View v) {
            //灵活就业
            if (payRequiredFeeBean.getFee_type().equals(mTypes[0])) {
                // Input is trimmed and upper-cased, so a lower-case x in an ID is sent as X; the
                // value stays in id_no for httpCallback.
                id_no = mEditText.getText().toString().trim().toUpperCase();
                if (StringUtils.isEmptyEditText(mEditText)) {
                    _setShowToast("请输入个人身份证号码或个人编号");
                } else {
                    mPayHandler.queryPersonal(id_no, Constantparams.method_queryPersonalMedicalFee);
                }
            }
            //城镇居民
            else if (payRequiredFeeBean.getFee_type().equals(mTypes[1])) {
                id_no = mEditText.getText().toString().trim().toUpperCase();
                if (StringUtils.isEmptyEditText(mEditText)) {
                    _setShowToast("请输入户主或家庭成员身份证号");
                } else {
                    mPayHandler.queryPersonal(id_no, Constantparams.method_queryFamilyMedicalFee);
                }
            }
            //单位
            else if (payRequiredFeeBean.getFee_type().equals(mTypes[2])) {
                org_no = mEditText.getText().toString().trim().toUpperCase();
                // The month sent comes from the mStuEt text rather than the time spinner, and it
                // is saved as settle_cyc before the query is sent.
                time = mStuEt.getText().toString().trim().toUpperCase();
                if (StringUtils.isEmptyEditText(mEditText)) {
                    _setShowToast("请输入单位编号");
                } else if (StringUtils.isEmptyEditText(mStuEt)) {
                    _setShowToast("请输入缴费日期");
                } else {
                    payRequiredFeeBean.setSettle_cyc(time);
                    mPayHandler.queryOrgMedicalFee(org_no, time);
                }
            }
            //学校
            else if (payRequiredFeeBean.getFee_type().equals(mTypes[3])) {
                // Same steps as the organisation branch, with school-specific prompts and
                // querySchoolMedicalFee.
                org_no = mEditText.getText().toString().trim().toUpperCase();
                time = mStuEt.getText().toString().trim().toUpperCase();
                if (StringUtils.isEmptyEditText(mEditText)) {
                    _setShowToast("请输入学校编号");
                } else if (StringUtils.isEmptyEditText(mStuEt)) {
                    _setShowToast("请输入缴费日期");
                } else {
                    payRequiredFeeBean.setSettle_cyc(time);
                    mPayHandler.querySchoolMedicalFee(org_no, time);
                }
            }
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The type spinner and the time spinner share this listener, so the parent's view id
            // tells them apart.
            if (parent.getId() == R.id.p_pay_ybao_query_spinner) {
                if (position == 0) {
                    // Personal and family types hide the month input; mStuLayout is hidden for
                    // every type.
                    mStuLayout.setVisibility(View.GONE);
                    mStuEt.setVisibility(View.GONE);
                    mTextView.setText("请输入个人身份证号码或个人编号");
                    mEditText.setText("");
                    // position is the index into mTypes, so the stored fee type is exactly the
                    // string onClick compares against.
                    payRequiredFeeBean.setFee_type(mTypes[position]);
                } else if (1 == position) {
                    mStuLayout.setVisibility(View.GONE);
                    mStuEt.setVisibility(View.GONE);
                    mTextView.setText("请输入户主或家庭成员身份证号");
                    mEditText.setText("");
                    payRequiredFeeBean.setFee_type(mTypes[position]);
                } else if (2 == position) {
                    mStuLayout.setVisibility(View.GONE);
                    mStuEt.setVisibility(View.VISIBLE);
                    mTextView.setText("请输入单位编号");
                    mEditText.setText("");
                    // Organisation and school types show the month input, prefilled with the
                    // current month from a fresh getTime call.
                    mStuEt.setText(getTime()[0]);
                    payRequiredFeeBean.setFee_type(mTypes[position]);
                } else if (3 == position) {
                    mStuLayout.setVisibility(View.GONE);
                    mStuEt.setVisibility(View.VISIBLE);
                    mTextView.setText("请输入学校编号");
                    mEditText.setText("");
                    mStuEt.setText(getTime()[0]);
                    payRequiredFeeBean.setFee_type(mTypes[position]);
                }
            } else {
                // Any other parent is the time spinner, whose positions index times.
                time = times[position];
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
}
