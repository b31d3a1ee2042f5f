/*
 * Callback pair through which a list reports a count going down or up, with item position and
 * image view.
 */
package com.peltarel.zhuawawa.mine.interfaces;

import android.widget.ImageView;

public interface ChangeCoinListener {

    void subtract(int position, ImageView imageView);

    void add(int position, ImageView imageView);
}
