// Stand-in for Android-PickerView 4.x (Bigkoo/contrarywind, not served by the registry): only the members this app calls.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
