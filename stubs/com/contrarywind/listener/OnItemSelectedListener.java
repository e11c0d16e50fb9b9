// Stand-in for the wheel selection listener of com.contrarywind wheelview, not served here.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
