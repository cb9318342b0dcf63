/*
 * Stand-in for the outside library kankan android-wheel (kankan.wheel.widget.ArrayWheelAdapter),
 * which no registry serves: a WheelView adapter over an array.
 */
package kankan.wheel.widget;

public class ArrayWheelAdapter<T> implements WheelAdapter {
    private final T[] items;

    public ArrayWheelAdapter(T[] items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public String getItem(int index) {
        return index >= 0 && index < getItemsCount() ? String.valueOf(items[index]) : null;
    }
}
