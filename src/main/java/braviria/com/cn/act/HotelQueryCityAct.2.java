package braviria.com.cn.act;
import android.view.GestureDetector;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The tvLeft and tvRight arrays each hold ten text views that are animated into view from opposite
 * screen edges.
 */
public class HotelQueryCityAct extends HotelAppFrameAct implements
        GestureDetector.OnGestureListener {
    //启动位置
    private TextView[] tvLeft = new TextView[10];
    private TextView[] tvRight = new TextView[10];

    /**
     * Indexes 0 to 9 of both tvLeft and tvRight must already hold views before this runs, since
     * every slot is animated.
     */
    private void startAnimation5() {
        // Views in tvLeft start shifted left by a negative x offset and slide back to their
        // laid-out position (0); the sign of fromXDelta decides the side they enter from.
        Animation beijingAnimation = new TranslateAnimation(-180, 0, 0, 0);
        beijingAnimation.setDuration((long) (Math.random() * 500 + 500));
        // Each duration is drawn from [500, 1000) ms, e.g. Math.random() = 0.3 gives 650 ms, so
        // the labels arrive at staggered times instead of landing together.
        load_start_Animation(tvLeft[0], beijingAnimation);

        Animation shenyangAnimation = new TranslateAnimation(-180, 0, 0, 0);
        shenyangAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvLeft[1], shenyangAnimation);

        Animation hefeiAnimation = new TranslateAnimation(-180, 0, 0, 0);
        hefeiAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvLeft[2], hefeiAnimation);

        Animation haerbinAnimation = new TranslateAnimation(-180, 0, 0, 0);
        haerbinAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvLeft[3], haerbinAnimation);

        Animation chongqingAnimation = new TranslateAnimation(-180, 0, 0, 0);
        chongqingAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvLeft[4], chongqingAnimation);

        // tvRight views start shifted right by a positive offset and slide left into place; the
        // offsets differ per label (180 to 400) so the slides cover unequal distances.
        Animation nanjingAnimation = new TranslateAnimation(350, 0, 0, 0);
        nanjingAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvRight[0], nanjingAnimation);

        Animation shijiazhuangAnimation = new TranslateAnimation(350, 0, 0, 0);
        shijiazhuangAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvRight[1], shijiazhuangAnimation);

        Animation changchunAnimation = new TranslateAnimation(350, 0, 0, 0);
        changchunAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvRight[2], changchunAnimation);

        Animation beidaiheAnimation = new TranslateAnimation(400, 0, 0, 0);
        beidaiheAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvRight[3], beidaiheAnimation);

        Animation hangzhouAnimation = new TranslateAnimation(300, 0, 0, 0);
        hangzhouAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvRight[4], hangzhouAnimation);

        Animation shanghaiAnimation = new TranslateAnimation(-180, 0, 0, 0);
        shanghaiAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvLeft[5], shanghaiAnimation);

        Animation shenzhenAnimation = new TranslateAnimation(-180, 0, 0, 0);
        shenzhenAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvLeft[6], shenzhenAnimation);

        Animation huludaoAnimation = new TranslateAnimation(-230, 0, 0, 0);
        huludaoAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvLeft[7], huludaoAnimation);

        Animation xianAnimation = new TranslateAnimation(-180, 0, 0, 0);
        xianAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvLeft[8], xianAnimation);

        Animation guiyangAnimation = new TranslateAnimation(-230, 0, 0, 0);
        guiyangAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvLeft[9], guiyangAnimation);

        Animation guangzhouAnimation = new TranslateAnimation(200, 0, 0, 0);
        guangzhouAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvRight[5], guangzhouAnimation);

        Animation qinhuangdaoAnimation = new TranslateAnimation(180, 0, 0, 0);
        qinhuangdaoAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvRight[6], qinhuangdaoAnimation);

        Animation chengduAnimation = new TranslateAnimation(330, 0, 0, 0);
        chengduAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvRight[7], chengduAnimation);

        Animation tianjinAnimation = new TranslateAnimation(180, 0, 0, 0);
        tianjinAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvRight[8], tianjinAnimation);

        Animation nanchangAnimation = new TranslateAnimation(200, 0, 0, 0);
        nanchangAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvRight[9], nanchangAnimation);
    }

    /**
     * Builds a new list on every call, so callers may change the result without affecting later
     * calls; order here is the order matches are returned in.
     */
    public List<String> getAllTrainidList() {
        List<String> stationInfo = new ArrayList<String>();
        stationInfo.add("T10");
        stationInfo.add("T1");
        stationInfo.add("K775");
        stationInfo.add("G9");
        stationInfo.add("D25");
        stationInfo.add("D7");
        stationInfo.add("G105");
        stationInfo.add("K776");
        stationInfo.add("T125");
        stationInfo.add("T23");
        return stationInfo;
    }

    /**
     * Returns the train ids containing matchStr as a case-sensitive substring, in list order; e.g.
     * "T1" matches "T10", "T1", "T125", while "t1" matches none. An empty matchStr returns all ten
     * ids, and a null matchStr throws NullPointerException from contains.
     */
    public List<String> getMatchTrainidList(String matchStr) {
        List<String> matchTrainidInfo = new ArrayList<String>();
        List<String> allTrainidInfo = getAllTrainidList();
        Iterator<String> it = allTrainidInfo.iterator();
        String stationName;
        while (it.hasNext()) {
            stationName = it.next();
            if (stationName.contains(matchStr))
                matchTrainidInfo.add(stationName);
        }
        return matchTrainidInfo;
    }

}
