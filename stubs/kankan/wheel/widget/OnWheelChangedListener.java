/*
 * Stand-in for the outside library kankan android-wheel (kankan.wheel.widget.OnWheelChangedListener),
 * which no registry serves: hears the wheel's current item change.
 */
package kankan.wheel.widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
