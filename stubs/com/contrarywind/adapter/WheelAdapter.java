// Stand-in for the wheel adapter type of Android-PickerView / wheelview (com.contrarywind), not served here.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
