package braviria.com.cn.act;

public class HotelMapAddress extends HotelAppFrameAct {
	public HotelMapAddress() {
		super(1);
	}
	@Override
	public void httpCallback(String reqUrl, String result) {
	}
}
