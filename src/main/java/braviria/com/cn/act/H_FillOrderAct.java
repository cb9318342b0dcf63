package braviria.com.cn.act;

public class H_FillOrderAct extends HotelAppFrameAct {
	public H_FillOrderAct() {
		super(1);
	}
	@Override
	public void httpCallback(String reqUrl, String result) {
	}
}
