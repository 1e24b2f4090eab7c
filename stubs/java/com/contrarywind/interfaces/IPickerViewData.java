package com.contrarywind.interfaces;

/**
 * Stand-in for Android-PickerView's IPickerViewData (not served by any reachable registry): an item
 * that names its own text in the picker; other items show their toString().
 */
public interface IPickerViewData {

    String getPickerViewText();
}
