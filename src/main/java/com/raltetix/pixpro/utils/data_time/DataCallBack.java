/*
 * Callback through which the date and time pickers hand back their text.
 */
package com.raltetix.pixpro.utils.data_time;

public interface DataCallBack {
    void getData(String s);
}
