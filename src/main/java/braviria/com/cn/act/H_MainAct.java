package braviria.com.cn.act;

public class H_MainAct extends HotelAppFrameAct {
	public H_MainAct() {
		super(1);
	}
	@Override
	public void httpCallback(String reqUrl, String result) {
	}
}
