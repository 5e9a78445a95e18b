// Stand-in for the byl datepicker's WheelViewAdapter: the item source of a wheel view.
package com.byl.datepicker.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);

    View getEmptyItem(View convertView, ViewGroup parent);
}
