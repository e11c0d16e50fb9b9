// Stand-in for Android-PickerView's wheel (com.contrarywind:wheelview, not served): the item the
// wheel stopped on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
