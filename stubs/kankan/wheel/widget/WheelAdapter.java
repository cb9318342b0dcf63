/*
 * Stand-in for the outside library kankan android-wheel (kankan.wheel.widget.WheelAdapter), which no
 * registry serves: the items a WheelView shows.
 */
package kankan.wheel.widget;

/**
 * The library's interface also declares getMaximumLength().
 */
public interface WheelAdapter {
    int getItemsCount();

    String getItem(int index);
}
